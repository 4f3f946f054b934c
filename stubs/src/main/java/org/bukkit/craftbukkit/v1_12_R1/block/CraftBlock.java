// Stand-in for CraftBukkit's block (org.bukkit.craftbukkit.v1_12_R1.block.CraftBlock): a live view of a world position.
package org.bukkit.craftbukkit.v1_12_R1.block;

import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.metadata.MetadataStore;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public class CraftBlock implements Block {

	private final CraftWorld world;
	private final int x;
	private final int y;
	private final int z;

	public CraftBlock(CraftWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public Material getType() {
		return this.world.getType(this.x, this.y, this.z);
	}

	/** The data value resets to 0, like the real one. */
	@Override
	public void setType(Material type) {
		// No physics or neighbour updates run in this stub, unlike the real setType, which applies
		// physics by default.
		this.world.setTypeAndData(this.x, this.y, this.z, type, (byte) 0);
	}

	@Override
	public byte getData() {
		return this.world.getData(this.x, this.y, this.z);
	}

	@Override
	public void setData(byte data) {
		this.world.setTypeAndData(this.x, this.y, this.z, getType(), data);
	}

	@Override
	public Block getRelative(int modX, int modY, int modZ) {
		return this.world.getBlockAt(this.x + modX, this.y + modY, this.z + modZ);
	}

	@Override
	public World getWorld() {
		return this.world;
	}

	@Override
	public int getX() {
		return this.x;
	}

	@Override
	public int getY() {
		return this.y;
	}

	@Override
	public int getZ() {
		return this.z;
	}

	@Override
	public Location getLocation() {
		return new Location(this.world, this.x, this.y, this.z);
	}

	@Override
	public void setMetadata(String key, MetadataValue value) {
		this.world.getMetadata(this.x, this.y, this.z, true).setMetadata(key, value);
	}

	@Override
	public List<MetadataValue> getMetadata(String key) {
		MetadataStore store = this.world.getMetadata(this.x, this.y, this.z, false);
		return store == null ? Collections.<MetadataValue>emptyList() : store.getMetadata(key);
	}

	@Override
	public boolean hasMetadata(String key) {
		MetadataStore store = this.world.getMetadata(this.x, this.y, this.z, false);
		return store != null && store.hasMetadata(key);
	}

	@Override
	public void removeMetadata(String key, Plugin owningPlugin) {
		MetadataStore store = this.world.getMetadata(this.x, this.y, this.z, false);
		if (store != null) {
			store.removeMetadata(key, owningPlugin);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CraftBlock)) {
			return false;
		}
		CraftBlock other = (CraftBlock) obj;
		return this.world == other.world && this.x == other.x && this.y == other.y && this.z == other.z;
	}

	@Override
	public int hashCode() {
		return this.y << 24 ^ this.x ^ this.z ^ this.world.hashCode();
	}

	@Override
	public String toString() {
		return "CraftBlock{world=" + this.world.getName() + ",x=" + this.x + ",y=" + this.y + ",z=" + this.z + ",type=" + getType()
				+ ",data=" + getData() + "}";
	}
}
