/*
 * A bean describing one startable application, kept as plain strings: its flow, its process and
 * process definition, its category, its app, and separate start URLs for PC and mobile.
 */
package com.selvania.commons.wfentity;

public class WSApplicationDefine {
	/**
	 * Every id here is a String, unlike the long ids in WSProcessInst.
	 */
	private String flowID;
	private String processID;
	private String processName;
	private String processDefName;
	private String categoryID;
	private String appID;
	private String appUrl;
	/**
	 * pcStartUrl and mobileStartUrl are independent; either one may be null while the other is
	 * set.
	 */
	private String pcStartUrl;
	private String mobileStartUrl;


	public String getFlowID() {
		return flowID;
	}
	public void setFlowID(String flowID) {
		this.flowID = flowID;
	}
	public String getProcessID() {
		return processID;
	}
	public void setProcessID(String processID) {
		this.processID = processID;
	}
	public String getProcessName() {
		return processName;
	}
	public void setProcessName(String processName) {
		this.processName = processName;
	}
	public String getProcessDefName() {
		return processDefName;
	}
	public void setProcessDefName(String processDefName) {
		this.processDefName = processDefName;
	}
	public String getCategoryID() {
		return categoryID;
	}
	public void setCategoryID(String categoryID) {
		this.categoryID = categoryID;
	}
	public String getAppID() {
		return appID;
	}
	public void setAppID(String appID) {
		this.appID = appID;
	}
	public String getAppUrl() {
		return appUrl;
	}
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	public String getPcStartUrl() {
		return pcStartUrl;
	}
	public void setPcStartUrl(String pcStartUrl) {
		this.pcStartUrl = pcStartUrl;
	}
	public String getMobileStartUrl() {
		return mobileStartUrl;
	}
	public void setMobileStartUrl(String mobileStartUrl) {
		this.mobileStartUrl = mobileStartUrl;
	}
}
