// Stand-in for CraftBukkit's console sender (org.bukkit.craftbukkit.v1_12_R1.command): has every permission; what it
// receives is printed as "[Console] ...".
package org.bukkit.craftbukkit.v1_12_R1.command;

import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

public class CraftConsoleCommandSender implements ConsoleCommandSender {

	private final CraftServer server;

	public CraftConsoleCommandSender(CraftServer server) {
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		this.server.print("Console", message);
	}

	@Override
	public void sendMessage(String[] messages) {
		for (String message : messages) {
			sendMessage(message);
		}
	}

	@Override
	public Server getServer() {
		return this.server;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		// Every node gives true here, even one declared with default false, which the real console
		// is denied unless granted.
		return true;
	}

	@Override
	public boolean isOp() {
		return true;
	}

	@Override
	public void setOp(boolean value) {
		throw new UnsupportedOperationException("Cannot change operator status of server console");
	}
}
