/*
 * Wraps a DependencyStore that groups plugin names by Dependency type. It also adds a reverse
 * lookup from a plugin name back to the type that lists it.
 */
package com.torvovan.armoredblock.manager.plugin;

import core.praya.agarthalib.enums.main.Dependency;

import java.util.Collection;

import com.torvovan.armoredblock.config.DependencyStore;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.module.base.ServiceModule;

public class DependencyManager extends ServiceModule {

	private final DependencyStore dependencyStore;
	
	protected DependencyManager(ArmoredBlockPlugin plugin) {
		
		super(plugin);
		
		this.dependencyStore = new DependencyStore(plugin);
	}
	
	public final DependencyStore getDependencyStore() {
		
		return this.dependencyStore;
	}
	
	public final Collection<String> getDependencies(Dependency type) {
		
		return this.getDependencyStore().getDependencies(type);
	}
	
	public final boolean hasDependency(Dependency type) {
		
		return this.getDependencyStore().hasDependency(type);
	}
	
	public final boolean hasDependencies() {
		
		return this.getDependencyStore().hasDependencies();
	}
	
	/**
	 * Walks Dependency.values() in declaration order and each type's names in stored order,
	 * matching case-insensitively. The first hit wins, so a name listed under two types resolves
	 * to the earlier constant, and null means no type lists it.
	 */
	public final Dependency getDependency(String dependency) {
		
		for (Dependency type : Dependency.values()) {
			
			for (String depends : this.getDependencies(type)) {
				
				if (depends.equalsIgnoreCase(dependency)) {
					
					return type;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * True exactly when getDependency finds a type for the name.
	 */
	public final boolean hasDependency(String dependency) {
		
		if (this.getDependency(dependency) != null) {
			
			return true;
			
		} else {
			
			return false;
		}
	}
}
