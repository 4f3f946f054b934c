// Stand-in for CraftBukkit's boss bar (org.bukkit.craftbukkit.v1_12_R1.boss.CraftBossBar): the server prints when a bar is
// shown to, changed for or removed from a player.
package org.bukkit.craftbukkit.v1_12_R1.boss;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;

public class CraftBossBar implements BossBar {

	private final CraftServer server;
	private final List<Player> players = new ArrayList<Player>();
	private final EnumSet<BarFlag> flags = EnumSet.noneOf(BarFlag.class);
	private String title;
	private BarColor color;
	private BarStyle style;
	private double progress = 1.0;
	private boolean visible = true;

	public CraftBossBar(CraftServer server, String title, BarColor color, BarStyle style, BarFlag... flags) {
		this.server = server;
		this.title = title == null ? "" : title;
		this.color = color;
		this.style = style;
		for (BarFlag flag : flags) {
			this.flags.add(flag);
		}
	}

	private void show(Player player, String sign) {
		if (this.visible) {
			this.server.print(player.getName(), "bossbar" + sign + " " + this.title + " " + CraftServer.format(this.progress));
		}
	}

	private void changed() {
		for (Player player : this.players) {
			show(player, "~");
		}
	}

	@Override
	public String getTitle() {
		return this.title;
	}

	@Override
	public void setTitle(String title) {
		String next = title == null ? "" : title;
		if (!next.equals(this.title)) {
			this.title = next;
			changed();
		}
	}

	@Override
	public void setColor(BarColor color) {
		// Only the field changes here; nothing is printed for the viewers, whereas the real bar
		// sends a style update to them.
		this.color = color;
	}

	@Override
	public void setStyle(BarStyle style) {
		// Like setColor, this stores the value silently; the real bar sends a style update to its
		// viewers.
		this.style = style;
	}

	@Override
	public void setProgress(double progress) {
		if (progress < 0.0 || progress > 1.0) {
			throw new IllegalArgumentException("Progress must be between 0.0 and 1.0 (" + progress + ")");
		}
		if (progress != this.progress) {
			this.progress = progress;
			changed();
		}
	}

	@Override
	public double getProgress() {
		return this.progress;
	}

	@Override
	public void addPlayer(Player player) {
		if (!this.players.contains(player)) {
			this.players.add(player);
			show(player, "+");
		}
	}

	@Override
	public void removePlayer(Player player) {
		if (this.players.remove(player) && this.visible) {
			this.server.print(player.getName(), "bossbar- " + this.title);
		}
	}

	@Override
	public void removeAll() {
		for (Player player : new ArrayList<Player>(this.players)) {
			removePlayer(player);
		}
	}

	@Override
	public List<Player> getPlayers() {
		return new ArrayList<Player>(this.players);
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible != this.visible) {
			if (!visible) {
				for (Player player : this.players) {
					this.server.print(player.getName(), "bossbar- " + this.title);
				}
			}
			this.visible = visible;
			if (visible) {
				for (Player player : this.players) {
					show(player, "+");
				}
			}
		}
	}

	@Override
	public boolean isVisible() {
		return this.visible;
	}
}
