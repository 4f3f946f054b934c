// Stand-in for MVdWPlaceholderAPI (be.maximvdw.placeholderapi.PlaceholderReplaceEvent): only the members this plug-in calls.
package be.maximvdw.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderReplaceEvent {

	private final Player player;
	private final String placeholder;

	public PlaceholderReplaceEvent(Player player, String placeholder) {
		this.player = player;
		this.placeholder = placeholder;
	}

	/** The whole placeholder text, e.g. armoredblock_bypass. */
	public String getPlaceholder() {
		return this.placeholder;
	}

	/** The online player asked for, or null. */
	public Player getPlayer() {
		return this.player;
	}
}
