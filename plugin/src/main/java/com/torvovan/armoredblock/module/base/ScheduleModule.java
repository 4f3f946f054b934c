/*
 * Subclass of Module that adds nothing; both material and data registries extend it.
 */
package com.torvovan.armoredblock.module.base;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class ScheduleModule extends Module {

	protected ScheduleModule(ArmoredBlockPlugin plugin) {
		super(plugin);
	}

}
