// Stand-in server console (part of the stand-in for CraftBukkit): reads one line at a time and acts as the players,
// the world and the console of a real server would; "help" lists the lines. Errors print "[Error] ..." and never stop it.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftTNTPrimed;
import org.bukkit.craftbukkit.v1_12_R1.metadata.MetadataStore;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

final class Console {

	static final String[] HELP = {
		"join <name> [locale=en_us] [op=true|false] [perms=a.b,c.d] [mode=SURVIVAL] [sneaking=true|false] [world=world]",
		"set <name> [locale=..] [op=..] [mode=..] [sneaking=..] [world=..] [perm+=a.b,..] [perm-=a.b,..]",
		"quit <name> | players",
		"block <world> <x> <y> <z> <MATERIAL>[:<data>]      set a block",
		"show <world> <x> <y> <z>                           type, data and metadata of a block",
		"break <player> <x> <y> <z>                         the player breaks a block of its world",
		"interact <player> <x> <y> <z>                      the player right-clicks a block of its world",
		"burn <world> <x> <y> <z>                           fire burns a block",
		"explode <world> <x> <y> <z> <radius>               primed TNT explodes there",
		"/<command> [args]  |  as <player> /<command> [args]",
		"tab <player|console> /<command> [args]             tab completion (a trailing space completes an empty argument)",
		"click <player> <raw slot> [LEFT|RIGHT|SHIFT_LEFT|..] | close <player> | inv <player> [slot]",
		"tick [n] | plugin <Name> | papi <player> <text> | mvdw <player> <text> | stop" };

	private final CraftServer server;

	Console(CraftServer server) {
		this.server = server;
	}

	private static final class ConsoleError extends Exception {

		private static final long serialVersionUID = 1L;

		ConsoleError(String message) {
			super(message);
		}
	}

	boolean execute(String rawLine) {
		String line = rawLine == null ? "" : rawLine.trim();
		if (line.isEmpty() || line.startsWith("#")) {
			return true;
		}
		if (this.server.isStopped()) {
			error("the server is stopped");
			return false;
		}
		try {
			run(line, rawLine);
			return true;
		} catch (ConsoleError e) {
			error(e.getMessage());
		} catch (RuntimeException e) {
			this.server.getLogger().log(Level.SEVERE, "Console line failed: " + line, e);
		}
		return false;
	}

