/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): process instances.
 */
package com.eos.workflow.api;

import com.eos.workflow.data.WFProcessInst;
import com.eos.workflow.data.WFTimePeriod;
import com.primeton.workflow.api.PageCond;

import java.util.List;
import java.util.Map;

public interface IWFProcessInstManager {
	/** Creates an instance of the deployed definition named processDefName; the creator is the current user. */
	long createProcessInstance(String processDefName, String processInstName, String processInstDesc) throws WFServiceException;
	/** Sets attributes of the instance by name: processInstName, processInstDesc or description. */
	void setProcessInstAttributeBatch(long processInstID, Map<String, Object> attributes) throws WFServiceException;
	/** Starts the instance: its first activity gets work items for its participants. */
	void startProcessInstance(long processInstID) throws WFServiceException;
	/** Starts the instance and finishes the first work item of its first activity; relativeData, if given, is stored first. */
	void startProcessInstAndFinishFirstWorkItem(long processInstID, boolean transactionSpan, Map<String, Object> relativeData) throws WFServiceException;
	void terminateProcessInstance(long processInstID) throws WFServiceException;
	void setProcessInstTimeLimit(long processInstID, WFTimePeriod timeLimit, WFTimePeriod remindTime) throws WFServiceException;
	void clearProcessInstTimeLimit(long processInstID, String strategy) throws WFServiceException;
	/** null for an unknown id. */
	WFProcessInst queryProcessInstDetail(long processInstID) throws WFServiceException;
	/** The instances of a definition, newest last; pageCond (may be null) is paged and gets the total count. */
	List<WFProcessInst> queryProcessInstsByProcessID(long processDefID, PageCond pageCond) throws WFServiceException;
}
