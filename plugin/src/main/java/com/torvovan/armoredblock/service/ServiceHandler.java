/*
 * Handler module bound to the plugin instance; it adds no behaviour of its own to HandlerModule.
 */
package com.torvovan.armoredblock.service;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.module.base.HandlerModule;

public class ServiceHandler extends HandlerModule {
	
	public ServiceHandler(ArmoredBlockPlugin plugin) {
		super(plugin);
	}
}
