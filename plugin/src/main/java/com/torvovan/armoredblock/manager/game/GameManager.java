/*
 * Holds game-side services: it builds one MaterialDataManager at construction, and the plugin's
 * setup step later loads that manager's registry.
 */
package com.torvovan.armoredblock.manager.game;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.module.base.ServiceModule;

public class GameManager extends ServiceModule {

	private final MaterialDataManager materialDataManager;
	
	public GameManager(ArmoredBlockPlugin plugin) {
		
		super(plugin);
		
		this.materialDataManager = new MaterialDataManager(plugin);
	}
	
	public final MaterialDataManager getMaterialDataManager() {
		
		return this.materialDataManager;
	}
}
