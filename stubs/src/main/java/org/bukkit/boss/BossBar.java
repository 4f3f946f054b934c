// Stand-in for the Bukkit API (org.bukkit.boss.BossBar): only the members called.
package org.bukkit.boss;

import java.util.List;

import org.bukkit.entity.Player;

public interface BossBar {

	String getTitle();

	void setTitle(String title);

	void setColor(BarColor color);

	void setStyle(BarStyle style);

	/** Between 0.0 and 1.0, else IllegalArgumentException. */
	void setProgress(double progress);

	double getProgress();

	void addPlayer(Player player);

	void removePlayer(Player player);

	void removeAll();

	List<Player> getPlayers();

	void setVisible(boolean visible);

	boolean isVisible();
}
