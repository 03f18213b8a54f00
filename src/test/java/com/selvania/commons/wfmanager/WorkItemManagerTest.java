/*
 * Moves c1.item processes through their apply, approve and check activities with the work-item
 * manager. It covers finishing, sending back to the previous or a named activity, termination,
 * adding and replacing participants, time limits, and detail, paging and next-item queries. Each
 * test starts its own process through submitted, which leaves it waiting at approve. openItem then
 * picks the first work item of the latest activity, so each step acts on the item the step before
 * produced. Participants, periods and log rows come from the helpers in ProcessInstManagerTest.
 */
package com.selvania.commons.wfmanager;

import static com.selvania.commons.wfmanager.ProcessInstManagerTest.logRow;
import static com.selvania.commons.wfmanager.ProcessInstManagerTest.participant;
import static com.selvania.commons.wfmanager.ProcessInstManagerTest.period;
import static org.junit.jupiter.api.Assertions.*;

import com.eos.workflow.api.WFServiceException;
import com.primeton.workflow.engine.WFStates;
import com.selvania.TestPlatform;
import com.selvania.commons.wfentity.WSActivityInst;
import com.selvania.commons.wfentity.WSParticipant;
import com.selvania.commons.wfentity.WSWorkItem;
import com.selvania.commons.wfentity.WSWorkItemList;
import com.selvania.commons.wfentity.WSWorkItemRecord;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Handling work items, their participants and time limits, and reading them. */
class WorkItemManagerTest {

	/**
	 * Creator of every process here and the operator for queries.
	 */
	static final String EMP = "C1W01";
	final YmtcProcessInstManager pm = new YmtcProcessInstManager();
	final YmtcWorkItemManager wm = new YmtcWorkItemManager();

	@BeforeAll
	static void setUp() throws Exception {
		TestPlatform.deploy("process/c1-item.json");
		// Employee rows supply the names shown in approval records; C1W04 to C1W07 have no rows
		// and only serve as participant ids.
		TestPlatform.sql("INSERT INTO ORG_EMPLOYEE (EMPID, EMPCODE, EMPNAME) VALUES ('C1W01', 'W01', 'Will Creator')",
				"INSERT INTO ORG_EMPLOYEE (EMPID, EMPCODE, EMPNAME) VALUES ('C1W02', 'W02', 'Wanda Approver')",
				"INSERT INTO ORG_EMPLOYEE (EMPID, EMPCODE, EMPNAME) VALUES ('C1W03', 'W03', 'Walt Checker')");
	}

	@Test
	void handlesWorkItems() throws Exception {
		long pid = submitted("Handle");
		WSWorkItem approve = openItem(pid);
		wm.finishWorkItem("C1W02", approve.getWorkItemID(), "agree", "fine by me");
		WSWorkItem check = openItem(pid);
		assertEquals("check", check.getActivityDefID());

		// Sending back from check creates a new approve activity instance instead of reopening the
		// old one, still assigned to C1W02.
		wm.backWorkItem("C1W03", check.getWorkItemID(), "back", "dates missing");
		WSWorkItem again = openItem(pid);
		assertEquals("approve", again.getActivityDefID());
		assertNotEquals(approve.getActivityInstID(), again.getActivityInstID());
		assertEquals(List.of("C1W02"), ids(wm.queryWorkItemParticipantInfo(EMP, again.getWorkItemID())));

		// Goes back to the named activity apply, which returns to the creator.
		wm.backWorkItem2DestAct("C1W02", again.getWorkItemID(), "apply", "back", "start over");
		WSWorkItem apply = openItem(pid);
		assertEquals("apply", apply.getActivityDefID());
		assertEquals(List.of(EMP), ids(wm.queryWorkItemParticipantInfo(EMP, apply.getWorkItemID())));

		wm.terminateWorkItem(EMP, apply.getWorkItemID());
		assertEquals(WFStates.WORKITEM_TERMINATED, wm.queryWorkItemDetail(EMP, apply.getWorkItemID()).getCurrentState());

		WSWorkItemRecord[] records = pm.queryRecordsByProcessID(EMP, pid, 1, 10).getRecords();
		// Sorted as strings because only the content of the records is checked here, not their
		// order. The submit record carries the content "submit the application form".
		assertEquals(List.of("agree fine by me Wanda Approver", "back dates missing Walt Checker",
				"back start over Wanda Approver", "submit submit the application form Will Creator"),
				Arrays.stream(records).map(r -> r.getOperation() + " " + r.getOperationContent() + " " + r.getEmpName())
						.sorted().toList());
	}

	@Test
	void aSentBackActivityGoesOnAsBefore() throws Exception {
		long pid = submitted("Again");
		wm.finishWorkItem("C1W02", openItem(pid).getWorkItemID(), "agree", "ok");
		// After the send-back and a second approval, check again goes to C1W03, the same
		// participant as the first time round.
		wm.backWorkItem("C1W03", openItem(pid).getWorkItemID(), "back", "once more");
		wm.finishWorkItem("C1W02", openItem(pid).getWorkItemID(), "agree", "ok again");
		WSWorkItem check = openItem(pid);
		assertEquals("check", check.getActivityDefID());
		assertEquals(List.of("C1W03"), ids(wm.queryWorkItemParticipantInfo(EMP, check.getWorkItemID())));
	}

