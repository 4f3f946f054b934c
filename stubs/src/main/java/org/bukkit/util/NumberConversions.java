// Stand-in for the Bukkit API (org.bukkit.util.NumberConversions): numbers (or numeric text) to each primitive.
package org.bukkit.util;

public final class NumberConversions {

	private NumberConversions() {
	}

	public static int toInt(Object object) {
		if (object instanceof Number) {
			return ((Number) object).intValue();
		}
		try {
			return Integer.parseInt(String.valueOf(object));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static float toFloat(Object object) {
		if (object instanceof Number) {
			return ((Number) object).floatValue();
		}
		try {
			return Float.parseFloat(String.valueOf(object));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static double toDouble(Object object) {
		if (object instanceof Number) {
			return ((Number) object).doubleValue();
		}
		try {
			return Double.parseDouble(String.valueOf(object));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static long toLong(Object object) {
		if (object instanceof Number) {
			return ((Number) object).longValue();
		}
		try {
			return Long.parseLong(String.valueOf(object));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static short toShort(Object object) {
		if (object instanceof Number) {
			return ((Number) object).shortValue();
		}
		try {
			return Short.parseShort(String.valueOf(object));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static byte toByte(Object object) {
		if (object instanceof Number) {
			return ((Number) object).byteValue();
		}
		try {
			return Byte.parseByte(String.valueOf(object));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
