// Stand-in for CraftBukkit's scheduler (org.bukkit.craftbukkit.v1_12_R1.scheduler.CraftScheduler): tasks due on a tick
// run when the server advances to it, oldest first; repeating tasks come back every period.
package org.bukkit.craftbukkit.v1_12_R1.scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.IllegalPluginAccessException;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {

	private final Logger logger;
	private final List<CraftTask> tasks = new ArrayList<CraftTask>();
	private int nextId = 1;
	private long currentTick = 0;

	public CraftScheduler(Logger logger) {
		this.logger = logger;
	}

	public long getCurrentTick() {
		return this.currentTick;
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return runTaskTimer(plugin, task, delay, -1L);
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
		if (plugin == null) {
			throw new IllegalArgumentException("Plugin cannot be null");
		}
		if (runnable == null) {
			throw new IllegalArgumentException("Task cannot be null");
		}
		if (!plugin.isEnabled()) {
			throw new IllegalPluginAccessException("Plugin attempted to register task while disabled");
		}
		if (period == 0L) {
			period = 1L;
		} else if (period < -1L) {
			period = -1L;
		}
		CraftTask task = new CraftTask(this, plugin, runnable, this.nextId++, period);
		task.nextRun = this.currentTick + Math.max(delay, 1L);
		this.tasks.add(task);
		return task;
	}

	@Override
	public void cancelTask(int taskId) {
		for (CraftTask task : this.tasks) {
			if (task.getTaskId() == taskId) {
				task.cancelled = true;
			}
		}
	}

	@Override
	public void cancelTasks(Plugin plugin) {
		for (CraftTask task : this.tasks) {
			if (task.getOwner().equals(plugin)) {
				task.cancelled = true;
			}
		}
	}

	/** Advances one tick and runs what is due; a task that throws is reported, the others still run. */
	public void heartbeat() {
		// Nothing runs unless the caller invokes heartbeat, and each call counts as one tick. In
		// CraftBukkit, the server loop drives the scheduler with its own tick number.
		this.currentTick++;
		List<CraftTask> due = new ArrayList<CraftTask>();
		for (CraftTask task : this.tasks) {
			if (!task.cancelled && task.nextRun <= this.currentTick) {
				due.add(task);
			}
		}
		Collections.sort(due, new Comparator<CraftTask>() {
			@Override
			public int compare(CraftTask a, CraftTask b) {
				return a.nextRun != b.nextRun ? Long.compare(a.nextRun, b.nextRun) : a.getTaskId() - b.getTaskId();
			}
		});
		for (CraftTask task : due) {
			if (task.cancelled) {
				continue;
			}
			try {
				task.runnable.run();
			} catch (Throwable ex) {
				this.logger.log(Level.WARNING, "Task #" + task.getTaskId() + " for " + task.getOwner().getDescription().getFullName()
						+ " generated an exception", ex);
			}
			if (task.period > 0) {
				task.nextRun = this.currentTick + task.period;
			} else {
				// Marking a finished one-shot task as cancelled makes isCancelled return true
				// after it has run. CraftBukkit only drops the task, so its isCancelled stays
				// false unless cancel was called.
				task.cancelled = true;
			}
		}
		for (Iterator<CraftTask> it = this.tasks.iterator(); it.hasNext();) {
			if (it.next().cancelled) {
				it.remove();
			}
		}
	}

	static final class CraftTask implements BukkitTask {

		private final CraftScheduler scheduler;
		private final Plugin owner;
		private final Runnable runnable;
		private final int id;
		private final long period;
		private long nextRun;
		private boolean cancelled;

		CraftTask(CraftScheduler scheduler, Plugin owner, Runnable runnable, int id, long period) {
			this.scheduler = scheduler;
			this.owner = owner;
			this.runnable = runnable;
			this.id = id;
			this.period = period;
		}

		@Override
		public int getTaskId() {
			return this.id;
		}

		@Override
		public Plugin getOwner() {
			return this.owner;
		}

		@Override
		public boolean isCancelled() {
			return this.cancelled;
		}

		@Override
		public void cancel() {
			this.scheduler.cancelTask(this.id);
		}
	}
}
