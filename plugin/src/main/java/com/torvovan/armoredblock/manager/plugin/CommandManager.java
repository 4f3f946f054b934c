/*
 * Looks up command definitions by id in a CommandRegistry and answers alias and permission
 * questions about them. Every query first fetches the CommandBuild for an id. Unknown ids give
 * permissive or empty answers rather than errors.
 */
package com.torvovan.armoredblock.manager.plugin;

import core.praya.agarthalib.builder.command.CommandBuild;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;

import com.torvovan.armoredblock.config.CommandRegistry;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.module.base.ServiceModule;

public class CommandManager extends ServiceModule {

	private final CommandRegistry commandData;
	
	protected CommandManager(ArmoredBlockPlugin plugin) {
		
		super(plugin);
		
		this.commandData = new CommandRegistry(plugin);
	}
	
	public final CommandRegistry getCommandData() {
		
		return this.commandData;
	}
	
	public final Collection<String> getCommandIds() {
		
		return this.getCommandData().getIds();
	}
	
	public final Collection<CommandBuild> getCommands() {
		
		return this.getCommandData().getCommands();
	}
	
	public final CommandBuild getCommand(String id) {
		
		return this.getCommandData().getCommand(id);
	}
	
	public final boolean hasCommand(String id) {
		
		if (this.getCommand(id) != null) {

			return true;

		}  else {

			return false;
		}
	}
	
	/**
	 * Compares arg to each alias of the command, ignoring case. For example, aliases reload and rl
	 * match "RL". The result is false when the id is unknown.
	 */
	public final boolean isCommandAlias(String arg, String id) {
		
		final CommandBuild commandBuild = this.getCommand(id);

		if (commandBuild != null) {

			for (String alias : commandBuild.getAliases()) {

				if (alias.equalsIgnoreCase(arg)) {

					return true;
				}
			}
		}

		return false;
	}
	
	/**
	 * Returns true when the command is unknown or has no permission set, so only a defined
	 * permission can deny a sender.
	 */
	public final boolean hasCommandPermission(CommandSender sender, String id) {

		final CommandBuild commandBuild = this.getCommand(id);

		if (commandBuild != null) {

			final String permission = commandBuild.getPermission();

			return permission != null ? sender.hasPermission(permission) : true;

		} else {

			return true;
		}
	}
	
	public final List<String> getCommandAliases(String id) {

		final CommandBuild commandBuild = this.getCommand(id);

		// An unknown id gets a fresh empty list, so callers can iterate without a null check.
		return commandBuild != null ? commandBuild.getAliases() : new ArrayList<String>();
	}

	public final String getCommandPermission(String id) {

		final CommandBuild commandBuild = this.getCommand(id);

		// Null when the id is unknown or the command defines no permission.
		return commandBuild != null ? commandBuild.getPermission() : null;
	}
}
