/*
 * Records each web-service call as one row through the EOS data-access template. The public
 * methods only pick the result text, the error message and the status ("1" from log, "0" from
 * logError), and insert then stamps the end time, derives the elapsed time and creation date, and
 * saves the row.
 */
package com.selvania.commons.wfservice;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import com.eos.foundation.common.utils.DateUtil;
import com.eos.foundation.database.DASTemplate;
import com.primeton.bfs.engine.json.JSONObject;
import com.selvania.entity.webservice.WkWebserviceLog;

/**
 * The call log of the web services: every manager call, good or failed, leaves one WkWebserviceLog row.
 */
public class WSLogHelper {
	public static void log(String name, long startTime, JSONObject params, String result) {
		insert(name, startTime, params, result, null, "1");
	}

	public static void log(String name, long startTime, JSONObject params, JSONObject result) {
		// A null result object is stored as a null result, not as the text "null".
		insert(name, startTime, params, result == null ? null : result.toString(), null, "1");
	}

	public static void logError(String name, long startTime, JSONObject params, String message) {
		insert(name, startTime, params, null, message, "0");
	}

	private static void insert(String name, long startTime, JSONObject params, String result, String message, String status) {
		long endTime = DateUtil.getJVMTimeMillis();
		WkWebserviceLog row = WkWebserviceLog.FACTORY.create();
		// With the hyphens removed, the key is 32 hex characters.
		row.setUuid(UUID.randomUUID().toString().replace("-", ""));
		row.setServername(name);
		row.setWsdlparam(params == null ? null : params.toString());
		row.setWsdlresult(result);
		row.setExceptionmsg(message);
		row.setStatus(status);
		row.setStarttime(startTime);
		row.setEndtime(endTime);
		// startTime must come from the same millisecond clock: a start of 1000 and an end of 1250
		// store 250.
		row.setExcutetime(endTime - startTime);
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe, and
		// it uses the JVM default time zone.
		row.setCreatedate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(endTime)));
		try {
			DASTemplate.getInstance().insertEntity(row);
		} catch (Exception e) {
			throw new IllegalStateException("cannot write the web-service log of " + name + ": " + e.getMessage(), e);
		}
	}
}
