/*
 * Gives tests one place to start the platform, deploy process definitions and run SQL; deploy and
 * sql call start() first, so a test class can call them without starting anything itself.
 */
package com.selvania;

import com.eos.workflow.api.BPSServiceClientFactory;
import com.primeton.ext.platform.EOSPlatform;

import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/** Starts the platform once and deploys test process definitions once each. */
public class TestPlatform {

	/**
	 * Maps each resource path to its definition id, and is read and written only inside the
	 * synchronized deploy.
	 */
	private static final Map<String, Long> deployed = new HashMap<String, Long>();

	public static void start() {
		EOSPlatform.start();
	}

	public static synchronized long deploy(String resource) throws Exception {
		start();
		Long id = deployed.get(resource);
		if (id == null) {
			id = BPSServiceClientFactory.deployProcessDefinition(resource);
			deployed.put(resource, id);
		}
		return id;
	}

	public static void sql(String... statements) throws Exception {
		start();
		try (Connection conn = EOSPlatform.getConnection(); Statement st = conn.createStatement()) {
			for (String s : statements) {
				st.execute(s);
			}
		}
	}
}
