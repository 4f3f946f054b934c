// Stand-in for the AgarthaLib library (core.praya.agarthalib): one command entry (id, permission, aliases).
package core.praya.agarthalib.builder.command;

import java.util.List;

public class CommandBuild {

	private final String id;
	private final String permission;
	private final List<String> aliases;

	public CommandBuild(String id, String permission, List<String> aliases) {
		this.id = id;
		this.permission = permission;
		this.aliases = aliases;
	}

	public final String getId() {
		return this.id;
	}

	/** Null when the command has no permission node. */
	public final String getPermission() {
		return this.permission;
	}

	public final List<String> getAliases() {
		return this.aliases;
	}
}
