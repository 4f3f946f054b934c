/*
 * Builds and opens chest menus for a player: a main menu with three entries, and three paged lists
 * of block materials (solid, occluding, flammable), each showing per-material stats and armor and
 * damage values. Every call builds a fresh InventoryMenu, fills its slots, attaches action strings
 * to clickable slots and opens it through BuildInventoryUtil. The action strings reuse the menu
 * names matched in openMenuPage, such as "Menu Block_Solid 2", so clicks lead back into the same
 * set of menus. The three list branches run the same steps and differ only in material source,
 * title key and action prefix.
 */
package com.torvovan.armoredblock.command;

import api.torvovan.armoredblock.enums.TypeDamage;

import com.torvovan.armoredblock.model.InventoryMenu;
import com.torvovan.armoredblock.system.ChatUtil;
import com.torvovan.armoredblock.system.BuildInventoryUtil;
import com.torvovan.armoredblock.system.ItemUtil;
import com.torvovan.armoredblock.system.Language;
import com.torvovan.armoredblock.system.MaterialUtil;
import com.torvovan.armoredblock.system.NumberUtil;
import com.torvovan.armoredblock.system.data.MaterialArmor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no state; every menu is rebuilt from the language texts and material lists on each call,
 * so changed texts or lists show up the next time a menu opens.
 */
public class BlockMenu {
	
	/**
	 * Opens any menu at its first page; for the main menu the page value is never read.
	 */
	public static final boolean openMenu(Player player, String menu) {
		return BlockMenu.openMenuPage(player, menu, 1);
	}
	
