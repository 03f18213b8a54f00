/*
 * Queries the workflow engine for one page of a process instance's finished work items or of its
 * activity instances, acting as a given employee. Both queries first pass through client(empID),
 * which makes the employee the engine's current user and then returns the default client. Paging
 * is left entirely to the engine's PageCond.
 */
package com.selvania.commons.wfservice;

import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.data.WFActivityInst;
import com.eos.workflow.data.WFWorkItem;
import com.primeton.workflow.api.PageCond;

import java.util.List;

/**
 * What a process instance went through: its finished work items and its activity instances.
 */
public class ProcessHistoryNodeService {

	/**
	 * A single instance is built eagerly and shared; the class keeps no state of its own.
	 */
	private static final ProcessHistoryNodeService instance = new ProcessHistoryNodeService();

	public static ProcessHistoryNodeService getInstance() {
		return instance;
	}

	public List<WFWorkItem> queryWorkItemHistoryNodes(String empID, long processInstID, PageCond pageCond) throws Exception {
		return client(empID).getWorkItemManager().queryFinishedWorkItemsByProcessInstID(processInstID, pageCond);
	}

	public List<WFActivityInst> queryActivityHistoryNodes(String empID, Long processInstID, PageCond pageCond) throws Exception {
		return client(empID).getActivityInstManager().queryActivityInstsByProcessInstID(processInstID, pageCond);
	}

	private IBPSServiceClient client(String empID) {
		// The login manager's current user is set before the client is fetched, with the ID passed
		// as both parameters.
		BPSServiceClientFactory.getLoginManager().setCurrentUser(empID, empID);
		return BPSServiceClientFactory.getDefaultClient();
	}
}
