/*
 * Stand-in for Primeton EOS (the host, not available here): EOS's JSON array, here org.json's.
 * Nested objects and arrays are read back as the classes of this package.
 */
package com.primeton.bfs.engine.json;

import java.util.Collection;

public class JSONArray extends org.json.JSONArray {
	public JSONArray() {
		super();
	}

	public JSONArray(Collection<?> collection) {
		super(collection);
	}

	public JSONArray(String source) {
		super(source);
	}

	@Override
	public JSONObject getJSONObject(int index) {
		return new JSONObject(super.getJSONObject(index).toString());
	}

	@Override
	public JSONArray getJSONArray(int index) {
		return new JSONArray(super.getJSONArray(index).toString());
	}
}
