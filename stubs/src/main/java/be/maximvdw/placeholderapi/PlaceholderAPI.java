// Stand-in for MVdWPlaceholderAPI (be.maximvdw.placeholderapi.PlaceholderAPI): a registry of replacers that resolves
// {placeholder} and %placeholder% tokens; a registered name ending in * matches every name starting with the rest.
package be.maximvdw.placeholderapi;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlaceholderAPI {

	private static final Map<String, PlaceholderReplacer> REPLACERS = new LinkedHashMap<String, PlaceholderReplacer>();
	private static final Pattern TOKEN = Pattern.compile("\\{([^{}\\s]+)\\}|%([^%\\s]+)%");

	/** False when the placeholder is missing or already taken. */
	public static boolean registerPlaceholder(Plugin plugin, String placeholder, PlaceholderReplacer replacer) {
		if (placeholder == null || replacer == null || REPLACERS.containsKey(placeholder)) {
			return false;
		}
		REPLACERS.put(placeholder, replacer);
		Bukkit.getConsoleSender().sendMessage("[MVdWPlaceholderAPI] Registered {" + placeholder + "}");
		return true;
	}

	public static String replacePlaceholders(OfflinePlayer offlinePlayer, String text) {
		if (text == null) {
			return null;
		}
		Player player = offlinePlayer instanceof Player ? (Player) offlinePlayer : null;
		Matcher matcher = TOKEN.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			String name = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
			PlaceholderReplacer replacer = find(name);
			String value = replacer == null ? null : replacer.onPlaceholderReplace(new PlaceholderReplaceEvent(player, name));
			matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? matcher.group() : value));
		}
		matcher.appendTail(result);
		return result.toString();
	}

	private static PlaceholderReplacer find(String name) {
		PlaceholderReplacer exact = REPLACERS.get(name);
		if (exact != null) {
			return exact;
		}
		for (Map.Entry<String, PlaceholderReplacer> entry : REPLACERS.entrySet()) {
			String key = entry.getKey();
			if (key.endsWith("*") && name.startsWith(key.substring(0, key.length() - 1))) {
				return entry.getValue();
			}
		}
		return null;
	}
}
