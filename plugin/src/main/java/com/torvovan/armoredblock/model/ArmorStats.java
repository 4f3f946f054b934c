/*
 * Holds an armor value and three damage figures (normal, explosion, burn), set once by the
 * constructor; no method here changes them afterward, so each instance is only read through its
 * getters.
 */
package com.torvovan.armoredblock.model;

public class ArmorStats {

	private double armor;
	private double damageNormal;
	private double damageExplosion;
	private double damageBurn;
	
	public ArmorStats(double armor, double damageNormal, double damageExplosion, double damageBurn) {
		
		this.armor = armor;
		this.damageNormal = damageNormal;
		this.damageExplosion = damageExplosion;
		this.damageBurn = damageBurn;
	}
	
	/*
	 * Getter
	 */
	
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
