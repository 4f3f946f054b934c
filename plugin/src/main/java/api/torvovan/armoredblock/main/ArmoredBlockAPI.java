/*
 * Gives other plugins one entry point to the armored block data. It offers a lazily built
 * singleton holding a GameManagerAPI. It also offers static shortcuts that forward straight to
 * BlockMetadata and MaterialArmor for block damage, per-player bypass and block-info flags, and
 * material armor and damage values.
 */
package api.torvovan.armoredblock.main;

import api.torvovan.armoredblock.enums.TypeDamage;
import api.torvovan.armoredblock.manager.game.GameManagerAPI;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.system.data.BlockMetadata;
import com.torvovan.armoredblock.system.data.MaterialArmor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ArmoredBlockAPI {
	
	private final GameManagerAPI gameManagerAPI;
	
	private ArmoredBlockAPI(ArmoredBlockPlugin plugin) {
		this.gameManagerAPI = new GameManagerAPI(plugin);
	}
	
	/**
	 * Holder idiom: the JVM builds instance only when getInstance first touches this class, and
	 * class initialization makes that happen once, even across threads.
	 */
	private static class ArmoredBlockAPIHelper {
		private final static ArmoredBlockAPI instance;
		static {
			// Runs inside class initialization, so the plugin must already be loaded when
			// getInstance is first called.
			ArmoredBlockPlugin plugin = (ArmoredBlockPlugin) JavaPlugin.getProvidingPlugin(ArmoredBlockPlugin.class);
			instance = new ArmoredBlockAPI(plugin);
		}
	}
	
	public static final ArmoredBlockAPI getInstance() {
		return ArmoredBlockAPIHelper.instance;
	}
	
	public final GameManagerAPI getGameManagerAPI() {
		return this.gameManagerAPI;
	}


	/**
	 * Static and independent of the singleton, so it works without calling getInstance first.
	 */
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
	
	public static final double getDamage(Material material, TypeDamage typeDamage) {
		
		return MaterialArmor.getDamage(material, typeDamage);
	}
}
