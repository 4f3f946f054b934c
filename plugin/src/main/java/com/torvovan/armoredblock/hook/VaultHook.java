/*
 * Holds one Economy in a static field shared by all callers; it is null until setEconomy is
 * called.
 */
package com.torvovan.armoredblock.hook;

import net.milkbowl.vault.economy.Economy;

public class VaultHook {
	
	private static Economy economy;
	
	public static final Economy getEconomy() {
		return economy;
	}
	
	public static final void setEconomy(Economy economy) {
		VaultHook.economy = economy;
	}
}
