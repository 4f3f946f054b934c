/*
 * Answers which external plugins are hooked by delegating to a HookStore. It also records new
 * hooks and maps a plugin name to its Dependency. Each isHook method passes one fixed plugin name
 * to isHooked, so those names must match how the store keys its hooks.
 */
package com.torvovan.armoredblock.manager.plugin;

import core.praya.agarthalib.enums.main.Dependency;

import com.torvovan.armoredblock.config.HookStore;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.module.base.ServiceModule;

public class HookManager extends ServiceModule {

	private final HookStore hookStore;
	
	protected HookManager(ArmoredBlockPlugin plugin) {
		
		super(plugin);
		
		this.hookStore = new HookStore(plugin);
	}
	
	public final HookStore getHookStore() {
		
		return this.hookStore;
	}
	
	/**
	 * The name passed here is used unchanged as the HookStore key, and the same holds for the
	 * other fixed-name wrappers.
	 */
	public final boolean isHookPlaceholderAPI() {
		
		return this.isHooked("PlaceholderAPI");
	}
	
	public final boolean isHookMVdWPlaceholderAPI() {
		
		return this.isHooked("MVdWPlaceholderAPI");
	}
	
	public final boolean isHookVault() {
		
		return this.isHooked("Vault");
	}
	
	public final boolean isHookHolographicDisplays() {
		
		return this.isHooked("HolographicDisplays");
	}
	
	public final boolean isHookCitizens() {
		
		return this.isHooked("Citizens");
	}
	
	public final boolean isHookMcMMO() {
		
		return this.isHooked("mcMMO");
	}
	
	public final boolean isHookJobsReborn() {
		
		return this.isHooked("JobsReborn");
	}
	
	public final boolean isHookSkillAPI() {
		
		return this.isHooked("SkillAPI");
	}
	
	public final boolean isHookMythicMobs() {
		
		return this.isHooked("MythicMobs");
	}
	
	public final boolean isHooked(String plugin) {
		
		return this.getHookStore().isHooked(plugin);
	}
	
	public final Dependency getDependency(String plugin) {
		
		return this.getHookStore().getDependency(plugin);
	}
	
	/**
	 * Delegates recording the hook to the HookStore, after which isHooked for the same name is
	 * answered by the store.
	 */
	public final void hookPlugin(String plugin) {
		
		this.getHookStore().hookPlugin(plugin);
	}
}
