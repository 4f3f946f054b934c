/*
 * Checks the values ArmoredBlockAPI reports, through its manager object and its static methods,
 * against what breaking and interacting actually do. It also checks the per-player switches it
 * sets in ArmoredBlockMetadata, and that listener changes to damage events take effect. One server
 * starts for the whole class with the MATERIALS file and a sneaking Steve, so both tests share the
 * world and use separate block coordinates.
 */
package com.torvovan.armoredblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.torvovan.armoredblock.builder.event.ArmoredBlockBurnDamageEvent;
import api.torvovan.armoredblock.builder.event.ArmoredBlockExplosionDamageEvent;
import api.torvovan.armoredblock.enums.TypeDamage;
import api.torvovan.armoredblock.main.ArmoredBlockAPI;
import api.torvovan.armoredblock.manager.game.MaterialDataManagerAPI;

import com.torvovan.armoredblock.metadata.ArmoredBlockMetadata;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.BeforeClass;
import org.junit.Test;

/** The API, instance and static, and the damage events other plug-ins listen to. */
public class ApiTest extends ServerTest {
	
	@BeforeClass
	public static void startServer() throws Exception {
		start("Configuration/material.yml", MATERIALS);
		run("join Steve sneaking=true");
	}
	
	@Test
	public void apiAgreesWithWhatTheListenersUse() {
		final MaterialDataManagerAPI api = ArmoredBlockAPI.getInstance().getGameManagerAPI().getMaterialDataManagerAPI();
		assertEquals(20, api.getArmor(Material.OBSIDIAN), 0);
		assertEquals(2.5, api.getDamage(Material.IRON_BLOCK, TypeDamage.NORMAL), 0);
		assertTrue(api.hasMaterialProperties(Material.WOOD));
		assertFalse(api.hasMaterialProperties(Material.DIRT));
		assertEquals(20, ArmoredBlockAPI.getArmor(Material.OBSIDIAN), 0);
		// DIRT has no material properties, yet the static getArmor still returns 1 for it.
		assertEquals(1, ArmoredBlockAPI.getArmor(Material.DIRT), 0);
		assertEquals(3, ArmoredBlockAPI.getDamage(Material.WOOD, TypeDamage.BURN), 0);
		
		final Block block = Bukkit.getWorld("world").getBlockAt(0, 64, 0);
		final Player steve = Bukkit.getPlayer("Steve");
		run("block world 0 64 0 OBSIDIAN", "break Steve 0 64 0");
		// The block was just placed with 0 damage, so one break adds obsidian's normal damage of
		// 7, and the API reads that same stored value.
		assertEquals(7, ArmoredBlockAPI.getDamage(block), 0);
		ArmoredBlockAPI.resetDamage(block);
		assertEquals(0, ArmoredBlockMetadata.getDamage(block), 0);
		
		ArmoredBlockAPI.enableBlockInfo(steve);
		assertTrue(ArmoredBlockAPI.isEnabledBlockInfo(steve));
		// Steve joined sneaking, which right-click information needs; the line shows obsidian's
		// armor of 20.
		assertTrue(run("interact Steve 0 64 0").contains("[Steve] chat: Armor: 20.0"));
		ArmoredBlockAPI.disableBlockInfo(steve);
		assertFalse(ArmoredBlockMetadata.isBlockInfoEnabled(steve));
		
		ArmoredBlockAPI.setBlockByPass(steve);
		assertTrue(ArmoredBlockMetadata.hasBypass(steve));
		// With bypass on, the block breaks at the first hit, although its damage is back to 0 and
		// its armor is 20.
		assertTrue(run("break Steve 0 64 0").contains("is now AIR"));
		ArmoredBlockAPI.removeBlockByPass(steve);
		assertFalse(ArmoredBlockAPI.isBlockByPass(steve));
	}
	
	@Test
	public void burnAndExplosionEventsReachTheirListeners() {
		final List<String> heard = new ArrayList<String>();
		Bukkit.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onBurn(ArmoredBlockBurnDamageEvent event) {
				heard.add(event.getType() + " " + event.getBlockArmor() + " " + event.getPreviousDamage() + " " + event.getFinalDamage());
				// This cancels only a burn on an already damaged block, so the first burn goes
				// through and the second is stopped.
				event.setCancelled(event.getPreviousDamage() > 0);
			}
			
			@EventHandler
			public void onExplosion(ArmoredBlockExplosionDamageEvent event) {
				heard.add(event.getType() + " " + event.getBlock().getType() + " " + event.getDamage());
				event.setDamage(0);
			}
			
			@EventHandler
			public void onOldNormal(api.torvovan.armoredblock.event.ArmoredBlockNormalDamageEvent event) {
				heard.add(event.getType() + " " + event.getPlayer().getName());
			}
		}, plugin());
		// WOOD has armor 4 and burn damage 3, so the first burn takes the stored damage from 0 to
		// 3, still below 4, and the block survives.
		run("block world 10 64 0 WOOD", "burn world 10 64 0");
		// The second burn would reach 6, past the armor of 4, but the listener cancels it, so the
		// stored damage stays at 3.
		assertTrue(run("burn world 10 64 0").contains("burn cancelled"));
		assertEquals(3, ArmoredBlockMetadata.getDamage(Bukkit.getWorld("world").getBlockAt(10, 64, 0)), 0);
		run("block world 20 64 0 DIRT");
		// The explosion would deal 1 against DIRT's armor of 1, but the listener sets the damage
		// to 0, so nothing is destroyed.
		assertTrue(run("explode world 20 64 0 1").contains("explosion destroyed nothing"));
		// This event type is fired directly here, so the assertion shows only that a listener
		// receives it, not that the plugin fires it.
		Bukkit.getPluginManager().callEvent(new api.torvovan.armoredblock.event.ArmoredBlockNormalDamageEvent(Bukkit.getPlayer("Steve"),
				Bukkit.getWorld("world").getBlockAt(20, 64, 0), 1));
		assertEquals("[BURN 4.0 0.0 3.0, BURN 4.0 3.0 6.0, EXPLOSION DIRT 1.0, NORMAL Steve]", heard.toString());
	}
}
