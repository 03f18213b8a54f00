/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): a process instance.
 */
package com.eos.workflow.data;

public class WFProcessInst implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private long processInstID;
	private String processInstName;
	private String processInstDesc;
	private String creator;
	private String owner;
	private int currentState;
	private java.util.Date createTime;
	private java.util.Date startTime;
	private java.util.Date endTime;
	private long processDefID;
	private String processDefName;
	private long parentProcID;
	private long parentActID;
	private WFTimePeriod timeLimit;
	private WFTimePeriod remindTime;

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

	public long getParentActID() {
		return parentActID;
	}
	public void setParentActID(long parentActID) {
		this.parentActID = parentActID;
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
}
