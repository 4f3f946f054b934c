/*
 * Gives static access to the effect range held by the main config instance.
 */
package com.torvovan.armoredblock.core;

import com.torvovan.armoredblock.config.ArmoredBlockConfig;

public class ValueProvider {
	
	/**
	 * The configured effect range.
	 */
	public static final double getConfiguredValue() {
		return ArmoredBlockConfig.getInstance().getEffectRange();
	}
}
