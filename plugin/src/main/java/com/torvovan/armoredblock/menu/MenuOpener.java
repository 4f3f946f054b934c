/*
 * Builds and opens chest menus for a player: a three-button main menu and three paged lists of
 * block materials (solid, occluding and flammable), each item showing durability, stack size,
 * armor and damage values. openMenuPage picks a branch by a menu name compared without regard to
 * case, builds an InventoryMenu through the InventoryManager, fills its slots, attaches action
 * strings to the buttons and opens it. The action strings name the same menus this method accepts,
 * such as "Menu Block_Solid 2", and each list menu's close action is "Menu Main_Menu". The three
 * list branches are copies that differ only in their material source, title key and action menu
 * name, so a change to one must be repeated in the other two.
 */
package com.torvovan.armoredblock.menu;

import api.torvovan.armoredblock.enums.TypeDamage;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.manager.game.GameManager;
import com.torvovan.armoredblock.manager.game.MaterialDataManager;
import com.torvovan.armoredblock.manager.plugin.InventoryManager;
import com.torvovan.armoredblock.manager.plugin.LanguageManager;
import com.torvovan.armoredblock.manager.plugin.PluginManager;

import com.torvovan.armoredblock.model.InventoryMenu;
import core.praya.agarthalib.utility.EquipmentUtil;
import core.praya.agarthalib.utility.InventoryUtil;
import core.praya.agarthalib.utility.MaterialUtil;
import core.praya.agarthalib.utility.MathUtil;
import core.praya.agarthalib.utility.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds no state; the managers and plugin are looked up again on every call, so these static
 * methods can be called from anywhere the plugin is loaded.
 */
public class MenuOpener {

	/**
	 * Opens a menu at its first page; for Main_Menu the page number has no effect.
	 */
	public static final boolean openMenu(Player player, String menu) {

		return openMenuPage(player, menu, 1);
	}

