/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): a work item of an activity instance; participants is filled
 * only where a query asks for them.
 */
package com.eos.workflow.data;

import com.eos.workflow.omservice.WFParticipant;

public class WFWorkItem implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private long workItemID;
	private String workItemName;
	private String workItemDesc;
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
	private String activityDefID;
	private java.util.Date createTime;
	private java.util.Date startTime;
	private java.util.Date endTime;
	private WFTimePeriod timeLimit;
	private WFTimePeriod remindTime;
	private WFParticipant[] participants;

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

	public java.util.Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(java.util.Date createTime) {
		this.createTime = createTime;
	}

	public java.util.Date getStartTime() {
		return startTime;
	}
	public void setStartTime(java.util.Date startTime) {
		this.startTime = startTime;
	}

	public java.util.Date getEndTime() {
		return endTime;
	}
	public void setEndTime(java.util.Date endTime) {
		this.endTime = endTime;
	}

	public WFTimePeriod getTimeLimit() {
		return timeLimit;
	}
	public void setTimeLimit(WFTimePeriod timeLimit) {
		this.timeLimit = timeLimit;
	}

	public WFTimePeriod getRemindTime() {
		return remindTime;
	}
	public void setRemindTime(WFTimePeriod remindTime) {
		this.remindTime = remindTime;
	}

	public WFParticipant[] getParticipants() {
		return participants;
	}
	public void setParticipants(WFParticipant[] participants) {
		this.participants = participants;
	}
}
