/*
 * Number parsing, divisibility checks, bounding and rounding, all forwarded to the library's
 * MathUtil.
 */
package com.torvovan.armoredblock.system;

import core.praya.agarthalib.utility.MathUtil;

public class NumberUtil {
	
	public static final boolean isNumber(String text) {
		return MathUtil.isNumber(text);
	}
	
	public static final boolean isDivisible(int number, int divider) {
		return MathUtil.isDividedBy(number, divider);
	}
	
	/**
	 * parseInt and toInteger call the same MathUtil method, so they give the same result for any
	 * text.
	 */
	public static final int parseInt(String text) {
		return MathUtil.parseInteger(text);
	}
	
	public static final int toInteger(String text) {
		return MathUtil.parseInteger(text);
	}
	
	/**
	 * clamp passes through MathUtil.limitInteger, and limitRange through its double counterpart
	 * limitDouble.
	 */
	public static final int clamp(int value, int min, int max) {
		return MathUtil.limitInteger(value, min, max);
	}
	
	public static final double limitRange(double value, double min, double max) {
		return MathUtil.limitDouble(value, min, max);
	}
	
	public static final double roundDecimal(double value, int decimal) {
		return MathUtil.roundNumber(value, decimal);
	}
}
