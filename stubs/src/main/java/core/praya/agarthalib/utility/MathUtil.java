// Stand-in for the AgarthaLib library (core.praya.agarthalib): number helpers.
package core.praya.agarthalib.utility;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {

	/** Rounded half up to that many decimals: (2.345, 2) gives 2.35. */
	public static final double roundNumber(double value, int decimals) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return value;
		}
		return BigDecimal.valueOf(value).setScale(Math.max(0, decimals), RoundingMode.HALF_UP).doubleValue();
	}

	/** Held between min and max; when max is below min, min wins. */
	public static final int limitInteger(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	/** Held between min and max; when max is below min, min wins. */
	public static final double limitDouble(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}

	/** True for a decimal number text such as "3", "-2" or "2.5". */
	public static final boolean isNumber(String text) {
		if (text == null) {
			return false;
		}
		try {
			final double value = Double.parseDouble(text.trim());
			return !Double.isNaN(value) && !Double.isInfinite(value);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** The whole part of the number text ("2.5" gives 2); 0 when it is no number. */
	public static final int parseInteger(String text) {
		return isNumber(text) ? (int) Double.parseDouble(text.trim()) : 0;
	}

	/** The whole part of the number text; 0 when it is no number. */
	public static final short parseShort(String text) {
		return (short) parseInteger(text);
	}

	/** True when number is a whole multiple of divider (never for divider 0). */
	public static final boolean isDividedBy(int number, int divider) {
		return divider != 0 && number % divider == 0;
	}
}
