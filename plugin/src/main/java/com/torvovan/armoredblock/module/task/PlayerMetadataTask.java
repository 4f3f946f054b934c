/*
 * Each run removes expired ArmoredBlock Information metadata from online players, together with
 * the boss bar that shares that id.
 */
package com.torvovan.armoredblock.module.task;

import com.torvovan.armoredblock.main.ArmoredBlockPlugin;
import com.torvovan.armoredblock.module.base.LoaderModule;

import core.praya.agarthalib.bridge.unity.Bridge;
import core.praya.agarthalib.utility.MetadataUtil;
import core.praya.agarthalib.utility.PlayerUtil;

import org.bukkit.entity.Player;

public class PlayerMetadataTask extends LoaderModule implements Runnable {

	
	public PlayerMetadataTask(ArmoredBlockPlugin plugin) {
		super(plugin);
	}
	
	@Override
	public void run() {
		
		final String informationID = "ArmoredBlock Information";
		
		for (Player player : PlayerUtil.getOnlinePlayers()) {
			
			// Short-circuiting skips the expiry test for players who never received the metadata.
			// The same string names both the metadata and the boss bar, so one id clears both.
			if (MetadataUtil.hasMetadata(player, informationID) && MetadataUtil.isExpired(player, informationID)) {
				
				MetadataUtil.removeMetadata(player, informationID);

				Bridge.getBridgeMessage().removeBossBar(player, informationID);
			}
			
		}
		
	}

}