	private void run(String line, String rawLine) throws ConsoleError {
		if (line.startsWith("/")) {
			this.server.dispatchCommand(this.server.getConsoleSender(), line.substring(1));
			return;
		}
		String[] a = line.split("\\s+");
		String word = a[0].toLowerCase(Locale.ENGLISH);
		if (word.equals("help")) {
			for (String help : HELP) {
				say(help);
			}
		} else if (word.equals("join")) {
			need(a, 2, "join <name> [key=value ...]");
			if (!a[1].matches("[A-Za-z0-9_]{1,16}")) {
				throw new ConsoleError("not a player name: " + a[1]);
			}
			if (this.server.getPlayerExact(a[1]) != null) {
				throw new ConsoleError(a[1] + " is already online");
			}
			CraftPlayer player = new CraftPlayer(a[1]);
			apply(player, a);
			this.server.addPlayer(player);
			say(player.getName() + " joined: " + describe(player));
		} else if (word.equals("set")) {
			need(a, 3, "set <name> key=value ...");
			CraftPlayer player = player(a[1]);
			apply(player, a);
			say(player.getName() + ": " + describe(player));
		} else if (word.equals("quit")) {
			need(a, 2, "quit <name>");
			CraftPlayer player = player(a[1]);
			this.server.removePlayer(player);
			say(player.getName() + " left");
		} else if (word.equals("players")) {
			for (org.bukkit.entity.Player player : this.server.getOnlinePlayers()) {
				say(player.getName() + ": " + describe((CraftPlayer) player));
			}
			say(this.server.getOnlinePlayers().size() + " online");
		} else if (word.equals("block")) {
			need(a, 6, "block <world> <x> <y> <z> <MATERIAL>[:<data>]");
			Block block = block(world(a[1]), a, 2);
			String[] typeData = a[5].split(":");
			Material type = Material.matchMaterial(typeData[0]);
			if (type == null || !type.isBlock()) {
				throw new ConsoleError("not a block material: " + typeData[0]);
			}
			int data = typeData.length > 1 ? integer(typeData[1]) : 0;
			if (data < 0 || data > 15) {
				throw new ConsoleError("data must be 0..15: " + data);
			}
			block.setType(type);
			block.setData((byte) data);
			say("block " + where(block) + " = " + type + ":" + data);
		} else if (word.equals("show")) {
			need(a, 5, "show <world> <x> <y> <z>");
			Block block = block(world(a[1]), a, 2);
			MetadataStore store = ((CraftWorld) block.getWorld()).getMetadata(block.getX(), block.getY(), block.getZ(), false);
			say("block " + where(block) + ": " + block.getType() + ":" + block.getData() + " metadata: "
					+ (store == null ? "none" : store.describe()));
		} else if (word.equals("break")) {
			need(a, 5, "break <player> <x> <y> <z>");
			breakBlock(player(a[1]), a);
		} else if (word.equals("interact")) {
			need(a, 5, "interact <player> <x> <y> <z>");
			CraftPlayer player = player(a[1]);
			Block block = block(player.getWorld(), a, 2);
			// The event carries no item in hand, where a real server passes the held item. If the
			// event is not cancelled, nothing more happens to the block; vanilla would go on to
			// use it, for example by opening a chest or placing the held block.
			PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null, block);
			say(player.getName() + " right-clicks " + block.getType() + " at " + where(block));
			this.server.getPluginManager().callEvent(event);
			say("interact " + (event.isCancelled() ? "cancelled" : "not cancelled"));
		} else if (word.equals("burn")) {
			need(a, 5, "burn <world> <x> <y> <z>");
			burn(block(world(a[1]), a, 2));
		} else if (word.equals("explode")) {
			need(a, 6, "explode <world> <x> <y> <z> <radius>");
			explode(world(a[1]), number(a[2]), number(a[3]), number(a[4]), (float) number(a[5]));
		} else if (word.equals("as")) {
			need(a, 3, "as <player> /<command> [args]");
			CraftPlayer player = player(a[1]);
			String command = line.substring(line.indexOf(a[2], a[0].length() + a[1].length()));
			if (!command.startsWith("/")) {
				throw new ConsoleError("the command must start with /: " + command);
			}
			say(player.getName() + " issued server command: " + command);
			this.server.dispatchCommand(player, command.substring(1));
		} else if (word.equals("tab")) {
			need(a, 3, "tab <player|console> /<command> [args]");
			CommandSender sender = a[1].equalsIgnoreCase("console") ? this.server.getConsoleSender() : player(a[1]);
			int slash = rawLine.indexOf('/');
			if (slash < 0) {
				throw new ConsoleError("the command must start with /");
			}
			List<String> completions = this.server.tabComplete(sender, rawLine.substring(slash + 1).replaceAll("[\r\n]", ""));
			this.server.print(sender instanceof CraftPlayer ? sender.getName() : "Console", "tab: " + completions);
		} else if (word.equals("click")) {
			need(a, 3, "click <player> <raw slot> [click type]");
			click(player(a[1]), integer(a[2]), a.length > 3 ? clickType(a[3]) : ClickType.LEFT);
		} else if (word.equals("close")) {
			need(a, 2, "close <player>");
			CraftPlayer player = player(a[1]);
			if (!player.hasOpenInventory()) {
				throw new ConsoleError(player.getName() + " has no open inventory");
			}
			player.closeInventory();
		} else if (word.equals("inv")) {
			need(a, 2, "inv <player> [slot]");
			showInventory(player(a[1]), a.length > 2 ? integer(a[2]) : -1);
		} else if (word.equals("tick")) {
			int n = a.length > 1 ? integer(a[1]) : 1;
			if (n < 0) {
				throw new ConsoleError("ticks must be 0 or more");
			}
			this.server.tick(n);
			say("now at tick " + this.server.getScheduler().getCurrentTick());
		} else if (word.equals("plugin")) {
			need(a, 2, "plugin <Name>");
			boolean known = this.server.getPluginManager().getPlugin(a[1]) != null;
			this.server.markPresent(a[1]);
			say("plugin " + a[1] + (known ? " was already present" : " present")
					+ (a[1].equalsIgnoreCase("Vault") && !known ? " (economy provider registered)" : ""));
		} else if (word.equals("papi")) {
			need(a, 3, "papi <player> <text>");
			CraftPlayer player = player(a[1]);
			say("papi: " + me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(player, rest(line, 2)));
		} else if (word.equals("mvdw")) {
			need(a, 3, "mvdw <player> <text>");
			CraftPlayer player = player(a[1]);
			say("mvdw: " + be.maximvdw.placeholderapi.PlaceholderAPI.replacePlaceholders(player, rest(line, 2)));
		} else if (word.equals("stop")) {
			this.server.shutdown();
		} else {
			throw new ConsoleError("unknown console line: " + line + " (type help)");
		}
	}

	// ---- the vanilla side of events ----

	private void breakBlock(CraftPlayer player, String[] a) throws ConsoleError {
		Block block = block(player.getWorld(), a, 2);
		Material type = block.getType();
		if (type == Material.AIR) {
			throw new ConsoleError("nothing to break at " + where(block));
		}
		say(player.getName() + " breaks " + type + " at " + where(block));
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		this.server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			say("break cancelled: " + block.getType() + " stays at " + where(block));
		} else {
			// The block only becomes AIR, with no drops and no experience, unlike a broken block
			// on a real server.
			block.setType(Material.AIR);
			say("broken: " + where(block) + " is now AIR");
		}
	}

	private void burn(Block block) throws ConsoleError {
		Material type = block.getType();
		if (type == Material.AIR) {
			throw new ConsoleError("nothing to burn at " + where(block));
		}
		say("fire burns " + type + " at " + where(block));
		BlockBurnEvent event = new BlockBurnEvent(block);
		this.server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			say("burn cancelled: " + block.getType() + " stays at " + where(block));
		} else {
			block.setType(Material.AIR);
			say("burned: " + where(block) + " is now AIR");
		}
	}

	/** Prime (radius), then explode with the non-AIR blocks within the radius; what stays in the list becomes AIR. */
	private void explode(World world, double x, double y, double z, float radius) throws ConsoleError {
		if (!(radius > 0)) {
			throw new ConsoleError("the radius must be more than 0");
		}
		Location location = new Location(world, x, y, z);
		CraftTNTPrimed tnt = new CraftTNTPrimed(location);
		String at = world.getName() + " " + num(x) + "," + num(y) + "," + num(z);
		say("TNT primed at " + at + " radius " + num(radius));
		ExplosionPrimeEvent prime = new ExplosionPrimeEvent(tnt, radius, false);
		this.server.getPluginManager().callEvent(prime);
		if (prime.isCancelled()) {
			say("explosion cancelled at prime");
				return;
		}
		float power = prime.getRadius();
		List<Block> blocks = new ArrayList<Block>();
		int reach = (int) Math.ceil(power);
		for (int bx = (int) Math.floor(x) - reach; bx <= (int) Math.floor(x) + reach; bx++) {
			for (int by = Math.max(0, (int) Math.floor(y) - reach); by <= Math.min(world.getMaxHeight() - 1, (int) Math.floor(y) + reach); by++) {
				for (int bz = (int) Math.floor(z) - reach; bz <= (int) Math.floor(z) + reach; bz++) {
					Block block = world.getBlockAt(bx, by, bz);
					// Every non-AIR block whose corner lies within power of the centre is listed,
					// whatever it is made of. Vanilla casts rays whose strength falls with each
					// block's blast resistance and a random factor, so obsidian or bedrock would
					// stay off its list.
					if (block.getType() != Material.AIR && block.getLocation().distance(location) <= power) {
						blocks.add(block);
					}
				}
			}
		}
		say("explosion at " + at + " radius " + num(power) + " reaches " + blocks.size() + " blocks");
		EntityExplodeEvent explode = new EntityExplodeEvent(tnt, location.clone(), blocks, 1.0F / power);
		this.server.getPluginManager().callEvent(explode);
		if (explode.isCancelled()) {
			say("explosion cancelled");
			return;
		}
		StringBuilder destroyed = new StringBuilder();
		int count = 0;
		for (Block block : explode.blockList()) {
			if (block.getType() != Material.AIR) {
				destroyed.append(count++ == 0 ? "" : "; ").append(block.getType()).append(' ').append(block.getX()).append(',')
						.append(block.getY()).append(',').append(block.getZ());
				// Blocks only become AIR and the event's yield is never used. In a real explosion
				// the yield is each block's chance to drop.
				block.setType(Material.AIR);
			}
		}
		say(count == 0 ? "explosion destroyed nothing" : "explosion destroyed " + count + " blocks: " + destroyed);
	}

	/** Fires InventoryClickEvent; when not cancelled the player takes the item of that slot. */
	private void click(CraftPlayer player, int rawSlot, ClickType click) throws ConsoleError {
		if (!player.hasOpenInventory()) {
			throw new ConsoleError(player.getName() + " has no open inventory");
		}
		InventoryView view = player.getOpenInventory();
		int top = view.getTopInventory().getSize();
		SlotType slotType;
		if (rawSlot == InventoryView.OUTSIDE) {
			slotType = SlotType.OUTSIDE;
		} else if (rawSlot >= 0 && rawSlot < top) {
			slotType = SlotType.CONTAINER;
		} else if (rawSlot >= top && rawSlot < top + 36) {
			slotType = view.convertSlot(rawSlot) < 9 ? SlotType.QUICKBAR : SlotType.CONTAINER;
		} else {
			throw new ConsoleError("raw slot " + rawSlot + " is outside 0.." + (top + 35) + " (or -999 for outside)");
		}
		InventoryClickEvent event = new InventoryClickEvent(view, slotType, rawSlot, click);
		ItemStack item = event.getCurrentItem();
		say(player.getName() + " clicks slot " + rawSlot + " (" + click + ") of \"" + view.getTitle() + "\": " + (item == null ? "empty" : item(item)));
		this.server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			say("click cancelled");
			return;
		}
		say("click not cancelled");
		Inventory clicked = event.getClickedInventory();
		if (item != null && clicked != null && item.equals(clicked.getItem(event.getSlot()))) {
			// The item just leaves the slot, and the click type is not acted on: there is no
			// cursor. A real server would move the item to the cursor or elsewhere according to
			// the click.
			clicked.setItem(event.getSlot(), null);
			say(player.getName() + " took " + item(item) + " from slot " + rawSlot);
		}
	}

	private void showInventory(CraftPlayer player, int slot) throws ConsoleError {
		if (!player.hasOpenInventory()) {
			say(player.getName() + " has no open inventory");
			return;
		}
		Inventory inventory = player.getOpenInventory().getTopInventory();
		if (slot >= 0) {
			if (slot >= inventory.getSize()) {
				throw new ConsoleError("slot " + slot + " is outside 0.." + (inventory.getSize() - 1));
			}
			ItemStack item = inventory.getItem(slot);
			say("slot " + slot + ": " + (item == null ? "empty" : item(item)));
			ItemMeta meta = item == null ? null : item.getItemMeta();
			if (meta != null && meta.hasLore()) {
				for (String lore : meta.getLore()) {
					say("  lore: " + lore);
				}
			}
			return;
		}
		say(player.getName() + "'s open inventory \"" + inventory.getTitle() + "\" (" + inventory.getSize() + " slots, " + inventory.getType() + ")");
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if (item != null) {
				say("  slot " + i + ": " + item(item));
			}
		}
	}

	// ---- players ----

	private void apply(CraftPlayer player, String[] a) throws ConsoleError {
		for (int i = 2; i < a.length; i++) {
			int eq = a[i].indexOf('=');
			if (eq <= 0) {
				throw new ConsoleError("expected key=value: " + a[i]);
			}
			String key = a[i].substring(0, eq).toLowerCase(Locale.ENGLISH);
			String value = a[i].substring(eq + 1);
			if (key.equals("locale")) {
				player.setLocale(value);
			} else if (key.equals("op")) {
				player.setOp(bool(value));
			} else if (key.equals("mode") || key.equals("gamemode")) {
				player.setGameMode(gameMode(value));
			} else if (key.equals("sneaking") || key.equals("sneak")) {
				player.setSneaking(bool(value));
			} else if (key.equals("world")) {
				player.teleport(world(value).getSpawnLocation());
			} else if (key.equals("perms") || key.equals("perm+")) {
				for (String node : nodes(value)) {
					player.setPermission(node, true);
				}
			} else if (key.equals("perm-")) {
				for (String node : nodes(value)) {
					player.setPermission(node, false);
				}
			} else {
				throw new ConsoleError("unknown player key: " + key + " (locale, op, mode, sneaking, world, perms, perm+, perm-)");
			}
		}
	}

	private static List<String> nodes(String value) {
		List<String> nodes = new ArrayList<String>();
		for (String node : value.split(",")) {
			if (!node.trim().isEmpty()) {
				nodes.add(node.trim());
			}
		}
		return nodes;
	}

	private static String describe(CraftPlayer player) {
		return "locale=" + player.getLocale() + " op=" + player.isOp() + " mode=" + player.getGameMode() + " sneaking=" + player.isSneaking()
				+ " world=" + player.getWorld().getName() + " perms=" + player.getPermissions();
	}

	// ---- parsing and printing ----

	private void say(String text) {
		this.server.print("Server", text);
	}

	private void error(String text) {
		this.server.print("Error", text);
	}

	private static void need(String[] a, int count, String usage) throws ConsoleError {
		if (a.length < count) {
			throw new ConsoleError("usage: " + usage);
		}
	}

	private CraftPlayer player(String name) throws ConsoleError {
		CraftPlayer player = (CraftPlayer) this.server.getPlayerExact(name);
		if (player == null) {
			throw new ConsoleError("no player online named " + name);
		}
		return player;
	}

	private World world(String name) throws ConsoleError {
		World world = this.server.getWorld(name);
		if (world == null) {
			throw new ConsoleError("no world named " + name + " (worlds: world, world_nether)");
		}
		return world;
	}

	private static Block block(World world, String[] a, int from) throws ConsoleError {
		int y = integer(a[from + 1]);
		if (y < 0 || y >= world.getMaxHeight()) {
			throw new ConsoleError("y must be 0.." + (world.getMaxHeight() - 1));
		}
		return world.getBlockAt(integer(a[from]), y, integer(a[from + 2]));
	}

	private static int integer(String text) throws ConsoleError {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			throw new ConsoleError("not a whole number: " + text);
		}
	}

	private static double number(String text) throws ConsoleError {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			throw new ConsoleError("not a number: " + text);
		}
	}

	private static boolean bool(String text) throws ConsoleError {
		String value = text.toLowerCase(Locale.ENGLISH);
		if (Arrays.asList("true", "on", "yes").contains(value)) {
			return true;
		}
		if (Arrays.asList("false", "off", "no").contains(value)) {
			return false;
		}
		throw new ConsoleError("not true or false: " + text);
	}

	private static GameMode gameMode(String text) throws ConsoleError {
		for (GameMode mode : GameMode.values()) {
			if (mode.name().equalsIgnoreCase(text) || String.valueOf(mode.getValue()).equals(text)) {
				return mode;
			}
		}
		throw new ConsoleError("not a game mode: " + text + " " + Arrays.toString(GameMode.values()));
	}

	private static ClickType clickType(String text) throws ConsoleError {
		try {
			return ClickType.valueOf(text.toUpperCase(Locale.ENGLISH));
		} catch (IllegalArgumentException e) {
			throw new ConsoleError("not a click type: " + text + " " + Arrays.toString(ClickType.values()));
		}
	}

	/** The line after its first n words. */
	private static String rest(String line, int n) {
		String rest = line;
		for (int i = 0; i < n; i++) {
			rest = rest.trim();
			int space = rest.indexOf(' ');
			rest = space < 0 ? "" : rest.substring(space + 1);
		}
		return rest.trim();
	}

	private static String where(Block block) {
		return block.getWorld().getName() + " " + block.getX() + "," + block.getY() + "," + block.getZ();
	}

	private static String num(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	/** MATERIAL[:data] xN ["name"] */
	static String item(ItemStack item) {
		StringBuilder text = new StringBuilder(item.getType().name());
		if (item.getDurability() != 0) {
			text.append(':').append(item.getDurability());
		}
		text.append(" x").append(item.getAmount());
		ItemMeta meta = item.getItemMeta();
		if (meta != null && meta.hasDisplayName()) {
			text.append(" \"").append(ChatColor.stripColor(meta.getDisplayName())).append('"');
		}
		return text.toString();
	}
}
