// Stand-in for the AgarthaLib library (core.praya.agarthalib): player facts.
package core.praya.agarthalib.bridge.unity;

import org.bukkit.entity.Player;

public class BridgePlayer {

	/** The client locale, e.g. "en_us". */
	public final String getLocale(Player player) {
		return player.getLocale();
	}
}
