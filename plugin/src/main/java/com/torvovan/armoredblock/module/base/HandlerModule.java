/*
 * Subclass of Module that adds nothing beyond the plugin reference.
 */
package com.torvovan.armoredblock.module.base;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class HandlerModule extends Module {

	protected HandlerModule(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

}
