// Stand-in for the Bukkit API (org.bukkit.command.PluginCommand): a plugin.yml command with its executor and completer.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {

	private final Plugin owningPlugin;
	private CommandExecutor executor;
	private TabCompleter completer;

	/** Public here (protected in the real API) so the stand-in server can build it from plugin.yml. */
	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owningPlugin = owner;
		this.executor = owner;
		this.usageMessage = "";
	}

	/** Like the real one: a false result sends the usage text with {@code <command>} replaced by the label. */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if (!this.owningPlugin.isEnabled()) {
			throw new IllegalStateException("Cannot execute command '" + commandLabel + "' in plugin "
					+ this.owningPlugin.getDescription().getFullName() + " - plugin is disabled.");
		}
		if (!testPermission(sender)) {
			return true;
		}
		boolean success = this.executor.onCommand(sender, this, commandLabel, args);
		if (!success && this.usageMessage.length() > 0) {
			for (String line : this.usageMessage.replace("<command>", commandLabel).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}

	/** Like the real one: without a completer (or on null) the names of online players matching the last argument. */
	@Override
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		List<String> completions = null;
		if (this.completer != null) {
			completions = this.completer.onTabComplete(sender, this, alias, args);
		}
		if (completions == null && this.executor instanceof TabCompleter) {
			completions = ((TabCompleter) this.executor).onTabComplete(sender, this, alias, args);
		}
		if (completions == null) {
			completions = new ArrayList<String>();
			String last = args.length == 0 ? "" : args[args.length - 1].toLowerCase();
			for (Player player : sender.getServer().getOnlinePlayers()) {
				if (player.getName().toLowerCase().startsWith(last)) {
					completions.add(player.getName());
				}
			}
		}
		return completions;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor == null ? this.owningPlugin : executor;
		this.owningPlugin.getLogger().info("Command /" + getName() + " runs " + this.executor.getClass().getName());
	}

	public CommandExecutor getExecutor() {
		return this.executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
		this.owningPlugin.getLogger().info("Command /" + getName() + " completes with " + completer.getClass().getName());
	}

	public TabCompleter getTabCompleter() {
		return this.completer;
	}

	public Plugin getPlugin() {
		return this.owningPlugin;
	}
}
