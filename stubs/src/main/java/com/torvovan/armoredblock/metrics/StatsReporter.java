// Stand-in for the metrics client (com.torvovan.armoredblock.metrics.StatsReporter): nothing is sent; start does nothing.
package com.torvovan.armoredblock.metrics;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class StatsReporter {

	public StatsReporter(Plugin plugin) {
	}

	public void start() throws IOException {
	}
}
