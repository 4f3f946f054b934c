// Stand-in for the AgarthaLib library (core.praya.agarthalib): item building.
package core.praya.agarthalib.utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EquipmentUtil {

	public static final ItemStack createItem(Material material, int amount, short data) {
		return new ItemStack(material, amount, data);
	}

	/** One item with that display name. */
	public static final ItemStack createItem(Material material, String display) {
		return createItem(material, display, 1, (short) 0);
	}

	/** An item with that display name and lore lines, colour codes translated. */
	public static final ItemStack createItem(Material material, String display, int amount, short data, String... lores) {
		final ItemStack item = createItem(material, amount, data);
		final ItemMeta meta = item.getItemMeta();
		if (meta != null) {
			meta.setDisplayName(display);
			if (lores.length > 0) {
				meta.setLore(Arrays.asList(lores));
			}
			item.setItemMeta(meta);
		}
		return colorful(item);
	}

	public static final void setLores(ItemStack item, List<String> lores) {
		final ItemMeta meta = item.getItemMeta();
		if (meta != null) {
			meta.setLore(new ArrayList<String>(lores));
			item.setItemMeta(meta);
		}
	}

	/** Translates the colour codes of the display name and lore. */
	public static final ItemStack colorful(ItemStack item) {
		final ItemMeta meta = item.getItemMeta();
		if (meta != null) {
			if (meta.hasDisplayName()) {
				meta.setDisplayName(TextUtil.colorful(meta.getDisplayName()));
			}
			if (meta.hasLore()) {
				final List<String> lores = new ArrayList<String>();
				for (String lore : meta.getLore()) {
					lores.add(TextUtil.colorful(lore));
				}
				meta.setLore(lores);
			}
			item.setItemMeta(meta);
		}
		return item;
	}
}
