// Stand-in for the AgarthaLib library (core.praya.agarthalib): messages and sounds to senders.
package core.praya.agarthalib.utility;

import core.praya.agarthalib.enums.branch.SoundEnum;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SenderUtil {

	/** Sends the message with its "&" colour codes translated; a null message sends nothing. */
	public static final void sendMessage(CommandSender sender, String message) {
		if (sender != null && message != null) {
			sender.sendMessage(TextUtil.colorful(message));
		}
	}

	/** Plays the sound at the player's location, volume and pitch 1. */
	public static final void playSound(Player player, SoundEnum sound) {
		if (player != null && sound != null) {
			player.playSound(player.getLocation(), sound.getSound(), 1.0F, 1.0F);
		}
	}
}
