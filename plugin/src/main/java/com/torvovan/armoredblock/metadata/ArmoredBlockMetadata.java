/*
 * Keeps armored-block state as Bukkit metadata under fixed string keys, using MetadataUtil to
 * build, read and remove values. Blocks carry a damage double. Players carry two on/off flags,
 * bypass and block info, where only the presence of the key matters and not the stored true.
 * Players also carry a block-info cooldown, which MetadataUtil sets and checks.
 */
package com.torvovan.armoredblock.metadata;

import core.praya.agarthalib.utility.MetadataUtil;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class ArmoredBlockMetadata {

	/**
	 * A block with no stored damage reads as 0, the same as one passed to clearDamage. The stored
	 * double is read whole, so a fractional hit such as 2.5 is kept.
	 */
	public static final double getDamage(Block block) {

		return block.hasMetadata(damageKey()) ? MetadataUtil.getMetadata(block, damageKey()).asDouble() : 0;
	}

	public static final void setDamage(Block block, double damage) {

		block.setMetadata(damageKey(), MetadataUtil.createMetadata(damage));
	}

	public static final void clearDamage(Block block) {

		MetadataUtil.removeMetadata(block, damageKey());
	}

	public static final boolean hasBypass(Player player) {

		// Bypass counts as on whenever the key is present, whatever value it holds, so
		// removeBypass is the way to turn it off.
		return player.hasMetadata(bypassKey());
	}

	public static final void setBypass(Player player) {

		player.setMetadata(bypassKey(), MetadataUtil.createMetadata(true));
	}

	public static final void removeBypass(Player player) {

		MetadataUtil.removeMetadata(player, bypassKey());
	}

	public static final boolean isBlockInfoDisabled(Player player) {

		// Block info is off by default: a player with no key reads as disabled, so this is always
		// the opposite of isBlockInfoEnabled.
		return !player.hasMetadata(blockInfoKey());
	}

	public static final boolean isBlockInfoEnabled(Player player) {

		return player.hasMetadata(blockInfoKey());
	}

	public static final void removeBlockInfo(Player player) {

		MetadataUtil.removeMetadata(player, blockInfoKey());
	}

	public static final void setBlockInfo(Player player) {

		player.setMetadata(blockInfoKey(), MetadataUtil.createMetadata(true));
	}

	public static final boolean isBlockInfoCooldown(Player player) {

		return MetadataUtil.isCooldown(player, ArmoredBlockMetadata.cooldownKey());
	}

	public static final void setBlockInfoCooldown(Player player) {

		// The length 100 is handed to MetadataUtil, which decides its unit and when
		// isBlockInfoCooldown turns false again.
		MetadataUtil.setCooldown(player, ArmoredBlockMetadata.cooldownKey(), 100L);
	}

	// KEY
	private static final String bypassKey() {
		// Each getter and its setter must use the same key string, so every key is built in one
		// method.
		return "Armored_Block_Toggle:ByPass";
	}

	private static final String damageKey() {
		return "Armored_Block:Damage";
	}

	private static final String blockInfoKey() {
		return "Armored_Block_Toggle:Block_Info";
	}

	private static final String cooldownKey() {
		return "Armored_Block_Cooldown:Block_Information";
	}
}
