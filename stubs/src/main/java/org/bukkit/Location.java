// Stand-in for the Bukkit API (org.bukkit.Location): a world position; only the members called.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Holds no yaw or pitch, so equals and hashCode ignore facing; Bukkit's four-argument constructor
 * sets both to 0, and its equals and hashCode include them.
 */
public class Location implements Cloneable {

	private final World world;
	private double x;
	private double y;
	private double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return this.world;
	}

	public Block getBlock() {
		return this.world.getBlockAt(this);
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public double getZ() {
		return this.z;
	}

	public int getBlockX() {
		return (int) Math.floor(this.x);
	}

	public int getBlockY() {
		return (int) Math.floor(this.y);
	}

	public int getBlockZ() {
		return (int) Math.floor(this.z);
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public double distanceSquared(Location other) {
		if (other == null) {
			throw new IllegalArgumentException("Cannot measure distance to a null location");
		} else if (other.getWorld() == null || getWorld() == null) {
			throw new IllegalArgumentException("Cannot measure distance to a null world");
		} else if (other.getWorld() != getWorld()) {
			throw new IllegalArgumentException("Cannot measure distance between " + getWorld().getName() + " and " + other.getWorld().getName());
		}
		double dx = this.x - other.x;
		double dy = this.y - other.y;
		double dz = this.z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distance(Location other) {
		return Math.sqrt(distanceSquared(other));
	}

	@Override
	public Location clone() {
		try {
			return (Location) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Location)) {
			return false;
		}
		Location other = (Location) obj;
		// Worlds match only by identity here; Bukkit also accepts two distinct World objects that
		// are equal.
		return this.world == other.world && Double.doubleToLongBits(this.x) == Double.doubleToLongBits(other.x)
				&& Double.doubleToLongBits(this.y) == Double.doubleToLongBits(other.y)
				&& Double.doubleToLongBits(this.z) == Double.doubleToLongBits(other.z);
	}

	@Override
	public int hashCode() {
		int hash = 3;
		hash = 19 * hash + (this.world != null ? this.world.hashCode() : 0);
		hash = 19 * hash + Double.valueOf(this.x).hashCode();
		hash = 19 * hash + Double.valueOf(this.y).hashCode();
		hash = 19 * hash + Double.valueOf(this.z).hashCode();
		return hash;
	}

	@Override
	public String toString() {
		return "Location{world=" + (this.world == null ? null : this.world.getName()) + ",x=" + this.x + ",y=" + this.y + ",z=" + this.z + "}";
	}
}
