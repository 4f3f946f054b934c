// Stand-in for the AgarthaLib library (core.praya.agarthalib): running commands for players.
package core.praya.agarthalib.utility;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CommandUtil {

	/** Runs the command (no leading slash needed) as the player; with asOp, as an operator for that one call. */
	public static final boolean sudoCommand(Player player, String command, boolean asOp) {
		final String line = command.startsWith("/") ? command.substring(1) : command;
		final boolean grant = asOp && !player.isOp();
		if (grant) {
			player.setOp(true);
		}
		try {
			return Bukkit.dispatchCommand(player, line);
		} finally {
			if (grant) {
				player.setOp(false);
			}
		}
	}
}
