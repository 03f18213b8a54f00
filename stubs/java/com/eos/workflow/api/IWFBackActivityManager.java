/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): sending a process back.
 */
package com.eos.workflow.api;

import com.eos.workflow.data.WFActivityDefine;

import java.util.List;

public interface IWFBackActivityManager {
	/**
	 * Ends the running activity instance and starts an earlier activity again for the participants
	 * it had before: strategy "recent_manual" takes the previous manual activity, "path" the activity destActDefID.
	 */
	void backActivity(long activityInstID, String destActDefID, String strategy) throws WFServiceException;
	/** The activity definitions that the process went through before the given instance, back to destActDefID (all if null). */
	List<WFActivityDefine> getPreviousActivities(long currentActInstID, String destActDefID) throws WFServiceException;
}