	@Test
	void managesParticipants() throws Exception {
		long pid = submitted("Participants");
		WSWorkItem approve = openItem(pid);
		// Adds a second work item to the running approve activity. The activity then lists the
		// original item and this one, in creation order.
		long extra = wm.createWorkitem(EMP, approve.getActivityInstID(), new WSParticipant[] { participant("C1W04") });
		WSWorkItemList items = wm.queryWorkItemsByActivityInstID(EMP, approve.getActivityInstID(), 1, 10);
		assertEquals(List.of(approve.getWorkItemID(), extra),
				Arrays.stream(items.getWorkItems()).map(WSWorkItem::getWorkItemID).toList());
		// Adding appends a participant to the existing ones, while reassigning replaces all of
		// them.
		wm.addWorkItemParticipant(EMP, extra, participant("C1W05"));
		assertEquals(List.of("C1W04", "C1W05"), ids(wm.queryWorkItemParticipantInfo(EMP, extra)));
		wm.reassignWorkItem(EMP, extra, new WSParticipant[] { participant("C1W06"), participant("C1W07") });
		assertEquals(List.of("C1W06", "C1W07"), ids(wm.queryWorkItemParticipantInfo(EMP, extra)));
	}

	@Test
	void setsTimeLimits() throws Exception {
		long item = openItem(submitted("Limits")).getWorkItemID();
		// Limit of 1 day 2 hours with a reminder of 4 hours; "all" then clears the limit to null.
		wm.setWorkItemTimeLimit(EMP, item, period(1, 2, 0), period(0, 4, 0));
		WSWorkItem detail = wm.queryWorkItemDetail(EMP, item);
		assertEquals(1, detail.getTimeLimit().getDays());
		assertEquals(2, detail.getTimeLimit().getHours());
		assertEquals(4, detail.getRemindTime().getHours());
		wm.clearWorkItemTimeLimit(EMP, item, "all");
		assertNull(wm.queryWorkItemDetail(EMP, item).getTimeLimit());
	}

	@Test
	void readsWorkItems() throws Exception {
		long pid = submitted("Read");
		WSWorkItem approve = openItem(pid);
		WSWorkItem detail = wm.queryWorkItemDetail(EMP, approve.getWorkItemID());
		assertEquals("BIZ-Read", detail.getBizNo());
		// Detail carries the business number given at start and the url defined for approve.
		assertEquals("/c1/approve.jsp", detail.getUrl());

		wm.finishWorkItem("C1W02", approve.getWorkItemID(), "agree", "ok");
		// With "y", each next item comes with its participants; with "N", participants are left
		// null.
		List<WSWorkItem> next = wm.queryNextWorkItemsByWorkItemID(EMP, approve.getWorkItemID(), "y");
		assertEquals("check", next.get(0).getActivityDefID());
		assertEquals(List.of("C1W03"), ids(next.get(0).getParticipants()));
		next = wm.queryNextWorkItemsByActivityInstID(EMP, approve.getActivityInstID(), "N");
		assertEquals("check", next.get(0).getActivityDefID());
		assertNull(next.get(0).getParticipants());

		// An extra item on check makes two, so page 2 of size 1 holds one item out of a total of
		// 2.
		long check = next.get(0).getActivityInstID();
		wm.createWorkitem(EMP, check, new WSParticipant[] { participant("C1W04") });
		WSWorkItemList page = wm.queryWorkItemsByActivityInstID(EMP, check, 2, 1);
		assertEquals(2, page.getTotalCount());
		assertEquals(2, page.getPageIndex());
		assertEquals(1, page.getWorkItems().length);
	}

	@Test
	void unknownWorkItemFailsAndIsLogged() throws Exception {
		// An unknown id throws, and the call log row holds status 0 and the exception message.
		Exception e = assertThrows(WFServiceException.class, () -> wm.terminateWorkItem(EMP, -77));
		assertEquals("0 " + e.getMessage(), logRow("terminateWorkItem", "-77"));
	}

	/** A started process of c1.item whose first work item is done (it waits at "approve"). */
	long submitted(String name) throws Exception {
		long pid = pm.createProcessInstance(EMP, "c1.item", name, "");
		// Finishing the first item leaves the process at approve.
		pm.startProcessInstanceAndFinishFirstWokitem(EMP, pid, "BIZ-" + name);
		return pid;
	}

	/** The first work item of the activity that the process reached last. */
	static WSWorkItem openItem(long pid) throws Exception {
		WSActivityInst act = ProcessInstManagerTest.currentActivity(pid);
		// Takes the first of at most 10 items; an activity without items would throw
		// ArrayIndexOutOfBoundsException.
		return new YmtcWorkItemManager().queryWorkItemsByActivityInstID(EMP, act.getActivityInstID(), 1, 10).getWorkItems()[0];
	}

	static List<String> ids(WSParticipant[] participants) {
		return Arrays.stream(participants).map(WSParticipant::getId).toList();
	}
}
