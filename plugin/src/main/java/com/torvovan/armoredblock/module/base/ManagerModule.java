/*
 * Subclass of Module that adds nothing beyond the plugin reference.
 */
package com.torvovan.armoredblock.module.base;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class ManagerModule extends Module {

	protected ManagerModule(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

}
