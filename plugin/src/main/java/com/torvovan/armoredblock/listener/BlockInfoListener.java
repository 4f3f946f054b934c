/*
 * Shows an armor report when a sneaking player right-clicks a block in a world that is not
 * filtered out. The listener reads the block's stored damage and its material's armor and per-type
 * damage values, puts them into language templates and sends them as a chat panel with a click
 * sound. Nothing happens unless every check passes, in this order: world filter, sneaking,
 * right-click on a block, cooldown, then the player's own info toggle. Once the panel is built,
 * the listener records the cooldown through BlockMetadata before sending, so repeat clicks are
 * throttled until it expires.
 */
package com.torvovan.armoredblock.listener;

import api.torvovan.armoredblock.enums.TypeDamage;

import com.torvovan.armoredblock.system.ChatUtil;
import com.torvovan.armoredblock.system.Language;
import com.torvovan.armoredblock.system.NumberUtil;
import com.torvovan.armoredblock.system.MessageSender;
import com.torvovan.armoredblock.enums.sound.SoundEffect;
import com.torvovan.armoredblock.system.data.BlockMetadata;
import com.torvovan.armoredblock.system.data.MaterialArmor;
import com.torvovan.armoredblock.system.data.WorldFilter;
import com.torvovan.armoredblock.e.PluginConfig;

import java.util.HashMap;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Shows a block's armor, remaining life and damage per type when a player sneaks and right-clicks
 * it.
 */
public class BlockInfoListener implements Listener {
    
    /**
     * Runs for every player interaction, so each check below exits cheaply by skipping the rest of
     * the nested body.
     */
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // Skips blocked worlds.
        if (!WorldFilter.isWorldBlocked(player.getWorld())) {
            if (player.isSneaking()) {
                Action action = event.getAction();
                // Left clicks and clicks on air fall through, and only RIGHT_CLICK_BLOCK
                // guarantees a clicked block for the lookups below.
                if (action.equals(Action.RIGHT_CLICK_BLOCK)) {
                    // Cooldown is checked first and set only when info is actually shown.
                    if (!BlockMetadata.isBlockInfoOnCooldown(player)) {
                        // Because the toggle is checked after the cooldown, a player with info
                        // disabled never has a cooldown recorded.
                        if (BlockMetadata.isEnabledBlockInfo(player)) {
                            Block block = event.getClickedBlock();
                            
                            // The bar settings are read from config on each click, so config
                            // changes take effect on the next click.
                            String bar = PluginConfig.getCodeBar();
                            String barLife = PluginConfig.getCodeBarLife();
                            String barEmpty = PluginConfig.getCodeBarEmpty();
                            int totalBarLife = PluginConfig.getTotalBarLife();
                            // Stored damage against the material's armor, e.g. armor 20, damage 5
                            // gives life 15 and a bar fill of 0.75.
                            double damage = BlockMetadata.getDamage(block);
                            double armor = MaterialArmor.getArmor(block.getType());
                            double life = armor - damage;
                            // These per-type values are looked up by material only, so they are
                            // the same for every block of that type, whatever its stored damage.
                            double damageNormal = MaterialArmor.getDamage(block.getType(), TypeDamage.NORMAL);
                            double damageExplosion = MaterialArmor.getDamage(block.getType(), TypeDamage.EXPLOSION);
                            double damageBurn = MaterialArmor.getDamage(block.getType(), TypeDamage.BURN);
                            
                            // The keys put here are the placeholder names the language templates
                            // must use.
                            HashMap<String, String> map = new HashMap<>();
                            String infoHeader = Language.getText("Block_Info_Header");
                            String infoData = Language.getText("Block_Info_Data");
                            String infoMaterial = Language.getText("Block_Info_Material");
                            String infoArmor = Language.getText("Block_Info_Armor");
                            String infoDamageHeader = Language.getText("Block_Info_Damage_Header");
                            String infoDamageNormal = Language.getText("Block_Info_Damage_Normal");
                            String infoDamageExplosion = Language.getText("Block_Info_Damage_Explosion");
                            String infoDamageBurn = Language.getText("Block_Info_Damage_Burn");
                            String infoFooter = Language.getText("Block_Info_Footer");
                            
                            // Underscores become spaces before capitalizing, so a constant such as
                            // OAK_LOG is shown as two words.
                            map.put("material", ChatUtil.capitalize(block.getType().name().replaceAll("_", " ")));
                            // The fill passed in is the remaining fraction of armor, 0.75 in the
                            // example above, drawn with totalBarLife and the three configured bar
                            // strings.
                            map.put("bar", ChatUtil.getBar(bar, totalBarLife, life / armor, barLife, barEmpty));
                            // Each number is rounded to two decimals before being turned into
                            // text, so the raw doubles never reach chat.
                            map.put("life", String.valueOf(NumberUtil.roundDecimal(life, 2)));
                            map.put("armor", String.valueOf(NumberUtil.roundDecimal(armor, 2)));
                            map.put("damage_normal", String.valueOf(NumberUtil.roundDecimal(damageNormal, 2)));
                            map.put("damage_explosion", String.valueOf(NumberUtil.roundDecimal(damageExplosion, 2)));
                            map.put("damage_burn", String.valueOf(NumberUtil.roundDecimal(damageBurn, 2)));
                            
                            // Header and footer are not passed through placeholder replacement.
                            infoData = ChatUtil.replacePlaceholders(map, infoData);
                            // Each template is replaced with its filled version, and the same map
                            // serves all of them.
                            infoMaterial = ChatUtil.replacePlaceholders(map, infoMaterial);
                            infoArmor = ChatUtil.replacePlaceholders(map, infoArmor);
                            infoDamageHeader = ChatUtil.replacePlaceholders(map, infoDamageHeader);
                            infoDamageNormal = ChatUtil.replacePlaceholders(map, infoDamageNormal);
                            infoDamageExplosion = ChatUtil.replacePlaceholders(map, infoDamageExplosion);
                            infoDamageBurn = ChatUtil.replacePlaceholders(map, infoDamageBurn);
                            
                            // Unless enabled, the click is cancelled so it only shows info and
                            // does not place or use anything.
                            if (!PluginConfig.isPlaceInformationEnabled()) {
                                // Cancelling here only affects this interaction, and the info is
                                // still sent below.
                                event.setCancelled(true);
                            }
                            
                            // The cooldown is recorded even when the event was not cancelled, so
                            // it counts every shown panel.
                            BlockMetadata.setBlockInfoCooldown(player);
                            
                            // Send order is the layout of the info block.
                            MessageSender.sendMessage(player, infoHeader);
                            MessageSender.sendMessage(player, infoData);
                            MessageSender.sendMessage(player, infoMaterial);
                            MessageSender.sendMessage(player, infoArmor);
                            MessageSender.sendMessage(player, infoDamageHeader);
                            MessageSender.sendMessage(player, infoDamageNormal);
                            MessageSender.sendMessage(player, infoDamageExplosion);
                            MessageSender.sendMessage(player, infoDamageBurn);
                            MessageSender.sendMessage(player, infoFooter);
                            // The sound plays once, after the footer, to mark the end of the
                            // panel.
                            MessageSender.playSound(player, SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON);
                        }
                    }
                }
            }
        }
    }
}
