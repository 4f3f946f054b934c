package com.torvovan.armoredblock.server;

import com.torvovan.armoredblock.system.ServerUtil;

/**
 * Server internals versions; nmsVersion is the one of this server, read from its package, or
 * UNKNOWN for a version not listed here.
 */
public enum ServerInfo {
	
	V1_7_R1, V1_7_R2, V1_7_R3, V1_7_R4,
	V1_8_R1, V1_8_R2, V1_8_R3,
	V1_9_R1, V1_9_R2,
	V1_10_R1,
	V1_11_R1,
	UNKNOWN;
	
	public static final ServerInfo nmsVersion = find(ServerUtil.getNmsVersion());
	
	private static final ServerInfo find(String version) {
		for (ServerInfo key : values()) {
			if (key.name().equalsIgnoreCase(version)) {
				return key;
			}
		}
		return UNKNOWN;
	}
}
