/*
 * Builds the plugin's settings from YAML and serves them through typed getters on a single lazily
 * created instance. When the holder class first loads, setup relocates an old root config file to
 * the configured path, copies the bundled resource there if no file exists, and then fills one
 * in-memory configuration in three passes. The passes read, in order, the bundled resource, the
 * server's file in its nested layout, and the same file's flat legacy keys, so each pass
 * overwrites what the one before it wrote. Every getter reads only that merged configuration.
 * Nothing reloads it after the holder's static initializer has run.
 */
package com.torvovan.armoredblock.config;

import api.torvovan.armoredblock.enums.TypeInformation;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.manager.plugin.DataManager;
import com.torvovan.armoredblock.manager.plugin.PluginManager;
import com.torvovan.armoredblock.module.base.ScheduleModule;

import core.praya.agarthalib.builder.message.BossBar;
import core.praya.agarthalib.utility.FileUtil;
import core.praya.agarthalib.utility.WorldUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ArmoredBlockConfig extends ScheduleModule {

    /**
     * Merged in-memory settings, always stored under canonical "Configuration.<Group>.<Key>" paths
     * whatever spelling or layout the source files used. Enum and world values are stored as
     * resolved objects, not text, which is why several getters cast the result of get or getList.
     */
    private final FileConfiguration config;

    // Construct
    private ArmoredBlockConfig(ArmoredBlockPlugin plugin) {
        super(plugin);
        // A fresh YamlConfiguration has no defaults section, so until setup writes a path its
        // getter returns Bukkit's fallback: null for strings and objects, false for booleans, 0
        // for numbers.
        this.config = new YamlConfiguration();
    }

    /**
     * Initialization-on-demand holder: the JVM runs this class's static block only on the first
     * getInstance call, and does so once, so no lock is needed to build and set up the instance.
     */
    private static class InstanceHolder {

        private static ArmoredBlockConfig instance;

        static {
            // Looks up the already-loaded plugin object rather than creating one, so the first
            // getInstance call must happen after the server has loaded the plugin.
            ArmoredBlockPlugin plugin = JavaPlugin.getPlugin(ArmoredBlockPlugin.class);
            instance = new ArmoredBlockConfig(plugin);
            // setup runs inside the static initializer, so loading happens exactly once per class
            // load. If it throws, holder initialization fails, and later getInstance calls fail
            // too instead of returning a half-loaded instance.
            instance.setup();
        }

    }

    /**
     * Returns the shared instance, triggering loading on the first call.
     */
    public static final ArmoredBlockConfig getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * General Path
     */

    public final String getVersion() {
        // Returns null when neither the resource nor the file supplied General.Version, since the
        // merged config has no defaults.
        return config.getString("Configuration.General.Version");
    }

    public final String getLocale() {
        return config.getString("Configuration.General.Locale");
    }

    /**
     * The stored list already holds resolved World objects, because both loaders convert names
     * before storing, so the unchecked cast matches what was written. The result is null when no
     * source had a Blocked_Worlds key. Worlds not loaded at setup time were dropped and are not
     * added later.
     */
    public final List<World> getBlockedWorlds() {
        return (List<World>) config.getList("Configuration.General.Blocked_Worlds");
    }

    /**
     * Metrics Path
     */

    public final boolean isMetricsMessage() {
        // Yields false when the key was absent from every source.
        return config.getBoolean("Configuration.Metrics.Message");
    }

    /**
     * Hook Path
     */

    public final boolean isHookMessage() {
        return config.getBoolean("Configuration.Hook.Message");
    }

    /**
     * Utility Path
     */

    public final String getUtilityTooltip() {
        return config.getString("Configuration.Utility.Tooltip");
    }

    public final String getUtilityCurrency() {
        return config.getString("Configuration.Utility.Currency");
    }

    /**
     * Effect Path
     */

    public final double getEffectRange() {
        // Yields 0.0 when absent. An integer in YAML, such as 5, was stored as 5.0 by the loader's
        // getDouble.
        return config.getDouble("Configuration.Effect.Range");
    }

    /**
     * List Path
     */

    public final int getListContent() {
        // Yields 0 when no source supplied List.Content or its legacy List_Content key.
        return config.getInt("Configuration.List.Content");
    }

    /**
     * Priority Path
     */

    public final int getPriorityActionbar() {
        // Yields 0 when absent, and the same holds for the BossBar priority below.
        return config.getInt("Configuration.Priority.Actionbar");
    }

    public final int getPriorityBossBar() {
        return config.getInt("Configuration.Priority.BossBar");
    }

    /**
     * Bar Path
     */

    public final int getBarLength() {
        // Yields 0 when absent; the value can come from Bar.Length or from the legacy
        // Total_Bar_Life key, whichever pass ran last.
        return config.getInt("Configuration.Bar.Length");
    }

    public final String getBarSymbol() {
        return config.getString("Configuration.Bar.Symbol");
    }

    public final String getBarFill() {
        return config.getString("Configuration.Bar.Fill");
    }

    public final String getBarEmpty() {
        return config.getString("Configuration.Bar.Empty");
    }

    /**
     * Animation Path
     */

    public final boolean isEnableBlockBreakNormal() {
        return config.getBoolean("Configuration.Animation.Enable_Block_Break_Normal");
    }

    public final boolean isEnableBlockBreakExplosion() {
        return config.getBoolean("Configuration.Animation.Enable_Block_Break_Explosion");
    }

    public final boolean isEnableBlockBreakBurn() {
        return config.getBoolean("Configuration.Animation.Enable_Block_Break_Burn");
    }

    /**
     * Armored Block Path
     */

    public final TypeInformation getTypeInformation() {
        // The stored value is a TypeInformation object, not text, because the loaders convert it
        // before setting. The cast of null is allowed, so an absent key returns null.
        return (TypeInformation) config.get("Configuration.Armored_Block.Type_Information");
    }

    /**
     * Yields false if absent; only the nested Armored_Block section can set this key.
     */
    public final boolean isEnableCheckBlock() {
        return config.getBoolean("Configuration.Armored_Block.Enable_Check_Block");
    }

    public final boolean isEnablePlaceInformation() {
        return config.getBoolean("Configuration.Armored_Block.Enable_Place_Information");
    }

    public final int getDefaultArmor() {
        return config.getInt("Configuration.Armored_Block.Default_Armor");
    }

    public final int getDefaultNormalDamage() {
        return config.getInt("Configuration.Armored_Block.Default_Normal_Damage");
    }

    public final int getDefaultExplosionDamage() {
        return config.getInt("Configuration.Armored_Block.Default_Explosion_Damage");
    }

    public final int getDefaultBurnDamage() {
        return config.getInt("Configuration.Armored_Block.Default_Burn_Damage");
    }

    /**
     * The three format strings come only from the nested Armored_Block section and are null when
     * absent.
     */
    public final String getFormatBreakMessage() {
        return config.getString("Configuration.Armored_Block.Format_Break_Message");
    }

    public final String getFormatBreakActionbar() {
        return config.getString("Configuration.Armored_Block.Format_Break_Actionbar");
    }

    public final String getFormatBreakBossBar() {
        return config.getString("Configuration.Armored_Block.Format_Break_BossBar");
    }

    /**
     * BossBar Path
     */

    public final BossBar.Color getBossBarColor() {
        // Like Type_Information, the color and style are stored already resolved. The loaders
        // replace an unknown name with GREEN or PROGRESS, and an absent key gives null.
        return (BossBar.Color) config.get("Configuration.BossBar.Color");
    }

    public final BossBar.Style getBossBarStyle() {
        return (BossBar.Style) config.get("Configuration.BossBar.Style");
    }

    // Setup
    public final void setup() {
        // Resolves the config file's relative path through the plugin's DataManager, so the same
        // path is used here and in moveLegacyConfig.
        final PluginManager pluginManager = plugin.getPluginManager();
        final DataManager dataManager = pluginManager.getDataManager();

        final String pathFile = dataManager.getPath("Path_File_Config");

        // The move must run before the existence check below. Otherwise a server that has only the
        // old root file would get a fresh copy of the resource at the target, and its own values
        // would be ignored.
        moveLegacyConfig();

        File file = FileUtil.getFile(plugin, pathFile);

        // Writes the bundled resource to disk only when no file is at the path. An existing file,
        // even a partial one, is kept as it is.
        if (!file.exists()) {
            FileUtil.saveResource(plugin, pathFile);
        }

        // The bundled resource is loaded as a second source so every key has a baseline value even
        // when the server's file leaves it out.
        FileConfiguration configurationResource = FileUtil.getFileConfigurationResource(plugin, pathFile);
        FileConfiguration configurationFile = FileUtil.getFileConfiguration(file);

        /*
         *  Load Configuration File Data
         */

        this.loadFromSection(config, configurationResource);
        // The server's file is applied after the resource, so its values win per key. For example,
        // a resource Bar.Length of 10 and a file Bar.Length of 20 leave 20 stored. Keys the file
        // omits keep the resource value.
        this.loadFromSection(config, configurationFile);
        // Flat legacy keys are applied last and so override nested keys from the same file. A file
        // with Bar.Length 20 and a top-level Total_Bar_Life of 30 ends with 30.
        this.loadFromLegacyKeys(config, configurationFile);
    }

    /**
     * Copies each recognised nested key from source into config at its canonical path. Names are
     * matched without regard to case at every level, and unrecognised keys are skipped, so the
     * source's spelling does not matter. Values are converted with the getter for their type
     * before storing.
     */
    private final void loadFromSection(FileConfiguration config, FileConfiguration source) {
        for (String key : source.getKeys(false)) {
            // Both "Configuration" and "Config" are accepted as the root section. If a file has
            // both, both are read, and the one iterated later wins on shared keys. The value under
            // the matched key is read as a section and iterated, so it is expected to be a
            // mapping.
            if (key.equalsIgnoreCase("Configuration") || key.equalsIgnoreCase("Config")) {
                final ConfigurationSection dataSection = source.getConfigurationSection(key);

                // Each group is dispatched by name. A group name that appears twice with different
                // casing is visited twice, and the later visit's values overwrite the earlier
                // ones.
                for (String data : dataSection.getKeys(false)) {

                    /*
                     *  General Path
                     */

                    if (data.equalsIgnoreCase("General")) {
                        final ConfigurationSection generalDataSection = dataSection.getConfigurationSection(data);

                        // Only shallow keys are iterated, so each group's entries must sit
                        // directly under it.
                        for (String generalData : generalDataSection.getKeys(false)) {
                            if (generalData.equalsIgnoreCase("Version")) {
                                final String path = "Configuration.General.Version";
                                final String generalVersion = generalDataSection.getString(generalData);

                                config.set(path, generalVersion);

                            } else if (generalData.equalsIgnoreCase("Locale")) {
                                final String path = "Configuration.General.Locale";
                                final String generalLocale = generalDataSection.getString(generalData);

                                config.set(path, generalLocale);

                            } else if (generalData.equalsIgnoreCase("Blocked_Worlds")) {
                                final String path = "Configuration.General.Blocked_Worlds";
                                // getStringList gives the world names as text. The loop below
                                // resolves each one against the worlds currently loaded.
                                final List<String> generalBlockedWorlds = generalDataSection.getStringList(generalData);
                                final List<World> blockedWorlds = new ArrayList<>();

                                for (String world : generalBlockedWorlds) {
                                    World blockedWorld = WorldUtil.getWorld(world);

                                    // Names that match no loaded world are dropped without error.
                                    // For example, ["world", "missing"] with only "world" loaded
                                    // stores a one-element list.
                                    if (blockedWorld != null) {
                                        blockedWorlds.add(blockedWorld);
                                    }
                                }

                                // The list is stored even when empty, which then overrides any
                                // list a previous pass stored.
                                config.set(path, blockedWorlds);
                            }
                        }

                        /*
                         *  Metrics Path
                         */

                    } else if (data.equalsIgnoreCase("Metrics")) {
                        final ConfigurationSection metricsDataSection = dataSection.getConfigurationSection(data);

                        for (String metricsData : metricsDataSection.getKeys(false)) {
                            if (metricsData.equalsIgnoreCase("Message")) {
                                final String path = "Configuration.Metrics.Message";
                                // getBoolean yields false for a value that is not a boolean, so a
                                // typo such as "yes " becomes false, not an error.
                                final boolean metricsMessage = metricsDataSection.getBoolean(metricsData);

                                config.set(path, metricsMessage);
                            }
                        }

                        /*
                         *  Hook Path
                         */

                    } else if (data.equalsIgnoreCase("Hook")) {
                        final ConfigurationSection hookDataSection = dataSection.getConfigurationSection(data);

                        for (String hookData : hookDataSection.getKeys(false)) {
                            if (hookData.equalsIgnoreCase("Message")) {
                                final String path = "Configuration.Hook.Message";
                                final boolean hookMessage = hookDataSection.getBoolean(hookData);

                                config.set(path, hookMessage);
                            }
                        }

                        /*
                         *  Utility Path
                         */

                    } else if (data.equalsIgnoreCase("Utility")) {
                        final ConfigurationSection utilityDataSection = dataSection.getConfigurationSection(data);

                        for (String utilityData : utilityDataSection.getKeys(false)) {
                            if (utilityData.equalsIgnoreCase("Tooltip")) {
                                final String path = "Configuration.Utility.Tooltip";
                                final String utilityTooltip = utilityDataSection.getString(utilityData);

                                config.set(path, utilityTooltip);

                            } else if (utilityData.equalsIgnoreCase("Currency")) {
                                final String path = "Configuration.Utility.Currency";
                                final String utilityCurrency = utilityDataSection.getString(utilityData);

                                config.set(path, utilityCurrency);
                            }
                        }

                        /*
                         *  Bar Path
                         */

                    } else if (data.equalsIgnoreCase("Bar")) {
                        final ConfigurationSection barDataSection = dataSection.getConfigurationSection(data);

                        for (String barData : barDataSection.getKeys(false)) {
                            if (barData.equalsIgnoreCase("Length")) {
                                final String path = "Configuration.Bar.Length";
                                // getInt converts any numeric value and yields 0 for text, so
                                // "Length: ten" stores 0.
                                final int barLength = barDataSection.getInt(barData);

                                config.set(path, barLength);

                            } else if (barData.equalsIgnoreCase("Symbol")) {
                                final String path = "Configuration.Bar.Symbol";
                                final String barSymbol = barDataSection.getString(barData);

                                config.set(path, barSymbol);

                            } else if (barData.equalsIgnoreCase("Fill")) {
                                final String path = "Configuration.Bar.Fill";
                                final String barFill = barDataSection.getString(barData);

                                config.set(path, barFill);

                            } else if (barData.equalsIgnoreCase("Empty")) {
                                final String path = "Configuration.Bar.Empty";
                                final String barEmpty = barDataSection.getString(barData);

                                config.set(path, barEmpty);
                            }
                        }

                        /*
                         *  Effect Path
                         */

                    } else if (data.equalsIgnoreCase("Effect")) {
                        final ConfigurationSection effectDataSection = dataSection.getConfigurationSection(data);

                        for (String effectData : effectDataSection.getKeys(false)) {
                            if (effectData.equalsIgnoreCase("Range")) {
                                final String path = "Configuration.Effect.Range";
                                // Read as a double so whole-number and fractional YAML values both
                                // store a double.
                                final double effectRange = effectDataSection.getDouble(effectData);

                                config.set(path, effectRange);
                            }
                        }

                        /*
                         *  List Path
                         */

                    } else if (data.equalsIgnoreCase("List")) {
                        final ConfigurationSection listDataSection = dataSection.getConfigurationSection(data);

                        for (String listData : listDataSection.getKeys(false)) {
                            if (listData.equalsIgnoreCase("Content")) {
                                final String path = "Configuration.List.Content";
                                // Stored as an int; a fractional value such as 3.7 is converted by
                                // getInt rather than rejected.
                                final int listContent = listDataSection.getInt(listData);

                                config.set(path, listContent);
                            }
                        }

                        /*
                         *  Priority Path
                         */

                    } else if (data.equalsIgnoreCase("Priority")) {
                        final ConfigurationSection priorityDataSection = dataSection.getConfigurationSection(data);

                        for (String priorityData : priorityDataSection.getKeys(false)) {
                            if (priorityData.equalsIgnoreCase("Actionbar")) {
                                final String path = "Configuration.Priority.Actionbar";
                                // The Actionbar and BossBar priorities are independent ints with
                                // no range check here.
                                final int priorityActionbar = priorityDataSection.getInt(priorityData);

                                config.set(path, priorityActionbar);

                            } else if (priorityData.equalsIgnoreCase("BossBar")) {
                                final String path = "Configuration.Priority.BossBar";
                                final int priorityBossBar = priorityDataSection.getInt(priorityData);

                                config.set(path, priorityBossBar);
                            }
                        }

                        /*
                         *  Animation Path
                         */

                    } else if (data.equalsIgnoreCase("Animation")) {
                        final ConfigurationSection animationDataSection = dataSection.getConfigurationSection(data);

                        for (String animationData : animationDataSection.getKeys(false)) {
                            if (animationData.equalsIgnoreCase("Enable_Block_Break_Normal")) {
                                final String path = "Configuration.Animation.Enable_Block_Break_Normal";
                                // Each animation flag is read and stored on its own; a missing
                                // flag keeps whatever an earlier pass stored.
                                final boolean animationEnableBlockBreakNormal = animationDataSection.getBoolean(animationData);

                                config.set(path, animationEnableBlockBreakNormal);

                            } else if (animationData.equalsIgnoreCase("Enable_Block_Break_Explosion")) {
                                final String path = "Configuration.Animation.Enable_Block_Break_Explosion";
                                final boolean animationEnableBlockBreakExplosion = animationDataSection.getBoolean(animationData);

                                config.set(path, animationEnableBlockBreakExplosion);

                            } else if (animationData.equalsIgnoreCase("Enable_Block_Break_Burn")) {
                                final String path = "Configuration.Animation.Enable_Block_Break_Burn";
                                final boolean animationEnableBlockBreakBurn = animationDataSection.getBoolean(animationData);

                                config.set(path, animationEnableBlockBreakBurn);
                            }
                        }

                        /*
                         *  Armored Block Path
                         */

                    } else if (data.equalsIgnoreCase("Armored_Block")) {
                        final ConfigurationSection armoredBlockDataSection = dataSection.getConfigurationSection(data);

                        for (String armoredBlockData : armoredBlockDataSection.getKeys(false)) {
                            if (armoredBlockData.equalsIgnoreCase("Type_Information")) {
                                final String path = "Configuration.Armored_Block.Type_Information";
                                final String armoredBlockTypeInformationText = armoredBlockDataSection.getString(armoredBlockData);
                                // The text is converted to the enum here so the getter can cast
                                // without parsing; a null result means the name was not
                                // recognised.
                                final TypeInformation armoredBlockTypeInformation = TypeInformation.getTypeInformation(armoredBlockTypeInformationText);

                                // An unrecognised type falls back to MESSAGES, the resource value,
                                // like the BossBar entries, so the getter never returns null.
                                config.set(path, armoredBlockTypeInformation != null ? armoredBlockTypeInformation : TypeInformation.MESSAGES);

                            } else if (armoredBlockData.equalsIgnoreCase("Enable_Check_Block")) {
                                final String path = "Configuration.Armored_Block.Enable_Check_Block";
                                final boolean armoredBlockEnableCheckBlock = armoredBlockDataSection.getBoolean(armoredBlockData);

                                config.set(path, armoredBlockEnableCheckBlock);

                            } else if (armoredBlockData.equalsIgnoreCase("Enable_Place_Information")) {
                                final String path = "Configuration.Armored_Block.Enable_Place_Information";
                                final boolean armoredBlockEnablePlaceInformation = armoredBlockDataSection.getBoolean(armoredBlockData);

                                config.set(path, armoredBlockEnablePlaceInformation);

                            } else if (armoredBlockData.equalsIgnoreCase("Default_Armor")) {
                                final String path = "Configuration.Armored_Block.Default_Armor";
                                // The default armor and the three default damage values are stored
                                // as ints with no bounds applied at this layer.
                                final int armoredBlockDefaultArmor = armoredBlockDataSection.getInt(armoredBlockData);

                                config.set(path, armoredBlockDefaultArmor);

                            } else if (armoredBlockData.equalsIgnoreCase("Default_Normal_Damage")) {
                                final String path = "Configuration.Armored_Block.Default_Normal_Damage";
                                final int armoredBlockDefaultNormalDamage = armoredBlockDataSection.getInt(armoredBlockData);

                                config.set(path, armoredBlockDefaultNormalDamage);

                            } else if (armoredBlockData.equalsIgnoreCase("Default_Explosion_Damage")) {
                                final String path = "Configuration.Armored_Block.Default_Explosion_Damage";
                                final int armoredBlockDefaultExplosionDamage = armoredBlockDataSection.getInt(armoredBlockData);

                                config.set(path, armoredBlockDefaultExplosionDamage);

                            } else if (armoredBlockData.equalsIgnoreCase("Default_Burn_Damage")) {
                                final String path = "Configuration.Armored_Block.Default_Burn_Damage";
                                final int armoredBlockDefaultBurnDamage = armoredBlockDataSection.getInt(armoredBlockData);

                                config.set(path, armoredBlockDefaultBurnDamage);

                            } else if (armoredBlockData.equalsIgnoreCase("Format_Break_Message")) {
                                final String path = "Configuration.Armored_Block.Format_Break_Message";
                                // Format strings are stored verbatim, with no placeholder or
                                // colour processing here.
                                final String armoredBlockFormatBreakMessage = armoredBlockDataSection.getString(armoredBlockData);

                                config.set(path, armoredBlockFormatBreakMessage);

                            } else if (armoredBlockData.equalsIgnoreCase("Format_Break_Actionbar")) {
                                final String path = "Configuration.Armored_Block.Format_Break_Actionbar";
                                final String armoredBlockFormatBreakActionbar = armoredBlockDataSection.getString(armoredBlockData);

                                config.set(path, armoredBlockFormatBreakActionbar);

                            } else if (armoredBlockData.equalsIgnoreCase("Format_Break_BossBar")) {
                                final String path = "Configuration.Armored_Block.Format_Break_BossBar";
                                final String armoredBlockFormatBreakBossBar = armoredBlockDataSection.getString(armoredBlockData);

                                config.set(path, armoredBlockFormatBreakBossBar);
                            }
                        }

                        /*
                         *  BossBar Path
                         */

                    } else if (data.equalsIgnoreCase("BossBar")) {
                        final ConfigurationSection bossDataSection = dataSection.getConfigurationSection(data);

                        for (String bossData : bossDataSection.getKeys(false)) {
                            if (bossData.equalsIgnoreCase("Color")) {
                                final String path = "Configuration.BossBar.Color";
                                final String bossBarColorText = bossDataSection.getString(bossData);
                                // An unrecognised or missing colour name is stored as GREEN, so a
                                // bad value here never leaves the path unset once the key exists.
                                final BossBar.Color bossBarColor = BossBar.Color.getColor(bossBarColorText);

                                config.set(path, bossBarColor != null ? bossBarColor : BossBar.Color.GREEN);

                            } else if (bossData.equalsIgnoreCase("Style")) {
                                final String path = "Configuration.BossBar.Style";
                                final String bossBarStyleText = bossDataSection.getString(bossData);
                                // Same rule as Color: an unknown style name is stored as PROGRESS.
                                final BossBar.Style bossBarStyle = BossBar.Style.getStyle(bossBarStyleText);

                                config.set(path, bossBarStyle != null ? bossBarStyle : BossBar.Style.PROGRESS);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps flat top-level keys from an older file layout onto the same canonical paths used by
     * loadFromSection. Because setup calls this after the nested pass, any legacy key present in
     * the file takes precedence. Matching is case-insensitive.
     */
    private final void loadFromLegacyKeys(FileConfiguration config, FileConfiguration source) {
        // Only root-level keys are checked; legacy names nested inside a section are not matched
        // here.
        for (String data : source.getKeys(false)) {

            /*
             *  Legacy top-level keys
             */

            if (data.equalsIgnoreCase("Metrics_Message")) {
                final String path = "Configuration.Metrics.Message";
                final boolean metricsMessage = source.getBoolean(data);

                config.set(path, metricsMessage);

            } else if (data.equalsIgnoreCase("Hook_Message")) {
                final String path = "Configuration.Hook.Message";
                final boolean hookMessage = source.getBoolean(data);

                config.set(path, hookMessage);

            } else if (data.equalsIgnoreCase("Code_Tooltip")) {
                // Legacy keys whose names differ from the new ones are renamed here: Code_Tooltip
                // and Code_Currency go to the Utility group.
                final String path = "Configuration.Utility.Tooltip";
                final String utilityTooltip = source.getString(data);

                config.set(path, utilityTooltip);

            } else if (data.equalsIgnoreCase("Code_Currency")) {
                final String path = "Configuration.Utility.Currency";
                final String utilityCurrency = source.getString(data);

                config.set(path, utilityCurrency);

            } else if (data.equalsIgnoreCase("Effect_Range")) {
                final String path = "Configuration.Effect.Range";
                final double effectRange = source.getDouble(data);

                config.set(path, effectRange);

            } else if (data.equalsIgnoreCase("List_Content")) {
                final String path = "Configuration.List.Content";
                final int listContent = source.getInt(data);

                config.set(path, listContent);

            } else if (data.equalsIgnoreCase("Total_Bar_Life")) {
                // Total_Bar_Life is the legacy name for Bar.Length, and the Code_Bar keys below
                // map to the bar's symbol, fill and empty strings.
                final String path = "Configuration.Bar.Length";
                final int barLength = source.getInt(data);

                config.set(path, barLength);

            } else if (data.equalsIgnoreCase("Code_Bar")) {
                final String path = "Configuration.Bar.Symbol";
                final String barSymbol = source.getString(data);

                config.set(path, barSymbol);

            } else if (data.equalsIgnoreCase("Code_Bar_Life")) {
                final String path = "Configuration.Bar.Fill";
                final String barFill = source.getString(data);

                config.set(path, barFill);

            } else if (data.equalsIgnoreCase("Code_Bar_Empty")) {
                final String path = "Configuration.Bar.Empty";
                final String barEmpty = source.getString(data);

                config.set(path, barEmpty);

            } else if (data.equalsIgnoreCase("Blocked_Worlds")) {
                // Resolved the same way as the nested Blocked_Worlds key: unknown world names are
                // dropped and an empty list is still stored.
                final String path = "Configuration.General.Blocked_Worlds";
                final List<String> generalBlockedWorlds = source.getStringList(data);
                final List<World> blockedWorlds = new ArrayList<>();

                for (String world : generalBlockedWorlds) {
                    World blockedWorld = WorldUtil.getWorld(world);

                    if (blockedWorld != null) {
                        blockedWorlds.add(blockedWorld);
                    }
                }

                config.set(path, blockedWorlds);

            } else if (data.equalsIgnoreCase("Enable_Block_Break_Animation_Normal")) {
                // The legacy animation flags put "Animation" inside the key name; they map to the
                // Animation group's Enable_Block_Break entries.
                final String path = "Configuration.Animation.Enable_Block_Break_Normal";
                final boolean animationEnableBlockBreakNormal = source.getBoolean(data);

                config.set(path, animationEnableBlockBreakNormal);

            } else if (data.equalsIgnoreCase("Enable_Block_Break_Animation_Explosion")) {
                final String path = "Configuration.Animation.Enable_Block_Break_Explosion";
                final boolean animationEnableBlockBreakExplosion = source.getBoolean(data);

                config.set(path, animationEnableBlockBreakExplosion);

            } else if (data.equalsIgnoreCase("Enable_Block_Break_Animation_Burn")) {
                final String path = "Configuration.Animation.Enable_Block_Break_Burn";
                final boolean animationEnableBlockBreakBurn = source.getBoolean(data);

                config.set(path, animationEnableBlockBreakBurn);

            } else if (data.equalsIgnoreCase("Type_Information")) {
                final String path = "Configuration.Armored_Block.Type_Information";
                final String armoredBlockTypeInformationText = source.getString(data);
                // The legacy value is converted the same way as the nested one, with MESSAGES
                // stored when the name is not recognised.
                final TypeInformation armoredBlockTypeInformation = TypeInformation.getTypeInformation(armoredBlockTypeInformationText);

                config.set(path, armoredBlockTypeInformation != null ? armoredBlockTypeInformation : TypeInformation.MESSAGES);

            } else if (data.equalsIgnoreCase("Enable_Place_Information")) {
                final String path = "Configuration.Armored_Block.Enable_Place_Information";
                final boolean armoredBlockEnablePlaceInformation = source.getBoolean(data);

                config.set(path, armoredBlockEnablePlaceInformation);

            } else if (data.equalsIgnoreCase("Default_Armor")) {
                // The first Default_Armor branch matches the key, so this one stores the legacy
                // armor value.
                final String path = "Configuration.Armored_Block.Default_Armor";
                final int armoredBlockDefaultArmor = source.getInt(data);

                config.set(path, armoredBlockDefaultArmor);

            } else if (data.equalsIgnoreCase("Default_Armor")) {
                final String path = "Configuration.Armored_Block.Default_Armor";
                final int armoredBlockDefaultArmor = source.getInt(data);

                config.set(path, armoredBlockDefaultArmor);

            } else if (data.equalsIgnoreCase("Default_Normal_Damage")) {
                // The legacy damage keys keep the same names as their nested counterparts and land
                // on the Armored_Block paths.
                final String path = "Configuration.Armored_Block.Default_Normal_Damage";
                final int armoredBlockDefaultNormalDamage = source.getInt(data);

                config.set(path, armoredBlockDefaultNormalDamage);

            } else if (data.equalsIgnoreCase("Default_Explosion_Damage")) {
                final String path = "Configuration.Armored_Block.Default_Explosion_Damage";
                final int armoredBlockDefaultExplosionDamage = source.getInt(data);

                config.set(path, armoredBlockDefaultExplosionDamage);

            } else if (data.equalsIgnoreCase("Default_Burn_Damage")) {
                final String path = "Configuration.Armored_Block.Default_Burn_Damage";
                final int armoredBlockDefaultBurnDamage = source.getInt(data);

                config.set(path, armoredBlockDefaultBurnDamage);
            }
        }
    }

    /**
     * Handles a settings file left at the plugin folder's root as config.yml. It is handed to
     * FileUtil.moveFileSilent with the file at the configured path as the target, so setup then
     * finds it at the new location.
     */
    private final void moveLegacyConfig() {
        final PluginManager pluginManager = plugin.getPluginManager();
        final DataManager dataManager = pluginManager.getDataManager();

        final String pathSource = "config.yml";
        final String pathTarget = dataManager.getPath("Path_File_Config");
        final File fileSource = FileUtil.getFile(plugin, pathSource);
        final File fileTarget = FileUtil.getFile(plugin, pathTarget);

        // Does nothing when no root config.yml exists, which is the case on a fresh install or
        // after an earlier move.
        if (fileSource.exists()) {
            FileUtil.moveFileSilent(fileSource, fileTarget);
        }
    }

}
