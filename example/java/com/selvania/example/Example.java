/*
 * Runs one leave request from start to finish against the EOS platform and prints each state along
 * the way. First it starts the platform and inserts four employee rows into ORG_EMPLOYEE. Then it
 * deploys the definition in process/leave.json and starts an instance as E001 through the
 * process-instance manager. Finally it lets E002 and then E004 each finish the first item on their
 * to-do list. The employee rows have to exist before any of these calls, because every later call
 * names its actor by one of these EMPIDs.
 */
package com.selvania.example;

import com.eos.workflow.api.BPSServiceClientFactory;
import com.primeton.bfs.engine.json.JSONObject;
import com.primeton.ext.platform.EOSPlatform;
import com.selvania.commons.wfentity.WSParticipant;
import com.selvania.commons.wfentity.WSWorkItem;
import com.selvania.commons.wfentity.WSWorkItemList;
import com.selvania.commons.wfmanager.YmtcProcessInstManager;
import com.selvania.commons.wfmanager.YmtcWorkItemManager;
import com.selvania.commons.wfmanager.YmtcWorklistQueryManager;

import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * Does EOS's part for one leave request: starts the stand-in platform, gives it a few employees,
 * deploys the sample process (process/leave.json) and calls the managers as the host would.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		EOSPlatform.start();
		// Try-with-resources closes the statement and the connection as soon as the single insert
		// has run.
		try (Connection con = EOSPlatform.getConnection(); Statement st = con.createStatement()) {
			st.execute("INSERT INTO ORG_EMPLOYEE (EMPID, EMPCODE, EMPNAME, ORGID, EMAIL) VALUES "
					+ "('E001', 'alice', 'Alice', 'O1', 'alice@selvania.local'), ('E002', 'bob', 'Bob', 'O1', 'bob@selvania.local'), "
					+ "('E003', 'carol', 'Carol', 'O1', 'carol@selvania.local'), ('E004', 'dave', 'Dave', 'O1', 'dave@selvania.local')");
		}
		// The returned id is only printed; the instance below is started by the process name in
		// the definition, not by this id.
		long processDefID = BPSServiceClientFactory.deployProcessDefinition("process/leave.json");
		System.out.println("deployed com.selvania.demo.leave as process definition " + processDefID);

		YmtcProcessInstManager processes = new YmtcProcessInstManager();
		YmtcWorkItemManager workItems = new YmtcWorkItemManager();
		YmtcWorklistQueryManager worklists = new YmtcWorklistQueryManager();

		// Relative data values are strings, so the three days are passed as "3".
		Map<String, String> data = new HashMap<String, String>();
		data.put("days", "3");
		// E001 acts in every call on this instance, and the returned processInstID keys all the
		// later calls on it.
		long processInstID = processes.createStartProcessFinishFirstWorkItemAndSetRelativeData("E001",
				"com.selvania.demo.leave", "Leave of Alice", "", "LV-2026-001", data);
		// hrPerson can only be set after the instance exists, because the call needs
		// processInstID; it names E004, the same employee whose to-do list is queried second
		// below.
		WSParticipant hr = new WSParticipant();
		hr.setId("E004");
		hr.setName("Dave");
		hr.setTypeCode("emp");
		processes.setParticipantRelativeData("E001", processInstID, "hrPerson", hr);
		System.out.println("applied: " + new JSONObject(processes.queryProcessInstDetail("E001", processInstID)));
		System.out.println("days: " + processes.getRelativeData("E001", processInstID, "days"));

		// The order of steps is E002 first and then E004; each step takes whatever item comes
		// first on page 1 of that employee's to-do list.
		WSWorkItem approve = firstTodo(worklists, "E002");
		workItems.finishWorkItem("E002", approve.getWorkItemID(), "agree", "enjoy your days off");
		WSWorkItem hrItem = firstTodo(worklists, "E004");
		workItems.finishWorkItem("E004", hrItem.getWorkItemID(), "done", "recorded");

		System.out.println("finished: " + new JSONObject(processes.queryProcessInstDetail("E001", processInstID)));
		System.out.println("records: " + new JSONObject(processes.queryRecordsByProcessID("E001", processInstID, 1, 10)));
		System.out.println("done list of Bob: "
				+ new JSONObject(worklists.queryPersonFinishedProcessed("E002", null, null, 1, 10)));
	}

	/**
	 * Prints page 1 of the employee's to-do list (page size 10), with both nulls passed through,
	 * and returns its first work item.
	 */
	private static WSWorkItem firstTodo(YmtcWorklistQueryManager worklists, String empID) throws Exception {
		WSWorkItemList todo = worklists.queryPersonTodoApplications(empID, null, null, 1, 10);
		System.out.println("to-do of " + empID + ": " + new JSONObject(todo));
		return todo.getWorkItems()[0];
	}
}
