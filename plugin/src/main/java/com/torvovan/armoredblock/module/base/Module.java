/*
 * Base for the module types, holding the owning plugin so subclasses can reach its managers.
 */
package com.torvovan.armoredblock.module.base;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

public class Module {
	
	protected ArmoredBlockPlugin plugin;
	
	protected Module(ArmoredBlockPlugin plugin) {
		
		this.plugin = plugin;
	}
	
}
