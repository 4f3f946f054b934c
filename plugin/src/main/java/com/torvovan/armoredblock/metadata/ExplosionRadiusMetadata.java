/*
 * Stores an explosion radius on an entity as float metadata, and measures how far the farthest
 * block in a list lies from a point. A null entity is accepted: reads give 0 or false, and writes
 * are skipped.
 */
package com.torvovan.armoredblock.metadata;

import core.praya.agarthalib.utility.MetadataUtil;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class ExplosionRadiusMetadata {

	public static final float getRadius(Entity entity) {

		// A null entity and an entity without the key both give 0f, so use hasRadius to tell a
		// missing radius from a radius of 0.
		return entity != null ? 

				entity.hasMetadata(radiusKey()) ? 
						MetadataUtil.getMetadata(entity, ExplosionRadiusMetadata.radiusKey()).asFloat() :
							0f :
							0f;
	}

	public static final void setRadius(Entity entity, float radius) {

		if (entity != null) {

			entity.setMetadata(radiusKey(), MetadataUtil.createMetadata(radius));
		}
	}

	public static final String radiusKey() {

		return "ArmoredBlock_Radius:Explosion";
	}
	
	public static final boolean hasRadius(Entity entity) {
		
		return entity != null ? entity.hasMetadata(radiusKey()) : false;
	}

	public static final float getFarthestDistance(Location location, List<Block> blocks) {

		// Starting at 0 makes a null or empty list return 0; blocks at distances 1.5 and 3.2
		// return 3.2.
		double radius = 0;

		if (location != null && blocks != null) {

			for (Block block : blocks) {

				Location locationBlock = block.getLocation();
				// Location.distance throws if the block is in a different world from location.
				double distance = locationBlock.distance(location);

				if (distance > radius) {

					radius = distance;
				}
			}
		}

		return (float) radius;
	}
}
