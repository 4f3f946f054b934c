/*
 * Pairs a material and its numeric data value with the properties set for that combination, as one
 * record whose fields are set once in the constructor and only read afterwards.
 */
package api.torvovan.armoredblock.builder.main;

import org.bukkit.Material;

public class MaterialDataBuild {
	
	private final Material material;
	private final short data;
	private final MaterialPropertiesBuild properties;
	
	public MaterialDataBuild(Material material, short data, MaterialPropertiesBuild properties) {
		this.material = material;
		this.data = data;
		this.properties = properties;
	}
	
	public final Material getMaterial() {
		return this.material;
	}
	
	public final short getData() {
		return this.data;
	}
	
	public final MaterialPropertiesBuild getProperties() {
		return this.properties;
	}
	
}
