/*
 * Stores an explosion radius on an entity as metadata and reads it back, with 0 standing for an
 * entity that has no radius set. The key getter is public, so other code can test for the key
 * directly.
 */
package com.torvovan.armoredblock.system.data;

import com.torvovan.armoredblock.system.DelayUtil;

import org.bukkit.entity.Entity;

public class ExplosionMetadata {

	public static final float getRadius(Entity entity) {
		if (entity.hasMetadata(getRadiusKey())) {
			return DelayUtil.getMetadataValue(entity, getRadiusKey()).asFloat();
		}
		return 0F;
	}
	
	public static final void setRadius(Entity entity, float radius) {
		entity.setMetadata(getRadiusKey(), DelayUtil.createMetadataValue(radius));
	}
	
	public static final String getRadiusKey() {
		return "ArmoredBlock_Radius:Explosion";
	}
	
}
