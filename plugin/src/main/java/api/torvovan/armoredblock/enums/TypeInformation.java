/*
 * Names the ways information can be shown to a player. Each way has a display text and a list of
 * accepted spellings, and lookups match input against those aliases rather than against the
 * display text.
 */
package api.torvovan.armoredblock.enums;

import java.util.Arrays;
import java.util.List;

public enum TypeInformation {
	
	MESSAGES("Messages", Arrays.asList("Messages", "Message")),
	ACTIONBAR("Actionbar", Arrays.asList("Action Bar", "Action_Bar", "Actionbar", "Action")),
	BOSSBAR("BossBar", Arrays.asList("Boss Bar", "Boss_Bar", "BossBar", "Boss"));

	private final String text;
	private final List<String> aliases;
	
	private TypeInformation(String text, List<String> aliases) {
		this.text = text;
		this.aliases = aliases;
	}
	
	public final String getText() {
		return this.text;
	}
	
	public final List<String> getAliases() {
		return this.aliases;
	}
	
	/**
	 * Checks constants in declaration order and returns the first one with an alias equal to the
	 * input, ignoring case; for example, "action_bar" gives ACTIONBAR. It returns null when
	 * nothing matches, including null input.
	 */
	public static final TypeInformation getTypeInformation(String typeInformation) {
		for (TypeInformation key : values()) {
			for (String aliase : key.getAliases()) {
				if (aliase.equalsIgnoreCase(typeInformation)) {
					return key;
				}
			}
		}
		return null;
	}
	
	public static final boolean isExists(String typeInformation) {
		if (getTypeInformation(typeInformation) != null) {
			return true;
		} else {
			return false;
		}
	}
	
}
