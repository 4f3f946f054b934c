/*
 * Static text helpers over the library's TextUtil: placeholder filling, title case, spacing, bars,
 * colour codes, tooltips and argument slicing. Two pairs share one call each: replacePlaceholders
 * and replaceKeys give the same result, and so do capitalize and toKey.
 */
package com.torvovan.armoredblock.system;

import com.torvovan.armoredblock.config.ArmoredBlockConfig;

import core.praya.agarthalib.utility.TextUtil;

import java.util.Arrays;
import java.util.HashMap;

public class ChatUtil {
	
	public static final String replacePlaceholders(HashMap<String, String> map, String text) {
		return TextUtil.placeholder(map, text);
	}
	
	public static final String replaceKeys(HashMap<String, String> map, String text) {
		return TextUtil.placeholder(map, text);
	}
	
	/**
	 * Only the brace-wrapped form is replaced, at every occurrence; with tag "name" each "{name}"
	 * changes, while a bare "name" is left alone.
	 */
	public static final String replaceTag(String text, String tag, String value) {
		return text.replace("{" + tag + "}", value);
	}
	
	public static final String capitalize(String text) {
		return TextUtil.toTitleCase(text);
	}
	
	public static final String toKey(String text) {
		return TextUtil.toTitleCase(text);
	}
	
	public static final String toReadable(String text) {
		return TextUtil.fixSpace(text);
	}
	
	public static final String getBar(String symbol, int length, double value, String colorFill, String colorEmpty) {
		return TextUtil.getBar(symbol, length, value, colorFill, colorEmpty);
	}
	
	public static final String format(String text) {
		return TextUtil.colorful(text);
	}
	
	/**
	 * The tooltip symbol comes from the plugin configuration, and the given text becomes the
	 * single tooltip line.
	 */
	public static final String toTooltip(String text) {
		return TextComponent.buildTooltip(ArmoredBlockConfig.getInstance().getUtilityTooltip(), new String[] {text});
	}
	
	/**
	 * The arguments from the given position on, counted from 1; so position 2 drops the first.
	 */
	public static final String[] subArray(String[] args, int position) {
		// Position must be at least 1, because 0 makes copyOfRange start at -1 and throw. With
		// args {"ByPass","On"}, position 2 gives {"On"} and position 3 gives an empty array.
		return args.length >= position ? Arrays.copyOfRange(args, position - 1, args.length) : new String[0];
	}
}
