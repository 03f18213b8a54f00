/*
 * A bean holding one process instance: its ids, name and description, creator and owner, state
 * code, times, definition, parent, business number, time limit and reminder time, and a display
 * URL. Every field is a plain property with no checks.
 */
package com.selvania.commons.wfentity;

import java.util.Date;

public class WSProcessInst {
	/**
	 * The long ids default to 0, so an unset parentProcID reads as 0, not null.
	 */
	private long processInstID;
	private String processInstName;
	private String processInstDesc;
	/**
	 * creator and owner are plain strings; in the example the creator is an empid such as E001.
	 */
	private String creator;
	private String owner;
	private int currentState;
	/**
	 * The Date fields are shared by reference through the getters and setters, with no copy made.
	 */
	private Date createTime;
	private Date startTime;
	private Date endTime;
	private long processDefID;
	private String processDefName;
	private long parentProcID;
	/**
	 * bizNo is a free business number string and is not checked.
	 */
	private String bizNo;
	/**
	 * timeLimit and remindTime are WSTimePeriod references, null until set.
	 */
	private WSTimePeriod timeLimit;
	private WSTimePeriod remindTime;
	/**
	 * showUrl is stored as given, with no format check.
	 */
	private String showUrl;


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
	public String getProcessInstDesc() {
		return processInstDesc;
	}
	public void setProcessInstDesc(String processInstDesc) {
		this.processInstDesc = processInstDesc;
	}
	public String getCreator() {
		return creator;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public String getOwner() {
		return owner;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public int getCurrentState() {
		return currentState;
	}
	public void setCurrentState(int currentState) {
		this.currentState = currentState;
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
	public long getParentProcID() {
		return parentProcID;
	}
	public void setParentProcID(long parentProcID) {
		this.parentProcID = parentProcID;
	}
	public String getBizNo() {
		return bizNo;
	}
	public void setBizNo(String bizNo) {
		this.bizNo = bizNo;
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
	public String getShowUrl() {
		return showUrl;
	}
	public void setShowUrl(String showUrl) {
		this.showUrl = showUrl;
	}
}
