/*
 * Stand-in for Primeton EOS (the host, not available here): EOS's JSON object, here org.json's.
 * A bean (or a Map) becomes an object of its properties; null becomes an empty object. Nested
 * objects and arrays are read back as the classes of this package.
 */
package com.primeton.bfs.engine.json;

import java.util.Map;

public class JSONObject extends org.json.JSONObject {
	public JSONObject() {
		super();
	}

	public JSONObject(Map<?, ?> map) {
		super(map);
	}

	public JSONObject(String source) {
		super(source);
	}

	public JSONObject(Object bean) {
		super(toMap(bean));
	}

	private static Map<?, ?> toMap(Object bean) {
		if (bean == null || bean instanceof Map) {
			return (Map<?, ?>) bean;
		}
		return new org.json.JSONObject(bean).toMap();
	}

	@Override
	public JSONObject getJSONObject(String key) {
		return new JSONObject(super.getJSONObject(key).toString());
	}

	@Override
	public JSONArray getJSONArray(String key) {
		return new JSONArray(super.getJSONArray(key).toString());
	}
}
