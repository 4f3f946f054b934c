package com.torvovan.armoredblock.system;

import core.praya.agarthalib.utility.SenderUtil;

import org.bukkit.Bukkit;

public class MessageSender {
	
	public static final void sendMessage(String message) {
		SenderUtil.sendMessage(Bukkit.getConsoleSender(), message);
	}
}
