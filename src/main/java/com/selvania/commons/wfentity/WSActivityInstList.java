/*
 * Pairs one page of WSActivityInst with its paging numbers.
 */
package com.selvania.commons.wfentity;

public class WSActivityInstList {
	/**
	 * The array is stored and returned as is, not copied.
	 */
	private WSActivityInst[] activityInsts;
	private int totalCount;
	/**
	 * pageIndex, pageSize and totalCount default to 0, and nothing here checks them against each
	 * other or against the array length.
	 */
	private int pageIndex;
	private int pageSize;


	public WSActivityInst[] getActivityInsts() {
		return activityInsts;
	}
	public void setActivityInsts(WSActivityInst[] activityInsts) {
		this.activityInsts = activityInsts;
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
