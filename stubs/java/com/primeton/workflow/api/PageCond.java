/*
 * Stand-in for Primeton BPS (the host, not available here): the paging condition of the
 * workflow API. begin is the first row (0-based), length the page size, count the total rows
 * that the query that used it found.
 */
package com.primeton.workflow.api;

public class PageCond {
	private int begin;
	private int length;
	private int count;
	private boolean isCount = true;

	public PageCond() {
	}

	public PageCond(int begin, int length) {
		this.begin = begin;
		this.length = length;
	}

	public int getBegin() {
		return begin;
	}
	public void setBegin(int begin) {
		this.begin = begin;
	}
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public boolean getIsCount() {
		return isCount;
	}
	public void setIsCount(boolean isCount) {
		this.isCount = isCount;
	}
}
