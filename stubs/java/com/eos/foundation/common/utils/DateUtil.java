/*
 * Stand-in for Primeton EOS (the host, not available here): the platform's clock.
 */
package com.eos.foundation.common.utils;

public class DateUtil {
	public static long getJVMTimeMillis() {
		return System.currentTimeMillis();
	}
}
