// Stand-in for the Bukkit API (org.bukkit.scheduler.BukkitScheduler): tasks run on the server's ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/** After delay ticks (at least one). */
	BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);

	/** After delay ticks, then every period ticks until cancelled. */
	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);

	void cancelTask(int taskId);

	void cancelTasks(Plugin plugin);
}
