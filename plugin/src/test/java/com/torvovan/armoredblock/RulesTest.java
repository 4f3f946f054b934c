/*
 * Checks how language messages and material values are looked up. The start writes a material file
 * with an entry that names no material and a stone entry below the limits, a German file holding
 * only a prefix, and an English file holding only one key.
 */
package com.torvovan.armoredblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.torvovan.armoredblock.enums.TypeDamage;

import com.torvovan.armoredblock.config.LanguageStore;
import com.torvovan.armoredblock.manager.game.MaterialDataManager;

import org.bukkit.Material;
import org.junit.BeforeClass;
import org.junit.Test;

/** The language and material rules the commands and listeners rest on. */
public class RulesTest extends ServerTest {
	
	@BeforeClass
	public static void startServer() throws Exception {
		// STONE's armor of -4 and damage of -2 test the lower limits, and NOT_A_BLOCK is an entry
		// for no material.
		start("Configuration/material.yml", MATERIALS + "NOT_A_BLOCK:\n  Armor: 9\nSTONE:\n  Armor: -4\n  Normal_Damage: -2\n",
				"Language/de.yml", "Prefix: '[Panzer] '\n", "Language/en.yml", "Block_Info_Armor: 'Armour: {armor}'\n");
	}
	
	@Test
	public void languageOfThePlayerThenItsBaseThenTheConfiguredLocale() {
		final LanguageStore store = plugin().getPluginManager().getLanguageManager().getLanguageStore();
		// de_de falls back to its base, de, while fr_fr has no French file and falls back to the
		// configured locale, en.
		assertEquals("de", store.getDefaultLanguage("de_de").getId());
		assertEquals("en", store.getDefaultLanguage("fr_fr").getId());
		// Locale lookup ignores case: DE_DE still finds the user's German prefix.
		assertEquals("[Panzer] ", store.getMessage("DE_DE", "Prefix").getText());
		assertEquals("a key the user's file lacks comes from the locale", "&6/ArmoredBlock Menu {tooltip_menu}",
				store.getMessage("de_de", "Argument_ArmoredBlock_Menu").getText());
		assertEquals("the user's file over the bundled one", "Armour: {armor}", store.getMessage("en", "Block_Info_Armor").getText());
		// en_gb reaches en, and the user's English file has no Prefix key, so the bundled prefix
		// is used.
		assertEquals("&8[&6ArmoredBlock&8] &7", store.getMessage("en_gb", "Prefix").getText());
		// A key that is in no file gives null.
		assertNull(store.getMessage("en", "No_Such_Key"));

	}
	
	@Test
	public void materialEntriesByDataWithLimitsAndDefaults() {
		final MaterialDataManager materials = plugin().getGameManager().getMaterialDataManager();
		// The SMOOTH_BRICK-1 entry in the file holds the values for data 1.
		assertEquals(8, materials.getArmor(Material.SMOOTH_BRICK, (short) 1), 0);
		assertEquals("other data falls back to data 0", 6, materials.getArmor(Material.SMOOTH_BRICK, (short) 2), 0);
		assertEquals("armor is at least 1", 1, materials.getArmor(Material.STONE), 0);
		assertEquals("damage is at least 0", 0, materials.getDamage(Material.STONE, TypeDamage.NORMAL), 0);
		// WOOD sets only Burn_Damage, so its normal damage is the configured default, 1.
		assertEquals("unset damages take the configured default", 1, materials.getDamage(Material.WOOD, TypeDamage.NORMAL), 0);
		// DIRT has no entry and gets armor 1.
		assertEquals(1, materials.getArmor(Material.DIRT), 0);
		
		run("join Steve", "block world 0 64 0 SMOOTH_BRICK:1");
		// One break of the armor-8 block leaves 7.0 of 8.0, because this entry sets no normal
		// damage and the default of 1 applies.
		assertTrue(run("break Steve 0 64 0").contains("7.0/8.0"));
	}
}
