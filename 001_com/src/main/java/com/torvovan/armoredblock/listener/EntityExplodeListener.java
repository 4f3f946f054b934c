package com.torvovan.armoredblock.listener;

import api.torvovan.armoredblock.enums.TypeDamage;
import api.torvovan.armoredblock.event.ArmoredBlockExplosionDamageEvent;

import com.torvovan.armoredblock.system.ExplosionEffect;
import com.torvovan.armoredblock.system.NumberUtil;
import com.torvovan.armoredblock.system.EventUtil;
import com.torvovan.armoredblock.system.BlockEffectUtil;
import com.torvovan.armoredblock.system.data.ExplosionMetadata;
import com.torvovan.armoredblock.system.data.BlockMetadata;
import com.torvovan.armoredblock.system.data.MaterialArmor;
import com.torvovan.armoredblock.system.data.WorldFilter;
import com.torvovan.armoredblock.e.PluginConfig;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

/**
 * Swaps vanilla explosion block loss for armor damage to each solid block in the explosion radius.
 */
public class EntityExplodeListener implements Listener {
    @EventHandler
    public void onEntityExplode(EntityExplodeEvent event) {
        if (!event.isCancelled()) {
            // Handles only worlds for which isWorldAllowed returns false.
            if (!WorldFilter.isWorldAllowed(event.getLocation().getWorld())) {
                Entity entity = event.getEntity();
                Location loc = event.getLocation();
                Material material = loc.getBlock().getType();
                // Radius recorded when the explosion was primed.
                float power = ExplosionMetadata.getRadius(entity);
                List<Block> blocks = event.blockList();
                // Only blocks whose armor is used up are added back to the explosion's block list
                blocks.clear();
                ExplosionEffect.createExplosion(loc, power, false, false);
                // Explosions centred in water or lava damage no blocks, and with the list cleared
                // they break none.
                if (!material.equals(Material.WATER) && !material.equals(Material.STATIONARY_WATER) && !material.equals(Material.LAVA) && !material.equals(Material.STATIONARY_LAVA)) {
                    for (Block block : BlockEffectUtil.getBlocksInRadius(loc, power)) {
                        // Non-solid blocks in the radius are neither damaged nor broken.
                        if (block.getType().isSolid()) {
                            ArmoredBlockExplosionDamageEvent armoredBlockExplosionDamageEvent = new ArmoredBlockExplosionDamageEvent(block, MaterialArmor.getDamage(block.getType(), TypeDamage.EXPLOSION));
                            boolean isCancelled = armoredBlockExplosionDamageEvent.isCancelled();
                            EventUtil.callEvent(armoredBlockExplosionDamageEvent);
                            if (!isCancelled) {
                                double armor = armoredBlockExplosionDamageEvent.getBlockArmor();
                                // Clamped to [0, armor], e.g. armor 8, damage 12 becomes 8 and the
                                // block breaks.
                                double damage = NumberUtil.limitRange(armoredBlockExplosionDamageEvent.getFinalDamage(), 0, armor);
                                double finalDamageEffect = damage * 10;
                                int stage = (int) (finalDamageEffect / armor);
                                if (damage < armor) {

                                    //Block Armor
                                    BlockMetadata.setDamage(block, damage);

                                    //Block Effect
                                    if (PluginConfig.isBlockBreakAnimationExplosionEnabled()) {
                                        BlockEffectUtil.sendBreakAnimation(block, stage);
                                    }

                                } else {

                                    // Returning the block to the list lets the explosion destroy
                                    // it.
                                    blocks.add(block);
                                    //Block Armor
                                    BlockMetadata.resetDamage(block);

                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
