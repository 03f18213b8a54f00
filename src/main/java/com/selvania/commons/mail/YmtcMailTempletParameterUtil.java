/*
 * Builds the common parameter map for work-item mail templates. It loads the work item and its
 * process instance through the default workflow client, then reads the name and address of the
 * instance creator from the employee row. The map is a plain HashMap, so callers can add their own
 * keys before filling a template.
 */
package com.selvania.commons.mail;

import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.api.WFServiceException;
import com.eos.workflow.data.WFProcessInst;
import com.eos.workflow.data.WFWorkItem;
import com.selvania.commons.query.ParticipantSource;

import commonj.sdo.DataObject;

import java.util.HashMap;
import java.util.Map;

/** The common parameters of the mail templates (the Spring bean mailTemplateBean). */
public class YmtcMailTempletParameterUtil {

	/**
	 * depID (process instance id), depName (process instance name), empmail and empname (the creator's),
	 * taskname (work item name), taskID (work item id). processinstid null: the work item's process.
	 */
	public Map<String, String> getYmtcWorkItemSendMailServiceParameters(Long workitemID, Long processinstid) {
		IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
		WFWorkItem workitem;
		WFProcessInst processInst;
		try {
			workitem = client.getWorkItemManager().queryWorkItemDetail(workitemID);
			if (workitem == null) {
				throw new IllegalArgumentException("Work item not found: " + workitemID);
			}
			// With a null processinstid, the process instance of the work item itself is used.
			processInst = client.getProcessInstManager().queryProcessInstDetail(processinstid == null ? workitem.getProcessInstID() : processinstid);
			if (processInst == null) {
				throw new IllegalArgumentException("Process instance not found: " + processinstid);
			}
		} catch (WFServiceException e) {
			// Checked workflow errors are rethrown unchecked, so the method declares nothing; the
			// two not-found cases throw IllegalArgumentException instead.
			throw new IllegalStateException(e.getMessage(), e);
		}
		// The creator is looked up as an empid; with no matching row, empmail is null and empname
		// falls back to the raw creator value.
		DataObject creator = ParticipantSource.getInstance().queryEmpRow(processInst.getCreator(), null);
		Map<String, String> params = new HashMap<String, String>();
		params.put("depID", String.valueOf(processInst.getProcessInstID()));
		params.put("depName", processInst.getProcessInstName());
		params.put("empmail", creator == null ? null : creator.getString("email"));
		params.put("empname", creator == null ? processInst.getCreator() : creator.getString("empname"));
		params.put("taskname", workitem.getWorkItemName());
		params.put("taskID", String.valueOf(workitem.getWorkItemID()));
		return params;
	}
}
