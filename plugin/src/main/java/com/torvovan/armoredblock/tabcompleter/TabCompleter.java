/*
 * Builds tab completions for the plugin command from the CommandManager's command ids, aliases and
 * permission checks. It then keeps only the entries matching the argument being typed and sorts
 * them.
 */
package com.torvovan.armoredblock.tabcompleter;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.manager.plugin.CommandManager;
import com.torvovan.armoredblock.module.base.HandlerModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * First argument: the first alias of each command the sender may use. After ByPass or Toggle:
 * On and Off. Only entries that start with what is typed are offered.
 */
public class TabCompleter extends HandlerModule implements org.bukkit.command.TabCompleter {
	
	public TabCompleter(ArmoredBlockPlugin plugin) {
		super(plugin);
	}
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		final CommandManager commandManager = this.plugin.getPluginManager().getCommandManager();
		final List<String> options = new ArrayList<String>();
		final List<String> completions = new ArrayList<String>();
		
		if (args.length == 1) {
			for (String id : commandManager.getCommandIds()) {
				final List<String> aliases = commandManager.getCommandAliases(id);
				
				// Commands without any alias are skipped, because the entry offered is the first
				// alias.
				if (!aliases.isEmpty() && commandManager.hasCommandPermission(sender, id)) {
					options.add(aliases.get(0));
				}
			}
		} else if (args.length == 2) {
			// The ids are fixed here, so any alias of ByPass or Toggle, such as BP, also leads to
			// On and Off.
			if (commandManager.isCommandAlias(args[0], "ArmoredBlock_ByPass") || commandManager.isCommandAlias(args[0], "ArmoredBlock_Toggle")) {
				options.add("On");
				options.add("Off");
			}
		}
		
		// With no arguments, or with three or more, options stay empty, so the loop never reads
		// the last argument and the result is empty.
		for (String option : options) {
			// The comparison ignores case, and an empty last argument matches everything; for
			// "/ArmoredBlock Toggle of" only Off remains.
			if (option.toLowerCase().startsWith(args[args.length - 1].toLowerCase())) {
				completions.add(option);
			}
		}
		
		Collections.sort(completions);
		return completions;
	}
}
