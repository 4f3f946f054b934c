/*
 * Parses a player's command text and, for the case-insensitive form Menu name page, opens that
 * menu page through BlockMenu, reporting whether anything was handled.
 */
package com.torvovan.armoredblock.command;

import com.torvovan.armoredblock.system.NumberUtil;

import org.bukkit.entity.Player;

public class CommandHandler {

	public static final boolean executeCommand(Player player, String fullArgument) {
		
		// Splits on each single space, so Menu followed by two spaces and shop yields an empty
		// menu name.
		String[] args = fullArgument.split(" ");
		
		return executeArgs(player, args);
	}
	
	public static final boolean executeArgs(Player player, String[] args) {
		
		if (args.length > 0) {
			
			String header = args[0];
			
			if (header.equalsIgnoreCase("Menu")) {
				
				if (args.length > 1) {
					
					String menu = args[1];
					// Stays 1 when no third argument is given or it is not numeric.
					int page = 1;
					
					if (args.length > 2) {
						
						String textPage = args[2];
						
						if (NumberUtil.isNumber(textPage)) {
							
							page = NumberUtil.toInteger(textPage);
							page = NumberUtil.clamp(page, 1, page);
						}
					}
					
					return BlockMenu.openMenuPage(player, menu, page);
				}
			}
		}
		
		return false;
	}
}
