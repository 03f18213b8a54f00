/*
 * Exercises the process-instance manager against deployed definitions. It covers creating and
 * starting processes (with or without business data, and with or without finishing the first work
 * item), changing description, time limits and state, paging lists, reading approval records and
 * history, and storing relative data from maps, participants or JSON. Failures are checked twice:
 * as the exception thrown and as the row they leave in the service call log, which logRow reads.
 * The static helpers currentActivity, participant, period, relative and logRow are also used by
 * the other manager tests, so a change to them reaches those tests.
 */
package com.selvania.commons.wfmanager;

import static org.junit.jupiter.api.Assertions.*;

import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.WFServiceException;
import com.eos.workflow.omservice.WFParticipant;
import com.primeton.ext.platform.EOSPlatform;
import com.primeton.workflow.engine.WFStates;
import com.selvania.TestPlatform;
import com.selvania.commons.wfentity.WSActivityInst;
import com.selvania.commons.wfentity.WSParticipant;
import com.selvania.commons.wfentity.WSProcessInst;
import com.selvania.commons.wfentity.WSProcessInstList;
import com.selvania.commons.wfentity.WSTimePeriod;
import com.selvania.commons.wfentity.WSWorkItem;
import com.selvania.commons.wfentity.WSWorkItemRecord;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Starting, changing and reading processes, their history and their business data. */
class ProcessInstManagerTest {

	static final String EMP = "C1P01";
	static final String DEF = "c1.proc";
	/**
	 * Internal id returned when c1.proc is deployed; used to read the extended attribute of one of
	 * its activities.
	 */
	static long defID;
	final YmtcProcessInstManager pm = new YmtcProcessInstManager();

	@BeforeAll
	static void setUp() throws Exception {
		defID = TestPlatform.deploy("process/c1-proc.json");
		// Employee rows let approval records show a name for the operator ids used here.
		TestPlatform.sql("INSERT INTO ORG_EMPLOYEE (EMPID, EMPCODE, EMPNAME) VALUES ('C1P01', 'P01', 'Pat Creator')",
				"INSERT INTO ORG_EMPLOYEE (EMPID, EMPCODE, EMPNAME) VALUES ('C1P02', 'P02', 'Paula Approver')");
	}

	@Test
	void startsProcesses() throws Exception {
		long created = pm.createProcessInstance(EMP, DEF, "Leave 1", "");
		WSProcessInst detail = pm.queryProcessInstDetail(EMP, created);
		assertEquals("Leave 1", detail.getProcessInstDesc());
		assertEquals(EMP, detail.getCreator());
		// A created process stays not started until startProcessInstance, which also sets the
		// business number.
		assertEquals(WFStates.PROCESS_NOT_STARTED, detail.getCurrentState());
		pm.startProcessInstance(EMP, created, "BIZ-1");
		detail = pm.queryProcessInstDetail(EMP, created);
		assertEquals("BIZ-1", detail.getBizNo());
		assertEquals(WFStates.PROCESS_RUNNING, detail.getCurrentState());
		assertEquals("apply", currentActivity(created).getActivityDefID());

		// Creates, starts and stores data in one call; the process waits at the first activity,
		// apply.
		long withData = pm.createStartProcessAndSetRelativeData(EMP, DEF, "Leave 2", "two days", "BIZ-2", Map.of("days", "2"));
		assertEquals("two days", pm.queryProcessInstDetail(EMP, withData).getProcessInstDesc());
		assertEquals("2", pm.getRelativeData(EMP, withData, "days"));
		assertEquals("apply", currentActivity(withData).getActivityDefID());

		long submitted = pm.createProcessInstance(EMP, DEF, "Leave 3", "three days");
		// Starting and finishing the first work item in one call moves the process on to approve.
		pm.startProcessInstanceAndFinishFirstWokitem(EMP, submitted, "BIZ-3");
		assertEquals("approve", currentActivity(submitted).getActivityDefID());

		long both = pm.createStartProcessFinishFirstWorkItemAndSetRelativeData(EMP, DEF, "Leave 4", "", "BIZ-4",
				Map.of("days", "4"));
		assertEquals("approve", currentActivity(both).getActivityDefID());
		assertEquals("4", pm.getRelativeData(EMP, both, "days"));
		assertEquals("BIZ-4", pm.queryProcessInstDetail(EMP, both).getBizNo());
		assertEquals("Leave 4", pm.queryProcessInstDetail(EMP, both).getProcessInstDesc());

		// the business data passed along gives the participants of the first and the next activity
		TestPlatform.deploy("process/c1-rel.json");
		// Only applicant is given, and the first activity's item goes to that employee instead of
		// the creator.
		long routed = pm.createStartProcessAndSetRelativeData(EMP, "c1.rel", "Leave 5", "", "BIZ-5", Map.of("applicant", "C1P02"));
		assertEquals("C1P02", WorkItemManagerTest.openItem(routed).getParticipant());
		// Here the first item is finished as well, so the open item is the next activity's, routed
		// to the approver from the data.
		routed = pm.createStartProcessFinishFirstWorkItemAndSetRelativeData(EMP, "c1.rel", "Leave 6", "", "BIZ-6",
				Map.of("applicant", EMP, "approver", "C1P02"));
		assertEquals("C1P02", WorkItemManagerTest.openItem(routed).getParticipant());
	}

