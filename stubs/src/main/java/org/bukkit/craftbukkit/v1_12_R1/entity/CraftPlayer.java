// Stand-in for CraftBukkit's player (org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer): name, UUID, locale, op and
// permissions, game mode, sneaking and the open inventory; what the player receives is printed by the server.
// Not final: the versioned v1_8_R2..v1_10_R1 CraftPlayer stand-ins extend it.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventoryView;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftEntity implements Player {

	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer(this);
	private final InventoryView craftingView = new CraftInventoryView(this, new CraftInventory(this, InventoryType.CRAFTING,
			InventoryType.CRAFTING.getDefaultSize(), InventoryType.CRAFTING.getDefaultTitle()), this.inventory);
	private final Map<String, Boolean> permissions = new LinkedHashMap<String, Boolean>();
	private String locale = "en_us";
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean sneaking;
	private boolean op;
	private InventoryView openView;
	private InventoryView closingView;

	/** At the spawn of the server's first world; offline until the server adds it. */
	public CraftPlayer(String name) {
		super(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), null);
		if (this.server != null && !this.server.getWorlds().isEmpty()) {
			teleport(this.server.getWorlds().get(0).getSpawnLocation());
		}
	}

	@Override
	public boolean isOnline() {
		return this.server != null && this.server.getPlayerExact(getName()) == this;
	}

	@Override
	public boolean isOp() {
		return this.op;
	}

	@Override
	public void setOp(boolean value) {
		this.op = value;
	}

	/** Set explicitly (true grants, false denies, both before op and plugin.yml defaults); null unsets. */
	public void setPermission(String node, Boolean value) {
		if (value == null) {
			this.permissions.remove(node.toLowerCase(Locale.ENGLISH));
		} else {
			this.permissions.put(node.toLowerCase(Locale.ENGLISH), value);
		}
	}

	public Map<String, Boolean> getPermissions() {
		return new LinkedHashMap<String, Boolean>(this.permissions);
	}

	/** Explicit nodes and their plugin.yml children first, then plugin.yml defaults; an undefined node needs op. */
	@Override
	public boolean hasPermission(String name) {
		String node = name.toLowerCase(Locale.ENGLISH);
		Boolean explicit = this.server == null ? this.permissions.get(node) : this.server.resolvePermission(this.permissions, node);
		if (explicit != null) {
			return explicit;
		}
		if (this.server == null) {
			return this.op;
		}
		Boolean byDefault = this.server.resolvePermission(this.server.defaultPermissions(this.op), node);
		return byDefault != null ? byDefault : !this.server.isPermissionDefined(node) && this.op;
	}

	@Override
	public String getLocale() {
		return this.locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	@Override
	public boolean isSneaking() {
		return this.sneaking;
	}

	@Override
	public void setSneaking(boolean sneak) {
		this.sneaking = sneak;
	}

	@Override
	public GameMode getGameMode() {
		return this.gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		if (mode == null) {
			throw new IllegalArgumentException("Mode cannot be null");
		}
		this.gameMode = mode;
	}

	@Override
	public void sendMessage(String message) {
		print("chat: " + message);
	}

	@Override
	public void sendActionBar(String message) {
		print("actionbar: " + message);
	}

	@Override
	public void sendBlockDamage(Location location, float progress) {
		print("block-damage " + location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ() + " "
				+ CraftServer.format(progress));
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("sound: " + sound.name());
	}

	@Override
	public void updateInventory() {
	}

	@Override
	public PlayerInventory getInventory() {
		return this.inventory;
	}

	/** Closes what is open first (with its close event), like the real one. */
	@Override
	public InventoryView openInventory(Inventory inventory) {
		if (this.openView != null) {
			closeInventory();
		}
		InventoryView view = new CraftInventoryView(this, inventory, this.inventory);
		this.openView = view;
		inventory.getViewers().add(this);
		print("opened inventory \"" + inventory.getTitle() + "\" (" + inventory.getSize() + ")");
		return view;
	}

	/** Fires InventoryCloseEvent for the open inventory; nothing when none is open. */
	@Override
	public void closeInventory() {
		InventoryView view = this.openView;
		if (view == null) {
			return;
		}
		this.openView = null;
		this.closingView = view;
		print("closed inventory \"" + view.getTitle() + "\"");
		try {
			if (this.server != null) {
				this.server.getPluginManager().callEvent(new InventoryCloseEvent(view));
			}
		} finally {
			this.closingView = null;
			view.getTopInventory().getViewers().remove(this);
		}
	}

	/** The open inventory, else the player's own crafting view (type CRAFTING). */
	@Override
	public InventoryView getOpenInventory() {
		return this.openView != null ? this.openView : this.closingView != null ? this.closingView : this.craftingView;
	}

	public boolean hasOpenInventory() {
		return this.openView != null;
	}

	@Override
	public boolean teleport(Location location) {
		World world = location.getWorld();
		return world != null && super.teleport(location);
	}
}
