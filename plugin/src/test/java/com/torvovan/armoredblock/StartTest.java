/*
 * Starts the plug-in with a config.yml and a material.yml placed directly in its folder. It then
 * checks the start output, that both files move into Configuration and their values are used, and
 * that the command and each listener are registered once. A second test re-runs the hook setup
 * with Vault present but offering no economy.
 */
package com.torvovan.armoredblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvovan.armoredblock.command.ArmoredBlockCommand;
import com.torvovan.armoredblock.config.ArmoredBlockConfig;
import com.torvovan.armoredblock.e.HookManager;
import com.torvovan.armoredblock.tabcompleter.TabCompleter;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.RegisteredListener;
import org.junit.BeforeClass;
import org.junit.Test;

/** The start, with an old config.yml and material.yml in the plug-in folder. */
public class StartTest extends ServerTest {
	
	private static String startOutput;
	
	@BeforeClass
	public static void startServer() throws Exception {
		// The old config turns the metrics message off and the hook message on; the old material
		// file gives STONE armor 42.
		startOutput = start("config.yml", "Configuration:\n  Metrics:\n    Message: false\n  Hook:\n    Message: true\n",
				"material.yml", "STONE:\n  Armor: 42\n");
	}
	
	@Test
	public void startsAfterTwoTicksWithOldFilesMovedAndUsed() {
		// The hook report lists each hook: AgarthaLib is present at start and PlaceholderAPI is
		// not.
		assertTrue(startOutput, startOutput.contains("ArmoredBlock Hooks"));
		assertTrue(startOutput.contains("AgarthaLib: Hooked"));
		assertTrue(startOutput.contains("PlaceholderAPI: Not hooked"));
		assertFalse("metrics message is switched off", startOutput.contains("Metrics"));
		
		// After the start, neither old file remains at the root of the plug-in folder.
		assertFalse(new File(folder, "config.yml").exists());
		assertFalse(new File(folder, "material.yml").exists());
		assertTrue(new File(folder, "Configuration/config.yml").exists());
		assertFalse(ArmoredBlockConfig.getInstance().isMetricsMessage());
		// Armor 42 shows that the moved material file is the one that was loaded.
		assertEquals(42, plugin().getGameManager().getMaterialDataManager().getArmor(Material.STONE), 0);
		assertTrue(new File(folder, "Language/en.yml").exists());
		
		assertTrue(plugin().getCommand("ArmoredBlock").getExecutor() instanceof ArmoredBlockCommand);
		assertTrue(plugin().getCommand("ArmoredBlock").getTabCompleter() instanceof TabCompleter);
		// Each of these seven events must have exactly one listener, and that listener must belong
		// to this plug-in.
		for (HandlerList handlers : new HandlerList[] {PlayerInteractEvent.getHandlerList(), EntityExplodeEvent.getHandlerList(),
				ExplosionPrimeEvent.getHandlerList(), BlockBreakEvent.getHandlerList(), BlockBurnEvent.getHandlerList(),
				InventoryClickEvent.getHandlerList(), InventoryCloseEvent.getHandlerList()}) {
			final RegisteredListener[] listeners = handlers.getRegisteredListeners();
			assertEquals(1, listeners.length);
			assertEquals(plugin(), listeners[0].getPlugin());
		}
	}
	
	@Test
	public void vaultWithoutAnEconomyIsNotHookedAndTheOthersStay() {
		server.markPresent("PlaceholderAPI");
		// Vault is marked present but all of its registered services are removed, so it offers no
		// economy.
		server.getServicesManager().unregisterAll(server.markPresent("Vault"));
		// Setup runs again after these changes: Vault must fail on its own, while PlaceholderAPI,
		// now present, is hooked.
		HookManager.setup();
		assertFalse(HookManager.isVaultHooked());
		assertTrue(HookManager.isPlaceholderApiHooked());
	}
}
