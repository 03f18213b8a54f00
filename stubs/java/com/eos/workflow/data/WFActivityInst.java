/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): an activity instance of a process instance.
 */
package com.eos.workflow.data;

public class WFActivityInst implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private long activityInstID;
	private String activityInstName;
	private String activityInstDesc;
	private String activityType;
	private int currentState;
	private long processInstID;
	private String activityDefID;
	private java.util.Date createTime;
	private java.util.Date startTime;
	private java.util.Date endTime;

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

	public String getActivityInstDesc() {
		return activityInstDesc;
	}
	public void setActivityInstDesc(String activityInstDesc) {
		this.activityInstDesc = activityInstDesc;
	}

	public String getActivityType() {
		return activityType;
	}
	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public int getCurrentState() {
		return currentState;
	}
	public void setCurrentState(int currentState) {
		this.currentState = currentState;
	}

	public long getProcessInstID() {
		return processInstID;
	}
	public void setProcessInstID(long processInstID) {
		this.processInstID = processInstID;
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
}
