/*
 * Stand-in for Primeton EOS (the host, not available here): the value conversions used by the
 * generated entity classes.
 */
package com.primeton.ext.data.sdo;

import java.util.Date;

import commonj.sdo.helper.DataHelper;

public class DataUtil {
	public static String toString(Object value) {
		return value == null ? null : value.toString();
	}

	public static long toLong(Object value) {
		if (value == null) {
			return 0L;
		}
		return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
	}

	public static int toInt(Object value) {
		if (value == null) {
			return 0;
		}
		return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
	}

	public static Date toDate(Object value) {
		if (value == null || value instanceof Date) {
			return (Date) value;
		}
		return DataHelper.INSTANCE.toDate(value.toString());
	}
}
