// Stand-in for CraftBukkit's world (org.bukkit.craftbukkit.v1_12_R1.CraftWorld): flat in-memory blocks (type and data),
// AIR where nothing was set; block metadata stays with the position.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.block.CraftBlock;
import org.bukkit.craftbukkit.v1_12_R1.metadata.MetadataStore;
import org.bukkit.entity.Player;

public class CraftWorld implements World {

	private final CraftServer server;
	private final String name;
	private final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
	private final Map<Long, MetadataStore> metadata = new HashMap<Long, MetadataStore>();

	public CraftWorld(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new CraftBlock(this, x, y, z);
	}

	@Override
	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	@Override
	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<Player>();
		for (Player player : this.server.getOnlinePlayers()) {
			if (player.getWorld() == this) {
				players.add(player);
			}
		}
		return players;
	}

	@Override
	public Location getSpawnLocation() {
		// The spawn is fixed at 0.5, 64, 0.5 in this stub, while the real world returns its own
		// stored spawn point.
		return new Location(this, 0.5, 64, 0.5);
	}

	@Override
	public int getMaxHeight() {
		return 256;
	}

	private static long key(int x, int y, int z) {
		// Any y is stored here, and y is masked to 12 bits, so y 4096 shares a key with y 0. The
		// real world keeps nothing outside heights 0 to 255 and reads AIR there.
		return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
	}

	public Material getType(int x, int y, int z) {
		int[] entry = this.blocks.get(key(x, y, z));
		return entry == null ? Material.AIR : Material.values()[entry[0]];
	}

	public byte getData(int x, int y, int z) {
		int[] entry = this.blocks.get(key(x, y, z));
		return entry == null ? 0 : (byte) entry[1];
	}

	public void setTypeAndData(int x, int y, int z, Material type, byte data) {
		if (type == Material.AIR) {
			this.blocks.remove(key(x, y, z));
		} else {
			this.blocks.put(key(x, y, z), new int[] { type.ordinal(), data });
		}
	}

	/** The metadata of a position, created on demand when create is true (else null when none). */
	public MetadataStore getMetadata(int x, int y, int z, boolean create) {
		MetadataStore store = this.metadata.get(key(x, y, z));
		if (store == null && create) {
			store = new MetadataStore();
			this.metadata.put(key(x, y, z), store);
		}
		return store;
	}

	@Override
	public String toString() {
		return "CraftWorld{name=" + this.name + "}";
	}
}
