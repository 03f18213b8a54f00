/*
 * Carries one page of WSWorkItem beans plus paging figures, filled by
 * WFWorkFlowHelper.getWSWorkItemList from the PageCond that the query already applied.
 */
package com.selvania.commons.wfentity;

public class WSWorkItemList {
	private WSWorkItem[] workItems;
	/**
	 * Count across all pages, as the paged query set it on the PageCond; this is not the length of
	 * workItems.
	 */
	private int totalCount;
	private int pageIndex;
	private int pageSize;


	public WSWorkItem[] getWorkItems() {
		return workItems;
	}
	public void setWorkItems(WSWorkItem[] workItems) {
		this.workItems = workItems;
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
