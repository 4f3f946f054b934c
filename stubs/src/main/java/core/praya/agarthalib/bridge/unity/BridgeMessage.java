// Stand-in for the AgarthaLib library (core.praya.agarthalib): action bar and boss bar messages protected by id, priority and cooldown.
package core.praya.agarthalib.bridge.unity;

import core.praya.agarthalib.builder.message.BossBar;
import core.praya.agarthalib.utility.TextUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BridgeMessage {

	/** Per player, per id: {priority, expiry in ms}. */
	private final Map<UUID, Map<String, long[]>> actionbarGuards = new HashMap<UUID, Map<String, long[]>>();
	private final Map<UUID, Map<String, long[]>> bossBarGuards = new HashMap<UUID, Map<String, long[]>>();
	private final Map<UUID, Map<String, org.bukkit.boss.BossBar>> bossBars = new HashMap<UUID, Map<String, org.bukkit.boss.BossBar>>();

	/**
	 * Sends the action bar unless a message of higher priority under the same id is still within
	 * its cooldown (ms) for that player.
	 */
	public final boolean sendProtectedActionbar(Player player, String message, String id, int priority, long cooldown) {
		if (!claim(this.actionbarGuards, player, id, priority, cooldown)) {
			return false;
		}
		player.sendActionBar(TextUtil.colorful(message));
		return true;
	}

	/**
	 * Shows the boss bar kept for that player and id (created on first send, its title and
	 * progress updated after), under the same protection as the action bar.
	 */
	public final boolean sendProtectedBossBar(Player player, String message, String id, int priority, long cooldown,
			BossBar.Color color, BossBar.Style style, float progress) {
		if (!claim(this.bossBarGuards, player, id, priority, cooldown)) {
			return false;
		}
		final String title = TextUtil.colorful(message);
		final Map<String, org.bukkit.boss.BossBar> bars = entry(this.bossBars, player);
		org.bukkit.boss.BossBar bar = bars.get(id);
		if (bar == null) {
			final BossBar.Color barColor = color != null ? color : BossBar.Color.GREEN;
			final BossBar.Style barStyle = style != null ? style : BossBar.Style.PROGRESS;
			bar = Bukkit.createBossBar(title, barColor.getBarColor(), barStyle.getBarStyle());
			bars.put(id, bar);
		}
		bar.setTitle(title);
		bar.setProgress(Math.max(0.0, Math.min(1.0, progress)));
		if (!bar.getPlayers().contains(player)) {
			bar.addPlayer(player);
		}
		return true;
	}

	/** Takes the player off the boss bar kept under that id and forgets it. */
	public final void removeBossBar(Player player, String id) {
		final Map<String, org.bukkit.boss.BossBar> bars = this.bossBars.get(player.getUniqueId());
		final org.bukkit.boss.BossBar bar = bars != null ? bars.remove(id) : null;
		if (bar != null) {
			bar.removePlayer(player);
		}
		final Map<String, long[]> guards = this.bossBarGuards.get(player.getUniqueId());
		if (guards != null) {
			guards.remove(id);
		}
	}

	private static boolean claim(Map<UUID, Map<String, long[]>> guards, Player player, String id, int priority, long cooldown) {
		final Map<String, long[]> byId = entry(guards, player);
		final long now = System.currentTimeMillis();
		final long[] current = byId.get(id);
		if (current != null && current[0] > priority && now < current[1]) {
			return false;
		}
		byId.put(id, new long[] { priority, now + cooldown });
		return true;
	}

	private static <V> Map<String, V> entry(Map<UUID, Map<String, V>> map, Player player) {
		Map<String, V> byId = map.get(player.getUniqueId());
		if (byId == null) {
			byId = new HashMap<String, V>();
			map.put(player.getUniqueId(), byId);
		}
		return byId;
	}
}
