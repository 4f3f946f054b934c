package com.torvovan.armoredblock.listener;

import api.torvovan.armoredblock.enums.TypeDamage;
import api.torvovan.armoredblock.event.ArmoredBlockBurnDamageEvent;

import com.torvovan.armoredblock.system.EventUtil;
import com.torvovan.armoredblock.system.BlockEffectUtil;
import com.torvovan.armoredblock.system.data.BlockMetadata;
import com.torvovan.armoredblock.system.data.MaterialArmor;
import com.torvovan.armoredblock.system.data.WorldFilter;
import com.torvovan.armoredblock.e.PluginConfig;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;

/**
 * Fire damage against block armor. The burn goes through only once damage reaches armor.
 */
public class BlockBurnListener implements Listener {
    
    @EventHandler
    public void onBlockBurn(BlockBurnEvent event) {
        if (!event.isCancelled()) {
            // Handles only worlds for which isWorldAllowed returns false.
            if (!WorldFilter.isWorldAllowed(event.getBlock().getWorld())) {
                Block block = event.getBlock();
                ArmoredBlockBurnDamageEvent armoredBlockDamageEvent = new ArmoredBlockBurnDamageEvent(block, MaterialArmor.getDamage(block.getType(), TypeDamage.BURN));
                boolean isCanceled = armoredBlockDamageEvent.isCancelled();
                event.setCancelled(isCanceled);
                EventUtil.callEvent(armoredBlockDamageEvent);
                if (!isCanceled) {
                    double armor = armoredBlockDamageEvent.getBlockArmor();
                    double damage = armoredBlockDamageEvent.getFinalDamage();
                    double finalDamageEffect = damage * 10;
                    // Stage as in block breaking, e.g. damage 2, armor 5 gives 20 / 5 = 4.
                    int stage = (int) (finalDamageEffect / armor);
                    if (damage < armor) {
                        // The block survives this burn and keeps the new damage.
                        event.setCancelled(true);

                        //Block Armor
                        BlockMetadata.setDamage(block, damage);

                        //Block Effect
                        if (PluginConfig.isBlockBreakAnimationBurnEnabled()) {
                            BlockEffectUtil.sendBreakAnimation(block, stage);
                        }

                    } else {
                        // The burn destroys the block and its stored damage is cleared.
                        event.setCancelled(false);
                        //Block Armor
                        BlockMetadata.resetDamage(block);
                    }
                }
            }
        }
    }
}
