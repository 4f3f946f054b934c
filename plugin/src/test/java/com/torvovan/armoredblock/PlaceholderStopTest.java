package com.torvovan.armoredblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The placeholders through both placeholder plug-ins, then the stop. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlaceholderStopTest extends ServerTest {
	
	@BeforeClass
	public static void startServer() throws Exception {
		// Both placeholder plug-ins load before the start ticks, and BossBar is set as the
		// information type, so a hit on an armored block shows a boss bar.
		startWith(new String[] {"plugin PlaceholderAPI", "plugin MVdWPlaceholderAPI"}, "Configuration/material.yml", MATERIALS,
				"Configuration/config.yml", "Configuration:\n  Armored_Block:\n    Type_Information: BossBar\n");
		run("join Steve op=true", "join Alex");
	}
	
	@Test
	public void placeholdersResolveThroughBothPlugins() {
		run("as Steve /ArmoredBlock ByPass On", "as Steve /ArmoredBlock Toggle On");
		// Steve has bypass on. Obsidian armor 20, iron normal damage 2.5 and wood burn damage 3
		// come from MATERIALS, and unknown names in either namespace stay as written.
		assertEquals("[Server] papi: true 20.0 2.5 3.0 true %armoredblock_nope% %other_x%", run("papi Steve %armoredblock_bypass% "
				+ "%armoredblock_armor_obsidian% %armoredblock_damage_normal_iron_block% %armoredblock_damage_burn_wood% "
				+ "%armoredblock_block_info% %armoredblock_nope% %other_x%").trim());
		// Alex has no bypass. The material after armor_ also matches in upper case, while the
		// magic damage name and an unknown material are left unresolved.
		assertEquals("[Server] mvdw: false 20.0 5.0 {armoredblock_damage_magic_stone} {armoredblock_armor_nothing}", run("mvdw Alex "
				+ "{armoredblock_bypass} {armoredblock_armor_OBSIDIAN} {armoredblock_damage_explosion_obsidian} "
				+ "{armoredblock_damage_magic_stone} {armoredblock_armor_nothing}").trim());
	}
	
	@Test
	public void stopRemovesTheInformationBossBars() {
		run("block world 0 64 0 OBSIDIAN", "block world 1 64 0 OBSIDIAN", "as Steve /ArmoredBlock ByPass On");
		// Without bypass, a hit on the armor-20 obsidian shows Alex a boss bar; Steve, with bypass
		// on, breaks the block to AIR at once.
		assertTrue(run("break Alex 0 64 0").contains("[Alex] bossbar+"));
		assertTrue(run("break Steve 0 64 0").contains("is now AIR"));
		run("as Steve /ArmoredBlock ByPass Off");
		assertTrue(run("break Steve 1 64 0").contains("[Steve] bossbar+"));
		String stop = run("stop");
		// Each bar reads 13.0 of 20.0, which is the obsidian armor of 20 minus its normal damage
		// of 7, and stopping the server removes both bars.
		assertTrue(stop, stop.contains("[Alex] bossbar- Obsidian: 13.0/20.0") && stop.contains("[Steve] bossbar- Obsidian: 13.0/20.0"));
	}
}
