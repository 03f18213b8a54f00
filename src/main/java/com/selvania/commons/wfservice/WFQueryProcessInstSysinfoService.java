package com.selvania.commons.wfservice;

import com.eos.das.entity.criteria.CriteriaType;
import com.eos.foundation.PageCond;
import com.eos.foundation.database.DASTemplate;
import com.selvania.commons.wfentity.QueryProcessInstSysinfoList;
import com.selvania.entity.dataset.QueryProcessInstSysinfo;

import commonj.sdo.DataObject;

/**
 * Processes with their system (app, category) and business number: the QueryProcessInstSysinfo dataset.
 */
public class WFQueryProcessInstSysinfoService {
	private static WFQueryProcessInstSysinfoService instance = new WFQueryProcessInstSysinfoService();

	public static WFQueryProcessInstSysinfoService getInstance() {
		return instance;
	}

	/** one page of the rows meeting the criteria; pageCond gets the total count */
	public QueryProcessInstSysinfoList queryMyApplyApplication(CriteriaType criteria, PageCond pageCond) throws Exception {
		DataObject[] rows = DASTemplate.getInstance().queryEntitiesByCriteriaEntityWithPage(criteria, pageCond);
		QueryProcessInstSysinfo[] processes = new QueryProcessInstSysinfo[rows.length];
		for (int i = 0; i < rows.length; i++) {
			processes[i] = (QueryProcessInstSysinfo) rows[i];
		}
		QueryProcessInstSysinfoList list = new QueryProcessInstSysinfoList();
		list.setProcessInstSysInfo(processes);
		list.setPageCond(pageCond);
		return list;
	}
}
