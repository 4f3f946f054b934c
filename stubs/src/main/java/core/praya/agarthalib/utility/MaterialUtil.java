// Stand-in for the AgarthaLib library (core.praya.agarthalib): material look-ups and lists.
package core.praya.agarthalib.utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Predicate;

import org.bukkit.Material;

public class MaterialUtil {

	/** The material of that name, case ignored and spaces read as "_"; null when unknown. */
	public static final Material getMaterial(String name) {
		if (name != null) {
			final String key = name.trim().replace(' ', '_');
			for (Material material : Material.values()) {
				if (material.name().equalsIgnoreCase(key)) {
					return material;
				}
			}
		}
		return null;
	}

	public static final boolean isExist(String name) {
		return getMaterial(name) != null;
	}

	/** The solid blocks. */
	public static final List<Material> getSolidMaterials() {
		return blocks(Material::isSolid);
	}

	public static final List<Material> getOccludingMaterials() {
		return blocks(Material::isOccluding);
	}

	public static final List<Material> getFlammableMaterials() {
		return blocks(Material::isFlammable);
	}

	/** Each material once, in name order. */
	public static final List<Material> sortSeen(Collection<Material> materials) {
		final List<Material> list = new ArrayList<Material>(new LinkedHashSet<Material>(materials));
		list.sort(Comparator.comparing(Material::name));
		return list;
	}

	private static List<Material> blocks(Predicate<Material> fact) {
		final List<Material> list = new ArrayList<Material>();
		for (Material material : Material.values()) {
			if (material.isBlock() && fact.test(material)) {
				list.add(material);
			}
		}
		return list;
	}
}
