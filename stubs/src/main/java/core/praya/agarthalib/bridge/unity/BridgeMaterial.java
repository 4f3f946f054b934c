// Stand-in for the AgarthaLib library (core.praya.agarthalib): material facts.
package core.praya.agarthalib.bridge.unity;

import org.bukkit.Material;

public class BridgeMaterial {

	/** Water and lava, flowing or still. */
	public final boolean isFluid(Material material) {
		return material == Material.WATER || material == Material.STATIONARY_WATER
				|| material == Material.LAVA || material == Material.STATIONARY_LAVA;
	}
}
