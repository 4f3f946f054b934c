/*
 * Subclass of Module that adds nothing; CommandRegistry builds on it.
 */
package com.torvovan.armoredblock.module.base;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class ListenerModule extends Module {

	protected ListenerModule(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

}
