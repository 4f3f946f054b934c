// Stand-in for the AgarthaLib library (core.praya.agarthalib): world look-up.
package core.praya.agarthalib.utility;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class WorldUtil {

	/** The loaded world of that name, or null. */
	public static final World getWorld(String name) {
		return name != null ? Bukkit.getWorld(name) : null;
	}
}
