/*
 * Drives the plug-in's chest menus through console lines on the shared server: the /ArmoredBlock
 * command opening the 27-slot main menu, the buttons that open block lists, paging inside the
 * 45-slot Solid Blocks list, the return to the main menu after a list is closed, and the
 * cancelling of clicks on menu items. All three tests act as the one player joined at start, and
 * each opens its own menu first instead of relying on what another test left open.
 */
package com.torvovan.armoredblock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu and the block lists. */
public class MenuTest extends ServerTest {
	
	/**
	 * Runs once for the class; Steve joins here so that every test can issue commands as him.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		start();
		run("join Steve");
	}
	
	@Test
	public void commandOpensTheMainMenuForAPlayerOnly() {
		// The bare command and the Menu argument must both open the same 27-slot inventory.
		assertTrue(run("as Steve /ArmoredBlock").contains("[Steve] opened inventory \"ArmoredBlock Menu\" (27)"));
		assertTrue(run("as Steve /ArmoredBlock Menu").contains("[Steve] opened inventory \"ArmoredBlock Menu\" (27)"));
		String console = run("/ArmoredBlock Menu");
		// From the console the command must refuse and open nothing; the whole output is the
		// failure message.
		assertTrue(console, console.contains("Only a player can use this command.") && !console.contains("opened"));
	}
	
	@Test
	public void buttonsOpenListsThatPageAndReturnToTheMainMenu() {
		run("as Steve /ArmoredBlock Menu");
		assertTrue(run("click Steve 16").contains("opened inventory \"Flammable Blocks\""));
		// Closing a list reopens the main menu once the ticks pass, as the end of this test
		// checks, so click 13 lands on a main-menu button again.
		run("tick 1", "close Steve", "tick 2", "click Steve 13");
		assertTrue(run("inv Steve").contains("Occluding Blocks"));
		run("tick 1", "close Steve", "tick 2");
		assertTrue(run("click Steve 10").contains("opened inventory \"Solid Blocks\" (45)"));
		String first = run("inv Steve");
		// The first page starts its blocks at slot 1 and puts Next Page at slot 26, with no
		// Previous Page button.
		assertTrue(first, first.contains("slot 1: ANVIL") && first.contains("slot 26: STAINED_GLASS_PANE:14 x1 \"Next Page\""));
		assertFalse(first.contains("Previous Page"));
		run("tick 1", "click Steve 26");
		String second = run("inv Steve");
		// Page two puts Previous Page at slot 18 and shows no ANVIL, so entries from the first
		// page are not repeated.
		assertTrue(second, second.contains("slot 18: STAINED_GLASS_PANE:14 x1 \"Previous Page\"") && !second.contains("ANVIL"));
		run("tick 1", "click Steve 18");
		assertTrue(run("inv Steve").contains("slot 1: ANVIL"));
		
		run("tick 1", "close Steve");
		String back = run("tick 2");
		// The main menu reopens during the two ticks after the close, so its output comes from the
		// tick line, not the close.
		assertTrue(back, back.contains("[Steve] opened inventory \"ArmoredBlock Menu\""));
	}
	
	@Test
	public void menuItemsCannotBeTaken() {
		run("as Steve /ArmoredBlock Menu", "tick 1");
		String click = run("click Steve 0", "click Steve 0 SHIFT_LEFT");
		// Both a plain and a shift-left click on slot 0 must be cancelled, and the pane must still
		// be in slot 0 afterwards.
		assertTrue(click, click.contains("click cancelled") && !click.contains("click not cancelled"));
		assertTrue(run("inv Steve 0").contains("STAINED_GLASS_PANE"));
	}
}
