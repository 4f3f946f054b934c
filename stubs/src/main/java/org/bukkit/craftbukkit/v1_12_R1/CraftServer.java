// Stand-in for CraftBukkit's server (org.bukkit.craftbukkit.v1_12_R1.CraftServer): a small in-memory host for one
// plug-in. Its package name gives the plug-in the server version (v1_12_R1). Everything players and the console receive
// is printed to one stream, a line each ("[Steve] chat: ...", "[Console] ...", "[Server] ...", "[INFO] ...").
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.boss.CraftBossBar;
import org.bukkit.craftbukkit.v1_12_R1.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_12_R1.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.SimpleServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class CraftServer implements Server {

	public static final String MINECRAFT_VERSION = "1.12.2";

	private final File serverDir;
	private final PrintStream out;
	private final Logger logger;
	private final Map<String, CraftWorld> worlds = new LinkedHashMap<String, CraftWorld>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final SimplePluginManager pluginManager;
	private final CraftScheduler scheduler;
	private final SimpleServicesManager servicesManager = new SimpleServicesManager();
	private final CraftConsoleCommandSender console = new CraftConsoleCommandSender(this);
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final Map<String, String> permissionDefaults = new HashMap<String, String>();
	private final Map<String, Map<String, Boolean>> permissionChildren = new HashMap<String, Map<String, Boolean>>();
	private final Console consoleLines = new Console(this);
	private JavaPlugin plugin;
	private boolean stopped;

	/** Becomes Bukkit's server (replacing an earlier one, whose listeners are dropped), with worlds world and world_nether. */
	public CraftServer(File serverDir, PrintStream out) {
		this.serverDir = serverDir;
		this.out = out;
		this.logger = Logger.getAnonymousLogger();
		this.logger.setUseParentHandlers(false);
		this.logger.addHandler(new LineHandler());
		this.scheduler = new CraftScheduler(this.logger);
		this.pluginManager = new SimplePluginManager(this);
		HandlerList.unregisterAll();
		Bukkit.setServer(this);
		for (String name : new String[] { "world", "world_nether" }) {
			this.worlds.put(name, new CraftWorld(this, name));
		}
		new File(serverDir, "plugins").mkdirs();
	}

	// ---- the in-process API ----

	/**
	 * Loads the plug-in whose plugin.yml is first on the classpath: its depend plug-ins (AgarthaLib) are marked present,
	 * the main class is created with its description and data folder plugins/&lt;name&gt;, its commands are registered
	 * and it is enabled.
	 */
	public JavaPlugin loadPlugin() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null || loader.getResource("plugin.yml") == null) {
			loader = CraftServer.class.getClassLoader();
		}
		URL url = loader.getResource("plugin.yml");
		if (url == null) {
			throw new IllegalStateException("No plugin.yml on the classpath");
		}
		try {
			byte[] text = readAll(url.openStream());
			PluginDescriptionFile description = new PluginDescriptionFile(new ByteArrayInputStream(text));
			Object yml = new Yaml(new SafeConstructor()).load(new String(text, StandardCharsets.UTF_8));
			readPermissions(((Map<?, ?>) yml).get("permissions"));
			for (String depend : description.getDepend()) {
				markPresent(depend);
			}
			Class<? extends JavaPlugin> main = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class);
			print("Server", "Loading " + description.getFullName());
			JavaPlugin created = this.pluginManager.getLoader().createPlugin(main, description,
					new File(new File(this.serverDir, "plugins"), description.getName()));
			this.pluginManager.addPlugin(created);
			registerCommands(created);
			created.onLoad();
			this.pluginManager.enablePlugin(created);
			this.plugin = created;
			return created;
		} catch (Exception e) {
			throw new IllegalStateException("Could not load the plug-in of " + url + ": " + e, e);
		}
	}

	/** Runs one console line (see "help"); false when it was not understood or failed (an error line is printed). */
	public boolean execute(String consoleLine) {
		return this.consoleLines.execute(consoleLine);
	}

	/**
	 * Advances n ticks: scheduled tasks run on their tick, repeating ones again every period. Each tick lasts 50 ms of real
	 * time, as on a real server, so cooldowns the plug-in measures in milliseconds pass as the ticks do.
	 */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			try {
				Thread.sleep(50L);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
			this.scheduler.heartbeat();
		}
	}

	/** Disables the plug-ins (onDisable), last loaded first. */
	public void shutdown() {
		if (!this.stopped) {
			this.stopped = true;
			// Only the plug-ins are disabled. Players stay in the list and nothing is saved,
			// unlike Bukkit's shutdown, which also disconnects players and saves the worlds.
			this.pluginManager.disablePlugins();
			print("Server", "Stopped");
		}
	}

	public boolean isStopped() {
		return this.stopped;
	}

	/** The plug-in loadPlugin() loaded. */
	public JavaPlugin getPlugin() {
		return this.plugin;
	}

	/** Brings a player online (at its location, else the first world's spawn). */
	public void addPlayer(CraftPlayer player) {
		if (player.getWorld() == null) {
			player.teleport(getWorlds().get(0).getSpawnLocation());
		}
		// No login or join event is fired, as a real server does when a player connects.
		this.players.put(player.getName().toLowerCase(Locale.ENGLISH), player);
	}

	public void removePlayer(CraftPlayer player) {
		player.closeInventory();
		// No quit event is fired, unlike a real server when a player leaves.
		this.players.remove(player.getName().toLowerCase(Locale.ENGLISH));
	}

	/** Marks a plug-in present and enabled (once); for Vault an economy provider is registered too. */
	public Plugin markPresent(String name) {
		Plugin present = this.pluginManager.getPlugin(name);
		if (present != null) {
			return present;
		}
		try {
			present = this.pluginManager.getLoader().createPlugin(PresentPlugin.class,
					new PluginDescriptionFile(name, "stand-in", PresentPlugin.class.getName()), new File(new File(this.serverDir, "plugins"), name));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		this.pluginManager.addPlugin(present);
		this.pluginManager.enablePlugin(present);
		if (name.equalsIgnoreCase("Vault")) {
			this.servicesManager.register(Economy.class, new Economy() {
			}, present, ServicePriority.Normal);
		}
		return present;
	}

	/** A plug-in that is only there (a dependency the stand-in server marks present). */
	public static class PresentPlugin extends JavaPlugin {
	}

	// ---- output ----

	/** Prints "[who] text", one line per text line, colour codes removed. */
	public synchronized void print(String who, String text) {
		for (String line : String.valueOf(text).split("\n", -1)) {
			this.out.println("[" + who + "] " + ChatColor.stripColor(line));
		}
		this.out.flush();
	}

	/** Two decimals, e.g. 0.75 or 1.00. */
	public static String format(double value) {
		return String.format(Locale.ROOT, "%.2f", value);
	}

	private final class LineHandler extends Handler {

		@Override
		public void publish(LogRecord record) {
			StringBuilder text = new StringBuilder(String.valueOf(record.getMessage()));
			if (record.getThrown() != null) {
				StringWriter trace = new StringWriter();
				record.getThrown().printStackTrace(new PrintWriter(trace));
				List<String> lines = Arrays.asList(trace.toString().replace("\r", "").split("\n"));
				for (String line : lines.subList(0, Math.min(lines.size(), 30))) {
					text.append('\n').append(line);
				}
			}
			print(record.getLevel().getName(), text.toString());
		}

		@Override
		public void flush() {
			CraftServer.this.out.flush();
		}

		@Override
		public void close() {
		}
	}

	// ---- commands ----

	private void registerCommands(Plugin owner) {
		for (Map.Entry<String, Map<String, Object>> entry : owner.getDescription().getCommands().entrySet()) {
			Map<String, Object> fields = entry.getValue();
			PluginCommand command = new PluginCommand(entry.getKey(), owner);
			if (fields.get("description") != null) {
				command.setDescription(fields.get("description").toString());
			}
			if (fields.get("usage") != null) {
				command.setUsage(fields.get("usage").toString());
			}
			List<String> aliases = new ArrayList<String>();
			Object value = fields.get("aliases");
			if (value instanceof List) {
				for (Object alias : (List<?>) value) {
					aliases.add(alias.toString());
				}
			} else if (value != null) {
				aliases.add(value.toString());
			}
			command.setAliases(aliases);
			if (fields.get("permission") != null) {
				command.setPermission(fields.get("permission").toString());
			}
			if (fields.get("permission-message") != null) {
				command.setPermissionMessage(fields.get("permission-message").toString());
			}
			String prefix = owner.getDescription().getName().toLowerCase(Locale.ENGLISH) + ":";
			List<String> labels = new ArrayList<String>();
			labels.add(entry.getKey());
			labels.addAll(aliases);
			for (String label : labels) {
				String key = label.toLowerCase(Locale.ENGLISH);
				if (!this.commands.containsKey(key)) {
					this.commands.put(key, command);
				}
				this.commands.put(prefix + key, command);
			}
		}
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return this.commands.get(name.toLowerCase(Locale.ENGLISH));
	}

	/** Like the real one: the label is lower-cased; an unknown command tells the sender so and gives false. */
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		// The line is trimmed and a run of spaces splits as one, so no argument is ever empty.
		// Bukkit's command map splits on each single space, which keeps empty arguments.
		String[] args = commandLine.trim().split(" +");
		String label = args[0].toLowerCase(Locale.ENGLISH);
		PluginCommand command = label.isEmpty() ? null : getPluginCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		command.execute(sender, label, Arrays.copyOfRange(args, 1, args.length));
		return true;
	}

	/** What the completer offers for a command line without the slash; a trailing space completes an empty argument. */
	public List<String> tabComplete(CommandSender sender, String commandLine) {
		String[] args = commandLine.split(" ", -1);
		String label = args[0].toLowerCase(Locale.ENGLISH);
		if (args.length == 1) {
			List<String> labels = new ArrayList<String>();
			// Every registered label with the typed prefix is offered, plain or with its plugin:
			// prefix, whatever the sender's permissions. The real command map leaves out commands
			// the sender may not use.
			for (String key : this.commands.keySet()) {
				if (key.startsWith(label)) {
					labels.add("/" + key);
				}
			}
			return labels;
		}
		PluginCommand command = getPluginCommand(label);
		return command == null ? Collections.<String>emptyList() : command.tabComplete(sender, label, Arrays.copyOfRange(args, 1, args.length));
	}

	// ---- permissions of plugin.yml ----

	/** The permissions map of plugin.yml: node -> default (true, false, op, not op; op when missing) and children. */
	private void readPermissions(Object permissions) {
		if (!(permissions instanceof Map)) {
			return;
		}
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) permissions).entrySet()) {
			String key = entry.getKey().toString().toLowerCase(Locale.ENGLISH);
			Map<?, ?> fields = entry.getValue() instanceof Map ? (Map<?, ?>) entry.getValue() : Collections.emptyMap();
			Object def = fields.get("default");
			this.permissionDefaults.put(key, def == null ? "op" : def.toString().toLowerCase(Locale.ENGLISH).replace(" ", "").replace("!", "not"));
			Object children = fields.get("children");
			Map<String, Boolean> map = new LinkedHashMap<String, Boolean>();
			if (children instanceof Map) {
				for (Map.Entry<?, ?> child : ((Map<?, ?>) children).entrySet()) {
					map.put(child.getKey().toString().toLowerCase(Locale.ENGLISH), !Boolean.FALSE.equals(child.getValue()));
				}
			} else if (children instanceof List) {
				for (Object child : (List<?>) children) {
					map.put(child.toString().toLowerCase(Locale.ENGLISH), true);
				}
			}
			this.permissionChildren.put(key, map);
		}
	}

	public boolean isPermissionDefined(String node) {
		return this.permissionDefaults.containsKey(node);
	}

	/** The plugin.yml permissions whose default grants them to an op (or non-op) player. */
	public Map<String, Boolean> defaultPermissions(boolean op) {
		Map<String, Boolean> granted = new LinkedHashMap<String, Boolean>();
		for (Map.Entry<String, String> entry : this.permissionDefaults.entrySet()) {
			String def = entry.getValue();
			// Only true, op, isop, operator, notop and nonop grant anything, with "!" read as
			// "not". Bukkit's PermissionDefault also accepts isoperator, admin, isadmin,
			// notoperator and notadmin, which grant nothing here.
			if (def.equals("true") || (op && (def.equals("op") || def.equals("isop") || def.equals("operator")))
					|| (!op && (def.equals("notop") || def.equals("nonop")))) {
				granted.put(entry.getKey(), true);
			}
		}
		return granted;
	}

	/** The value of node among roots and (recursively) their plugin.yml children; null when not reached. */
	public Boolean resolvePermission(Map<String, Boolean> roots, String node) {
		return resolvePermission(roots, node, 0);
	}

	private Boolean resolvePermission(Map<String, Boolean> roots, String node, int depth) {
		if (roots.containsKey(node)) {
			return roots.get(node);
		}
		if (depth > 16) {
			return null;
		}
		for (Map.Entry<String, Boolean> root : roots.entrySet()) {
			Map<String, Boolean> children = this.permissionChildren.get(root.getKey());
			if (children != null) {
				Map<String, Boolean> values = new LinkedHashMap<String, Boolean>();
				for (Map.Entry<String, Boolean> child : children.entrySet()) {
					values.put(child.getKey(), root.getValue() ? child.getValue() : !child.getValue());
				}
				Boolean value = resolvePermission(values, node, depth + 1);
				if (value != null) {
					return value;
				}
			}
		}
		return null;
	}

	// ---- Server ----

	@Override
	public String getVersion() {
		return "git-StandIn-1 (MC: " + MINECRAFT_VERSION + ")";
	}

	@Override
	public String getBukkitVersion() {
		return MINECRAFT_VERSION + "-R0.1-SNAPSHOT";
	}

	@Override
	public String getServerName() {
		return "Stand-in Server";
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		// Returns a snapshot copy, where the real server gives a live read-only view of its player
		// list.
		return Collections.unmodifiableList(new ArrayList<CraftPlayer>(this.players.values()));
	}

	/** Exact name first, else the shortest online name starting with it (ignoring case). */
	@Override
	public Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		if (found != null) {
			return found;
		}
		String lower = name.toLowerCase(Locale.ENGLISH);
		int delta = Integer.MAX_VALUE;
		for (CraftPlayer player : this.players.values()) {
			if (player.getName().toLowerCase(Locale.ENGLISH).startsWith(lower) && player.getName().length() - lower.length() < delta) {
				found = player;
				delta = player.getName().length() - lower.length();
			}
		}
		return found;
	}

	@Override
	public Player getPlayer(UUID id) {
		for (CraftPlayer player : this.players.values()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public Player getPlayerExact(String name) {
		return this.players.get(name.toLowerCase(Locale.ENGLISH));
	}

	@Override
	public World getWorld(String name) {
		for (CraftWorld world : this.worlds.values()) {
			if (world.getName().equalsIgnoreCase(name)) {
				return world;
			}
		}
		return null;
	}

	@Override
	public List<World> getWorlds() {
		return new ArrayList<World>(this.worlds.values());
	}

	@Override
	public SimplePluginManager getPluginManager() {
		return this.pluginManager;
	}

	@Override
	public CraftScheduler getScheduler() {
		return this.scheduler;
	}

	@Override
	public SimpleServicesManager getServicesManager() {
		return this.servicesManager;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this.console;
	}

	/** Like the real one: a chest of 9 to 54 slots, a multiple of 9. */
	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size < 9 || size > 54 || size % 9 != 0) {
			throw new IllegalArgumentException("Chests must have a size that is a multiple of 9 between 9 and 54 slots (got " + size + ")");
		}
		return new CraftInventory(owner, InventoryType.CHEST, size, title);
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return new CraftInventory(owner, type, type.getDefaultSize(), title);
	}

	@Override
	public BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
		return new CraftBossBar(this, title, color, style, flags);
	}

	@Override
	public Logger getLogger() {
		return this.logger;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int read;
			while ((read = in.read(chunk)) > 0) {
				buffer.write(chunk, 0, read);
			}
			return buffer.toByteArray();
		} finally {
			in.close();
		}
	}
}
