/*
 * Runs each sub-command of /ArmoredBlock as the operator Op, the plain player Bob, a player whose
 * permissions were taken away, and the console. It checks chat lines, sounds, stored per-player
 * state and tab completion. The server starts once with the MATERIALS file. The reload test writes
 * its own language, config and material files and then writes the defaults back, and ByPass and
 * Toggle end off, so every test starts from the same state.
 */
package com.torvovan.armoredblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvovan.armoredblock.metadata.ArmoredBlockMetadata;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

/** The sub-commands and their tab completion. */
public class CommandTest extends ServerTest {
	
	/**
	 * The usage line printed by Help without a page and after an invalid On/Off value.
	 */
	private static final String USAGE = "/armoredblock [Help|Menu|About|Reload|ByPass|Toggle]";
	
	@BeforeClass
	public static void startServer() throws Exception {
		start("Configuration/material.yml", MATERIALS);
		run("join Op op=true", "join Bob");
	}
	
	@Test
	public void helpForAPlayerAndTheConsole() {
		String usage = run("as Op /ArmoredBlock Help");
		assertTrue(usage, usage.contains("[Op] chat: /ArmoredBlock Help [Page] [?] (Show the command list.)"));
		// Help without a page plays the sound and prints the usage line, not the paged list with
		// Toggle [On|Off].
		assertTrue(usage.contains("[Op] sound: ENTITY_BLAZE_DEATH") && usage.contains(USAGE) && !usage.contains("Toggle [On|Off]"));
		String page = run("as Op /ArmoredBlock Help 1");
		assertTrue(page, page.contains("[Op] chat: =-=-= ArmoredBlock 1.0 Help 1/1 =-=-="));
		assertTrue(page.contains("[Op] chat: /ArmoredBlock Reload [?] (Reload the configuration, language and materials.)"));
		String console = run("/ArmoredBlock Help 2");
		// Console lines carry the [ArmoredBlock] prefix, and the console's page 2 holds the author
		// line and the ByPass usage.
		assertTrue(console, console.contains("[Console] [ArmoredBlock] - Author : Torvovan"));
		assertTrue(console.contains("[Console] [ArmoredBlock] /ArmoredBlock ByPass [On|Off]"));
		assertTrue(run("/ArmoredBlock Help").contains("[Console] " + USAGE));
	}
	
	@Test
	public void about() {
		String about = run("as Bob /ArmoredBlock About");
		// Bob has no operator rights, yet he sees every About line, each with the prefix.
		for (String line : new String[] {"Plugin: ArmoredBlock", "Type: Free", "Version: 1.0", "Author: Torvovan", "Developer:", "\u27a8 Torvovan"}) {
			assertTrue(about, about.contains("[Bob] chat: [ArmoredBlock] " + line));
		}
	}
	
	@Test
	public void reloadSeesChangedLanguageConfigAndMaterials() throws Exception {
		write("Language/en.yml", "Prefix: '<AB> '\n");
		write("Configuration/config.yml", "Configuration:\n  Armored_Block:\n    Type_Information: Actionbar\n");
		// Armor 30 with normal damage 7 leaves 23.0/30.0 after one hit, which shows the materials
		// were reloaded.
		write("Configuration/material.yml", "OBSIDIAN:\n  Armor: 30\n  Normal_Damage: 7\n");
		assertTrue(run("as Op /ArmoredBlock Reload").contains("[Op] chat: [ArmoredBlock] Configuration, language and materials reloaded."));
		assertTrue(run("as Op /ArmoredBlock About").contains("[Op] chat: <AB> Plugin: ArmoredBlock"));
		assertTrue("the bundled text stays for keys the file leaves out", run("as Op /ArmoredBlock About").contains("<AB> Type: Free"));
		run("block world 0 64 0 OBSIDIAN");
		// The value Actionbar, written without a space, also selects the action bar.
		assertTrue(run("break Op 0 64 0").contains("[Op] actionbar: Obsidian: |||||||||||||||||||| 23.0/30.0"));
		
		write("Language/en.yml", "Prefix: '[ArmoredBlock] '\n");
		write("Configuration/config.yml", "Configuration: {}\n");
		// The defaults are written back, with an empty Configuration section, and reloaded,
		// because the server is shared with the other tests.
		write("Configuration/material.yml", MATERIALS);
		run("as Op /ArmoredBlock Reload");
	}
	
