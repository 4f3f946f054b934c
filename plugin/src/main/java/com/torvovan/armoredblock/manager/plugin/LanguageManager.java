/*
 * Resolves localized text for senders and entities from a LanguageStore. A Player's locale comes
 * from Agartha's player bridge. Any other sender, non-player entity or null falls back to the
 * locale in ArmoredBlockConfig. Every path ends in getMessage(locale, key), and missing messages
 * become an empty string or an empty list rather than null. The first String argument of the
 * two-string overloads is a locale id.
 */
package com.torvovan.armoredblock.manager.plugin;

import core.praya.agarthalib.bridge.unity.Bridge;
import core.praya.agarthalib.builder.main.LanguageBuild;
import core.praya.agarthalib.builder.message.MessageBuild;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

import com.torvovan.armoredblock.config.ArmoredBlockConfig;
import com.torvovan.armoredblock.config.LanguageStore;
import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.module.base.ServiceModule;

public class LanguageManager extends ServiceModule {

	private final LanguageStore languageStore;
	
	protected LanguageManager(ArmoredBlockPlugin plugin) {
		
		super(plugin);
		
		this.languageStore = new LanguageStore(plugin);
	}
	
	public final LanguageStore getLanguageStore() {
		
		return this.languageStore;
	}
	
	public final Collection<String> getLanguageIds() {
		
		return this.getLanguageStore().getIds();
	}
	
	public final Collection<LanguageBuild> getLanguages() {
		
		return this.getLanguageStore().getLanguages();
	}
	
	public final LanguageBuild getLanguage(String id) {
		
		return this.getLanguageStore().getLanguage(id);
	}
	
	/**
	 * Delegates to the store's default language for the id, separately from getLanguage.
	 */
	public final LanguageBuild getDefaultLanguage(String id) {
		
		return this.getLanguageStore().getDefaultLanguage(id);
	}
	
	public final boolean hasLanguage(String id) {
		
		if (this.getLanguage(id) !=  null) {
			
			return true;
			
		} else {
			
			return false;
		}
	}
	
	/**
	 * A Player-typed argument fits both this LivingEntity overload and the CommandSender one, so
	 * callers must pass it as one of those two types.
	 */
	public final List<String> getListText(LivingEntity entity, String key) {
		
		if (entity != null && entity instanceof Player) {
			
			final Player player = (Player) entity;
			final String locale = Bridge.getBridgePlayer().getLocale(player);
			
			return this.getListText(locale, key);
		
		} else {
		
			// Non-players and null use the configured default locale.
			return this.getDefaultListText(key);
		}
	}
	
	public final List<String> getListText(CommandSender sender, String key) {
		
		if (sender != null && sender instanceof Player) {
			
			final Player player = (Player) sender;
			final String locale = Bridge.getBridgePlayer().getLocale(player);
			
			return this.getListText(locale, key);
			
		} else {
			
			return this.getDefaultListText(key);
		}
	}
	
	/**
	 * Uses the locale set in ArmoredBlockConfig.
	 */
	public final List<String> getDefaultListText(String key) {
		
		final ArmoredBlockConfig mainConfig = ArmoredBlockConfig.getInstance();
		final String locale = mainConfig.getLocale();
		
		return this.getListText(locale, key);
	}
	
	public final List<String> getListText(String id, String key) {
		
		final MessageBuild messageBuild = this.getMessage(id, key);

		// A missing message gives a new empty list.
		return messageBuild != null ? messageBuild.getListText() : new ArrayList<String>();
	}
	
	public final String getText(LivingEntity entity, String key) {
		
		if (entity != null && entity instanceof Player) {
			
			final Player player = (Player) entity;
			final String locale = Bridge.getBridgePlayer().getLocale(player);
			
			return this.getText(locale, key);
		
		} else {
		
			return this.getText(key);
		}
	}
	
	public final String getText(CommandSender sender, String key) {
		
		if (sender != null && sender instanceof Player) {
			
			final Player player = (Player) sender;
			final String locale = Bridge.getBridgePlayer().getLocale(player);
			
			return this.getText(locale, key);
			
		} else {
			
			return this.getText(key);
		}
	}
	
	/**
	 * Single-argument form that uses the configured locale. The two-argument form takes the locale
	 * id first.
	 */
	public final String getText(String key) {
		
		final ArmoredBlockConfig mainConfig = ArmoredBlockConfig.getInstance();
		final String locale = mainConfig.getLocale();
		
		return this.getText(locale, key);
	}
	
	public final String getText(String id, String key) {
		
		final MessageBuild messageBuild = this.getMessage(id, key);

		// A missing message gives an empty string rather than null.
		return messageBuild != null ? messageBuild.getText() : "";
	}
	
	public final MessageBuild getMessage(LivingEntity entity, String key) {
		
		if (entity != null && entity instanceof Player) {
			
			final Player player = (Player) entity;
			final String locale = Bridge.getBridgePlayer().getLocale(player);
			
			return this.getMessage(locale, key);
		
		} else {
		
			return this.getMessage(key);
		}
	}
	
	public final MessageBuild getMessage(CommandSender sender, String key) {
		
		if (sender != null && sender instanceof Player) {
			
			final Player player = (Player) sender;
			final String locale = Bridge.getBridgePlayer().getLocale(player);
			
			return this.getMessage(locale, key);
			
		} else {
			
			return this.getMessage(key);
		}
	}
	
	/**
	 * Unlike the text getters, the message getters return null when the store has no message,
	 * since the store's result is passed through unchanged.
	 */
	public final MessageBuild getMessage(String key) {
		
		final ArmoredBlockConfig mainConfig = ArmoredBlockConfig.getInstance();
		final String locale = mainConfig.getLocale();
		
		return this.getMessage(locale, key);
	}
	
	public final MessageBuild getMessage(String id, String key) {

		return this.getLanguageStore().getMessage(id, key);
	}
}
