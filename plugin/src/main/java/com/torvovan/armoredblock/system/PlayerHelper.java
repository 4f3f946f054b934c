/*
 * Turns a command sender into a Player through the library's PlayerUtil.parse.
 */
package com.torvovan.armoredblock.system;

import core.praya.agarthalib.utility.PlayerUtil;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerHelper {
	
	public static final Player toPlayer(CommandSender sender) {
		return PlayerUtil.parse(sender);
	}
}
