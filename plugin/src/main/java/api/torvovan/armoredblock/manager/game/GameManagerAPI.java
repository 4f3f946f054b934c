/*
 * Exposes the plugin's game-level services to API users by wrapping a MaterialDataManagerAPI,
 * created once in the constructor with the same plugin and returned to every caller.
 */
package api.torvovan.armoredblock.manager.game;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.module.base.ServiceModule;

public class GameManagerAPI extends ServiceModule {
	
	private final MaterialDataManagerAPI materialDataManagerAPI;
	
	public GameManagerAPI(ArmoredBlockPlugin plugin) {
		super(plugin);
		
		this.materialDataManagerAPI = new MaterialDataManagerAPI(plugin);
	}
	
	public final MaterialDataManagerAPI getMaterialDataManagerAPI() {
		return this.materialDataManagerAPI;
	}
	
}
