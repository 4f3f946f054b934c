/*
 * Kinds of damage a block can take; each has its own amount in the material properties.
 */
package api.torvovan.armoredblock.enums;

public enum TypeDamage {
	
	NORMAL,
	EXPLOSION,
	BURN;
	
}
