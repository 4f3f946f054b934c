/*
 * Holds a material's armor value and its damage amounts for the three damage kinds, normal,
 * explosion and burn, matching the TypeDamage constants; all four are fixed at construction and
 * only read afterwards.
 */
package api.torvovan.armoredblock.builder.main;

public class MaterialPropertiesBuild {
	
	private final double armor;
	private final double damageNormal;
	private final double damageExplosion;
	private final double damageBurn;
	
	public MaterialPropertiesBuild(double armor, double damageNormal, double damageExplosion, double damageBurn) {
		this.armor = armor;
		this.damageNormal = damageNormal;
		this.damageExplosion = damageExplosion;
		this.damageBurn = damageBurn;
	}
	
	public final double getArmor() {
		return this.armor;
	}
	
	public final double getDamageNormal() {
		return this.damageNormal;
	}
	
	public final double getDamageExplosion() {
		return this.damageExplosion;
	}
	
	public final double getDamageBurn() {
		return this.damageBurn;
	}
	
}
