/*
 * Stand-in for Primeton EOS (the host, not available here): the paging condition of EOS's
 * data access. It carries the same fields as the workflow API's PageCond.
 */
package com.eos.foundation;

public class PageCond extends com.primeton.workflow.api.PageCond {
	public PageCond() {
	}

	public PageCond(int begin, int length) {
		super(begin, length);
	}
}