	/**
	 * Returns true once a menu has been built and opened, and false only when the name matches
	 * none of the four branches, so "main_menu" and "MAIN_MENU" both open the main menu.
	 */
	public static final boolean openMenuPage(Player player, String menu, int page) {

		// Resolves the plugin instance that provides ArmoredBlockPlugin and reaches every manager
		// through it, rather than keeping references between calls.
		ArmoredBlockPlugin plugin = (ArmoredBlockPlugin) JavaPlugin.getProvidingPlugin(ArmoredBlockPlugin.class);
		PluginManager pluginManager = plugin.getPluginManager();
		GameManager gameManager = plugin.getGameManager();
		MaterialDataManager materialDataManager = gameManager.getMaterialDataManager();
		InventoryManager inventoryManager = pluginManager.getInventoryManager();
		LanguageManager lang = pluginManager.getLanguageManager();

		if (menu.equalsIgnoreCase("Main_Menu")) {

			String title = lang.getText(player, "Menu_Title_Main_Menu");

			// Three rows of nine gives slots 0 to 26; the buttons at 10, 13 and 16 sit in the
			// middle row, one column from the left edge, in the centre and one column from the
			// right edge.
			int row = 3;

			InventoryType type = InventoryType.CHEST;

			InventoryMenu inventoryBuild = inventoryManager.createInventory(player, title, type, row);

			String blockSolidDisplay = lang.getText(player, "Menu_Display_Block_Solid");
			String blockOccludingDisplay = lang.getText(player, "Menu_Display_Block_Occluding");
			String blockFlammableDisplay = lang.getText(player, "Menu_Display_Block_Flammable");

			String blockSolidLore = lang.getText(player, "Menu_Lore_Block_Solid");
			String blockOccludingLore = lang.getText(player, "Menu_Lore_Block_Occluding");
			String blockFlammableLore = lang.getText(player, "Menu_Lore_Block_Flammable");

			// One filler ItemStack instance is placed into every unused slot.
			ItemStack blank = EquipmentUtil.createItem(Material.STAINED_GLASS_PANE, 1, (short) 15);
			// String.split takes a regular expression, and an unquoted "||" would match the empty
			// string and split between every character; quoted, "First line||Second line" gives
			// two lore lines.
			ItemStack blockSolid = EquipmentUtil.createItem(Material.SMOOTH_BRICK, blockSolidDisplay, 1, (short) 0, blockSolidLore.split(Pattern.quote("||")));
			ItemStack blockOccluding = EquipmentUtil.createItem(Material.OBSIDIAN, blockOccludingDisplay, 1, (short) 0, blockOccludingLore.split(Pattern.quote("||")));
			ItemStack blockNetherRack = EquipmentUtil.createItem(Material.NETHERRACK, blockFlammableDisplay, 1, (short) 0, blockFlammableLore.split(Pattern.quote("||")));

			// setItem returns the menu, so setAction can be chained onto it for the same slot; the
			// action text names the list menu that openMenuPage handles.
			inventoryBuild.setItem(10, blockSolid).setAction(10, "Menu Block_Solid");
			inventoryBuild.setItem(13, blockOccluding).setAction(13, "Menu Block_Occluding");
			inventoryBuild.setItem(16, blockNetherRack).setAction(16, "Menu Block_Flammable");

			// This has to run after the three buttons are placed: hasItem leaves them untouched,
			// and every other slot gets a filler pane.
			for (int i = 0; i < inventoryBuild.getInventory().getSize(); i++) {

				if (!inventoryBuild.hasItem(i)) {

					inventoryBuild.setItem(i, blank);
				}
			}

			// Opened only after every slot is filled, so the player never sees a half-built menu.
			inventoryManager.openInventory(player, inventoryBuild);

			return true;

		} else if (menu.equalsIgnoreCase("Block_Solid")) {

			// The list is passed through sortSeen before paging, so the item order on each page
			// follows that call's result.
			List<Material> list = MaterialUtil.sortSeen(MaterialUtil.getSolidMaterials());

			String title = lang.getText(player, "Menu_Title_Block_Solid");

			int row = 5;
			int size = list.size();
			int maxSlot = 35;
			// A ceiling division: 70 materials give 70 / 35 = 2 pages, while 71 give 71 / 35 + 1 =
			// 3, the last page holding one item.
			int maxPage = MathUtil.isDividedBy(size, maxSlot) ? size / maxSlot : size / maxSlot + 1;

			InventoryType type = InventoryType.CHEST;

			InventoryMenu inventoryBuild = inventoryManager.createInventory(player, title, type, row);

			HashMap<String, String> map = new HashMap<String, String>();

			// The page numbers in these actions come from the clamped page, so the previous button
			// of a page past the end leads to the page before the last.
			String nextPageAction = "Menu Block_Solid {nextpage}";
			String previousPageAction = "Menu Block_Solid {previouspage}";

			// A requested page above the last is lowered to maxPage, and a page of zero or below
			// is raised to 1; the slice offset and both button targets below use this clamped
			// value.
			page = MathUtil.limitInteger(page, 1, maxPage);
			map.put("nextpage", String.valueOf(page + 1));
			map.put("previouspage", String.valueOf(page - 1));

			nextPageAction = TextUtil.placeholder(map, nextPageAction);
			previousPageAction = TextUtil.placeholder(map, previousPageAction);

			// The index in the list of the first material on this page: page 3 gives (3 - 1) * 35
			// = 70, so it shows entries 70 onward.
			int addNum = (page - 1) * maxSlot;

			String nextPageDisplay = lang.getText(player, "Menu_Display_Page_Next");
			String previousPageDisplay = lang.getText(player, "Menu_Display_Page_Previous");

			ItemStack blank = EquipmentUtil.createItem(Material.STAINED_GLASS_PANE, 1, (short) 15);
			ItemStack nextPage = EquipmentUtil.createItem(Material.STAINED_GLASS_PANE, nextPageDisplay, 1, (short) 14);
			ItemStack previousPage = EquipmentUtil.createItem(Material.STAINED_GLASS_PANE, previousPageDisplay, 1, (short) 14);

			// These blanks fill the left column of the menu; they must be placed before the empty
			// slots are collected so no material lands on the border.
			inventoryBuild.setItem(0, blank);
			inventoryBuild.setItem(9, blank);
			inventoryBuild.setItem(18, blank);
			inventoryBuild.setItem(27, blank);
			inventoryBuild.setItem(36, blank);
			inventoryBuild.setItem(45, blank);

			// The right column is blanked the same way, so only the seven middle columns stay
			// empty for materials.
			inventoryBuild.setItem(8, blank);
			inventoryBuild.setItem(17, blank);
			inventoryBuild.setItem(26, blank);
			inventoryBuild.setItem(35, blank);
			inventoryBuild.setItem(44, blank);

			// The material loop puts its t-th item in the t-th empty slot, so this list needs at
			// least as many entries as there are materials on the page, up to 35.
			List<Integer> listSlot = InventoryUtil.getListEmptySlot(inventoryBuild.getInventory());

			// With an empty list the loop is skipped and only the border and any page buttons are
			// shown.
			if (size > 0) {

				// Stops at 35 items or at the end of the list: with 80 materials on page 3, addNum
				// is 70 and t runs 0 to 9, filling ten slots.
				for (int t = 0; t < maxSlot && t + addNum < size; t++) {

					Material material = list.get(addNum + t);
					int index = listSlot.get(t);

					HashMap<String, String> subMap = new HashMap<String, String>();
					List<String> lores = new ArrayList<String>();

					// The templates are fetched again for each material because the variables are
					// overwritten below with that material's substituted text.
					String blockDisplay = lang.getText(player, "Menu_Display_Block_List");

					String blockData = lang.getText(player, "Menu_Lore_Block_List_Block_Data");
					String blockMaterial = lang.getText(player, "Menu_Lore_Block_List_Material");
					String blockArmor = lang.getText(player, "Menu_Lore_Block_List_Armor");
					String blockMaxDurability = lang.getText(player, "Menu_Lore_Block_List_Max_Durability");
					String blockMaxStack = lang.getText(player, "Menu_Lore_Block_List_Max_Stack");
					String BlockDamageHeader = lang.getText(player, "Menu_Lore_Block_List_Damage_Header");
					String BlockDamageNormal = lang.getText(player, "Menu_Lore_Block_List_Damage_Normal");
					String BlockDamageExplosion = lang.getText(player, "Menu_Lore_Block_List_Damage_Explosion");
					String BlockDamageBurn = lang.getText(player, "Menu_Lore_Block_List_Damage_Burn");

					// The material placeholder is derived from the enum constant's name through
					// fixSpace and toTitleCase, not from a language entry.
					subMap.put("material", TextUtil.toTitleCase(TextUtil.toTitleCase(TextUtil.fixSpace(material.toString()))));
					subMap.put("max_durability", String.valueOf(material.getMaxDurability()));
					subMap.put("max_stack", String.valueOf(material.getMaxStackSize()));
					// Armor and the three damage values come from the MaterialDataManager for this
					// material, one getDamage call per damage type, while durability and stack
					// size come from Bukkit's Material.
					subMap.put("armor", String.valueOf(materialDataManager.getArmor(material)));
					subMap.put("damage_normal", String.valueOf(materialDataManager.getDamage(material, TypeDamage.NORMAL)));
					subMap.put("damage_explosion", String.valueOf(materialDataManager.getDamage(material, TypeDamage.EXPLOSION)));
					subMap.put("damage_burn", String.valueOf(materialDataManager.getDamage(material, TypeDamage.BURN)));

					// Each template is given the full map, so any of the seven placeholders can be
					// used in any line of the language entries.
					blockDisplay = TextUtil.placeholder(subMap, blockDisplay);
					blockMaxDurability = TextUtil.placeholder(subMap, blockMaxDurability);
					blockData = TextUtil.placeholder(subMap, blockData);
					blockMaterial = TextUtil.placeholder(subMap, blockMaterial);
					blockMaxStack = TextUtil.placeholder(subMap, blockMaxStack);
					blockArmor = TextUtil.placeholder(subMap, blockArmor);
					BlockDamageHeader = TextUtil.placeholder(subMap, BlockDamageHeader);
					BlockDamageNormal = TextUtil.placeholder(subMap, BlockDamageNormal);
					BlockDamageExplosion = TextUtil.placeholder(subMap, BlockDamageExplosion);
					BlockDamageBurn = TextUtil.placeholder(subMap, BlockDamageBurn);

					// The lore order is fixed here and does not depend on the order in which the
					// templates were substituted above.
					lores.add(blockData);
					lores.add(blockMaterial);
					lores.add(blockArmor);
					lores.add(blockMaxDurability);
					lores.add(blockMaxStack);
					lores.add(BlockDamageHeader);
					lores.add(BlockDamageNormal);
					lores.add(BlockDamageExplosion);
					lores.add(BlockDamageBurn);

					// The item's display name is the substituted list display text, and its lore
					// is set before colorful runs so that call works on the finished name and
					// lore.
					ItemStack block = EquipmentUtil.createItem(material, blockDisplay);

					EquipmentUtil.setLores(block, lores);
					EquipmentUtil.colorful(block);

					inventoryBuild.setItem(index, block);
				}
			}

			// The page buttons replace the border blanks at slots 18 and 26 after the materials
			// are placed; a list that fits on one page shows neither button.
			if (page > 1) {

				// Only pages after the first get a previous button, so the "0" that page 1 would
				// put into the previous-page action is never attached.
				inventoryBuild.setItem(18, previousPage).setAction(18, previousPageAction);
			}

			// The next button is left out on the last page, so its action never points past
			// maxPage.
			if (page < maxPage) {

				inventoryBuild.setItem(26, nextPage).setAction(26, nextPageAction);
			}

			// Closing any list menu carries the action that reopens the main menu.
			inventoryBuild.setCloseAction("Menu Main_Menu");

			inventoryManager.openInventory(player, inventoryBuild);

			// Always true here once the branch ran, even when the list held no materials.
			return true;

		} else if (menu.equalsIgnoreCase("Block_Occluding")) {

			// The occluding list follows the same steps as the solid list above, with its own
			// source list, title key and action menu name.
			List<Material> list = MaterialUtil.sortSeen(MaterialUtil.getOccludingMaterials());

			String title = lang.getText(player, "Menu_Title_Block_Occluding");

			int row = 5;
			int size = list.size();
			int maxSlot = 35;
			// The same ceiling division: 35 occluding materials give exactly one page, 36 give
			// two.
			int maxPage = MathUtil.isDividedBy(size, maxSlot) ? size / maxSlot : size / maxSlot + 1;

			InventoryType type = InventoryType.CHEST;

			InventoryMenu inventoryBuild = inventoryManager.createInventory(player, title, type, row);

			HashMap<String, String> map = new HashMap<String, String>();

			// These actions reopen the occluding list, so the page buttons keep the player in this
			// menu.
			String nextPageAction = "Menu Block_Occluding {nextpage}";
			String previousPageAction = "Menu Block_Occluding {previouspage}";

			// Clamped before the page numbers go into the actions, as in the solid list.
			page = MathUtil.limitInteger(page, 1, maxPage);
			map.put("nextpage", String.valueOf(page + 1));
			map.put("previouspage", String.valueOf(page - 1));

			nextPageAction = TextUtil.placeholder(map, nextPageAction);
			previousPageAction = TextUtil.placeholder(map, previousPageAction);

			int addNum = (page - 1) * maxSlot;

			String nextPageDisplay = lang.getText(player, "Menu_Display_Page_Next");
			String previousPageDisplay = lang.getText(player, "Menu_Display_Page_Previous");

			ItemStack blank = EquipmentUtil.createItem(Material.STAINED_GLASS_PANE, 1, (short) 15);
			ItemStack nextPage = EquipmentUtil.createItem(Material.STAINED_GLASS_PANE, nextPageDisplay, 1, (short) 14);
			ItemStack previousPage = EquipmentUtil.createItem(Material.STAINED_GLASS_PANE, previousPageDisplay, 1, (short) 14);

			// The border blanks must precede the empty slot lookup here too, or materials would
			// fill the edge columns.
			inventoryBuild.setItem(0, blank);
			inventoryBuild.setItem(9, blank);
			inventoryBuild.setItem(18, blank);
			inventoryBuild.setItem(27, blank);
			inventoryBuild.setItem(36, blank);
			inventoryBuild.setItem(45, blank);

			inventoryBuild.setItem(8, blank);
			inventoryBuild.setItem(17, blank);
			inventoryBuild.setItem(26, blank);
			inventoryBuild.setItem(35, blank);
			inventoryBuild.setItem(44, blank);

			// Materials fill the remaining slots in the order this lookup returns them.
			List<Integer> listSlot = InventoryUtil.getListEmptySlot(inventoryBuild.getInventory());

			if (size > 0) {

				// The same slice bound as the solid list: at most 35 materials, starting at
				// addNum.
				for (int t = 0; t < maxSlot && t + addNum < size; t++) {

					Material material = list.get(addNum + t);
					int index = listSlot.get(t);

					HashMap<String, String> subMap = new HashMap<String, String>();
					List<String> lores = new ArrayList<String>();

					String blockDisplay = lang.getText(player, "Menu_Display_Block_List");

					String blockData = lang.getText(player, "Menu_Lore_Block_List_Block_Data");
					String blockMaterial = lang.getText(player, "Menu_Lore_Block_List_Material");
					String blockArmor = lang.getText(player, "Menu_Lore_Block_List_Armor");
					String blockMaxDurability = lang.getText(player, "Menu_Lore_Block_List_Max_Durability");
					String blockMaxStack = lang.getText(player, "Menu_Lore_Block_List_Max_Stack");
					String BlockDamageHeader = lang.getText(player, "Menu_Lore_Block_List_Damage_Header");
					String BlockDamageNormal = lang.getText(player, "Menu_Lore_Block_List_Damage_Normal");
					String BlockDamageExplosion = lang.getText(player, "Menu_Lore_Block_List_Damage_Explosion");
					String BlockDamageBurn = lang.getText(player, "Menu_Lore_Block_List_Damage_Burn");

					// Same name derivation and value lookups as the solid list; only the material
					// source differs.
					subMap.put("material", TextUtil.toTitleCase(TextUtil.toTitleCase(TextUtil.fixSpace(material.toString()))));
					subMap.put("max_durability", String.valueOf(material.getMaxDurability()));
					subMap.put("max_stack", String.valueOf(material.getMaxStackSize()));
					subMap.put("armor", String.valueOf(materialDataManager.getArmor(material)));
					subMap.put("damage_normal", String.valueOf(materialDataManager.getDamage(material, TypeDamage.NORMAL)));
					subMap.put("damage_explosion", String.valueOf(materialDataManager.getDamage(material, TypeDamage.EXPLOSION)));
					subMap.put("damage_burn", String.valueOf(materialDataManager.getDamage(material, TypeDamage.BURN)));

					blockDisplay = TextUtil.placeholder(subMap, blockDisplay);
					blockMaxDurability = TextUtil.placeholder(subMap, blockMaxDurability);
					blockData = TextUtil.placeholder(subMap, blockData);
					blockMaterial = TextUtil.placeholder(subMap, blockMaterial);
					blockMaxStack = TextUtil.placeholder(subMap, blockMaxStack);
					blockArmor = TextUtil.placeholder(subMap, blockArmor);
					BlockDamageHeader = TextUtil.placeholder(subMap, BlockDamageHeader);
					BlockDamageNormal = TextUtil.placeholder(subMap, BlockDamageNormal);
					BlockDamageExplosion = TextUtil.placeholder(subMap, BlockDamageExplosion);
					BlockDamageBurn = TextUtil.placeholder(subMap, BlockDamageBurn);

					lores.add(blockData);
					lores.add(blockMaterial);
					lores.add(blockArmor);
					lores.add(blockMaxDurability);
					lores.add(blockMaxStack);
					lores.add(BlockDamageHeader);
					lores.add(BlockDamageNormal);
					lores.add(BlockDamageExplosion);
					lores.add(BlockDamageBurn);

					ItemStack block = EquipmentUtil.createItem(material, blockDisplay);

					EquipmentUtil.setLores(block, lores);
					EquipmentUtil.colorful(block);

					inventoryBuild.setItem(index, block);
				}
			}

			// The previous button appears from page 2 onward and replaces the left border blank at
			// slot 18.
			if (page > 1) {

				inventoryBuild.setItem(18, previousPage).setAction(18, previousPageAction);
			}

			if (page < maxPage) {

				inventoryBuild.setItem(26, nextPage).setAction(26, nextPageAction);
			}

			// Closing returns to the main menu, as in the other list menus.
			inventoryBuild.setCloseAction("Menu Main_Menu");

			inventoryManager.openInventory(player, inventoryBuild);

			return true;

		} else if (menu.equalsIgnoreCase("Block_Flammable")) {

			// The flammable list is the third copy of the paged layout, drawing from the flammable
			// material set.
			List<Material> list = MaterialUtil.sortSeen(MaterialUtil.getFlammableMaterials());

			String title = lang.getText(player, "Menu_Title_Block_Flammable");

			int row = 5;
			int size = list.size();
			int maxSlot = 35;
			int maxPage = MathUtil.isDividedBy(size, maxSlot) ? size / maxSlot : size / maxSlot + 1;

			InventoryType type = InventoryType.CHEST;

			InventoryMenu inventoryBuild = inventoryManager.createInventory(player, title, type, row);

			HashMap<String, String> map = new HashMap<String, String>();

			// The page actions name Block_Flammable, matching the branch below so paging stays in
			// this list.
			String nextPageAction = "Menu Block_Flammable {nextpage}";
			String previousPageAction = "Menu Block_Flammable {previouspage}";

			// A page above the last is lowered to maxPage here as well, before the actions are
			// built.
			page = MathUtil.limitInteger(page, 1, maxPage);
			map.put("nextpage", String.valueOf(page + 1));
			map.put("previouspage", String.valueOf(page - 1));

			nextPageAction = TextUtil.placeholder(map, nextPageAction);
			previousPageAction = TextUtil.placeholder(map, previousPageAction);

			// For page 2 the list starts at entry 35.
			int addNum = (page - 1) * maxSlot;

			String nextPageDisplay = lang.getText(player, "Menu_Display_Page_Next");
			String previousPageDisplay = lang.getText(player, "Menu_Display_Page_Previous");

			ItemStack blank = EquipmentUtil.createItem(Material.STAINED_GLASS_PANE, 1, (short) 15);
			ItemStack nextPage = EquipmentUtil.createItem(Material.STAINED_GLASS_PANE, nextPageDisplay, 1, (short) 14);
			ItemStack previousPage = EquipmentUtil.createItem(Material.STAINED_GLASS_PANE, previousPageDisplay, 1, (short) 14);

			inventoryBuild.setItem(0, blank);
			inventoryBuild.setItem(9, blank);
			inventoryBuild.setItem(18, blank);
			inventoryBuild.setItem(27, blank);
			inventoryBuild.setItem(36, blank);
			inventoryBuild.setItem(45, blank);

			inventoryBuild.setItem(8, blank);
			inventoryBuild.setItem(17, blank);
			inventoryBuild.setItem(26, blank);
			inventoryBuild.setItem(35, blank);
			inventoryBuild.setItem(44, blank);

			// Collected after the ten border blanks, so only the middle columns receive materials.
			List<Integer> listSlot = InventoryUtil.getListEmptySlot(inventoryBuild.getInventory());

			if (size > 0) {

				// Ends early on the last page when fewer than 35 materials remain.
				for (int t = 0; t < maxSlot && t + addNum < size; t++) {

					Material material = list.get(addNum + t);
					int index = listSlot.get(t);

					HashMap<String, String> subMap = new HashMap<String, String>();
					List<String> lores = new ArrayList<String>();

					String blockDisplay = lang.getText(player, "Menu_Display_Block_List");

					String blockData = lang.getText(player, "Menu_Lore_Block_List_Block_Data");
					String blockMaterial = lang.getText(player, "Menu_Lore_Block_List_Material");
					String blockArmor = lang.getText(player, "Menu_Lore_Block_List_Armor");
					String blockMaxDurability = lang.getText(player, "Menu_Lore_Block_List_Max_Durability");
					String blockMaxStack = lang.getText(player, "Menu_Lore_Block_List_Max_Stack");
					String BlockDamageHeader = lang.getText(player, "Menu_Lore_Block_List_Damage_Header");
					String BlockDamageNormal = lang.getText(player, "Menu_Lore_Block_List_Damage_Normal");
					String BlockDamageExplosion = lang.getText(player, "Menu_Lore_Block_List_Damage_Explosion");
					String BlockDamageBurn = lang.getText(player, "Menu_Lore_Block_List_Damage_Burn");

					subMap.put("material", TextUtil.toTitleCase(TextUtil.toTitleCase(TextUtil.fixSpace(material.toString()))));
					subMap.put("max_durability", String.valueOf(material.getMaxDurability()));
					subMap.put("max_stack", String.valueOf(material.getMaxStackSize()));
					subMap.put("armor", String.valueOf(materialDataManager.getArmor(material)));
					subMap.put("damage_normal", String.valueOf(materialDataManager.getDamage(material, TypeDamage.NORMAL)));
					subMap.put("damage_explosion", String.valueOf(materialDataManager.getDamage(material, TypeDamage.EXPLOSION)));
					subMap.put("damage_burn", String.valueOf(materialDataManager.getDamage(material, TypeDamage.BURN)));

					blockDisplay = TextUtil.placeholder(subMap, blockDisplay);
					blockMaxDurability = TextUtil.placeholder(subMap, blockMaxDurability);
					blockData = TextUtil.placeholder(subMap, blockData);
					blockMaterial = TextUtil.placeholder(subMap, blockMaterial);
					blockMaxStack = TextUtil.placeholder(subMap, blockMaxStack);
					blockArmor = TextUtil.placeholder(subMap, blockArmor);
					BlockDamageHeader = TextUtil.placeholder(subMap, BlockDamageHeader);
					BlockDamageNormal = TextUtil.placeholder(subMap, BlockDamageNormal);
					BlockDamageExplosion = TextUtil.placeholder(subMap, BlockDamageExplosion);
					BlockDamageBurn = TextUtil.placeholder(subMap, BlockDamageBurn);

					lores.add(blockData);
					lores.add(blockMaterial);
					lores.add(blockArmor);
					lores.add(blockMaxDurability);
					lores.add(blockMaxStack);
					lores.add(BlockDamageHeader);
					lores.add(BlockDamageNormal);
					lores.add(BlockDamageExplosion);
					lores.add(BlockDamageBurn);

					// The displayed icon is the material itself, named and given lore from the
					// substituted templates.
					ItemStack block = EquipmentUtil.createItem(material, blockDisplay);

					EquipmentUtil.setLores(block, lores);
					EquipmentUtil.colorful(block);

					inventoryBuild.setItem(index, block);
				}
			}

			if (page > 1) {

				inventoryBuild.setItem(18, previousPage).setAction(18, previousPageAction);
			}

			// No next button on the last page, and none at all when everything fits on one page.
			if (page < maxPage) {

				inventoryBuild.setItem(26, nextPage).setAction(26, nextPageAction);
			}

			// Closing goes back to the main menu.
			inventoryBuild.setCloseAction("Menu Main_Menu");

			inventoryManager.openInventory(player, inventoryBuild);

			return true;
		}

		// Reached only for a name that matches none of the branches; nothing is created or opened
		// for the player.
		return false;
	}
}
