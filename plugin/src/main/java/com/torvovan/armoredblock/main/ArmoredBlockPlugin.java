/*
 * Bukkit entry point for the plugin, which also answers the Agartha interface with its name, type,
 * version, placeholder and details pulled from the plugin manager. onEnable defers all startup to
 * a task that runs two ticks later. That task builds the plugin, game and task managers, loads the
 * data and language stores, and sets up material data. It then registers the command executor, the
 * tab completer, seven event listeners and placeholders. It stops early if the plugin is no longer
 * enabled at either checkpoint, and onDisable clears a boss bar from every online player.
 */
package com.torvovan.armoredblock.main;

import com.torvovan.armoredblock.command.ArmoredBlockCommand;
import com.torvovan.armoredblock.manager.game.GameManager;
import com.torvovan.armoredblock.manager.plugin.PluginManager;
import com.torvovan.armoredblock.manager.task.TaskManager;
import com.torvovan.armoredblock.tabcompleter.TabCompleter;
import com.torvovan.armoredblock.listener.BlockBreakListener;
import com.torvovan.armoredblock.listener.BlockBurnListener;
import com.torvovan.armoredblock.listener.EntityExplodeListener;
import com.torvovan.armoredblock.listener.ExplosionPrimeListener;
import com.torvovan.armoredblock.listener.InventoryClickListener;
import com.torvovan.armoredblock.listener.InventoryCloseListener;
import com.torvovan.armoredblock.listener.PlayerInteractListener;

import core.praya.agarthalib.bridge.unity.Bridge;
import core.praya.agarthalib.builder.face.Agartha;
import core.praya.agarthalib.utility.PlayerUtil;
import core.praya.agarthalib.utility.ServerEventUtil;
import com.torvovan.armoredblock.system.ServerUtil;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class ArmoredBlockPlugin extends JavaPlugin implements Agartha {
	
	/**
	 * Passed to getLatestVersion in getPluginLatest, so the latest-version lookup is made for this
	 * plugin type.
	 */
	private final String type = "Free";
	/**
	 * Identifier returned to Agartha as the plugin's placeholder name.
	 */
	private final String placeholder = "armoredblock";
	
	/**
	 * The three manager fields stay null until the delayed enable task assigns them, and other
	 * classes reach them only through the getters below.
	 */
	private PluginManager pluginManager;
	private GameManager gameManager;
	private TaskManager taskManager;
	
	
	// Agartha Method
	
	@Override
	public String getPluginName() {
		
		return this.getName();
	}

	@Override
	public String getPluginType() {
		
		return this.type;
	}

	@Override
	public String getPluginVersion() {
		
		return this.getDescription().getVersion();
	}

	@Override
	public String getPluginPlaceholder() {
		
		return this.placeholder;
	}

	/**
	 * This and the next two methods read from the plugin manager, so they work only after the
	 * delayed enable task has created it.
	 */
	@Override
	public String getPluginWebsite() {

		return this.getPluginManager().getPluginInformation().getWebsite();
	}

	@Override
	public String getPluginLatest() {

		return this.getPluginManager().getPluginInformation().getLatestVersion(this.getPluginType());
	}

	@Override
	public List<String> getPluginDevelopers() {

		return this.getPluginManager().getPluginInformation().getDevelopers();
	}
	
	
	public final PluginManager getPluginManager() {
		
		return this.pluginManager;
	}
	
	public final GameManager getGameManager() {
		
		return this.gameManager;
	}
	
	public final TaskManager getTaskManager() {
		
		return this.taskManager;
	}
	
	@Override
	public void onEnable() {
		
		// Captured here because inside the anonymous BukkitRunnable below, this refers to the
		// runnable, not the plugin.
		final JavaPlugin plugin = this;
		
		// Startup runs on the main server thread two ticks after onEnable returns, not inside
		// onEnable itself.
		new BukkitRunnable() {
			@Override
			public void run() {

				// Set Plugin Module
				
				setPluginManager();
				// The plugin manager is built and initialized just above, before the game and task
				// managers are created.
				setGameManager();
				setTaskManager();
				
				// If the plugin is already disabled at this point, config, language and everything
				// after them are skipped.
				if (ServerUtil.isPluginEnabled(plugin)) {
					// Load Config and Language
					
					getPluginManager().getDataManager().getDataStore().setup();
					getPluginManager().getLanguageManager().getLanguageStore().setup();
					
					// Checked again after the data and language stores are loaded, so nothing is
					// registered if the plugin is disabled by then.
					if (ServerUtil.isPluginEnabled(plugin)) {
						
						// Material data is set up only after the data and language stores have
						// loaded, and before any listener that reads it is registered.
						setup();
						
						// Register Plugin Addon
						
						registerCommand();
						registerTabComplete();
						registerEvent();
						registerPlaceholder();
					}
				}
			}
		}.runTaskLater(this, 2L);
	}
	
	/*
	 * Set Plugin Module
	 */
	
	private final void setPluginManager() {
		
		this.pluginManager = new PluginManager(this);
		this.pluginManager.initialize();
	}
	
	private final void setGameManager() {
		
		this.gameManager = new GameManager(this);
	}
	
	private final void setTaskManager() {
		
		this.taskManager = new TaskManager(this);
	}
	
	/*
	 * Setup Plugin Addon
	 */
	
	private final void setup() {
		
		// Loads the material armor registry that MaterialDataManager queries for per-material
		// armor and damage values.
		this.gameManager.getMaterialDataManager().getMaterialData().setup();
	}
	
	/*
	 * Register Plugin Addon
	 */
	
	private final void registerPlaceholder() {
		
		this.getPluginManager().getPlaceholderManager().register();
	}
	
	private final void registerCommand() {
		
		// The executor and the tab completer below both attach to the same ArmoredBlock command.
		this.getCommand("ArmoredBlock").setExecutor(new ArmoredBlockCommand(this));
	}
	
	private final void registerTabComplete() {
		
		this.getCommand("ArmoredBlock").setTabCompleter(new TabCompleter(this));
 	}
	
	private final void registerEvent() {
		
		Listener eventClick = new PlayerInteractListener(this);
		Listener eventEntityExplode = new EntityExplodeListener(this);
		Listener eventExplosionPrime = new ExplosionPrimeListener(this);
		Listener eventBlockBreak = new BlockBreakListener(this);
		Listener eventBlockBurn = new BlockBurnListener(this);
		Listener eventInventoryClick = new InventoryClickListener(this);
		Listener eventInventoryClose = new InventoryCloseListener(this);
		
		// Each of the seven listeners is built with this plugin and registered with the server
		// through ServerEventUtil.
		ServerEventUtil.registerEvent(this, eventClick);
		ServerEventUtil.registerEvent(this, eventEntityExplode);
		ServerEventUtil.registerEvent(this, eventExplosionPrime);
		ServerEventUtil.registerEvent(this, eventBlockBreak);
		ServerEventUtil.registerEvent(this, eventBlockBurn);
		ServerEventUtil.registerEvent(this, eventInventoryClick);
		ServerEventUtil.registerEvent(this, eventInventoryClose);
	}
	
	@Override
	public final void onDisable() {
		
		final String informationID = "ArmoredBlock Information";
		
		// Removes the boss bar with this id from each player online at shutdown.
		for (Player player : PlayerUtil.getOnlinePlayers()) {
			
			Bridge.getBridgeMessage().removeBossBar(player, informationID);
		}
	}
}
