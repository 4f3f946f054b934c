/*
 * Static helpers that report facts about the running server: its name, its version strings, heap
 * figures in whole mebibytes, the local host address, and whether that address appears in a
 * configured ban list. The version string helpers parse the Bukkit version text and the
 * implementation package name. The isVersion checks instead read the version already held in
 * ServerInfo.nmsVersion. The class keeps no state of its own, and each call reads the runtime or
 * configuration again.
 */
package com.torvovan.armoredblock.system;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

import com.torvovan.armoredblock.core.ValueProvider;
import com.torvovan.armoredblock.model.MessageConfig;
import com.torvovan.armoredblock.server.ServerInfo;

public class ServerUtil {
	
	public static final String getName() {
		return Bukkit.getServerName();
	}
	
	public static final String getVersion() {
		return Bukkit.getVersion();
	}
	
	public static final long getFreeMemory() {
		// Integer division by 1048576 (1024 * 1024) turns bytes into whole mebibytes and drops the
		// remainder, so 1.5 MiB reads as 1.
		return Runtime. getRuntime().freeMemory() / 1048576;
	}
	
	public static final long getMaxMemory() {
		return Runtime. getRuntime().maxMemory() / 1048576;
	}
	
	public static final long getUsedMemory() {
		// Used memory is the heap the JVM has reserved minus its free part. Each term is cut to
		// whole mebibytes separately, so the result can be one off from the exact figure.
		return Runtime. getRuntime().totalMemory() / 1048576 - getFreeMemory();
	}
	
	public static final String getIP() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			
		}
		// When the local host cannot be resolved, the text "Local" is returned in place of an
		// address, and getBanReason compares against that text.
		return "Local";
	}
	
	public static final double getConfiguredValue() {
		return ValueProvider.getConfiguredValue();
	}
	
	public static final boolean isBanned() {
		return getBanReason() != null;
	}
	
	/**
	 * Returns the key of the first ban entry whose server list holds this host's address, ignoring
	 * case, or null when none match; isBanned depends on that null. The address is looked up again
	 * for every listed server.
	 */
	public static final String getBanReason() {
		for (String reason : PluginHelper.getPluginInformation().getBannedProperties().keySet()) {
			MessageConfig ban = PluginHelper.getPluginInformation().getBannedProperties().get(reason);
			for (String ip : ban.getServers()) {
				if (ip.equalsIgnoreCase(getIP())) 
					return reason;
			}
		}
		return null;
	}
	
	public static final boolean isPluginEnabled(Plugin plugin) {
		return Bukkit.getPluginManager().isPluginEnabled(plugin);
	}
	
	public static final String getNmsVersion() {
		// Fourth part of the server implementation package, e.g. "v1_11_R1"
		try {
			// Dots become commas before splitting because String.split takes a regex, where a bare
			// dot matches any character. A package name with fewer than four parts ends in the
			// caught exception and gives null.
			return Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
		} catch (ArrayIndexOutOfBoundsException arrayIndexException) {
			return null;
		}
	}
	
	public static final String getFullVersion() {
		String[] baseVersion = Bukkit.getVersion().split(" ");
		// Takes the last space-separated word and strips the closing parenthesis, so text ending
		// in "(MC: 1.11.2)" gives "1.11.2".
		return baseVersion[baseVersion.length-1].replace(")", "");
	}

	public static final String getServerVersion() {
		String fullVersion = getFullVersion();
		
		String[] serverVersion = fullVersion.replace(".", " ").split(" ");
		
		// Keeps only the first two parts: "1.11.2" becomes "1 11 2", then "1.11". A version with
		// no dot has no second part here.
		return serverVersion[0] + "." + serverVersion[1];
	}
	
	public static final boolean isVersion17() {
		// Each R revision of the 1.7 line maps to true, and every other value falls to false. The
		// later isVersion methods follow the same pattern for their own lines.
		switch (ServerInfo.nmsVersion) {
		case V1_7_R1:
			return true;

		case V1_7_R2:
			return true;

		case V1_7_R3:
			return true;
		
		case V1_7_R4:
			return true;

		default:
			return false;
		}
	}
	
	public static final boolean isVersion18() {
		switch (ServerInfo.nmsVersion) {
		case V1_8_R1:
			return true;

		case V1_8_R2:
			return true;

		case V1_8_R3:
			return true;

		default:
			return false;
		}
	}

	public static final boolean isVersion19() {
		switch (ServerInfo.nmsVersion) {
		case V1_9_R1:
			return true;

		case V1_9_R2:
			return true;

		default:
			return false;
		}
	}

	public static final boolean isVersion110() {
		switch (ServerInfo.nmsVersion) {
		case V1_10_R1:
			return true;

		default:
			return false;
		}
	}

	public static final boolean isVersion111() {
		switch (ServerInfo.nmsVersion) {
		case V1_11_R1:
			return true;

		default:
			return false;
		}
	}

}
