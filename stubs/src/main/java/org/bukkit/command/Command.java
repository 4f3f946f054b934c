// Stand-in for the Bukkit API (org.bukkit.command.Command): name, usage, aliases, permission; only the members called.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public abstract class Command {

	private final String name;
	protected String description = "";
	protected String usageMessage;
	private List<String> aliases = new ArrayList<String>();
	private String permission;
	private String permissionMessage;

	protected Command(String name) {
		this.name = name;
		this.usageMessage = "/" + name;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public abstract List<String> tabComplete(CommandSender sender, String alias, String[] args);

	public String getName() {
		return this.name;
	}

	public String getDescription() {
		return this.description;
	}

	public Command setDescription(String description) {
		this.description = description == null ? "" : description;
		return this;
	}

	public Command setUsage(String usage) {
		this.usageMessage = usage == null ? "" : usage;
		return this;
	}

	public List<String> getAliases() {
		return this.aliases;
	}

	public Command setAliases(List<String> aliases) {
		// getAliases hands back this very list; Bukkit keeps a separate copy of the active
		// aliases, refreshed here only while the command is unregistered, and its getAliases
		// returns that copy.
		this.aliases = aliases;
		return this;
	}

	public String getPermission() {
		return this.permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public Command setPermissionMessage(String permissionMessage) {
		this.permissionMessage = permissionMessage;
		return this;
	}

	/** Like the real one: true without a permission; otherwise tells the sender why not. */
	public boolean testPermission(CommandSender target) {
		if (this.permission == null || this.permission.isEmpty()) {
			return true;
		}
		for (String node : this.permission.split(";")) {
			if (target.hasPermission(node)) {
				return true;
			}
		}
		if (this.permissionMessage == null) {
			target.sendMessage(ChatColor.RED + "I'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
		} else if (this.permissionMessage.length() != 0) {
			for (String line : this.permissionMessage.replace("<permission>", this.permission).split("\n")) {
				target.sendMessage(line);
			}
		}
		return false;
	}

	@Override
	public String toString() {
		return getClass().getName() + '(' + this.name + ')';
	}
}
