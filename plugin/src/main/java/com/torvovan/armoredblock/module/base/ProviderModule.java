/*
 * Subclass of Module that adds nothing beyond the plugin reference.
 */
package com.torvovan.armoredblock.module.base;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class ProviderModule extends Module {

	protected ProviderModule(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

}
