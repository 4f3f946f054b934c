// Stand-in for the Bukkit API (org.bukkit.OfflinePlayer): only the members called.
package org.bukkit;

import java.util.UUID;

import org.bukkit.permissions.ServerOperator;

public interface OfflinePlayer extends ServerOperator {

	boolean isOnline();

	String getName();

	UUID getUniqueId();
}
