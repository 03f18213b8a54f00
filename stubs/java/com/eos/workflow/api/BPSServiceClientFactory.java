/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): the entry to the engine:
 * the login manager, the client, and the deployment of a process definition (a JSON file, see
 * com.primeton.workflow.engine.WFDefinitions).
 */
package com.eos.workflow.api;

import com.primeton.workflow.engine.BPSEngine;
import com.primeton.workflow.engine.WFDefinitions;

public class BPSServiceClientFactory {
	private static final ThreadLocal<String> currentUser = new ThreadLocal<String>();
	private static final IBPSLoginManager loginManager = new IBPSLoginManager() {
		public void setCurrentUser(String userID, String userName) {
			currentUser.set(userID);
		}

		public String getCurrentUserID() {
			return currentUser.get();
		}
	};

	public static IBPSLoginManager getLoginManager() {
		return loginManager;
	}

	public static IBPSServiceClient getDefaultClient() {
		return BPSEngine.getInstance();
	}

	/** Deploys the definition in the classpath resource; returns its new processDefID. */
	public static long deployProcessDefinition(String classpathResource) {
		return WFDefinitions.deploy(classpathResource);
	}
}
