// Stand-in for the Bukkit API (org.bukkit.entity.Player): only the members called, plus Paper's sendActionBar and
// sendBlockDamage.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;

public interface Player extends HumanEntity, OfflinePlayer {

	boolean isSneaking();

	void setSneaking(boolean sneak);

	String getLocale();

	void playSound(Location location, Sound sound, float volume, float pitch);

	/** Paper: a message above the hot bar. */
	void sendActionBar(String message);

	/** Paper: the crack animation of a block, progress 0.0 to 1.0. */
	void sendBlockDamage(Location location, float progress);

	void updateInventory();
}
