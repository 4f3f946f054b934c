// Stand-in for the AgarthaLib library (core.praya.agarthalib): boss bar colour and style names.
package core.praya.agarthalib.builder.message;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;

public class BossBar {

	public enum Color {

		PINK(BarColor.PINK), BLUE(BarColor.BLUE), RED(BarColor.RED), GREEN(BarColor.GREEN),
		YELLOW(BarColor.YELLOW), PURPLE(BarColor.PURPLE), WHITE(BarColor.WHITE);

		private final BarColor barColor;

		Color(BarColor barColor) {
			this.barColor = barColor;
		}

		public final BarColor getBarColor() {
			return this.barColor;
		}

		/** The colour of that name (case ignored), or null. */
		public static final Color getColor(String name) {
			for (Color color : values()) {
				if (color.name().equalsIgnoreCase(name)) {
					return color;
				}
			}
			return null;
		}
	}

	public enum Style {

		PROGRESS(BarStyle.SOLID), NOTCHED_6(BarStyle.SEGMENTED_6), NOTCHED_10(BarStyle.SEGMENTED_10),
		NOTCHED_12(BarStyle.SEGMENTED_12), NOTCHED_20(BarStyle.SEGMENTED_20);

		private final BarStyle barStyle;

		Style(BarStyle barStyle) {
			this.barStyle = barStyle;
		}

		public final BarStyle getBarStyle() {
			return this.barStyle;
		}

		/** The style of that name (case ignored), or null. */
		public static final Style getStyle(String name) {
			for (Style style : values()) {
				if (style.name().equalsIgnoreCase(name)) {
					return style;
				}
			}
			return null;
		}
	}
}
