package com.torvovan.armoredblock.listener;

import api.torvovan.armoredblock.enums.TypeDamage;
import api.torvovan.armoredblock.event.ArmoredBlockNormalDamageEvent;

import com.torvovan.armoredblock.compat.ActionBarUtil;
import com.torvovan.armoredblock.system.ChatUtil;
import com.torvovan.armoredblock.system.Language;
import com.torvovan.armoredblock.system.NumberUtil;
import com.torvovan.armoredblock.system.MessageSender2;
import com.torvovan.armoredblock.system.EventUtil;
import com.torvovan.armoredblock.system.BlockEffectUtil;
import com.torvovan.armoredblock.system.data.BlockMetadata;
import com.torvovan.armoredblock.system.data.MaterialArmor;
import com.torvovan.armoredblock.system.data.WorldFilter;
import com.torvovan.armoredblock.e.PluginConfig;

import java.util.HashMap;

import org.bukkit.GameMode;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Breaking a block counts as a hit on its armor; the real break happens only once damage reaches
 * armor.
 */
public class BlockBreakListener implements Listener {

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        if (!event.isCancelled()) {
            // Handles only worlds for which isWorldAllowed returns false.
            if (!WorldFilter.isWorldAllowed(event.getBlock().getWorld())) {
                Player player = event.getPlayer();
                if (!BlockMetadata.isBlockByPass(player)) {
                    // Creative players break blocks without armor checks.
                    if (!player.getGameMode().equals(GameMode.CREATIVE)) {
                        Block block = event.getBlock();
                        ArmoredBlockNormalDamageEvent armoredBlockNormalDamageEvent = new ArmoredBlockNormalDamageEvent(player, block, MaterialArmor.getDamage(block.getType(), TypeDamage.NORMAL));
                        boolean isCancelled = armoredBlockNormalDamageEvent.isCancelled();
                        event.setCancelled(isCancelled);
                        EventUtil.callEvent(armoredBlockNormalDamageEvent);
                        if (!isCancelled) {
                            double armor = armoredBlockNormalDamageEvent.getBlockArmor();
                            double damage = armoredBlockNormalDamageEvent.getFinalDamage();
                            double finalDamageEffect = damage * 10;
                            // Break animation stage, e.g. damage 3, armor 10 gives 30 / 10 = 3.
                            // For non-negative damage below armor it stays 0 to 9.
                            int stage = (int) (finalDamageEffect / armor);
                            // Below armor the break is cancelled and the damage stored. At or
                            // above armor the block breaks.
                            if (damage < armor) {

                                //Information
                                String typeInformation = PluginConfig.getTypeInformation();
                                String bar = PluginConfig.getCodeBar();
                                String barLife = PluginConfig.getCodeBarLife();
                                String barEmpty = PluginConfig.getCodeBarEmpty();
                                // Remaining armor for the bar, e.g. armor 10, damage 4 gives life
                                // 6 and a fill of 0.6.
                                double life = armor - damage;
                                int totalBarLife = PluginConfig.getTotalBarLife();

                                HashMap<String, String> map = new HashMap<>();

                                String message = Language.getText("Block_Damage");

                                map.put("block", ChatUtil.capitalize(block.getType().name().replaceAll("_", " ")));
                                map.put("bar", ChatUtil.getBar(bar, totalBarLife, life / armor, barLife, barEmpty));
                                map.put("life", String.valueOf(NumberUtil.roundDecimal(life, 2)));
                                map.put("armor", String.valueOf(NumberUtil.roundDecimal(armor, 2)));

                                message = ChatUtil.replacePlaceholders(map, message);

                                //Fake Block Break
                                event.setCancelled(true);

                                //Block Armor
                                BlockMetadata.setDamage(block, damage);

                                //Block Effect
                                if (PluginConfig.isBlockBreakAnimationNormalEnabled()) {
                                    BlockEffectUtil.sendBreakAnimation(block, stage);
                                }

                                //Show Information
                                if (typeInformation.equalsIgnoreCase("Message") || typeInformation.equalsIgnoreCase("Messages")) {
                                    // Any other information type shows nothing, but the damage is
                                    // still stored.
                                    MessageSender2.sendMessage(player, message);
                                } else if (typeInformation.equalsIgnoreCase("Action_Bar")
                                        || typeInformation.equalsIgnoreCase("Action Bar")
                                        || typeInformation.equalsIgnoreCase("ActionBar")
                                        || typeInformation.equalsIgnoreCase("Action")) {
                                    ActionBarUtil.sendActionBar(player, message);
                                }

                            } else {

                                // Lets the vanilla break go through.
                                event.setCancelled(false);
                                // Stored damage is cleared as the block is destroyed.
                                BlockMetadata.resetDamage(block);
                            }
                        }
                    }

                }
            }
        }
    }
}
