/*
 * Building this module schedules PlayerMetadataTask on the server's main thread with no delay and
 * a 10-tick period, which is half a second at 20 ticks per second.
 */
package com.torvovan.armoredblock.manager.task;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.module.base.ServiceModule;
import com.torvovan.armoredblock.module.task.PlayerMetadataTask;

/**
 * Starts the repeating tasks when it is built.
 */
public class TaskManager extends ServiceModule {
	
	public TaskManager(ArmoredBlockPlugin plugin) {
		super(plugin);
		
		plugin.getServer().getScheduler().runTaskTimer(plugin, new PlayerMetadataTask(plugin), 0L, 10L);
	}
}
