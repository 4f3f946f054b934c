/*
 * Records the radius of each primed explosion on its entity, so EntityExplodeListener can size its
 * armor check from it. Explosions in blocked worlds, or ones already cancelled, are not recorded.
 */
package com.torvovan.armoredblock.listener;

import java.util.List;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ExplosionPrimeEvent;

import com.torvovan.armoredblock.config.ArmoredBlockConfig;
import com.torvovan.armoredblock.metadata.ExplosionRadiusMetadata;
import com.torvovan.armoredblock.module.base.ManagerModule;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class ExplosionPrimeListener extends ManagerModule implements Listener {

	public ExplosionPrimeListener(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

	/**
	 * MONITOR priority runs last, so the stored radius is the final value after other listeners
	 * have had a chance to change it.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onExplosionPrime(ExplosionPrimeEvent event) {

		final ArmoredBlockConfig mainConfig = ArmoredBlockConfig.getInstance();

		final Entity entity = event.getEntity();
		final World world = entity.getWorld();
		final List<World> blockedWorlds = mainConfig.getBlockedWorlds();
		
		if (!event.isCancelled() && !blockedWorlds.contains(world)) {

			final float radius = event.getRadius();
			
			// Remembered so the explode handler can use the primed radius
			ExplosionRadiusMetadata.setRadius(entity, radius);
		}
	}
}
