package api.torvovan.armoredblock.main;

import api.torvovan.armoredblock.enums.TypeDamage;

import com.torvovan.armoredblock.system.data.BlockMetadata;
import com.torvovan.armoredblock.system.data.MaterialArmor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Static entry points that pass straight through to BlockMetadata and MaterialArmor.
 */
public class ArmoredBlockAPI {

	public static final double getDamage(Block block) {
		
		return BlockMetadata.getDamage(block);
	}
	
	public static final void resetDamage(Block block) {
		
		BlockMetadata.resetDamage(block);
	}
	
	public static final boolean isBlockByPass(Player player) {
		
		return BlockMetadata.isBlockByPass(player);
	}
	
	public static final void setBlockByPass(Player player) {
		
		BlockMetadata.setBlockByPass(player);
	}
	
	public static final void removeBlockByPass(Player player) {
		
		BlockMetadata.removeBlockByPass(player);
	}
	
	public static final boolean isEnabledBlockInfo(Player player) {
		
		return BlockMetadata.isEnabledBlockInfo(player);
	}
	
	public static final void enableBlockInfo(Player player) {
		
		BlockMetadata.enableBlockInfo(player);
	}
	
	public static final void disableBlockInfo(Player player) {
		
		BlockMetadata.disableBlockInfo(player);
	}
	
	public static final double getArmor(Material material) {
		
		return MaterialArmor.getArmor(material);
	}
	
	/**
	 * Unlike getDamage(Block), which reads the damage stored on one block, this asks MaterialArmor
	 * by material and damage type.
	 */
	public static final double getDamage(Material material, TypeDamage typeDamage) {
		
		return MaterialArmor.getDamage(material, typeDamage);
	}

}
