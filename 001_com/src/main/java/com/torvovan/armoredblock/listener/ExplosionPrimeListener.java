package com.torvovan.armoredblock.listener;

import com.torvovan.armoredblock.system.data.ExplosionMetadata;
import com.torvovan.armoredblock.system.data.WorldFilter;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ExplosionPrimeEvent;

/**
 * Stores each explosion's radius so the explode handler can size its block search.
 */
public class ExplosionPrimeListener implements Listener {
    
    /**
     * MONITOR runs last, so the stored radius includes changes made by other handlers.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onExplosionPrime(ExplosionPrimeEvent event) {
        if (!WorldFilter.isWorldAllowed(event.getEntity().getWorld())) {
            ExplosionMetadata.setRadius(event.getEntity(), event.getRadius());
        }
    }
}
