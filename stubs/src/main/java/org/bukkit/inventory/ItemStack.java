// Stand-in for the Bukkit API (org.bukkit.inventory.ItemStack): type, amount, durability and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		if (type == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability);
		this.meta = stack.meta == null ? null : stack.meta.clone();
	}

	public Material getType() {
		return this.type;
	}

	public int getAmount() {
		return this.amount;
	}

	public short getDurability() {
		return this.durability;
	}

	/** A copy of the meta (a fresh empty one when none is set yet); null for AIR, like the real one. */
	public ItemMeta getItemMeta() {
		if (this.type == Material.AIR) {
			return null;
		}
		return this.meta == null ? new CraftMetaItem() : this.meta.clone();
	}

	public boolean hasItemMeta() {
		return this.meta != null && !((CraftMetaItem) this.meta).isEmpty();
	}

	/**
	 * Only AIR is refused here, even for null meta, whereas the real method accepts null for any
	 * type and refuses meta that does not apply to the material.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		if (this.type == Material.AIR) {
			return false;
		}
		this.meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	public boolean isSimilar(ItemStack stack) {
		if (stack == null) {
			return false;
		}
		if (stack == this) {
			return true;
		}
		return this.type == stack.type && this.durability == stack.durability && hasItemMeta() == stack.hasItemMeta()
				&& (!hasItemMeta() || this.meta.equals(stack.meta));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ItemStack && ((ItemStack) obj).amount == this.amount && isSimilar((ItemStack) obj);
	}

	@Override
	public int hashCode() {
		// This uses the enum's identity hash, so the value changes between runs, unlike the real
		// one, which uses the numeric type id.
		int hash = 1;
		hash = hash * 31 + this.type.hashCode();
		hash = hash * 31 + this.amount;
		hash = hash * 31 + (this.durability & 0xffff);
		hash = hash * 31 + (hasItemMeta() ? this.meta.hashCode() : 0);
		return hash;
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(this);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("ItemStack{").append(this.type.name()).append(" x ").append(this.amount);
		if (hasItemMeta()) {
			text.append(", ").append(this.meta);
		}
		return text.append('}').toString();
	}
}
