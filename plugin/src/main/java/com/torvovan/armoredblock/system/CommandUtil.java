package com.torvovan.armoredblock.system;

import com.torvovan.armoredblock.e.CommandCache;

import java.util.ArrayList;
import java.util.List;

public class CommandUtil {
	
	/**
	 * True when the argument is one of the aliases of the command id.
	 */
	public static final boolean isMatch(String arg, String id) {
		return PluginHelper.getPlugin().getPluginManager().getCommandManager().isCommandAlias(arg, id);
	}
	
	public static final boolean hasCommand(String key) {
		return CommandCache.getCommandCache().containsKey(key);
	}
	
	public static final List<String> getList(String key) {
		return hasCommand(key) ? CommandCache.getCommandCache().get(key) : new ArrayList<String>();
	}
}
