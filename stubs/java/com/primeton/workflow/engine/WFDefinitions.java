/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): the deployed process definitions,
 * kept in memory. A definition is a JSON file:
 * {"name": ..., "description": ..., "extendAttribute": ...,
 *  "activities": [{"id": ..., "name": ..., "participants": ..., "extendAttribute": ...}, ...]}
 * The activities are manual and run in the given order; participants is "creator", "emp:<ids, comma-separated>"
 * or "relative:<path>" (a WFParticipant, WFParticipant[] or employee id stored as relative data).
 */
package com.primeton.workflow.engine;

import com.eos.workflow.api.WFServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class WFDefinitions {
	private static final Map<Long, JSONObject> definitions = new ConcurrentHashMap<Long, JSONObject>();
	private static final Map<String, Long> latest = new ConcurrentHashMap<String, Long>();
	private static long lastID;

	private WFDefinitions() {
	}

	/** Deploys the definition in the classpath resource under a new processDefID; its name now means this one. */
	public static synchronized long deploy(String classpathResource) {
		try (InputStream in = WFDefinitions.class.getClassLoader().getResourceAsStream(classpathResource)) {
			if (in == null) {
				throw new IllegalArgumentException("process definition not found on the classpath: " + classpathResource);
			}
			JSONObject definition = new JSONObject(new JSONTokener(in));
			long id = ++lastID;
			definitions.put(id, definition);
			latest.put(definition.getString("name"), id);
			return id;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	static long latestID(String processDefName) throws WFServiceException {
		Long id = latest.get(processDefName);
		if (id == null) {
			throw new WFServiceException("no process definition deployed with the name " + processDefName);
		}
		return id;
	}

	static JSONObject definition(long processDefID) throws WFServiceException {
		JSONObject definition = definitions.get(processDefID);
		if (definition == null) {
			throw new WFServiceException("no process definition deployed with the id " + processDefID);
		}
		return definition;
	}

	static JSONArray activities(long processDefID) throws WFServiceException {
		return definition(processDefID).getJSONArray("activities");
	}

	static JSONObject activity(long processDefID, int index) throws WFServiceException {
		return activities(processDefID).getJSONObject(index);
	}

	/** The position of the activity in the definition. */
	static int indexOf(long processDefID, String activityDefID) throws WFServiceException {
		JSONArray activities = activities(processDefID);
		for (int i = 0; i < activities.length(); i++) {
			if (activities.getJSONObject(i).getString("id").equals(activityDefID)) {
				return i;
			}
		}
		throw new WFServiceException("process definition " + processDefID + " has no activity " + activityDefID);
	}
}
