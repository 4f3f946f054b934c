// Stand-in for the AgarthaLib library (core.praya.agarthalib): block helpers (break animation, blocks in range).
package core.praya.agarthalib.utility;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockUtil {

	/** Shows break stage 0..9 of the block to every player in its world. */
	public static final void blockBreakAnimation(Block block, int stage) {
		final float progress = Math.max(0, Math.min(9, stage)) / 9f;
		final Location location = block.getLocation();
		for (Player player : block.getWorld().getPlayers()) {
			player.sendBlockDamage(location, progress);
		}
	}

	/** The non-air blocks whose position lies within radius of the location. */
	public static final List<Block> getAroundBlocks(Location location, double radius) {
		final List<Block> blocks = new ArrayList<Block>();
		final World world = location.getWorld();
		final int reach = (int) Math.ceil(radius);
		final int x0 = location.getBlockX(), y0 = location.getBlockY(), z0 = location.getBlockZ();
		for (int x = x0 - reach; x <= x0 + reach; x++) {
			for (int y = y0 - reach; y <= y0 + reach; y++) {
				for (int z = z0 - reach; z <= z0 + reach; z++) {
					final Block block = world.getBlockAt(x, y, z);
					if (block.getType() != Material.AIR && block.getLocation().distance(location) <= radius) {
						blocks.add(block);
					}
				}
			}
		}
		return blocks;
	}
}
