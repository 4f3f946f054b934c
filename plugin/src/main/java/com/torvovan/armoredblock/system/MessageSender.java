/*
 * Sends messages to the console or to a sender, and plays sounds only for players. It also checks
 * permission nodes whose names are read from the plugin's data through LanguageText.
 */
package com.torvovan.armoredblock.system;

import com.torvovan.armoredblock.enums.sound.SoundEffect;

import core.praya.agarthalib.enums.branch.SoundEnum;
import core.praya.agarthalib.utility.SenderUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageSender {
	
	public static final void sendMessage(String message) {
		SenderUtil.sendMessage(Bukkit.getConsoleSender(), message);
	}
	
	public static final void sendMessage(CommandSender sender, String message) {
		SenderUtil.sendMessage(sender, message);
	}
	
	public static final void playSound(CommandSender sender, SoundEffect sound) {
		if (isPlayer(sender)) {
			// The plugin's SoundEffect is mapped to the library's SoundEnum by constant name. Each
			// SoundEffect used here therefore needs a SoundEnum constant of the same name, or
			// valueOf throws IllegalArgumentException.
			SenderUtil.playSound(PlayerHelper.toPlayer(sender), SoundEnum.valueOf(sound.name()));
		}
	}
	
	public static final boolean isPlayer(CommandSender sender) {
		return sender instanceof Player;
	}
	
	/**
	 * Checks the permission node stored under the data key; a key with no node allows everyone.
	 */
	public static final boolean hasPermission(CommandSender sender, String key) {
		final String permission = LanguageText.getText(key);
		return permission.isEmpty() || sender.hasPermission(permission);
	}
}
