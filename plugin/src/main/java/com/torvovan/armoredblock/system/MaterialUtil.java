/*
 * Static material lookups and material lists, all delegated to the library's utility class of the
 * same simple name.
 */
package com.torvovan.armoredblock.system;

import java.util.List;

import org.bukkit.Material;

public class MaterialUtil {
	
	/**
	 * Each method writes the library class out by its full name, because this class has the same
	 * simple name and would shadow it.
	 */
	public static final List<Material> filterMaterials(List<Material> materials) {
		return core.praya.agarthalib.utility.MaterialUtil.sortSeen(materials);
	}
	
	public static final List<Material> getSolidBlocks() {
		return core.praya.agarthalib.utility.MaterialUtil.getSolidMaterials();
	}
	
	public static final List<Material> getOccludingBlocks() {
		return core.praya.agarthalib.utility.MaterialUtil.getOccludingMaterials();
	}
	
	public static final List<Material> getFlammableBlocks() {
		return core.praya.agarthalib.utility.MaterialUtil.getFlammableMaterials();
	}
	
	public static final boolean isExist(String material) {
		return core.praya.agarthalib.utility.MaterialUtil.isExist(material);
	}
	
	public static final Material getMaterial(String material) {
		return core.praya.agarthalib.utility.MaterialUtil.getMaterial(material);
	}
}
