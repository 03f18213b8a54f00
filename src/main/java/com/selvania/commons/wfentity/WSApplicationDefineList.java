/*
 * Pairs one page of WSApplicationDefine with its paging numbers.
 */
package com.selvania.commons.wfentity;

public class WSApplicationDefineList {
	/**
	 * The array is kept by reference; pageIndex, pageSize and totalCount default to 0 and are
	 * never checked against it.
	 */
	private WSApplicationDefine[] applicationDefines;
	private int totalCount;
	private int pageIndex;
	private int pageSize;


	public WSApplicationDefine[] getApplicationDefines() {
		return applicationDefines;
	}
	public void setApplicationDefines(WSApplicationDefine[] applicationDefines) {
		this.applicationDefines = applicationDefines;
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