	@Test
	public void byPassTogglesTakesOnOffAndRefusesOthers() {
		final Player op = Bukkit.getPlayer("Op");
		// Without an argument, ByPass flips the current state.
		assertTrue(run("as Op /ArmoredBlock ByPass").contains("Bypass on"));
		assertTrue(ArmoredBlockMetadata.hasBypass(op));
		assertTrue(run("as Op /ArmoredBlock ByPass").contains("Bypass off"));
		run("as Op /ArmoredBlock ByPass On");
		// The value is matched ignoring case, and giving On twice keeps bypass on.
		run("as Op /ArmoredBlock ByPass on");
		assertTrue(ArmoredBlockMetadata.hasBypass(op));
		String wrong = run("as Op /ArmoredBlock ByPass maybe");
		assertTrue(wrong, wrong.contains("Invalid value, use On or Off.") && wrong.contains(USAGE));
		// An invalid value leaves bypass as it was.
		assertTrue(ArmoredBlockMetadata.hasBypass(op));
		run("as Op /ArmoredBlock ByPass Off");
		assertFalse(ArmoredBlockMetadata.hasBypass(op));
		assertTrue(run("/ArmoredBlock ByPass On").contains("[Console] [ArmoredBlock] Only a player can use this command."));
	}
	
	@Test
	public void toggleFlipsBlockInformation() {
		final Player bob = Bukkit.getPlayer("Bob");
		String on = run("as Bob /ArmoredBlock Toggle");
		assertTrue(on, on.contains("Block information on.") && on.contains("Sneak and right-click"));
		assertTrue(ArmoredBlockMetadata.isBlockInfoEnabled(bob));
		assertTrue(run("as Bob /ArmoredBlock Toggle").contains("Block information off."));
		assertFalse(ArmoredBlockMetadata.isBlockInfoEnabled(bob));
		// True is accepted as On.
		run("as Bob /ArmoredBlock Toggle True");
		assertTrue(ArmoredBlockMetadata.isBlockInfoEnabled(bob));
		assertTrue(run("as Bob /ArmoredBlock Toggle x").contains("Invalid value"));
		run("as Bob /ArmoredBlock Toggle Off");
		assertFalse(ArmoredBlockMetadata.isBlockInfoEnabled(bob));
		assertTrue(run("/ArmoredBlock Toggle").contains("Only a player can use this command."));
	}
	
	@Test
	public void eachSubCommandNeedsItsPermission() {
		// Ann joins with the help node, and then that node and the menu, about and toggle nodes
		// are removed; she never holds the ByPass or Reload node.
		run("join Ann perms=armoredblock.command.help", "set Ann perm-=armoredblock.command.help,armoredblock.command.menu,"
				+ "armoredblock.command.about,armoredblock.command.toggle");
		// The empty entry tests the bare command, which is refused as well.
		for (String command : new String[] {"", " Menu", " Help 1", " About", " Toggle", " ByPass", " Reload"}) {
			String refused = run("as Ann /ArmoredBlock" + command);
			assertTrue(command + refused, refused.contains("[Ann] chat: [ArmoredBlock] You do not have permission to do that."));
			// No menu opens, and each refusal plays the same sound Help uses.
			assertTrue(refused.contains("[Ann] sound: ENTITY_BLAZE_DEATH") && !refused.contains("opened"));
		}
		assertFalse(ArmoredBlockMetadata.hasBypass(Bukkit.getPlayer("Ann")));
	}
	
	@Test
	public void tabCompletionOffersWhatTheSenderMayUse() {
		// Op sees the first alias of all six commands, sorted.
		assertEquals("[Op] tab: [About, ByPass, Help, Menu, Reload, Toggle]", run("tab Op /ArmoredBlock ").trim());
		// Bob lacks permission for ByPass and Reload, so they are not offered.
		assertEquals("[Bob] tab: [About, Help, Menu, Toggle]", run("tab Bob /ArmoredBlock ").trim());
		assertEquals("[Op] tab: [ByPass]", run("tab Op /ArmoredBlock by").trim());
		// BP, an alias of ByPass, leads to On and Off, and sorting puts Off first.
		assertEquals("[Op] tab: [Off, On]", run("tab Op /ArmoredBlock BP ").trim());
		assertEquals("[Op] tab: [Off]", run("tab Op /ArmoredBlock Toggle of").trim());
		// About takes no second argument, so nothing is offered.
		assertEquals("[Op] tab: []", run("tab Op /ArmoredBlock About ").trim());
	}
}
