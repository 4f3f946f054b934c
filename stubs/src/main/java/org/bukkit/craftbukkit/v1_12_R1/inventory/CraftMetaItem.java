// Stand-in for CraftBukkit's item meta (org.bukkit.craftbukkit.v1_12_R1.inventory.CraftMetaItem): name, lore, flags.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {

	private String displayName;
	private List<String> lore;
	private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	/**
	 * Only the name, lore and flags count here, whereas CraftBukkit's isEmpty also looks at
	 * enchantments, repair cost and the item's other stored data.
	 */
	public boolean isEmpty() {
		return this.displayName == null && this.lore == null && this.flags.isEmpty();
	}

	@Override
	public boolean hasDisplayName() {
		return this.displayName != null && !this.displayName.isEmpty();
	}

	@Override
	public String getDisplayName() {
		return this.displayName;
	}

	@Override
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public boolean hasLore() {
		return this.lore != null && !this.lore.isEmpty();
	}

	/** A copy, like the real one; null without lore. */
	@Override
	public List<String> getLore() {
		return this.lore == null ? null : new ArrayList<String>(this.lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			this.flags.add(flag);
		}
	}

	@Override
	public CraftMetaItem clone() {
		CraftMetaItem copy = new CraftMetaItem();
		copy.displayName = this.displayName;
		copy.setLore(this.lore);
		copy.flags = EnumSet.copyOf(this.flags);
		return copy;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CraftMetaItem)) {
			return false;
		}
		CraftMetaItem other = (CraftMetaItem) obj;
		return eq(this.displayName, other.displayName) && eq(this.lore, other.lore) && this.flags.equals(other.flags);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		return 31 * (31 * (this.displayName == null ? 0 : this.displayName.hashCode()) + (this.lore == null ? 0 : this.lore.hashCode()))
				+ this.flags.hashCode();
	}

	@Override
	public String toString() {
		return "meta{name=" + this.displayName + ", lore=" + this.lore + ", flags=" + this.flags + "}";
	}
}
