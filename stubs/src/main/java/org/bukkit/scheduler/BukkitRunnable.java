// Stand-in for the Bukkit API (org.bukkit.scheduler.BukkitRunnable): a task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	private BukkitTask task;

	public synchronized void cancel() {
		Bukkit.getScheduler().cancelTask(getTaskId());
	}

	public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
		checkNotYetScheduled();
		return setupTask(Bukkit.getScheduler().runTaskLater(plugin, this, delay));
	}

	public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		checkNotYetScheduled();
		return setupTask(Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period));
	}

	public synchronized int getTaskId() {
		checkScheduled();
		return this.task.getTaskId();
	}

	private void checkScheduled() {
		if (this.task == null) {
			throw new IllegalStateException("Not scheduled yet");
		}
	}

	private void checkNotYetScheduled() {
		if (this.task != null) {
			throw new IllegalStateException("Already scheduled as " + this.task.getTaskId());
		}
	}

	private BukkitTask setupTask(BukkitTask task) {
		this.task = task;
		return task;
	}
}
