/*
 * Carries one page of WSWorkItemRecord beans, set by WFWorkFlowHelper.getWSWorkItemRecordList; the
 * records array is stored as passed, not copied.
 */
package com.selvania.commons.wfentity;

public class WSWorkItemRecordList {
	private WSWorkItemRecord[] records;
	private int totalCount;
	/**
	 * 1-based, derived by dividing the PageCond's begin offset by its length.
	 */
	private int pageIndex;
	private int pageSize;


	public WSWorkItemRecord[] getRecords() {
		return records;
	}
	public void setRecords(WSWorkItemRecord[] records) {
		this.records = records;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public int getPageIndex() {
		return pageIndex;
	}
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
