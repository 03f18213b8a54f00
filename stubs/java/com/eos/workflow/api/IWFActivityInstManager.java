/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): activity instances.
 */
package com.eos.workflow.api;

import com.eos.workflow.data.WFActivityInst;
import com.primeton.workflow.api.PageCond;

import java.util.List;

public interface IWFActivityInstManager {
	void changeActivityInstState(long activityInstID, int destState) throws WFServiceException;
	/** null for an unknown id. */
	WFActivityInst findActivityInstByActivityInstID(long activityInstID) throws WFServiceException;
	/** Finishes the activity and its open work items; the process moves on. */
	void finishActivityInstance(long activityInstID) throws WFServiceException;
	/** Removes the activity instance and its work items; returns the number of records removed. */
	int removeActivityInstance(long activityInstID) throws WFServiceException;
	void terminateActivityInstance(long activityInstID) throws WFServiceException;
	/** The activity instances of a process instance in the order they were created. */
	List<WFActivityInst> queryActivityInstsByProcessInstID(long processInstID, PageCond pageCond) throws WFServiceException;
}
