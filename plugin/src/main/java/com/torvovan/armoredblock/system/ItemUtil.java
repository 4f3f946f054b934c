/*
 * Item creation goes to the library's EquipmentUtil, and each overload adds display name, amount,
 * data value or lore. Hiding flags edits the item meta directly through Bukkit.
 */
package com.torvovan.armoredblock.system;

import core.praya.agarthalib.utility.EquipmentUtil;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtil {
	
	public static final ItemStack createItem(Material material, String display) {
		return EquipmentUtil.createItem(material, display);
	}
	
	public static final ItemStack createItem(Material material, int amount, short data) {
		return EquipmentUtil.createItem(material, amount, data);
	}
	
	public static final ItemStack createItem(Material material, String display, int amount, short data) {
		return EquipmentUtil.createItem(material, display, amount, data);
	}
	
	public static final ItemStack createItem(Material material, String display, int amount, short data, String[] lores) {
		return EquipmentUtil.createItem(material, display, amount, data, lores);
	}
	
	public static final void setLore(ItemStack item, List<String> lores) {
		EquipmentUtil.setLores(item, lores);
	}
	
	public static final void hideFlags(ItemStack item) {
		// getItemMeta hands back a copy, so the flags added here reach the item only through the
		// setItemMeta call that follows.
		final ItemMeta meta = item.getItemMeta();
		// ItemFlag.values() takes every flag the running server knows, so every tooltip section
		// those flags cover is hidden at once.
		meta.addItemFlags(ItemFlag.values());
		item.setItemMeta(meta);
	}
}
