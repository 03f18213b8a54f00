package com.selvania.commons.wfservice;

import com.eos.das.entity.criteria.CriteriaType;
import com.eos.foundation.PageCond;
import com.eos.foundation.database.DASTemplate;
import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.data.WFWorkItem;
import com.selvania.commons.query.ParticipantSource;
import com.selvania.entity.dataset.WkApprovalRecords;

import commonj.sdo.DataObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The approval records of processes (WkApprovalRecords): who did what on which work item, and when.
 */
public class WFRecordService {

	private static final WFRecordService instance = new WFRecordService();

	public static WFRecordService getInstance() {
		return instance;
	}

	/** Records an operation of empID on a work item. */
	public void insertRecord(String empID, WFWorkItem item, String operation, String content) throws Exception {
		insertRecord(empID, item.getProcessInstID(), item.getWorkItemID(), item.getWorkItemName(), operation, content);
	}

	/** Records an operation of empID on a process (the submit): on its first finished work item, else on the process. */
	public void insertRecord(String empID, long processInstID, String operation, String content) throws Exception {
		IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
		List<WFWorkItem> finished = client.getWorkItemManager().queryFinishedWorkItemsByProcessInstID(processInstID,
				new PageCond(0, 1));
		if (finished.size() > 0) {
			insertRecord(empID, finished.get(0), operation, content);
		} else {
			String name = client.getProcessInstManager().queryProcessInstDetail(processInstID).getProcessInstName();
			insertRecord(empID, processInstID, 0, name, operation, content);
		}
	}

	private void insertRecord(String empID, long processInstID, long workItemID, String workItemName,
			String operation, String content) throws Exception {
		WkApprovalRecords record = WkApprovalRecords.FACTORY.create();
		record.setUuid(UUID.randomUUID().toString());
		record.setProcessinstid(processInstID);
		record.setWorkitemid(workItemID);
		record.setWorkitemname(workItemName);
		record.setOperation(operation);
		record.setOperationcontent(content);
		record.setOpertaiontime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		DataObject emp = ParticipantSource.getInstance().queryEmpRow(empID, null);
		record.setEmpcode(emp == null ? empID : emp.getString("empcode"));
		record.setEmpname(emp == null ? empID : emp.getString("empname"));
		DASTemplate.getInstance().insertEntity(record);
	}

	/** The records of a process in the order made (time, then work item), paged (pageCond gets the total count). */
	public WkApprovalRecords[] queryProcessInstRecords(String processInstID, PageCond pageCond) throws Exception {
		CriteriaType criteria = CriteriaType.FACTORY.create();
		criteria.set_entity(WkApprovalRecords.QNAME);
		DataObject expr = criteria.createDataObject("_expr");
		expr.setString("_property", "processinstid");
		expr.setString("_op", "=");
		expr.setString("_value", processInstID);
		DataObject order = criteria.createDataObject("_orderby");
		order.setString("_property", "opertaiontime");
		order.setString("_sort", "asc");
		// records of one second in the order made: each work item gets its record after the ones before it
		DataObject made = criteria.createDataObject("_orderby");
		made.setString("_property", "workitemid");
		made.setString("_sort", "asc");
		DataObject[] rows = DASTemplate.getInstance().queryEntitiesByCriteriaEntityWithPage(criteria, pageCond);
		WkApprovalRecords[] records = new WkApprovalRecords[rows.length];
		for (int i = 0; i < rows.length; i++) {
			records[i] = (WkApprovalRecords) rows[i];
		}
		return records;
	}
}
