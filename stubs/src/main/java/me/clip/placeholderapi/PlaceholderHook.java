// Stand-in for PlaceholderAPI (me.clip.placeholderapi.PlaceholderHook): only the members this plug-in calls.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public abstract class PlaceholderHook {

	/** Answers the part of %identifier_params% after the identifier; null leaves the token as it is. */
	public abstract String onPlaceholderRequest(Player player, String identifier);
}
