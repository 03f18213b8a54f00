/*
 * Web-service copy of one WkApprovalRecords row, which records an operation an employee made on a
 * process; WFWorkFlowHelper.covert2Records fills it.
 */
package com.selvania.commons.wfentity;

public class WSWorkItemRecord {
	/**
	 * Random UUID string generated when WFRecordService inserts the record.
	 */
	private String uuid;
	private long processInstID;
	/**
	 * Set to 0 when the operation was recorded on a process that had no finished work item yet;
	 * workItemName then holds the process instance name.
	 */
	private long workItemID;
	private String workItemName;
	private String operation;
	private String operationContent;
	/**
	 * Kept as text in yyyy-MM-dd HH:mm:ss form, so string order matches time order and the records
	 * query can sort on it.
	 */
	private String operationTime;
	/**
	 * Falls back to the employee ID when no employee row is found, and empName does the same.
	 */
	private String empCode;
	private String empName;


	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public long getProcessInstID() {
		return processInstID;
	}
	public void setProcessInstID(long processInstID) {
		this.processInstID = processInstID;
	}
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
	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}
	public String getOperationContent() {
		return operationContent;
	}
	public void setOperationContent(String operationContent) {
		this.operationContent = operationContent;
	}
	public String getOperationTime() {
		return operationTime;
	}
	public void setOperationTime(String operationTime) {
		this.operationTime = operationTime;
	}
	public String getEmpCode() {
		return empCode;
	}
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}
	public String getEmpName() {
		return empName;
	}
	public void setEmpName(String empName) {
		this.empName = empName;
	}
}
