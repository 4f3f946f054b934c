/*
 * Plays out block damage on a running server: hits, fire and explosions wearing armor down, the
 * cases that break a block at once, listeners changing damage, and where block information
 * appears. The server starts once with world_nether blocked and the MATERIALS file. Steve,
 * creative Alex, Nina in world_nether and the operator Op join. Tests that rewrite config.yml
 * reload it, and each test uses its own blocks because the world is shared.
 */
package com.torvovan.armoredblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.torvovan.armoredblock.builder.event.ArmoredBlockNormalDamageEvent;

import com.torvovan.armoredblock.metadata.ArmoredBlockMetadata;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.BeforeClass;
import org.junit.Test;

/** Breaking, burning, explosions and the block information. */
public class BlockArmorTest extends ServerTest {
	
	@BeforeClass
	public static void startServer() throws Exception {
		start("Configuration/config.yml", "Configuration:\n  General:\n    Blocked_Worlds: [world_nether]\n",
				"Configuration/material.yml", MATERIALS);
		run("join Steve", "join Alex mode=CREATIVE", "join Nina world=world_nether", "join Op op=true");
	}
	
	/**
	 * Reads the stored damage of a block in "world" straight from the metadata, not through the
	 * API.
	 */
	private static double damage(int x, int y, int z) {
		return ArmoredBlockMetadata.getDamage(Bukkit.getWorld("world").getBlockAt(x, y, z));
	}
	
	@Test
	public void breakWearsArmorDownThenBreaks() {
		run("block world 0 64 0 OBSIDIAN");
		String first = run("break Steve 0 64 0");
		// Obsidian has armor 20 and takes 7 per hit, so the first hit leaves 13.0/20.0 and the
		// break is cancelled.
		assertTrue(first, first.contains("[Steve] chat: Obsidian: |||||||||||||||||||| 13.0/20.0"));
		assertTrue(first.contains("[Steve] block-damage 0,64,0 0.33"));
		assertTrue(first.contains("break cancelled"));
		assertTrue(run("break Steve 0 64 0").contains("6.0/20.0"));
		// The third hit would leave 6 - 7 = -1, so the block becomes AIR, and its stored damage
		// reads 0 afterwards.
		assertTrue(run("break Steve 0 64 0").contains("world 0,64,0 is now AIR"));
		assertEquals(0, damage(0, 64, 0), 0);
	}
	
	@Test
	public void fractionalHitsAddUp() {
		run("block world 0 64 1 IRON_BLOCK", "break Steve 0 64 1", "break Steve 0 64 1");
		// Iron takes 2.5 per hit, so two hits add up to exactly 5.0.
		assertEquals(5.0, damage(0, 64, 1), 0);
	}
	
	@Test
	public void creativeBypassAndBlockedWorldBreakAtOnce() {
		run("block world 1 64 0 OBSIDIAN", "block world 2 64 0 OBSIDIAN", "block world_nether 3 64 0 OBSIDIAN");
		// Creative Alex, and Nina in the blocked world_nether, break obsidian at the first hit; Op
		// does so only after turning bypass on.
		assertTrue(run("break Alex 1 64 0").contains("is now AIR"));
		assertTrue(run("break Nina 3 64 0").contains("is now AIR"));
		run("as Op /ArmoredBlock ByPass On");
		assertTrue(run("break Op 2 64 0").contains("is now AIR"));
		// Bypass is turned off again because Op is shared with the other tests.
		run("as Op /ArmoredBlock ByPass Off");
	}
	
