/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): work items.
 */
package com.eos.workflow.api;

import com.eos.workflow.data.WFTimePeriod;
import com.eos.workflow.data.WFWorkItem;
import com.eos.workflow.omservice.WFParticipant;
import com.eos.workflow.omservice.WIParticipantInfo;
import com.primeton.workflow.api.PageCond;

import java.util.List;

public interface IWFWorkItemManager {
	/** Finishes the work item; its activity finishes with it and the next activity starts (or the process completes). */
	void finishWorkItem(long workItemID, boolean transactionSpan, String comment) throws WFServiceException;
	/** null for an unknown id. */
	WFWorkItem queryWorkItemDetail(long workItemID) throws WFServiceException;
	void addWorkItemParticipant(long workItemID, WFParticipant participant) throws WFServiceException;
	/** A new work item on a running activity instance for the given participants. */
	long createWorkitem(long activityInstID, WFParticipant[] participants) throws WFServiceException;
	int setWorkItemTimeLimit(long workItemID, WFTimePeriod timeLimit, WFTimePeriod remindTime) throws WFServiceException;
	int clearWorkItemTimeLimit(long workItemID, String strategy) throws WFServiceException;
	List<WIParticipantInfo> queryWorkItemParticipantInfo(long workItemID) throws WFServiceException;
	List<WFWorkItem> queryWorkItemsByActivityInstID(long activityInstID, PageCond pageCond) throws WFServiceException;
	/** The finished work items of a process instance, in the order they were finished. */
	List<WFWorkItem> queryFinishedWorkItemsByProcessInstID(long processInstID, PageCond pageCond) throws WFServiceException;
	/** Replaces the participants of the work item. */
	void reassignWorkItemEx(long workItemID, WFParticipant[] participants) throws WFServiceException;
	void terminateWorkItem(long workItemID) throws WFServiceException;
	/** The work items of the activity instances that followed the work item's activity instance. */
	List<WFWorkItem> queryNextWorkItemsByWorkItemID(long workItemID, boolean fetchParticipants) throws WFServiceException;
	List<WFWorkItem> queryNextWorkItemsByActivityInstID(long activityInstID, boolean fetchParticipants) throws WFServiceException;
}