	@Test
	void changesARunningProcess() throws Exception {
		long id = pm.createProcessInstance(EMP, DEF, "Change", "first");
		pm.startProcessInstance(EMP, id, "BIZ-C");
		pm.updateProcessDescription(EMP, id, "second");
		assertEquals("second", pm.queryProcessInstDetail(EMP, id).getProcessInstDesc());

		// Limit of 2 days 3 hours with a reminder of 30 minutes; each part is read back
		// separately.
		pm.setProcessInstTimeLimit(EMP, id, period(2, 3, 0), period(0, 0, 30));
		WSProcessInst detail = pm.queryProcessInstDetail(EMP, id);
		assertEquals(2, detail.getTimeLimit().getDays());
		assertEquals(3, detail.getTimeLimit().getHours());
		assertEquals(30, detail.getRemindTime().getMinutes());
		// "all" clears the limit, which then reads as null.
		pm.clearProcessInstTimeLimit(EMP, id, "all");
		assertNull(pm.queryProcessInstDetail(EMP, id).getTimeLimit());

		pm.terminateProcessInstance(EMP, id);
		assertEquals(WFStates.PROCESS_TERMINATED, pm.queryProcessInstDetail(EMP, id).getCurrentState());
	}

	@Test
	void listsProcessesOfADefinitionByPage() throws Exception {
		// A definition used only by this test, so its count is exactly the three instances created
		// below.
		long listDef = TestPlatform.deploy("process/c1-list.json");
		long[] ids = new long[3];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = pm.createProcessInstance(EMP, "c1.list", "List " + i, "");
		}
		// Page 2 of size 2 over 3 instances holds one, the third created (ids[2]), so the list
		// follows creation order.
		WSProcessInstList page = pm.queryProcessInstsByProcessDefID(EMP, listDef, 2, 2);
		assertEquals(3, page.getTotalCount());
		assertEquals(2, page.getPageIndex());
		assertEquals(2, page.getPageSize());
		assertEquals(1, page.getProcessInsts().length);
		assertEquals(ids[2], page.getProcessInsts()[0].getProcessInstID());
		// Null page index and size return every instance.
		assertEquals(3, pm.queryProcessInstsByProcessDefID(EMP, listDef, null, null).getProcessInsts().length);
		// The extended attribute of c1.proc's approve activity is an XML text that carries its url
		// element.
		assertTrue(pm.getExtendAttribute(EMP, defID, "approve").contains("<url>/c1/approve.jsp</url>"));
	}

	@Test
	void showsTheHistory() throws Exception {
		long id = pm.createProcessInstance(EMP, DEF, "History", "");
		pm.startProcessInstanceAndFinishFirstWokitem(EMP, id, "BIZ-H");
		// Submitting leaves one record, with operation "submit" and the operator's name taken from
		// the employee rows.
		WSWorkItemRecord[] records = pm.queryRecordsByProcessID(EMP, id, 1, 10).getRecords();
		assertEquals(1, records.length);
		assertEquals("submit", records[0].getOperation());
		assertEquals("Pat Creator", records[0].getEmpName());
		WSWorkItem[] done = pm.queryProcessInstWorkItemHistoryNodes(EMP, id, 1, 10).getWorkItems();
		assertEquals(1, done.length);
		assertEquals("apply", done[0].getActivityDefID());
		assertEquals(done[0].getWorkItemID(), records[0].getWorkItemID());
		// History runs oldest first, apply then approve; currentActivity relies on this order when
		// it takes the last entry.
		WSActivityInst[] acts = pm.queryActivityHistoryNodes(EMP, id, 1, 10).getActivityInsts();
		assertEquals(List.of("apply", "approve"), Arrays.stream(acts).map(WSActivityInst::getActivityDefID).toList());

		// sent back and resubmitted twice, all in one second: the pages go on in the order made
		YmtcWorkItemManager wm = new YmtcWorkItemManager();
		for (int i = 1; i <= 4; i++) {
			long item = WorkItemManagerTest.openItem(id).getWorkItemID();
			// Odd rounds send the item back as C1P02 and even rounds resubmit as the creator,
			// adding four records to the first one.
			if (i % 2 == 1) {
				wm.backWorkItem("C1P02", item, "back" + i, "");
			} else {
				wm.finishWorkItem(EMP, item, "resubmit" + i, "");
			}
		}
		// Gives every record of the process the same time, so the paging order below cannot come
		// from the operation time.
		TestPlatform.sql("UPDATE WKAPPROVALRECORDS SET OPERTAIONTIME = '2026-01-05 09:00:00' WHERE PROCESSINSTID = " + id);
		String pages = "";
		// Three pages of two over five records hold 2, 2 and 1.
		for (int page = 1; page <= 3; page++) {
			pages += Arrays.stream(pm.queryRecordsByProcessID(EMP, id, page, 2).getRecords()).map(WSWorkItemRecord::getOperation).toList();
		}
		// Adding a List to a String appends its toString form, so each page shows up as a
		// bracketed group.
		assertEquals("[submit, back1][resubmit2, back3][resubmit4]", pages);
	}

	@Test
	void keepsBusinessData() throws Exception {
		long id = pm.createProcessInstance(EMP, DEF, "Data", "");
		pm.startProcessInstanceAndFinishFirstWokitem(EMP, id, "BIZ-D");
		pm.setRelativeData(EMP, id, "reason", "holiday");
		// Batch and single sets both go into the same data, readable one key at a time.
		pm.setRelativeDataBatch(EMP, id, Map.of("from", "2024-05-01", "to", "2024-05-03"));
		assertEquals("holiday", pm.getRelativeData(EMP, id, "reason"));
		assertEquals("2024-05-03", pm.getRelativeData(EMP, id, "to"));
		pm.setParticipantsRelativeData(EMP, id, "copyTo", new WSParticipant[] { participant("C1P01"), participant("C1P02") });
		// The stored participants read back through the engine client as a WFParticipant array of
		// the same length.
		assertEquals(2, ((WFParticipant[]) relative(id, "copyTo")).length);

		// the hr activity takes its participant from the business data
		pm.setParticipantRelativeData(EMP, id, "hrPerson", participant("C1P02"));
		YmtcWorkItemManager wm = new YmtcWorkItemManager();
		wm.finishWorkItem("C1P02", WorkItemManagerTest.openItem(id).getWorkItemID(), "agree", "ok");
		assertEquals("hr", currentActivity(id).getActivityDefID());
		long hrItem = WorkItemManagerTest.openItem(id).getWorkItemID();
		assertEquals("C1P02", wm.queryWorkItemParticipantInfo(EMP, hrItem)[0].getId());
	}

	@Test
	void takesJsonArraysOrSingleObjects() throws Exception {
		long id = pm.createProcessInstance(EMP, DEF, "Json", "");
		// The JSON wraps the value in an object keyed by the same name as the path. An array of
		// participant objects is stored as a WFParticipant array.
		pm.setParticipantsRelativeDataByJsonString(EMP, id, "hrs",
				"{\"hrs\":[{\"id\":\"C1P01\",\"name\":\"Pat\",\"typeCode\":\"emp\"},{\"id\":\"C1P02\",\"name\":\"Paula\",\"typeCode\":\"emp\"}]}");
		assertEquals("C1P02", ((WFParticipant[]) relative(id, "hrs"))[1].getId());
		// A single object under the key is stored as one WFParticipant, not an array of one.
		pm.setParticipantsRelativeDataByJsonString(EMP, id, "hr", "{\"hr\":{\"id\":\"C1P02\",\"name\":\"Paula\",\"typeCode\":\"emp\"}}");
		assertEquals("Paula", ((WFParticipant) relative(id, "hr")).getName());
		// For plain data, an array of objects becomes an array of maps and a single object becomes
		// one map.
		pm.setRelativeDataByJsonString(EMP, id, "lines", "{\"lines\":[{\"item\":\"a\"},{\"item\":\"b\"}]}");
		assertEquals("b", ((Map<?, ?>[]) relative(id, "lines"))[1].get("item"));
		pm.setRelativeDataByJsonString(EMP, id, "head", "{\"head\":{\"total\":\"2\"}}");
		assertEquals("2", ((Map<?, ?>) relative(id, "head")).get("total"));
	}

	@Test
	void badJsonFailsAndIsLogged() throws Exception {
		long id = pm.createProcessInstance(EMP, DEF, "Bad json", "");
		// Malformed JSON throws with a message starting "Json conversion failure!". The call log
		// row for that process id holds status 0 and the same message.
		Exception e = assertThrows(Exception.class, () -> pm.setRelativeDataByJsonString(EMP, id, "x", "{not json"));
		assertTrue(e.getMessage().startsWith("Json conversion failure!"));
		assertTrue(logRow("setRelativeDataByJsonString", String.valueOf(id)).startsWith("0 Json conversion failure!"));
	}

	@Test
	void unknownDefinitionFailsAndIsLogged() throws Exception {
		// An unknown definition name throws a WFServiceException that names it, and the call log
		// row holds status 0 and exactly that message.
		Exception e = assertThrows(WFServiceException.class, () -> pm.createProcessInstance(EMP, "c1.none", "None", ""));
		assertTrue(e.getMessage().contains("c1.none"));
		assertEquals("0 " + e.getMessage(), logRow("createProcessInstance", "c1.none"));
	}

	/**
	 * Sets only days, hours and minutes, the parts the time limit tests read back.
	 */
	static WSTimePeriod period(int days, int hours, int minutes) {
		WSTimePeriod p = new WSTimePeriod();
		p.setDays(days);
		p.setHours(hours);
		p.setMinutes(minutes);
		return p;
	}

	static WSParticipant participant(String empID) {
		// Name is set to the id, as the tests only compare ids.
		WSParticipant p = new WSParticipant();
		p.setId(empID);
		p.setName(empID);
		p.setTypeCode("emp");
		return p;
	}

	/** The activity instance that the process reached last. */
	static WSActivityInst currentActivity(long processInstID) throws Exception {
		// A page size of 100 fetches the whole history in one page, and the newest activity is
		// last; an empty history would throw ArrayIndexOutOfBoundsException.
		WSActivityInst[] acts = new YmtcProcessInstManager().queryActivityHistoryNodes(EMP, processInstID, 1, 100).getActivityInsts();
		return acts[acts.length - 1];
	}

	static Object relative(long processInstID, String path) throws Exception {
		// Reads through the engine client rather than the manager, so the tests see the type the
		// data was stored as.
		return BPSServiceClientFactory.getDefaultClient().getRelativeDataManager().getRelativeData(processInstID, path);
	}

	/** "status message" of the call-log row of a service whose parameters contain paramPart. */
	static String logRow(String service, String paramPart) throws Exception {
		// The LIKE pattern wraps paramPart in %, matching it anywhere in the stored parameters.
		// Only the first row, by lowest status, is returned as "status message", and null when
		// there is none.
		try (Connection c = EOSPlatform.getConnection();
				PreparedStatement st = c.prepareStatement("SELECT STATUS, EXCEPTIONMSG FROM WKWEBSERVICELOG "
						+ "WHERE SERVERNAME = ? AND WSDLPARAM LIKE ? ORDER BY STATUS")) {
			st.setString(1, service);
			st.setString(2, "%" + paramPart + "%");
			ResultSet rs = st.executeQuery();
			return rs.next() ? rs.getString(1) + " " + rs.getString(2) : null;
		}
	}
}
