/*
 * Wraps a Bukkit Inventory with per-slot behavior for a clickable menu. For each slot and
 * ClickType it can store an action string, a command string and a close flag, and each slot can
 * also carry its own editable flag. Alongside these, the menu keeps a menu-wide editable flag, a
 * close action, and click and open sounds. Setters return the menu so calls chain, and each
 * per-slot setter ignores slots outside 0 to inventory size minus one. Inner per-slot maps are
 * created lazily on first access, so lookups never meet a null inner map. Placing an item on an
 * occupied slot first wipes that slot's item, actions, commands and editable flag, so behavior
 * must be set after the item.
 */
package com.torvovan.armoredblock.model;

import com.torvovan.armoredblock.enums.sound.SoundEffect;

import java.util.HashMap;

import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryMenu {

	/**
	 * Menu-wide flag, kept apart from slotEditable; isSlotEditable does not consult it.
	 */
	private boolean isEditable;
	
	private Inventory inventory;
	private String closeAction;
	private SoundEffect clickSound;
	private SoundEffect openSound;
	
	/**
	 * Outer key is the slot number, inner key the click type; inner maps are made on demand by the
	 * ensure methods.
	 */
	private HashMap<Integer, HashMap<ClickType, String>> actions = new HashMap<>(); 
	private HashMap<Integer, HashMap<ClickType, String>> commands = new HashMap<>(); 
	private HashMap<Integer, HashMap<ClickType, Boolean>> closeFlags = new HashMap<>(); 
	private HashMap<Integer, Boolean> slotEditable = new HashMap<>();
	
	/**
	 * The shorter constructors default to not editable, no close action, a wooden button click
	 * sound and a chest open sound; the longest takes every value.
	 */
	public InventoryMenu(Inventory inventory) {
		
		this.inventory = inventory;
		this.isEditable = false;
		this.closeAction = null;
		this.clickSound = SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON;
		this.openSound = SoundEffect.BLOCK_CHEST_OPEN;
	}
	public InventoryMenu(Inventory inventory, boolean isEditable) {
		
		this.inventory = inventory;
		this.isEditable = isEditable;
		this.closeAction = null;
		this.clickSound = SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON;
		this.openSound = SoundEffect.BLOCK_CHEST_OPEN;
	}
	public InventoryMenu(Inventory inventory, boolean isEditable, String closeAction) {
		
		this.inventory = inventory;
		this.isEditable = isEditable;
		this.closeAction = closeAction;
		this.clickSound = SoundEffect.BLOCK_WOOD_BUTTON_CLICK_ON;
		this.openSound = SoundEffect.BLOCK_CHEST_OPEN;
	}
	public InventoryMenu(Inventory inventory, boolean isEditable, String closeAction, SoundEffect clickSound) {
		
		this.inventory = inventory;
		this.isEditable = isEditable;
		this.closeAction = closeAction;
		this.clickSound = clickSound;
		this.openSound = SoundEffect.BLOCK_CHEST_OPEN;
	}
	public InventoryMenu(Inventory inventory, boolean isEditable, String closeAction, SoundEffect clickSound, SoundEffect openSound) {
		
		this.inventory = inventory;
		this.isEditable = isEditable;
		this.closeAction = closeAction;
		this.clickSound = clickSound;
		this.openSound = openSound;
	}
	
	/*
	 * Setter
	 */
	
	public final InventoryMenu setItem(int slot, ItemStack item) {
		
		// Invalid slots are ignored silently. Clearing an occupied slot resets its actions,
		// commands and editable flag too, so setAction(3, "x") followed by setItem(3, a) over an
		// existing item leaves slot 3 with no action.
		if (this.isValidSlot(slot)) {
			
			if (this.getInventory().getItem(slot) != null) {
				
				this.clearSlot(slot);
			}
			
			this.getInventory().setItem(slot, item);
		}
		
		return this;
	}
	
	public final InventoryMenu setAction(int slot, String action) {
		
		return this.setAction(slot, null, action);
	}
	public final InventoryMenu setAction(int slot, ClickType click, String action) {
		
		if (this.isValidSlot(slot)) {
			
			// A null click type fans the value out to every ClickType constant, so setAction(5,
			// "open") makes every kind of click on slot 5 return "open"; a later call with one
			// specific type overrides just that entry.
			if (click == null) {
				
				for (ClickType type : ClickType.values()) {
					
					this.getActions(slot).put(type, action);
				}
				
			} else {
				
				this.getActions(slot).put(click, action);
			}
		}
		
		return this;
	}
	
	public final InventoryMenu setCommand(int slot, String command) {
		
		return this.setCommand(slot, null, command);
	}
	public final InventoryMenu setCommand(int slot, ClickType click, String command) {
		
		if (this.isValidSlot(slot)) {
			
			if (click == null) {
				
				for (ClickType type : ClickType.values()) {
					
					this.getCommands(slot).put(type, command);
				}
				
			} else {
				
				this.getCommands(slot).put(click, command);
			}
		}
		
		return this;
	}
	
	public final InventoryMenu setClose(int slot, boolean close) {
		
		return this.setClose(slot, null, close);
	}
	/**
	 * Uses the same null fan-out as setAction; getClose reports false for any click never set.
	 */
	public final InventoryMenu setClose(int slot, ClickType click, boolean close) {
		
		if (this.isValidSlot(slot)) {
			
			if (click == null) {
				
				for (ClickType type : ClickType.values()) {
					
					this.getCloseFlags(slot).put(type, close);
				}
				
			} else {
				
				this.getCloseFlags(slot).put(click, close);
			}
		}
		
		return this;
	}
	
	public final InventoryMenu setEditable(int slot, boolean isEditable) {
		
		if (this.isValidSlot(slot)) {
			
			this.slotEditable.put(slot, isEditable);
		}
		
		return this;
	}
	
	public final InventoryMenu setCloseAction(String closeAction) {

		this.closeAction = closeAction;
		return this;
	}
	
	public final InventoryMenu setClickSound(SoundEffect sound) {
		
		this.clickSound = sound;
		return this;
	}
	
	public final InventoryMenu setOpenSound(SoundEffect sound) {
		
		this.openSound = sound;
		return this;
	}
	
	/*
	 * Boolean Object
	 */
	
	public final boolean isEditable() {
		
		return this.isEditable;
	}
	public final boolean hasCloseAction() {
		
		return this.closeAction != null;
	}
	public final boolean hasClickSound() {
		
		return this.clickSound != null;
	}
	public final boolean hasOpenSound() {
		
		return this.openSound != null;
	}
	/**
	 * Goes through getActions, which creates an empty inner map for the slot if none exists, so
	 * even a read registers the slot; the slot range is not checked here.
	 */
	public final boolean hasAction(int slot, ClickType click) {
		
		return this.getActions(slot).containsKey(click);
	}
	public final boolean hasCommand(int slot, ClickType click) {
		
		return this.getCommands(slot).containsKey(click);
	}
	public final boolean hasClose(int slot, ClickType click) {
		
		return this.getCloseFlags(slot).containsKey(click);
	}
	public final boolean hasEditable(int slot) {
		
		return this.slotEditable.containsKey(slot);
	}
	
	/*
	 * Value Object
	 */
	
	public final HashMap<ClickType, String> getActions(int slot) {
		
		this.ensureActions(slot);
		
		return this.actions.get(slot);
	}
	public final HashMap<ClickType, String> getCommands(int slot) {
		
		this.ensureCommands(slot);
		
		return this.commands.get(slot);
	}
	public final HashMap<ClickType, Boolean> getCloseFlags(int slot) {
		
		this.ensureCloseFlags(slot);
		
		return this.closeFlags.get(slot);
	}
	
	/**
	 * Creates the inner map only when the slot has none, so existing entries are never replaced.
	 */
	public final void ensureActions(int slot) {
		
		if (!this.actions.containsKey(slot)) {
			
			HashMap<ClickType, String> emptyMap = new HashMap<ClickType, String>();
			this.actions.put(slot, emptyMap);
		}
	}
	public final void ensureCommands(int slot) {
		
		if (!this.commands.containsKey(slot)) {
			
			HashMap<ClickType, String> emptyMap = new HashMap<ClickType, String>();
			this.commands.put(slot, emptyMap);
		}
	}
	public final void ensureCloseFlags(int slot) {
		
		if (!this.closeFlags.containsKey(slot)) {
			
			HashMap<ClickType, Boolean> emptyMap = new HashMap<ClickType, Boolean>();
			this.closeFlags.put(slot, emptyMap);
		}
	}
	
	/**
	 * Valid range is 0 through inventory size minus one; for a 27-slot inventory, 0 to 26 pass and
	 * 27 fails.
	 */
	public final boolean isValidSlot(int slot) {
		
		if (slot >= 0) {
			
			if (slot < this.getInventory().getSize()) {
				
				return true;
			}
		}
		
		return false;
	}
	
	/*
	 * Getter
	 */
	
	public final Inventory getInventory() {
		
		return this.inventory;
	}
	
	public final String getCloseAction() {
		
		return this.hasCloseAction() ? this.closeAction : null;
	}
	
	public final SoundEffect getClickSound() {
		
		return this.hasClickSound() ? this.clickSound : null;
	}
	
	public final SoundEffect getOpenSound() {
		
		return this.hasOpenSound() ? this.openSound : null;
	}
	
	public final String getAction(int slot, ClickType click) {
		
		return this.hasAction(slot, click) ? this.getActions(slot).get(click) : null;
	}
	public final String getCommand(int slot, ClickType click) {
		
		return this.hasCommand(slot, click) ? this.getCommands(slot).get(click) : null;
	}
	/**
	 * A missing flag reads as false; the stored Boolean is unboxed, and setClose only ever stores
	 * primitive values.
	 */
	public final boolean getClose(int slot, ClickType click) {
		
		return this.hasClose(slot, click) ? this.getCloseFlags(slot).get(click) : false;
	}
	public final boolean isSlotEditable(int slot) {
		
		// A slot with no per-slot entry reports false whatever the menu-wide isEditable says.
		return this.hasEditable(slot) ? this.slotEditable.get(slot) : false;
	}
	
	/*
	 * Has Object
	 */
	
	public final boolean hasItem(int slot) {
		
		if (this.getItem(slot) != null) {
			
			return true;
		}
		
		return false;
	}
	
	/*
	 * Get Object
	 */
	
	public final ItemStack getItem(int slot) {
		
		// Passes the slot straight to the inventory without an isValidSlot check, as clearItem
		// does.
		return this.getInventory().getItem(slot);
	}
	
	/*
	 * Clear Object
	 */
	
	public final InventoryMenu clearItem(int slot) {
		
		this.getInventory().setItem(slot, null);
		return this;
	}
	
	/**
	 * Dropping the whole inner map is enough, since the next access recreates an empty one.
	 */
	public final InventoryMenu clearActions(int slot) {
		
		if (this.actions.containsKey(slot)) {
			
			this.actions.remove(slot);
		}
		
		return this;
	}
	public final InventoryMenu removeAction(int slot, ClickType click) {
		
		if (this.hasAction(slot, click)) {
			
			this.getActions(slot).remove(click);
		}
		
		return this;
	}
	
	public final InventoryMenu clearCommands(int slot) {
		
		if (this.commands.containsKey(slot)) {
			
			this.commands.remove(slot);
		}
		
		return this;
	}
	public final InventoryMenu removeCommand(int slot, ClickType click) {
		
		if (this.hasCommand(slot, click)) {
			
			this.getCommands(slot).remove(click);
		}
		
		return this;
	}
	
	public final InventoryMenu clearEditable(int slot) {
		
		if (this.hasEditable(slot)) {
			
			this.slotEditable.remove(slot);
		}
		
		return this;
	}
	
	/**
	 * The four steps touch separate state, so their order does not matter.
	 */
	public final InventoryMenu clearSlot(int slot) {
		
		this.clearItem(slot);
		this.clearActions(slot);
		this.clearCommands(slot);
		this.clearEditable(slot);
		
		return this;
	}
}
