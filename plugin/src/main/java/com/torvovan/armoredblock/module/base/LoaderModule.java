/*
 * Subclass of Module that adds nothing; PlayerMetadataTask builds on it.
 */
package com.torvovan.armoredblock.module.base;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class LoaderModule extends Module {

	protected LoaderModule(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

}
