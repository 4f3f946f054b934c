package com.torvovan.armoredblock.e;

import com.torvovan.armoredblock.config.ArmoredBlockConfig;
import com.torvovan.armoredblock.metrics.StatsReporter;
import com.torvovan.armoredblock.metrics.StatsUpdater;
import com.torvovan.armoredblock.system.Language;
import com.torvovan.armoredblock.system.MessageSender;
import com.torvovan.armoredblock.system.PluginHelper;

import java.io.IOException;

public class MetricsLoader {
	
	/**
	 * Any IOException skips the remaining steps; if it comes after metricslite.start(), that
	 * reporter keeps running. Either outcome is announced only when the metrics message flag is
	 * set, so ArmoredBlockConfig must be loaded first.
	 */
	public static final void setup() {
		try {
			StatsReporter metricslite = new StatsReporter(PluginHelper.getPlugin());
			StatsUpdater metricsLiteController = new StatsUpdater(PluginHelper.getPlugin());
			metricslite.start();
			metricsLiteController.start();
			
			if (ArmoredBlockConfig.getInstance().isMetricsMessage()) {
				sendMetricsResult(true);
			}
		} catch (IOException e) {
			
			if (ArmoredBlockConfig.getInstance().isMetricsMessage()) {
				sendMetricsResult(false);
			}	
		}
	}
	
	private static final void sendMetricsResult(boolean check) {
		
		String metricsResult = check ?
							   Language.getPrefix() + Language.getText("Metrics_Success") :
							   Language.getPrefix() + Language.getText("Metrics_Failed");
		MessageSender.sendMessage(metricsResult);
	}
}
