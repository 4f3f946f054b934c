/*
 * Read-only view of material armor and damage values for API users. Every method fetches the
 * internal MaterialDataManager anew from the plugin's game manager and forwards the call. Results
 * therefore follow whatever data that manager holds at call time.
 */
package api.torvovan.armoredblock.manager.game;

import api.torvovan.armoredblock.builder.main.MaterialPropertiesBuild;
import api.torvovan.armoredblock.enums.TypeDamage;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.manager.game.GameManager;
import com.torvovan.armoredblock.manager.game.MaterialDataManager;
import com.torvovan.armoredblock.module.base.ServiceModule;

import org.bukkit.Material;

public class MaterialDataManagerAPI extends ServiceModule {
	
	/**
	 * Protected, so outside this package only subclasses can create it; GameManagerAPI builds the
	 * shared one.
	 */
	protected MaterialDataManagerAPI(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

	@Deprecated
	public final MaterialPropertiesBuild getMaterialProperties(Material material) {
		return this.getMaterialDataManager().getMaterialProperties(material);
	}
	
	public final boolean hasMaterialProperties(Material material) {
		return this.getMaterialDataManager().hasMaterialProperties(material);
	}
	
	public final double getArmor(Material material) {
		return this.getMaterialDataManager().getArmor(material);
	}
	
	public final double getDamage(Material material, TypeDamage type) {
		return this.getMaterialDataManager().getDamage(material, type);
	}
	
	private final MaterialDataManager getMaterialDataManager() {
		GameManager gameManager = plugin.getGameManager();
		return gameManager.getMaterialDataManager();
	}
	
}
