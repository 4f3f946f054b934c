/*
 * Holds one ServiceHandler, built with the plugin when the manager is constructed and returned
 * unchanged by getService.
 */
package com.torvovan.armoredblock.manager.plugin;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.service.ServiceHandler;
import com.torvovan.armoredblock.module.base.ServiceModule;

public class ServiceManager extends ServiceModule {
	
	private ServiceHandler service;

	protected ServiceManager(ArmoredBlockPlugin plugin) {
		
		super(plugin);
		
		this.service = new ServiceHandler(plugin);
	}
	
	public final ServiceHandler getService() {
		
		return this.service;
	}

}
