/*
 * Carries one page of WSProcessInst beans in a web-service reply, together with the paging figures
 * that WFWorkFlowHelper.getWSProcessInstList copies from the PageCond the query used.
 */
package com.selvania.commons.wfentity;

public class WSProcessInstList {
	private WSProcessInst[] processInsts;
	private int totalCount;
	/**
	 * This index is 1-based: a begin offset of 20 with a size of 10 gives index 3.
	 */
	private int pageIndex;
	private int pageSize;


	public WSProcessInst[] getProcessInsts() {
		return processInsts;
	}
	public void setProcessInsts(WSProcessInst[] processInsts) {
		this.processInsts = processInsts;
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
