// Stand-in for the AgarthaLib library (core.praya.agarthalib): player look-ups.
package core.praya.agarthalib.utility;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerUtil {

	/** A copy of the online players. */
	public static final Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(Bukkit.getOnlinePlayers());
	}

	/** The sender as a player, or null when it is none. */
	public static final Player parse(CommandSender sender) {
		return sender instanceof Player ? (Player) sender : null;
	}
}
