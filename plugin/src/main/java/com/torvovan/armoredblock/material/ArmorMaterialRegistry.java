/*
 * Loads per-material armor and damage values from a YAML file into a static map keyed by Bukkit
 * Material, which other code reads through the getter. Setup creates the file when it is absent
 * and reads each top-level key that names a known material. For each one it starts from the
 * plugin's configured defaults and overrides them with any recognized sub-keys. Reload empties the
 * map before reading the file again.
 */
package com.torvovan.armoredblock.material;

import com.torvovan.armoredblock.model.ArmorStats;
import com.torvovan.armoredblock.e.PluginConfig;
import com.torvovan.armoredblock.system.LanguageText;
import com.torvovan.armoredblock.system.FileLoader;
import com.torvovan.armoredblock.system.MaterialUtil;
import com.torvovan.armoredblock.system.NumberUtil;

import java.io.File;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class ArmorMaterialRegistry {

    private static final String path = LanguageText.getText("Path_Material");
    /**
     * Shared mutable state: the getter hands out this same map, so callers see entries added or
     * cleared by later setup or reload calls.
     */
    private static final HashMap<Material, ArmorStats> materials = new HashMap<>();

    public static final HashMap<Material, ArmorStats> getMaterials() {
        return materials;
    }

    public static final void setup() {

        File file = FileLoader.getFile(path);

        if (!file.exists()) {
            FileLoader.createFile(path);
        }

        FileConfiguration config = FileLoader.getFileConfiguration(file);

        for (String key : config.getKeys(false)) {

            // Keys that do not name a material are skipped silently, leaving no entry for them.
            if (MaterialUtil.isExist(key)) {

                Material material = MaterialUtil.getMaterial(key);

                ConfigurationSection mainDataSection = config.getConfigurationSection(key);

                double armor = PluginConfig.getDefaultArmor();
                double damageNormal = PluginConfig.getDefaultDamageNormal();
                double damageExplosion = PluginConfig.getDefaultDamageExplosion();
                double damageBurn = PluginConfig.getDefaultDamageBurn();

                for (String mainData : mainDataSection.getKeys(false)) {
                    // Armor, Durability and life are aliases for one value, so if several appear,
                    // the one read last wins; matching ignores case and unknown sub-keys are
                    // ignored.
                    if (mainData.equalsIgnoreCase("Armor") || mainData.equalsIgnoreCase("Durability") || mainData.equalsIgnoreCase("life")) {
                        armor = mainDataSection.getDouble(mainData);
                    } else if (mainData.equalsIgnoreCase("Normal_Damage")) {
                        damageNormal = mainDataSection.getDouble(mainData);
                    } else if (mainData.equalsIgnoreCase("Explosion_Damage")) {
                        damageExplosion = mainDataSection.getDouble(mainData);
                    } else if (mainData.equalsIgnoreCase("Burn_Damage")) {
                        damageBurn = mainDataSection.getDouble(mainData);
                    }
                }

                // Only a lower bound is set here, 1 for armor and 0 for each damage, because each
                // value is passed as its own upper limit.
                armor = NumberUtil.limitRange(armor, 1, armor);
                damageNormal = NumberUtil.limitRange(damageNormal, 0, damageNormal);
                damageExplosion = NumberUtil.limitRange(damageExplosion, 0, damageExplosion);
                damageBurn = NumberUtil.limitRange(damageBurn, 0, damageBurn);

                ArmorStats materialProperties = new ArmorStats(armor, damageNormal, damageExplosion, damageBurn);

                materials.put(material, materialProperties);
            }

        }

    }

    public static final void reload() {

        // Clearing first drops materials that were removed from the file, since setup alone only
        // adds or overwrites entries.
        reset();
        setup();

    }

    private static final void reset() {

        materials.clear();

    }
}
