// Stand-in for the metrics client (com.torvovan.armoredblock.metrics.StatsUpdater): nothing is sent; start does nothing.
package com.torvovan.armoredblock.metrics;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class StatsUpdater {

	public StatsUpdater(Plugin plugin) {
	}

	public void start() throws IOException {
	}
}