	@Test
	public void aListenerCancelsOrChangesTheDamage() {
		Bukkit.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onDamage(ArmoredBlockNormalDamageEvent event) {
				if (event.getBlock().getType() == Material.GOLD_BLOCK) {
					event.setCancelled(true);
				} else if (event.getBlock().getType() == Material.DIAMOND_BLOCK) {
					// Setting the damage to the block's own armor makes a single hit break the
					// diamond block.
					event.setDamage(event.getBlockArmor());
				}
			}
		}, plugin());
		run("block world 4 64 0 GOLD_BLOCK", "block world 5 64 0 DIAMOND_BLOCK", "block world 5 65 0 OBSIDIAN");
		String cancelled = run("break Steve 4 64 0");
		// A cancelled event stops the break, sends no information message and leaves the stored
		// damage at 0.
		assertTrue(cancelled, cancelled.contains("break cancelled") && !cancelled.contains("chat:"));
		assertEquals(0, damage(4, 64, 0), 0);
		assertTrue(run("break Steve 5 64 0").contains("is now AIR"));
	}
	
	@Test
	public void informationAsActionBarAndBossBar() throws Exception {
		write("Configuration/config.yml", "Configuration:\n  General:\n    Blocked_Worlds: [world_nether]\n"
				+ "  Armored_Block:\n    Type_Information: Action Bar\n");
		run("as Op /ArmoredBlock Reload", "block world 6 64 0 OBSIDIAN");
		assertTrue(run("break Steve 6 64 0").contains("[Steve] actionbar: Obsidian: |||||||||||||||||||| 13.0/20.0"));
		
		write("Configuration/config.yml", "Configuration:\n  General:\n    Blocked_Worlds: [world_nether]\n"
				+ "  Armored_Block:\n    Type_Information: BossBar\n");
		run("as Op /ArmoredBlock Reload");
		// The second hit leaves 6.0/20.0, and the bar shows the remaining share, 6/20 = 0.30.
		assertTrue(run("break Steve 6 64 0").contains("[Steve] bossbar+ Obsidian: 6.0/20.0 0.30"));
		assertTrue("the expired information is cleared", run("tick 40").contains("[Steve] bossbar- Obsidian: 6.0/20.0"));
		
		// The base config is restored and reloaded because the server stays up for the remaining
		// tests.
		write("Configuration/config.yml", "Configuration:\n  General:\n    Blocked_Worlds: [world_nether]\n");
		run("as Op /ArmoredBlock Reload");
	}
	
	@Test
	public void fireWearsArmorDownThenBurns() {
		run("block world 7 64 0 WOOD");
		// WOOD has armor 4 and burn damage 3; the first burn leaves 3, under 4, so the fire is
		// cancelled.
		assertTrue(run("burn world 7 64 0").contains("burn cancelled"));
		assertEquals(3, damage(7, 64, 0), 0);
		assertTrue(run("burn world 7 64 0").contains("world 7,64,0 is now AIR"));
	}
	
	@Test
	public void explosionDestroysOnlyUsedUpBlocksAndNeverFluids() {
		run("block world 20 64 0 OBSIDIAN", "block world 21 64 0 DIRT", "block world 20 65 0 WATER", "block world 20 64 1 IRON_BLOCK");
		// A power 2 blast at the obsidian deals 5 to it and 1 to the iron. DIRT, with armor 1, is
		// the only block used up, and the water takes no damage and stays.
		String explosion = run("explode world 20 64 0 2");
		assertTrue(explosion, explosion.contains("explosion destroyed 1 blocks: DIRT 21,64,0"));
		assertEquals(5, damage(20, 64, 0), 0);
		assertEquals(1, damage(20, 64, 1), 0);
		assertEquals(0, damage(20, 65, 0), 0);
		assertTrue(run("show world 20 65 0").contains("WATER"));
	}
	
	@Test
	public void blockInformationFollowsToggleAndCooldown() throws Exception {
		run("join Sam sneaking=true", "block world 30 64 0 OBSIDIAN");
		// Sneaking alone shows nothing until the player turns information on with Toggle.
		assertFalse(run("interact Sam 30 64 0").contains("chat:"));
		run("as Sam /ArmoredBlock Toggle On");
		String info = run("interact Sam 30 64 0");
		assertTrue(info, info.contains("[Sam] chat: Armor: 20.0"));
		// The Hit line shows obsidian's normal damage of 7.
		assertTrue(info.contains("[Sam] chat: - Hit: 7.0"));
		assertTrue(info.contains("interact cancelled"));
		assertFalse("within the cooldown", run("interact Sam 30 64 0").contains("chat:"));
		// After 3 ticks the cooldown has passed, so the missing message now comes from Sam no
		// longer sneaking.
		run("tick 3", "set Sam sneaking=false");
		assertFalse(run("interact Sam 30 64 0").contains("chat:"));
		
		write("Configuration/config.yml", "Configuration:\n  General:\n    Blocked_Worlds: [world_nether]\n"
				+ "  Armored_Block:\n    Enable_Place_Information: true\n");
		run("as Op /ArmoredBlock Reload", "set Sam sneaking=true");
		info = run("interact Sam 30 64 0");
		// With Enable_Place_Information on, the information is still shown, but the interaction is
		// no longer cancelled.
		assertTrue(info, info.contains("chat: Armor: 20.0") && info.contains("interact not cancelled"));
		run("tick 3", "as Sam /ArmoredBlock Toggle Off");
		assertFalse(run("interact Sam 30 64 0").contains("chat:"));
	}
}
