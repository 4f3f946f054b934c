// Stand-in for the AgarthaLib library (core.praya.agarthalib): text helpers (placeholders, colours, bars).
package core.praya.agarthalib.utility;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

	private static final String COLOR_CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	/** Replaces each {key} of the map (key case ignored) by its value. */
	public static final String placeholder(Map<String, String> map, String text) {
		if (text == null || map == null) {
			return text;
		}
		for (Map.Entry<String, String> entry : map.entrySet()) {
			final Pattern pattern = Pattern.compile("{" + entry.getKey() + "}", Pattern.LITERAL | Pattern.CASE_INSENSITIVE);
			final String value = entry.getValue() != null ? entry.getValue() : "";
			text = pattern.matcher(text).replaceAll(Matcher.quoteReplacement(value));
		}
		return text;
	}

	/** Turns "&" colour codes into section-sign codes, e.g. "&aHi" into "\u00a7aHi". */
	public static final String colorful(String text) {
		if (text == null) {
			return null;
		}
		final char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == '&' && COLOR_CODES.indexOf(chars[i + 1]) >= 0) {
				chars[i] = '\u00a7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}

	/** "STONE brick" gives "Stone Brick". */
	public static final String toTitleCase(String text) {
		if (text == null) {
			return null;
		}
		final StringBuilder builder = new StringBuilder(text.length());
		boolean start = true;
		for (char c : text.toCharArray()) {
			builder.append(start ? Character.toUpperCase(c) : Character.toLowerCase(c));
			start = Character.isWhitespace(c);
		}
		return builder.toString();
	}

	/** Underscores become spaces: "SMOOTH_BRICK" gives "SMOOTH BRICK". */
	public static final String fixSpace(String text) {
		return text != null ? text.replace('_', ' ') : null;
	}

	/**
	 * A bar of length symbols: the filled share (0..1, rounded) in the fill colour, the rest in
	 * the empty colour. E.g. ("|", 10, 0.75, "&a", "&7") gives 8 green and 2 grey bars.
	 */
	public static final String getBar(String symbol, int length, double fraction, String colorFill, String colorEmpty) {
		final double share = Double.isNaN(fraction) ? 0 : Math.max(0, Math.min(1, fraction));
		final int total = Math.max(0, length);
		final int filled = (int) Math.round(share * total);
		final StringBuilder builder = new StringBuilder();
		builder.append(colorFill != null ? colorFill : "");
		for (int i = 0; i < filled; i++) {
			builder.append(symbol);
		}
		builder.append(colorEmpty != null ? colorEmpty : "");
		for (int i = filled; i < total; i++) {
			builder.append(symbol);
		}
		return colorful(builder.toString());
	}
}