	/**
	 * Matches menu against four names, ignoring case, and returns true once a menu has been
	 * opened. Returns false for any other name without opening anything. For the list menus, page
	 * is one-based and is clamped into range, so a too-large or too-small value shows the last or
	 * first page.
	 */
	public static final boolean openMenuPage(Player player, String menu, int page) {
		
		// Main Menu
		
		if (menu.equalsIgnoreCase("Main_Menu")) {
			
			// The main menu is a single page of three entries, one for each block list below.
			String title = Language.getText("Menu_Title_Main_Menu");
			InventoryType type = InventoryType.CHEST;
			// With nine slots to a row, the entry slots 10, 13 and 16 fall in the middle row,
			// spaced three apart.
			int row = 3;
			
			InventoryMenu inventoryMenu = BuildInventoryUtil.createInventory(player, title, type, row);
			
			String blockSolidDisplay = Language.getText("Menu_Display_Block_Solid");
			String blockOccludingDisplay = Language.getText("Menu_Display_Block_Occluding");
			String blockFlammableDisplay = Language.getText("Menu_Display_Block_Flammable");
			
			String blockSolidLore = Language.getText("Menu_Lore_Block_Solid");
			String blockOccludingLore = Language.getText("Menu_Lore_Block_Occluding");
			String blockFlammableLore = Language.getText("Menu_Lore_Block_Flammable");
			
			ItemStack blank = ItemUtil.createItem(Material.STAINED_GLASS_PANE, 1, (short) 15);
			// Lore text stores its lines separated by "||". Pattern.quote is needed because split
			// takes a regex, and an unquoted "||" matches the empty string, which would split the
			// lore between every character.
			ItemStack blockSolid = ItemUtil.createItem(Material.SMOOTH_BRICK, blockSolidDisplay, 1, (short) 0, blockSolidLore.split(Pattern.quote("||")));
			ItemStack blockOccluding = ItemUtil.createItem(Material.OBSIDIAN, blockOccludingDisplay, 1, (short) 0, blockOccludingLore.split(Pattern.quote("||")));
			ItemStack blockNetherRack = ItemUtil.createItem(Material.NETHERRACK, blockFlammableDisplay, 1, (short) 0, blockFlammableLore.split(Pattern.quote("||")));
			
			// setItem returns the menu, so the click action can be chained. The action's second
			// word is the exact name matched by the Block_Solid branch below.
			inventoryMenu.setItem(10, blockSolid).setAction(10, "Menu Block_Solid");
			inventoryMenu.setItem(13, blockOccluding).setAction(13, "Menu Block_Occluding");
			inventoryMenu.setItem(16, blockNetherRack).setAction(16, "Menu Block_Flammable");
			
			// Runs after the three entries are placed, so hasItem skips them and only the empty
			// slots get the filler pane.
			for (int i = 0; i < inventoryMenu.getInventory().getSize(); i++) {
				if (!inventoryMenu.hasItem(i)) {
					inventoryMenu.setItem(i, blank);
				}
			}
			
			// The menu is opened only after every slot is filled, so the player never sees a
			// half-built inventory.
			BuildInventoryUtil.openInventory(player, inventoryMenu);
			
			return true;
		}
		
		// Block Solid
		
		else if (menu.equalsIgnoreCase("Block_Solid")) {

			// The order of this filtered list sets the order of materials across slots and pages.
			List<Material> list = MaterialUtil.filterMaterials(MaterialUtil.getSolidBlocks());

			String title = Language.getText("Menu_Title_Block_Solid");
			InventoryType type = InventoryType.CHEST;
			// Five rows of nine give 45 slots. After both edge columns are blanked below, 5 × 7 =
			// 35 remain, which matches maxSlot.
			int row = 5;
			
			int size = list.size();
			int maxSlot = 35;
			// This is a ceiling division. With 71 materials, 71 / 35 = 2 with a remainder, so
			// maxPage is 3. With exactly 70, isDivisible reports an exact fit, so maxPage is 2.
			int maxPage = NumberUtil.isDivisible(size, maxSlot) ? (size / maxSlot) : (size / maxSlot) + 1;
			
			InventoryMenu inventoryMenu = BuildInventoryUtil.createInventory(player, title, type, row);

			HashMap<String, String> map = new HashMap<>();
			// {nextpage} and {previouspage} are replaced with page numbers below, giving actions
			// that reopen this same list at a neighbouring page.
			String nextPageAction = "Menu Block_Solid {nextpage}";
			String previousPageAction = "Menu Block_Solid {previouspage}";
			
			// The page links are built from the clamped page number.
			page = NumberUtil.clamp(page, 1, maxPage);
			// With page 1 of 3, this yields "Menu Block_Solid 2" for next and "Menu Block_Solid 0"
			// for previous. The previous link is only attached when page is above 1, so a link to
			// page 0 is never clickable.
			map.put("nextpage", String.valueOf(page + 1));
			map.put("previouspage", String.valueOf(page - 1));
			
			nextPageAction = ChatUtil.replaceKeys(map, nextPageAction);
			previousPageAction = ChatUtil.replaceKeys(map, previousPageAction);
			
			// The index in list of the first material on this page. Page 3 starts at (3 - 1) × 35
			// = 70.
			int addNum = (page - 1) * maxSlot;
			
			String nextPageDisplay = Language.getText("Menu_Display_Page_Next");
			String previousPageDisplay = Language.getText("Menu_Display_Page_Previous");
			
			ItemStack blank = ItemUtil.createItem(Material.STAINED_GLASS_PANE, 1, (short) 15);
			// The page buttons differ from the blank filler only by display name and damage value.
			ItemStack nextPage = ItemUtil.createItem(Material.STAINED_GLASS_PANE, nextPageDisplay, 1, (short) 14);
			ItemStack previousPage = ItemUtil.createItem(Material.STAINED_GLASS_PANE, previousPageDisplay, 1, (short) 14);
			
			// Blanks the left column. Slot 18 is filled now so it is not counted as free space,
			// which keeps it reserved for the previous-page button placed after the materials.
			inventoryMenu.setItem(0, blank);
			inventoryMenu.setItem(9, blank);
			inventoryMenu.setItem(18, blank);
			inventoryMenu.setItem(27, blank);
			inventoryMenu.setItem(36, blank);
			inventoryMenu.setItem(45, blank);
			
			// Blanks the right column. Slot 26 is likewise reserved for the next-page button.
			inventoryMenu.setItem(8, blank);
			inventoryMenu.setItem(17, blank);
			inventoryMenu.setItem(26, blank);
			inventoryMenu.setItem(35, blank);
			inventoryMenu.setItem(44, blank);
			
			// Must run after the edge columns are blanked, or the edge slots would be returned as
			// free and materials would land in them. The t-th free slot receives the t-th material
			// on the page.
			List<Integer> listSlot = BuildInventoryUtil.getAvailableSlots(inventoryMenu.getInventory());
			
			if (size > 0) {
				
				// Stops at 35 items or at the end of the list, whichever comes first. On page 3 of
				// 71 materials, addNum is 70, so only t = 0 runs and places list element 70.
				for (int t = 0; (t < maxSlot) && (t + addNum < size); t++) {
					
					Material material = list.get(addNum + t);
					// Relies on listSlot holding at least maxSlot entries; the loop never asks for
					// more than 35.
					int index = listSlot.get(t);
					
					HashMap<String, String> subMap = new HashMap<>();
					List<String> lores = new ArrayList<>();
					
					// The templates are fetched again for each material, because the replacement
					// below overwrites these locals with that material's values.
					String blockDisplay = Language.getText("Menu_Display_Block_List");
					
					String blockData = Language.getText("Menu_Lore_Block_List_Block_Data");
					String blockMaterial = Language.getText("Menu_Lore_Block_List_Material");
					String blockArmor = Language.getText("Menu_Lore_Block_List_Armor");
					String blockMaxDurability = Language.getText("Menu_Lore_Block_List_Max_Durability");
					String blockMaxStack = Language.getText("Menu_Lore_Block_List_Max_Stack");
					String BlockDamageHeader = Language.getText("Menu_Lore_Block_List_Damage_Header");
					String BlockDamageNormal = Language.getText("Menu_Lore_Block_List_Damage_Normal");
					String BlockDamageExplosion = Language.getText("Menu_Lore_Block_List_Damage_Explosion");
					String BlockDamageBurn = Language.getText("Menu_Lore_Block_List_Damage_Burn");
					
					// The material placeholder is derived from the enum constant name through
					// toReadable and toKey. The other placeholders come from Bukkit's per-material
					// limits and from MaterialArmor.
					subMap.put("material", ChatUtil.toKey(ChatUtil.toKey(ChatUtil.toReadable(material.toString()))));
					subMap.put("max_durability", String.valueOf(material.getMaxDurability()));
					subMap.put("max_stack", String.valueOf(material.getMaxStackSize()));
					subMap.put("armor", String.valueOf(MaterialArmor.getArmor(material)));
					// One damage value is stored for each TypeDamage kind shown: NORMAL, EXPLOSION
					// and BURN.
					subMap.put("damage_normal", String.valueOf(MaterialArmor.getDamage(material, TypeDamage.NORMAL)));
					subMap.put("damage_explosion", String.valueOf(MaterialArmor.getDamage(material, TypeDamage.EXPLOSION)));
					subMap.put("damage_burn", String.valueOf(MaterialArmor.getDamage(material, TypeDamage.BURN)));
					
					// Every template receives the same full map, so any of them may use any of the
					// seven placeholders.
					blockDisplay = ChatUtil.replaceKeys(subMap, blockDisplay);
					
					blockMaxDurability = ChatUtil.replaceKeys(subMap, blockMaxDurability);
					blockData = ChatUtil.replaceKeys(subMap, blockData);
					blockMaterial = ChatUtil.replaceKeys(subMap, blockMaterial);
					blockMaxStack = ChatUtil.replaceKeys(subMap, blockMaxStack);
					blockArmor = ChatUtil.replaceKeys(subMap, blockArmor);
					BlockDamageHeader = ChatUtil.replaceKeys(subMap, BlockDamageHeader);
					BlockDamageNormal = ChatUtil.replaceKeys(subMap, BlockDamageNormal);
					BlockDamageExplosion = ChatUtil.replaceKeys(subMap, BlockDamageExplosion);
					BlockDamageBurn = ChatUtil.replaceKeys(subMap, BlockDamageBurn);
					
					// The lore order is fixed here: data, material, armor, durability, stack size,
					// then a damage header followed by the three damage lines.
					lores.add(blockData);
					lores.add(blockMaterial);
					lores.add(blockArmor);
					lores.add(blockMaxDurability);
					lores.add(blockMaxStack);
					lores.add(BlockDamageHeader);
					lores.add(BlockDamageNormal);
					lores.add(BlockDamageExplosion);
					lores.add(BlockDamageBurn);
					
					// The list item uses the material itself as its icon and gets no click action,
					// so clicking it does nothing in this menu.
					ItemStack block = ItemUtil.createItem(material, blockDisplay);
					
					ItemUtil.setLore(block, lores);
					// Runs after the lore is set, so the item shows only the lore lines built
					// above.
					ItemUtil.hideFlags(block);
					
					inventoryMenu.setItem(index, block);
				}
			}
			
			// Overwrites the blank reserved at slot 18 only when an earlier page exists.
			if (page > 1) {
				inventoryMenu.setItem(18, previousPage).setAction(18, previousPageAction);
			}
			
			// On the last page, slot 26 keeps its blank, so there is no link past maxPage.
			if (page < maxPage) {
				inventoryMenu.setItem(26, nextPage).setAction(26, nextPageAction);
			}
			
			// Closing any list menu triggers the action that returns to the main menu.
			inventoryMenu.setCloseAction("Menu Main_Menu");
			
			BuildInventoryUtil.openInventory(player, inventoryMenu);
			
			return true;
		}
		
		// Block Occluding
		
		else if (menu.equalsIgnoreCase("Block_Occluding")) {

			// Same layout and paging as the solid list; only the material source, title key and
			// action prefix differ.
			List<Material> list = MaterialUtil.filterMaterials(MaterialUtil.getOccludingBlocks());

			String title = Language.getText("Menu_Title_Block_Occluding");
			InventoryType type = InventoryType.CHEST;
			int row = 5;
			
			int size = list.size();
			int maxSlot = 35;
			int maxPage = NumberUtil.isDivisible(size, maxSlot) ? (size / maxSlot) : (size / maxSlot) + 1;
			
			InventoryMenu inventoryMenu = BuildInventoryUtil.createInventory(player, title, type, row);

			HashMap<String, String> map = new HashMap<>();
			// The prefix must match this branch's name so that page links reopen the occluding
			// list and not another one.
			String nextPageAction = "Menu Block_Occluding {nextpage}";
			String previousPageAction = "Menu Block_Occluding {previouspage}";
			
			// Built from the clamped page, as in the solid block list.
			page = NumberUtil.clamp(page, 1, maxPage);
			map.put("nextpage", String.valueOf(page + 1));
			map.put("previouspage", String.valueOf(page - 1));
			
			nextPageAction = ChatUtil.replaceKeys(map, nextPageAction);
			previousPageAction = ChatUtil.replaceKeys(map, previousPageAction);
			
			// Same offset as in the solid list: page p starts at list index (p - 1) × 35.
			int addNum = (page - 1) * maxSlot;
			
			String nextPageDisplay = Language.getText("Menu_Display_Page_Next");
			String previousPageDisplay = Language.getText("Menu_Display_Page_Previous");
			
			ItemStack blank = ItemUtil.createItem(Material.STAINED_GLASS_PANE, 1, (short) 15);
			ItemStack nextPage = ItemUtil.createItem(Material.STAINED_GLASS_PANE, nextPageDisplay, 1, (short) 14);
			ItemStack previousPage = ItemUtil.createItem(Material.STAINED_GLASS_PANE, previousPageDisplay, 1, (short) 14);
			
			inventoryMenu.setItem(0, blank);
			inventoryMenu.setItem(9, blank);
			inventoryMenu.setItem(18, blank);
			inventoryMenu.setItem(27, blank);
			inventoryMenu.setItem(36, blank);
			inventoryMenu.setItem(45, blank);
			
			inventoryMenu.setItem(8, blank);
			inventoryMenu.setItem(17, blank);
			inventoryMenu.setItem(26, blank);
			inventoryMenu.setItem(35, blank);
			inventoryMenu.setItem(44, blank);
			
			// Taken after the edge columns and slots 18 and 26 are blanked, as in the solid list.
			List<Integer> listSlot = BuildInventoryUtil.getAvailableSlots(inventoryMenu.getInventory());
			
			if (size > 0) {
				
				for (int t = 0; (t < maxSlot) && (t + addNum < size); t++) {
					
					Material material = list.get(addNum + t);
					int index = listSlot.get(t);
					
					HashMap<String, String> subMap = new HashMap<>();
					List<String> lores = new ArrayList<>();
					
					String blockDisplay = Language.getText("Menu_Display_Block_List");
					
					String blockData = Language.getText("Menu_Lore_Block_List_Block_Data");
					String blockMaterial = Language.getText("Menu_Lore_Block_List_Material");
					String blockArmor = Language.getText("Menu_Lore_Block_List_Armor");
					String blockMaxDurability = Language.getText("Menu_Lore_Block_List_Max_Durability");
					String blockMaxStack = Language.getText("Menu_Lore_Block_List_Max_Stack");
					String BlockDamageHeader = Language.getText("Menu_Lore_Block_List_Damage_Header");
					String BlockDamageNormal = Language.getText("Menu_Lore_Block_List_Damage_Normal");
					String BlockDamageExplosion = Language.getText("Menu_Lore_Block_List_Damage_Explosion");
					String BlockDamageBurn = Language.getText("Menu_Lore_Block_List_Damage_Burn");
					
					subMap.put("material", ChatUtil.toKey(ChatUtil.toKey(ChatUtil.toReadable(material.toString()))));
					subMap.put("max_durability", String.valueOf(material.getMaxDurability()));
					subMap.put("max_stack", String.valueOf(material.getMaxStackSize()));
					subMap.put("armor", String.valueOf(MaterialArmor.getArmor(material)));
					subMap.put("damage_normal", String.valueOf(MaterialArmor.getDamage(material, TypeDamage.NORMAL)));
					subMap.put("damage_explosion", String.valueOf(MaterialArmor.getDamage(material, TypeDamage.EXPLOSION)));
					subMap.put("damage_burn", String.valueOf(MaterialArmor.getDamage(material, TypeDamage.BURN)));
					
					blockDisplay = ChatUtil.replaceKeys(subMap, blockDisplay);
					
					blockMaxDurability = ChatUtil.replaceKeys(subMap, blockMaxDurability);
					blockData = ChatUtil.replaceKeys(subMap, blockData);
					blockMaterial = ChatUtil.replaceKeys(subMap, blockMaterial);
					blockMaxStack = ChatUtil.replaceKeys(subMap, blockMaxStack);
					blockArmor = ChatUtil.replaceKeys(subMap, blockArmor);
					BlockDamageHeader = ChatUtil.replaceKeys(subMap, BlockDamageHeader);
					BlockDamageNormal = ChatUtil.replaceKeys(subMap, BlockDamageNormal);
					BlockDamageExplosion = ChatUtil.replaceKeys(subMap, BlockDamageExplosion);
					BlockDamageBurn = ChatUtil.replaceKeys(subMap, BlockDamageBurn);
					
					lores.add(blockData);
					lores.add(blockMaterial);
					lores.add(blockArmor);
					lores.add(blockMaxDurability);
					lores.add(blockMaxStack);
					lores.add(BlockDamageHeader);
					lores.add(BlockDamageNormal);
					lores.add(BlockDamageExplosion);
					lores.add(BlockDamageBurn);
					
					ItemStack block = ItemUtil.createItem(material, blockDisplay);
					
					ItemUtil.setLore(block, lores);
					ItemUtil.hideFlags(block);
					
					inventoryMenu.setItem(index, block);
				}
			}
			
			// Page buttons are added only after the materials, so they replace the reserved blanks
			// and never a material.
			if (page > 1) {
				inventoryMenu.setItem(18, previousPage).setAction(18, previousPageAction);
			}
			
			if (page < maxPage) {
				inventoryMenu.setItem(26, nextPage).setAction(26, nextPageAction);
			}
			
			// Closing this list also returns the player to the main menu.
			inventoryMenu.setCloseAction("Menu Main_Menu");
			
			BuildInventoryUtil.openInventory(player, inventoryMenu);
			
			return true;
		}
		
		// Block Flammable
		
		else if (menu.equalsIgnoreCase("Block_Flammable")) {

			// Same steps again, over the flammable materials.
			List<Material> list = MaterialUtil.filterMaterials(MaterialUtil.getFlammableBlocks());

			String title = Language.getText("Menu_Title_Block_Flammable");
			InventoryType type = InventoryType.CHEST;
			int row = 5;
			
			int size = list.size();
			int maxSlot = 35;
			int maxPage = NumberUtil.isDivisible(size, maxSlot) ? (size / maxSlot) : (size / maxSlot) + 1;
			
			InventoryMenu inventoryMenu = BuildInventoryUtil.createInventory(player, title, type, row);

			HashMap<String, String> map = new HashMap<>();
			// Each page link is built from this prefix plus a page number, as in the other lists.
			String nextPageAction = "Menu Block_Flammable {nextpage}";
			String previousPageAction = "Menu Block_Flammable {previouspage}";
			
			// Clamping before the offset is computed keeps addNum inside the list, so list.get
			// never receives an index past the end for a too-large page.
			page = NumberUtil.clamp(page, 1, maxPage);
			map.put("nextpage", String.valueOf(page + 1));
			map.put("previouspage", String.valueOf(page - 1));
			
			nextPageAction = ChatUtil.replaceKeys(map, nextPageAction);
			previousPageAction = ChatUtil.replaceKeys(map, previousPageAction);
			
			int addNum = (page - 1) * maxSlot;
			
			String nextPageDisplay = Language.getText("Menu_Display_Page_Next");
			String previousPageDisplay = Language.getText("Menu_Display_Page_Previous");
			
			ItemStack blank = ItemUtil.createItem(Material.STAINED_GLASS_PANE, 1, (short) 15);
			ItemStack nextPage = ItemUtil.createItem(Material.STAINED_GLASS_PANE, nextPageDisplay, 1, (short) 14);
			ItemStack previousPage = ItemUtil.createItem(Material.STAINED_GLASS_PANE, previousPageDisplay, 1, (short) 14);
			
			inventoryMenu.setItem(0, blank);
			inventoryMenu.setItem(9, blank);
			inventoryMenu.setItem(18, blank);
			inventoryMenu.setItem(27, blank);
			inventoryMenu.setItem(36, blank);
			inventoryMenu.setItem(45, blank);
			
			inventoryMenu.setItem(8, blank);
			inventoryMenu.setItem(17, blank);
			inventoryMenu.setItem(26, blank);
			inventoryMenu.setItem(35, blank);
			inventoryMenu.setItem(44, blank);
			
			// Free slots are collected after the blanks are placed, for the same reason as in the
			// solid list.
			List<Integer> listSlot = BuildInventoryUtil.getAvailableSlots(inventoryMenu.getInventory());
			
			if (size > 0) {
				
				for (int t = 0; (t < maxSlot) && (t + addNum < size); t++) {
					
					Material material = list.get(addNum + t);
					int index = listSlot.get(t);
					
					HashMap<String, String> subMap = new HashMap<>();
					List<String> lores = new ArrayList<>();
					
					String blockDisplay = Language.getText("Menu_Display_Block_List");
					
					String blockData = Language.getText("Menu_Lore_Block_List_Block_Data");
					String blockMaterial = Language.getText("Menu_Lore_Block_List_Material");
					String blockArmor = Language.getText("Menu_Lore_Block_List_Armor");
					String blockMaxDurability = Language.getText("Menu_Lore_Block_List_Max_Durability");
					String blockMaxStack = Language.getText("Menu_Lore_Block_List_Max_Stack");
					String BlockDamageHeader = Language.getText("Menu_Lore_Block_List_Damage_Header");
					String BlockDamageNormal = Language.getText("Menu_Lore_Block_List_Damage_Normal");
					String BlockDamageExplosion = Language.getText("Menu_Lore_Block_List_Damage_Explosion");
					String BlockDamageBurn = Language.getText("Menu_Lore_Block_List_Damage_Burn");
					
					subMap.put("material", ChatUtil.toKey(ChatUtil.toKey(ChatUtil.toReadable(material.toString()))));
					subMap.put("max_durability", String.valueOf(material.getMaxDurability()));
					subMap.put("max_stack", String.valueOf(material.getMaxStackSize()));
					subMap.put("armor", String.valueOf(MaterialArmor.getArmor(material)));
					subMap.put("damage_normal", String.valueOf(MaterialArmor.getDamage(material, TypeDamage.NORMAL)));
					subMap.put("damage_explosion", String.valueOf(MaterialArmor.getDamage(material, TypeDamage.EXPLOSION)));
					subMap.put("damage_burn", String.valueOf(MaterialArmor.getDamage(material, TypeDamage.BURN)));
					
					blockDisplay = ChatUtil.replaceKeys(subMap, blockDisplay);
					
					blockMaxDurability = ChatUtil.replaceKeys(subMap, blockMaxDurability);
					blockData = ChatUtil.replaceKeys(subMap, blockData);
					blockMaterial = ChatUtil.replaceKeys(subMap, blockMaterial);
					blockMaxStack = ChatUtil.replaceKeys(subMap, blockMaxStack);
					blockArmor = ChatUtil.replaceKeys(subMap, blockArmor);
					BlockDamageHeader = ChatUtil.replaceKeys(subMap, BlockDamageHeader);
					BlockDamageNormal = ChatUtil.replaceKeys(subMap, BlockDamageNormal);
					BlockDamageExplosion = ChatUtil.replaceKeys(subMap, BlockDamageExplosion);
					BlockDamageBurn = ChatUtil.replaceKeys(subMap, BlockDamageBurn);
					
					lores.add(blockData);
					lores.add(blockMaterial);
					lores.add(blockArmor);
					lores.add(blockMaxDurability);
					lores.add(blockMaxStack);
					lores.add(BlockDamageHeader);
					lores.add(BlockDamageNormal);
					lores.add(BlockDamageExplosion);
					lores.add(BlockDamageBurn);
					
					ItemStack block = ItemUtil.createItem(material, blockDisplay);
					
					ItemUtil.setLore(block, lores);
					ItemUtil.hideFlags(block);
					
					inventoryMenu.setItem(index, block);
				}
			}
			
			// The previous-page button appears from page 2 onward.
			if (page > 1) {
				inventoryMenu.setItem(18, previousPage).setAction(18, previousPageAction);
			}
			
			// The next-page button appears only while a later page exists.
			if (page < maxPage) {
				inventoryMenu.setItem(26, nextPage).setAction(26, nextPageAction);
			}
			
			inventoryMenu.setCloseAction("Menu Main_Menu");
			
			BuildInventoryUtil.openInventory(player, inventoryMenu);
			
			return true;
		}
		
		// Menu Not Found
		
		else {
			
			// Unknown menu names open nothing; the false result lets the caller tell them apart
			// from a shown menu.
			return false;
		}
	}
}
