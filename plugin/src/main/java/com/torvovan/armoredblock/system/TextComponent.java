/*
 * Helpers for chat actions and tooltip text. An action counts as clickable or hoverable by its
 * isClick flag, and a null action is neither.
 */
package com.torvovan.armoredblock.system;

import com.torvovan.armoredblock.enums.ChatEventAction;

import core.praya.agarthalib.utility.TextUtil;

public class TextComponent {
	
	protected static final boolean isClickable(ChatEventAction action) {
		return action != null && action.isClick();
	}
	
	protected static final boolean isHoverable(ChatEventAction action) {
		return action != null && !action.isClick();
	}
	
	/**
	 * The symbol followed by its tooltip lines, for example "[?] (Show help)".
	 */
	public static final String buildTooltip(String symbol, String[] lines) {
		// Colour codes are translated after joining, so they work the same in the symbol and in
		// every line.
		return TextUtil.colorful(symbol + " (" + String.join(" / ", lines) + ")");
	}
}
