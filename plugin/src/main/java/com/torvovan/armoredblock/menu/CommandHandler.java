/*
 * Turns a space-separated command string into a menu opening. Only the form Menu <name> [page] is
 * handled, and anything else returns false.
 */
package com.torvovan.armoredblock.menu;

import core.praya.agarthalib.utility.MathUtil;

import org.bukkit.entity.Player;

public class CommandHandler {
	
	public final static boolean executeCommand(Player player, String fullArgument) {
		
		String[] args = fullArgument.split(" ");
		
		return executeArguments(player, args);
		
	}
	
	public final static boolean executeArguments(Player player, String[] args) {
		
		if (args.length > 0) {
			
			String header = args[0];
			
			/* 
			 * Menu <name>
			 * Menu <name> <page>
			 */
			if (header.equalsIgnoreCase("Menu") && args.length > 1) {
				// Page defaults to 1 and stays 1 when the third word is missing or not numeric;
				// any words after it are ignored.
				String menu = args[1]; int page = 1;
				
				if (args.length > 2) {
					String textPage = args[2];
					
					if (MathUtil.isNumber(textPage)) {
						page = MathUtil.parseInteger(textPage);
						page = MathUtil.limitInteger(page, 1, page);
					}
				}
				
				return MenuOpener.openMenuPage(player, menu, page);
				
			}
			
		}
		
		return false;
		
	}
	
}
