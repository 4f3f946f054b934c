/*
 * Reads config.yml into static fields each time setup is called and serves them through plain
 * getters, so every reader sees the values from the most recent load. setup first makes sure the
 * file exists on disk and reloads it. It then resolves each setting's path through LanguageText
 * before reading it, so LanguageText must be able to resolve those keys when setup runs. The
 * values are booleans, doubles, ints and strings, plus the blocked-world names converted into a
 * list of World objects.
 */
package com.torvovan.armoredblock.e;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.system.ExplosionEffect;
import com.torvovan.armoredblock.system.LanguageText;

import java.util.List;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Static snapshot of config.yml taken by setup; before setup every field is false, zero or null,
 * and getters return the values from the last setup.
 */
public class PluginConfig {
	
	/**
	 * The six flags below stay false until setup runs, and then hold whatever config.getBoolean
	 * returned, with no further check.
	 */
	private static boolean metricsMessageEnabled;
	private static boolean hookMessageEnabled;
	private static boolean placeInformationEnabled;
	private static boolean blockBreakAnimationNormalEnabled;
	private static boolean blockBreakAnimationExplosionEnabled;
	private static boolean blockBreakAnimationBurnEnabled;
	/**
	 * After setup these strings may still be null when a key is absent from both the file and the
	 * bundled defaults, so callers that build text from them must handle null.
	 */
	private static String utilityPattern;
	private static String typeInformation;
	private static String codeTooltip;
	private static String codeBar;
	private static String codeBarLife;
	private static String codeBarEmpty;
	private static String codeCurrency;
	/**
	 * The numeric values are kept exactly as read, with no range check here, so a negative or zero
	 * size, armor or damage reaches callers unchanged.
	 */
	private static int listContent;
	private static int totalBarLife;
	private static double defaultArmor;
	private static double defaultDamageNormal;
	private static double defaultDamageExplosion;
	private static double defaultDamageBurn;
	private static double effectRange;
	/**
	 * Null until setup runs, so getBlockedWorlds called before setup returns null.
	 */
	private static List<World> blockedWorlds;

	public static final boolean isMetricsMessageEnabled() {
		return metricsMessageEnabled;
	}
	
	public static final boolean isHookMessageEnabled() {
		return hookMessageEnabled;
	}

	public static final boolean isPlaceInformationEnabled() {
		return placeInformationEnabled;
	}

	public static final boolean isBlockBreakAnimationNormalEnabled() {
		return blockBreakAnimationNormalEnabled;
	}

	public static final boolean isBlockBreakAnimationExplosionEnabled() {
		return blockBreakAnimationExplosionEnabled;
	}

	public static final boolean isBlockBreakAnimationBurnEnabled() {
		return blockBreakAnimationBurnEnabled;
	}
	
	/**
	 * Backed by utilityPattern, which is read from the path named by Config_Utility_Pattern.
	 */
	public static final String getPattern() {
		return utilityPattern;
	}

	public static final String getCodeTooltip() {
		return codeTooltip;
	}
	
	public static final String getTypeInformation() {
		return typeInformation;
	}
	
	public static final String getCodeBar() {
		return codeBar;
	}
	
	public static final String getCodeBarLife() {
		return codeBarLife;
	}
	
	public static final String getCodeBarEmpty() {
		return codeBarEmpty;
	}
	
	public static final String getCodeCurrency() {
		return codeCurrency;
	}

	public static final double getEffectRange() {
		return effectRange;
	}
	
	public static final double getDefaultArmor() {
		return defaultArmor;
	}
	
	public static final double getDefaultDamageNormal() {
		return defaultDamageNormal;
	}
	
	public static final double getDefaultDamageExplosion() {
		return defaultDamageExplosion;
	}
	
	public static final double getDefaultDamageBurn() {
		return defaultDamageBurn;
	}

	public static final int getListContent() {
		return listContent;
	}
	
	public static final int getTotalBarLife() {
		return totalBarLife;
	}
	
	public static final List<World> getBlockedWorlds() {
		return blockedWorlds;
	}

	/**
	 * Can be called again to reload. Each call overwrites the fields one after another, so a
	 * reader running between those assignments could see a mix of old and new values.
	 */
	public static final void setup() {
		// Looks up the running plugin instance by its class instead of holding a reference, so
		// setup needs the plugin to be loaded.
		ArmoredBlockPlugin plugin = ArmoredBlockPlugin.getPlugin(ArmoredBlockPlugin.class);
		// Writes the bundled config.yml only if none exists, then reloadConfig rereads it so edits
		// made since the last load take effect.
		plugin.saveDefaultConfig();
		plugin.reloadConfig();
		// After reloadConfig, getConfig returns the configuration that was just reread.
		FileConfiguration config = plugin.getConfig();
		// Each config path is itself looked up through LanguageText, so renaming a key means
		// changing that text, not this code. Keys missing from the file fall back to the bundled
		// defaults, then to false, 0, 0.0 or null.
		metricsMessageEnabled = config.getBoolean(LanguageText.getText("Config_Metrics_Message"));
		hookMessageEnabled = config.getBoolean(LanguageText.getText("Config_Hook_Message"));
		placeInformationEnabled = config.getBoolean(LanguageText.getText("Config_Enable_Place_Information"));
		blockBreakAnimationNormalEnabled = config.getBoolean(LanguageText.getText("Config_Enable_Block_Break_Animation_Normal"));
		blockBreakAnimationExplosionEnabled = config.getBoolean(LanguageText.getText("Config_Enable_Block_Break_Animation_Explosion"));
		blockBreakAnimationBurnEnabled = config.getBoolean(LanguageText.getText("Config_Enable_Block_Break_Animation_Burn"));
		utilityPattern = config.getString(LanguageText.getText("Config_Utility_Pattern"));
		typeInformation = config.getString(LanguageText.getText("Config_Type_Information"));
		effectRange = config.getDouble(LanguageText.getText("Config_Effect_Range"));
		defaultArmor = config.getDouble(LanguageText.getText("Config_Default_Armor"));
		defaultDamageNormal = config.getDouble(LanguageText.getText("Config_Default_Damage_Normal"));
		defaultDamageExplosion = config.getDouble(LanguageText.getText("Config_Default_Damage_Explosion"));
		defaultDamageBurn = config.getDouble(LanguageText.getText("Config_Default_Damage_Burn"));
		// getInt on a value that is not a whole number yields the default instead of failing, so a
		// typo here silently gives 0 unless the bundled file supplies a value.
		listContent	= config.getInt(LanguageText.getText("Config_List_Content"));
		totalBarLife = config.getInt(LanguageText.getText("Config_Total_Bar_Life"));
		codeTooltip = config.getString(LanguageText.getText("Config_Code_Tooltip"));
		codeBar	= config.getString(LanguageText.getText("Config_Code_Bar"));
		codeBarLife	= config.getString(LanguageText.getText("Config_Code_Bar_Life"));
		codeBarEmpty = config.getString(LanguageText.getText("Config_Code_Bar_Empty"));
		codeCurrency = config.getString(LanguageText.getText("Config_Code_Currency"));
		// World names are converted once here; the resulting list is returned directly by
		// getBlockedWorlds, not copied.
		blockedWorlds = ExplosionEffect.toWorldList(config.getStringList(LanguageText.getText("Config_Blocked_Worlds")));
	}
}
