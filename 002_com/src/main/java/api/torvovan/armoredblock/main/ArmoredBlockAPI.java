package api.torvovan.armoredblock.main;

import api.torvovan.armoredblock.manager.game.GameManagerAPI;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;

import org.bukkit.plugin.java.JavaPlugin;

public class ArmoredBlockAPI {
	
	private final GameManagerAPI gameManagerAPI;
	
	private ArmoredBlockAPI(ArmoredBlockPlugin plugin) {
		this.gameManagerAPI = new GameManagerAPI(plugin);
	}
	
	/**
	 * Holder class: the instance is created on the first getInstance call, and JVM class
	 * initialisation makes that happen once.
	 */
	private static class ArmoredBlockAPIHelper {
		private final static ArmoredBlockAPI instance;
		static {
			// Resolves the plugin that owns this class, so the plugin must be loaded first.
			ArmoredBlockPlugin plugin = JavaPlugin.getProvidingPlugin(ArmoredBlockPlugin.class);
			instance = new ArmoredBlockAPI(plugin);
		}
	}
	
	public static final ArmoredBlockAPI getInstance() {
		return ArmoredBlockAPIHelper.instance;
	}
	
	public final GameManagerAPI getGameManagerAPI() {
		return this.gameManagerAPI;
	}
	
}
