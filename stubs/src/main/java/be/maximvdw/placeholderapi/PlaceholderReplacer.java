// Stand-in for MVdWPlaceholderAPI (be.maximvdw.placeholderapi.PlaceholderReplacer).
package be.maximvdw.placeholderapi;

public interface PlaceholderReplacer {

	/** Null leaves the token as it is. */
	String onPlaceholderReplace(PlaceholderReplaceEvent event);
}
