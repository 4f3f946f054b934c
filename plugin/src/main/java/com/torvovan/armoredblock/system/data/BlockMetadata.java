/*
 * Keeps the plugin's markers as Bukkit metadata under fixed keys: accumulated damage on a block, a
 * bypass flag and a block-info toggle on a player, and a block-info cooldown handled through
 * DelayUtil. The flag checks here test only whether the key is present, and clearing a flag
 * removes its key.
 */
package com.torvovan.armoredblock.system.data;

import com.torvovan.armoredblock.system.DelayUtil;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockMetadata {

	public static final double getDamage(Block block) {
		// A block with no damage entry reads as 0, so damage counts from zero until setDamage is
		// first called.
		if (block.hasMetadata(getDamageKey())) {
			return DelayUtil.getMetadataValue(block, getDamageKey()).asDouble();
		}
		return 0D;
	}
	
	public static final void setDamage(Block block, double damage) {
		// Overwrites any earlier value under the key rather than adding to it, so a running total
		// has to be worked out before this call.
		block.setMetadata(getDamageKey(), DelayUtil.createMetadataValue(damage));
	}
	
	public static final void resetDamage(Block block) {
		DelayUtil.removeMetadata(block, getDamageKey());
	}
	
	public static final boolean isBlockByPass(Player player) {
		return player.hasMetadata(getBypassKey());
	}
	
	public static final void setBlockByPass(Player player) {
		player.setMetadata(getBypassKey(), DelayUtil.createMetadataValue(true));
	}
	
	public static final void removeBlockByPass(Player player) {
		DelayUtil.removeMetadata(player, getBypassKey());
	}
	
	/**
	 * The key marks block info as enabled, so it is off until a player turns it on.
	 */
	public static final boolean isEnabledBlockInfo(Player player) {
		return player.hasMetadata(getBlockInfoKey());
	}
	
	public static final void enableBlockInfo(Player player) {
		player.setMetadata(getBlockInfoKey(), DelayUtil.createMetadataValue(true));
	}
	
	public static final void disableBlockInfo(Player player) {
		DelayUtil.removeMetadata(player, getBlockInfoKey());
	}
	
	public static final boolean isBlockInfoOnCooldown(Player player) {
		// Whether the cooldown has lapsed is left to DelayUtil, under a key separate from the
		// on/off toggle.
		return DelayUtil.hasCooldown(player, getBlockInfoCooldownKey());
	}
	
	public static final void setBlockInfoCooldown(Player player) {
		DelayUtil.setCooldown(player, getBlockInfoCooldownKey(), 100L);
	}
	
    /**
     * Each key is a distinct string so that entries never overwrite one another. Changing a key
     * leaves values stored under the old one unreachable through these methods.
     */
    private static final String getBypassKey() {
		return "Armored_Block_Toggle:ByPass";
	}
	
	private static final String getDamageKey() {
		return "Armored_Block:Damage";
	}
	
	private static final String getBlockInfoKey() {
		return "Armored_Block_Toggle:Block_Info";
	}
	
	private static final String getBlockInfoCooldownKey() {
		return "Armored_Block_Cooldown:Block_Information";
	}
	
}
