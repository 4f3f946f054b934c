// Stand-in for CraftBukkit's entity base (org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity): position, metadata and
// messages, which the server prints.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.metadata.MetadataStore;
import org.bukkit.entity.Entity;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public abstract class CraftEntity implements Entity {

	protected final CraftServer server;
	private final String name;
	private final UUID uuid;
	private final MetadataStore metadata = new MetadataStore();
	private Location location;

	/** Belongs to the current Bukkit server (or none). */
	protected CraftEntity(String name, UUID uuid, Location location) {
		Server current = Bukkit.getServer();
		this.server = current instanceof CraftServer ? (CraftServer) current : null;
		this.name = name;
		this.uuid = uuid;
		this.location = location;
	}

	/** Prints "[name] text" on the server (or standard output without one). */
	protected void print(String text) {
		if (this.server != null) {
			this.server.print(getName(), text);
		} else {
			System.out.println("[" + getName() + "] " + text);
		}
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public UUID getUniqueId() {
		return this.uuid;
	}

	@Override
	public Location getLocation() {
		// This gives null when no location was set, while a real entity always has a position.
		return this.location == null ? null : this.location.clone();
	}

	@Override
	public World getWorld() {
		return this.location == null ? null : this.location.getWorld();
	}

	public boolean teleport(Location location) {
		// This always succeeds and stores a copy, whereas the real entity refuses, returning
		// false, while it is dead or carries passengers.
		this.location = location.clone();
		return true;
	}

	@Override
	public Server getServer() {
		return this.server;
	}

	@Override
	public void sendMessage(String message) {
		// The message is printed here, while the real entity base discards messages.
		print("chat: " + message);
	}

	@Override
	public void sendMessage(String[] messages) {
		for (String message : messages) {
			sendMessage(message);
		}
	}

	@Override
	public boolean hasPermission(String name) {
		// This is always false, whereas a real entity is granted nodes whose plugin.yml default is
		// true.
		return false;
	}

	@Override
	public boolean isOp() {
		return false;
	}

	@Override
	public void setOp(boolean value) {
		throw new UnsupportedOperationException("Cannot change operator status of " + this.name);
	}

	@Override
	public void setMetadata(String key, MetadataValue value) {
		this.metadata.setMetadata(key, value);
	}

	@Override
	public List<MetadataValue> getMetadata(String key) {
		return this.metadata.getMetadata(key);
	}

	@Override
	public boolean hasMetadata(String key) {
		return this.metadata.hasMetadata(key);
	}

	@Override
	public void removeMetadata(String key, Plugin owningPlugin) {
		this.metadata.removeMetadata(key, owningPlugin);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{name=" + this.name + "}";
	}
}
