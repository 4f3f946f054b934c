// Stand-in for PlaceholderAPI (me.clip.placeholderapi.PlaceholderAPI): a registry of hooks that resolves %identifier_params%.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlaceholderAPI {

	private static final Map<String, PlaceholderHook> HOOKS = new HashMap<String, PlaceholderHook>();
	private static final Pattern TOKEN = Pattern.compile("%([^%_\\s]+)_([^%\\s]*)%");

	/** False when the identifier is missing or already taken. */
	public static boolean registerPlaceholderHook(String identifier, PlaceholderHook hook) {
		if (identifier == null || hook == null || HOOKS.containsKey(identifier.toLowerCase())) {
			return false;
		}
		HOOKS.put(identifier.toLowerCase(), hook);
		Bukkit.getConsoleSender().sendMessage("[PlaceholderAPI] Registered %" + identifier + "_...%");
		return true;
	}

	public static String setPlaceholders(Player player, String text) {
		if (text == null) {
			return null;
		}
		Matcher matcher = TOKEN.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			PlaceholderHook hook = HOOKS.get(matcher.group(1).toLowerCase());
			String value = hook == null ? null : hook.onPlaceholderRequest(player, matcher.group(2));
			matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? matcher.group() : value));
		}
		matcher.appendTail(result);
		// Unlike PlaceholderAPI, which also turns "&" colour codes in the result into section-sign
		// codes, this stub returns the text with only its tokens replaced.
		return result.toString();
	}
}
