/*
 * A bean that holds one activity instance: its ids, name, description, type, state code and times.
 */
package com.selvania.commons.wfentity;

import java.util.Date;

public class WSActivityInst {
	private long activityInstID;
	private String activityInstName;
	private String activityInstDesc;
	private String activityType;
	/**
	 * currentState is an int code with 0 as its default; this class gives it no meaning.
	 */
	private int currentState;
	/**
	 * Links the activity to its process instance; it matches WSProcessInst.processInstID.
	 */
	private long processInstID;
	private String activityDefID;
	/**
	 * The three Date fields stay null until set. Getters and setters hand over the same Date
	 * object, so changing a returned Date changes this bean.
	 */
	private Date createTime;
	private Date startTime;
	private Date endTime;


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
}
