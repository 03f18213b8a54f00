/*
 * Web-service bean for one work item, filled by WFWorkFlowHelper from either the engine's
 * WFWorkItem or a work-list SDO. The helper fills only the engine's fields. bizNo and url stay
 * unset until WFQueryWorlistService adds them by looking up the saved business number and parsing
 * the activity's or process's extend-attribute XML. When built from an SDO, timeLimit, remindTime
 * and participants are left null.
 */
package com.selvania.commons.wfentity;

import java.util.Date;

public class WSWorkItem {
	private long workItemID;
	private String workItemName;
	private String workItemDesc;
	/**
	 * Copied unchanged from the engine's state code; no mapping is applied here.
	 */
	private int currentState;
	private String participant;
	private String partiName;
	private int priority;
	private long processInstID;
	private String processInstName;
	private long processDefID;
	private String processDefName;
	private long activityInstID;
	private String activityInstName;
	/**
	 * A string, unlike the numeric IDs; together with processDefID it selects the activity whose
	 * extend-attribute XML supplies url.
	 */
	private String activityDefID;
	private Date createTime;
	private Date startTime;
	private Date endTime;
	/**
	 * Null when the engine item returns no time limit, and also when the bean is built from a
	 * work-list SDO.
	 */
	private WSTimePeriod timeLimit;
	private WSTimePeriod remindTime;
	/**
	 * Null when the engine item has no participant array; DataObject4WSWorkItem never sets it, so
	 * it stays null on that path.
	 */
	private WSParticipant[] participants;
	/**
	 * Business number saved for the process instance in WkProcessBiz; it is null when none was
	 * saved or before the extension step runs.
	 */
	private String bizNo;
	/**
	 * Text of the first url tag in the activity's extend attribute, or the process's showUrl tag
	 * for a finished item; it is null when the XML is empty or lacks the tag.
	 */
	private String url;


	public long getWorkItemID() {
		return workItemID;
	}
	public void setWorkItemID(long workItemID) {
		this.workItemID = workItemID;
	}
	public String getWorkItemName() {
		return workItemName;
	}
	public void setWorkItemName(String workItemName) {
		this.workItemName = workItemName;
	}
	public String getWorkItemDesc() {
		return workItemDesc;
	}
	public void setWorkItemDesc(String workItemDesc) {
		this.workItemDesc = workItemDesc;
	}
	public int getCurrentState() {
		return currentState;
	}
	public void setCurrentState(int currentState) {
		this.currentState = currentState;
	}
	public String getParticipant() {
		return participant;
	}
	public void setParticipant(String participant) {
		this.participant = participant;
	}
	public String getPartiName() {
		return partiName;
	}
	public void setPartiName(String partiName) {
		this.partiName = partiName;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public long getProcessInstID() {
		return processInstID;
	}
	public void setProcessInstID(long processInstID) {
		this.processInstID = processInstID;
	}
	public String getProcessInstName() {
		return processInstName;
	}
	public void setProcessInstName(String processInstName) {
		this.processInstName = processInstName;
	}
	public long getProcessDefID() {
		return processDefID;
	}
	public void setProcessDefID(long processDefID) {
		this.processDefID = processDefID;
	}
	public String getProcessDefName() {
		return processDefName;
	}
	public void setProcessDefName(String processDefName) {
		this.processDefName = processDefName;
	}
	public long getActivityInstID() {
		return activityInstID;
	}
	public void setActivityInstID(long activityInstID) {
		this.activityInstID = activityInstID;
	}
	public String getActivityInstName() {
		return activityInstName;
	}
	public void setActivityInstName(String activityInstName) {
		this.activityInstName = activityInstName;
	}
	public String getActivityDefID() {
		return activityDefID;
	}
	public void setActivityDefID(String activityDefID) {
		this.activityDefID = activityDefID;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public Date getEndTime() {
		return endTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	public WSTimePeriod getTimeLimit() {
		return timeLimit;
	}
	public void setTimeLimit(WSTimePeriod timeLimit) {
		this.timeLimit = timeLimit;
	}
	public WSTimePeriod getRemindTime() {
		return remindTime;
	}
	public void setRemindTime(WSTimePeriod remindTime) {
		this.remindTime = remindTime;
	}
	public WSParticipant[] getParticipants() {
		return participants;
	}
	public void setParticipants(WSParticipant[] participants) {
		this.participants = participants;
	}
	public String getBizNo() {
		return bizNo;
	}
	public void setBizNo(String bizNo) {
		this.bizNo = bizNo;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
