/*
 * Pairs an array of QueryProcessInstSysinfo rows with a PageCond for paging; both are plain bean
 * properties that are stored and returned as given, with no checks.
 */
package com.selvania.commons.wfentity;

import com.eos.foundation.PageCond;
import com.selvania.entity.dataset.QueryProcessInstSysinfo;

public class QueryProcessInstSysinfoList {
	private QueryProcessInstSysinfo[] processInstSysInfo;
	private PageCond pageCond;


	public QueryProcessInstSysinfo[] getProcessInstSysInfo() {
		return processInstSysInfo;
	}
	public void setProcessInstSysInfo(QueryProcessInstSysinfo[] processInstSysInfo) {
		this.processInstSysInfo = processInstSysInfo;
	}
	public PageCond getPageCond() {
		return pageCond;
	}
	public void setPageCond(PageCond pageCond) {
		this.pageCond = pageCond;
	}
}
