/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): the user the engine acts for,
 * per thread.
 */
package com.eos.workflow.api;

public interface IBPSLoginManager {
	void setCurrentUser(String userID, String userName);
	String getCurrentUserID();
}
