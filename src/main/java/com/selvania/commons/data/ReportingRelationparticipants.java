/*
 * Serializable holder for reporting state that is passed between calls: a report type, two
 * participant arrays, an organisation level and a layer counter. Every accessor reads or writes
 * its field directly with no checks. Unset fields are null, and numcount starts at 0.
 */
package com.selvania.commons.data;

import com.eos.workflow.omservice.WFParticipant;

import java.io.Serializable;

public class ReportingRelationparticipants implements Serializable
{
	/**
	 * A fixed UID keeps serialized instances readable across builds of this class; changing it
	 * makes previously serialized objects fail to deserialize.
	 */
	private static final long serialVersionUID = 9068950245832800859L;
	String reportType; //抄报，报告，批准
	WFParticipant[] copyParticipants; //抄报参与者
	WFParticipant[] reportParticipants;//报告参与者,没有上级，则为空，下次递归
	String currentOrgLevel;//当前组织类型 是否到极限
	int numcount; //第几层

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public WFParticipant[] getCopyParticipants() {
		return copyParticipants;
	}

	/**
	 * The array is stored as given rather than copied, so later changes the caller makes to it
	 * show through the getter.
	 */
	public void setCopyParticipants(WFParticipant[] copyParticipants) {
		this.copyParticipants = copyParticipants;
	}

	public WFParticipant[] getReportParticipants() {
		return reportParticipants;
	}

	public void setReportParticipants(WFParticipant[] reportParticipants) {
		this.reportParticipants = reportParticipants;
	}

	public String getCurrentOrgLevel() {
		return currentOrgLevel;
	}

	public void setCurrentOrgLevel(String currentOrgLevel) {
		this.currentOrgLevel = currentOrgLevel;
	}

	public int getNumcount() {
		return numcount;
	}

	public void setNumcount(int numcount) {
		this.numcount = numcount;
	}
}
