/*
 * Records which configured dependency plugins are enabled and reports them at startup. setup reads
 * the Soft_Dependency and Hard_Dependency lists through CommandUtil and stores each enabled name
 * in hookStates. It then drops Vault when no Economy is available and, if the config flag allows,
 * prints the report. The is...Hooked queries test only key presence, so they answer false until
 * setup has run.
 */
package com.torvovan.armoredblock.e;

import com.torvovan.armoredblock.config.ArmoredBlockConfig;
import com.torvovan.armoredblock.hook.VaultHook;
import com.torvovan.armoredblock.system.ChatUtil;
import com.torvovan.armoredblock.system.CommandUtil;
import com.torvovan.armoredblock.system.Language;
import com.torvovan.armoredblock.system.MessageSender;
import com.torvovan.armoredblock.system.PluginHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

public class HookManager {
	
	/**
	 * The Boolean marks a hard (true) or soft (false) dependency, but no method here reads it;
	 * only the keys matter.
	 */
	private static final HashMap<String, Boolean> hookStates = new HashMap<String, Boolean>();
	
	public static final boolean isPlaceholderApiHooked() {
		return isHooked("PlaceholderAPI");
	}
	public static final boolean isMVdWPlaceholderApiHooked() {
		return isHooked("MVdWPlaceholderAPI");
	}
	public static final boolean isVaultHooked() {
		return isHooked("Vault");
	}
	public static final boolean isHolographicDisplaysHooked() {
		return isHooked("HolographicDisplays");
	}	
	public static final boolean isCitizensHooked() {
		return isHooked("Citizens");
	}
	public static final boolean isMcMMOHooked() {
		return isHooked("mcMMO");
	}
	public static final boolean isJobsRebornHooked() {
		return isHooked("JobsReborn");
	}
	
	/**
	 * hookEconomy can only see names that detectEnabledHooks has already added, and the message
	 * runs last so it shows Vault's removal.
	 */
	public static final void setup() {
		detectEnabledHooks();
		hookEconomy();
		
		if (ArmoredBlockConfig.getInstance().isHookMessage()) {
			sendMessage();
		}
	}
	
	private static final void sendMessage() {
		// Nothing is printed unless at least one of the two dependency lists is non-empty.
		if (hasDependencies()) {
			
			HashMap<String, String> map = new HashMap<String, String>();
			String header = Language.getPrefix() + Language.getText("Hook_Header");
			String footer = Language.getPrefix() + Language.getText("Hook_Footer");	
			
			// One map is reused for every line, so when the hard header is formatted it still
			// holds the hook and status of the last soft entry.
			map.put("plugin", PluginHelper.getPluginName());
			
			header = ChatUtil.replacePlaceholders(map, header);
			footer = ChatUtil.replacePlaceholders(map, footer);

			MessageSender.sendMessage(header);
			
			// A name's status comes from hookStates, so an enabled Vault with no Economy provider
			// is listed as not hooked.
			if (hasSoftDependency()) {
				
				String softHeader = Language.getPrefix() + Language.getText("Hook_Soft_Dependency_Header");
				softHeader = ChatUtil.replacePlaceholders(map, softHeader);
				
				MessageSender.sendMessage(softHeader);
				
				for (String name : getSoftDependencies()) {
					String softList = Language.getPrefix() + Language.getText("Hook_Soft_Dependency_List");
					
					map.put("hook", name);
					map.put("status", isHooked(name) ? Language.getText("Hook_Status_Hooked") : Language.getText("Hook_Status_Not_Hook"));
					
					softList = ChatUtil.replacePlaceholders(map, softList);
					
					MessageSender.sendMessage(softList);
				}
			}
			
			if (hasHardDependency()) {
				
				String hardHeader = Language.getPrefix() + Language.getText("Hook_Hard_Dependency_Header");

				hardHeader = ChatUtil.replacePlaceholders(map, hardHeader);	

				MessageSender.sendMessage(hardHeader);				
				
				for (String name : getHardDependencies()) {
					String hardList = Language.getPrefix() + Language.getText("Hook_Hard_Dependency_List");
					
					map.put("hook", name);
					map.put("status", isHooked(name) ? Language.getText("Hook_Status_Hooked") : Language.getText("Hook_Status_Not_Hook"));
					
					hardList = ChatUtil.replacePlaceholders(map, hardList);
					
					MessageSender.sendMessage(hardList);
				}
			}
			
			MessageSender.sendMessage(footer);
		}
	}
	
	private static final List<String> getSoftDependencies() {
		return CommandUtil.getList("Soft_Dependency");
	}
	private static final List<String> getHardDependencies() {
		return CommandUtil.getList("Hard_Dependency");
	}
	private static final boolean hasHardDependency() {
		return CommandUtil.hasCommand("Hard_Dependency");
	}
	private static final boolean hasSoftDependency() {
		return CommandUtil.hasCommand("Soft_Dependency");
	}
	private static final boolean hasDependencies() {
		return !(CommandUtil.getList("Hard_Dependency").isEmpty()) || !(CommandUtil.getList("Soft_Dependency").isEmpty());
	}
	private static final void removeHook(String name) {
		hookStates.remove(name);
	}
	private static final boolean isHooked (String name) {
		return hookStates.containsKey(name);
	}	
	private static final void detectEnabledHooks() {
		// A plugin listed in both groups ends up true, because the hard loop runs second and
		// overwrites it; disabled or absent plugins are never added.
		for (String name : CommandUtil.getList("Soft_Dependency")) {
			if (Bukkit.getPluginManager().isPluginEnabled(name)) {
				hookStates.put(name, false);
			}
		}
		for (String name : CommandUtil.getList("Hard_Dependency")){
			if (Bukkit.getPluginManager().isPluginEnabled(name)) {
				hookStates.put(name, true);
			}
		}
	}
	private static final void hookEconomy() {
		// The loop runs over a copy of the key set because removeHook changes hookStates during
		// iteration; the match ignores case and removes the exact stored name.
		for (String hooksName : new ArrayList<String>(hookStates.keySet())) {
			if (hooksName.equalsIgnoreCase("Vault")) {
				RegisteredServiceProvider<Economy> rsp = PluginHelper.getPlugin().getServer().getServicesManager().getRegistration(Economy.class);
				if (rsp != null) {
					VaultHook.setEconomy(rsp.getProvider());
				}
				// This runs after the lookup, so an economy VaultHook already holds keeps Vault
				// hooked even when no provider is registered now.
				if (VaultHook.getEconomy() == null) {
					removeHook(hooksName);
				}
			}
		}
	}
}
