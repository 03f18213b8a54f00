/*
 * Checks the worklist queries (to-do, done, own applications, subscriptions and startable
 * applications) against processes created once in setUp. The reviewer holds reviews for wl1 and
 * wl2 and the item of other1. wl3 has already been approved, so it waits for the checker. The
 * checker subscribes to wl1 and other1. Category, app and flow rows link c2.worklist to the HR
 * category and Leave app, and c2.other to IT and Desk, and the system filters go through these
 * links. Results are mostly compared as sets, since order is asserted only where a first entry is
 * checked.
 */
package com.selvania.commons.wfmanager;

import static org.junit.jupiter.api.Assertions.*;

import com.selvania.TestPlatform;
import com.selvania.commons.wfentity.WSApplicationDefine;
import com.selvania.commons.wfentity.WSProcessInst;
import com.selvania.commons.wfentity.WSProcessInstList;
import com.selvania.commons.wfentity.WSWorkItem;
import com.selvania.commons.wfentity.WSWorkItemList;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** To-do, done, my, subscribed and startable application lists. */
class WorklistQueryManagerTest {

	// the creator starts c2.worklist processes (review by REVIEWER, then check by CHECKER) and one c2.other
	static final String CREATOR = "C2W01", REVIEWER = "C2W02", CHECKER = "C2W03";
	/**
	 * Instance ids set once in the static setUp and read by the tests.
	 */
	static long wl1, wl2, wl3, other1, other2;
	final YmtcWorklistQueryManager qm = new YmtcWorklistQueryManager();

	@BeforeAll
	static void setUp() throws Exception {
		TestPlatform.deploy("process/c2-worklist.json");
		TestPlatform.deploy("process/c2-other.json");
		TestPlatform.sql("INSERT INTO ORG_EMPLOYEE (EMPID, EMPCODE, EMPNAME) VALUES ('C2W01', 'W01', 'Cora Creator'), "
				+ "('C2W02', 'W02', 'Rex Reviewer'), ('C2W03', 'W03', 'Chad Checker')",
				"INSERT INTO YMTCPROCESSCATEGORY (CATEGORYID, CATEGORYCODE, CATEGORYNAME) VALUES ('C2CAT1', 'C2HR', 'HR'), ('C2CAT2', 'C2IT', 'IT')",
				"INSERT INTO YMTCPROCESSCATEGORYAPP (APPID, APPCODE, APPNAME, CATEGORYID) VALUES ('C2APP1', 'C2LEAVE', 'Leave', 'C2CAT1'), "
						+ "('C2APP2', 'C2DESK', 'Desk', 'C2CAT2')",
				"INSERT INTO YMTCPROCESSCATEGORYAPPFLOW (FLOWID, PROCESSID, PROCESSNAME, PROCESSDEFNAME, CATEGORYID, APPID, PCSTARTURL, MOBILESTARTURL) "
						+ "VALUES ('C2F1', 'P1', 'Worklist', 'c2.worklist', 'C2CAT1', 'C2APP1', '/pc/wl', '/m/wl'), "
						+ "('C2F2', 'P2', 'Other', 'c2.other', 'C2CAT2', 'C2APP2', '/pc/other', '/m/other')");
		YmtcProcessInstManager pm = new YmtcProcessInstManager();
		// Null description and null data; only the name and business number vary.
		wl1 = pm.createStartProcessAndSetRelativeData(CREATOR, "c2.worklist", "c2-wl-1", null, "C2-B1", null);
		wl2 = pm.createStartProcessAndSetRelativeData(CREATOR, "c2.worklist", "c2-wl-2", null, "C2-B2", null);
		wl3 = pm.createStartProcessAndSetRelativeData(CREATOR, "c2.worklist", "c2-wl-3", null, "C2-B3", null);
		other1 = pm.createStartProcessAndSetRelativeData(REVIEWER, "c2.other", "c2-other-1", null, "C2-B4", null);
		other2 = pm.createStartProcessAndSetRelativeData(CREATOR, "c2.other", "c2-other-2", null, "C2-B5", null);
		// the reviewer finishes c2-wl-3: its check goes to the checker
		WSWorkItem review3 = new YmtcWorklistQueryManager().queryPersonTodoApplications(REVIEWER, null,
				map("processInstName", "c2-wl-3"), 1, 10).getWorkItems()[0];
		new YmtcWorkItemManager().finishWorkItem(REVIEWER, review3.getWorkItemID(), "agree", "ok");
		// Added after the processes exist, because the subscription rows need their generated
		// instance ids.
		TestPlatform.sql("INSERT INTO YMTCBPSPROCESSSUBSCRIBE (SUBSCRIBEID, USERID, PROCESSINTID) VALUES ('C2S1', 'C2W03', "
				+ wl1 + "), ('C2S2', 'C2W03', " + other1 + ")");
	}

	@Test
	void todoAndDoneLists() throws Exception {
		WSWorkItemList todo = qm.queryPersonTodoApplications(REVIEWER, null, null, 1, 10);
		// Two open reviews plus the item of other1; wl3 has left the reviewer's list.
		assertEquals(Set.of("c2-wl-1", "c2-wl-2", "c2-other-1"), names(todo));
		assertEquals(3, todo.getTotalCount());
		WSWorkItem review1 = item(todo, "c2-wl-1");
		// The item carries the review activity's url and the business number from start.
		assertEquals("/c2/review.jsp", review1.getUrl());
		assertEquals("C2-B1", review1.getBizNo());

		WSWorkItemList checks = qm.queryPersonTodoApplications(CHECKER, null, null, 1, 10);
		assertEquals(Set.of("c2-wl-3"), names(checks));
		assertEquals("/c2/check.jsp", checks.getWorkItems()[0].getUrl());

		WSWorkItemList done = qm.queryPersonFinishedProcessed(REVIEWER, null, null, 1, 10);
		assertEquals(Set.of("c2-wl-3"), names(done));
		// The done list shows the activity the reviewer finished, with the show url rather than
		// the review url.
		assertEquals("review", done.getWorkItems()[0].getActivityDefID());
		assertEquals("/c2/show.jsp", done.getWorkItems()[0].getUrl());
		assertEquals("C2-B3", done.getWorkItems()[0].getBizNo());
		// With nothing done the query returns null, not an empty list.
		assertNull(qm.queryPersonFinishedProcessed(CHECKER, null, null, 1, 10));

		// Page 2 of size 1 holds one item while the total count stays 3.
		WSWorkItemList page = qm.queryPersonTodoApplications(REVIEWER, null, null, 2, 1);
		assertEquals(1, page.getWorkItems().length);
		assertEquals(3, page.getTotalCount());
		assertEquals(2, page.getPageIndex());
	}

	@Test
	void workItemMapFiltersTheWorkItems() throws Exception {
		assertEquals(Set.of("c2-wl-2"), names(qm.queryPersonTodoApplications(REVIEWER, null, map("processInstName", "c2-wl-2"), 1, 10)));
		// The name filter works as a LIKE pattern; "c2-wl-%" matches wl1 and wl2, the only
		// c2.worklist items still in the reviewer's to-do list.
		assertEquals(Set.of("c2-wl-1", "c2-wl-2"), names(qm.queryPersonTodoApplications(REVIEWER, null, map("processInstName", "c2-wl-%"), 1, 10)));
	}

	@Test
	void sysinfoMapFiltersBySystem() throws Exception {
		// appcode C2DESK keeps only the c2.other item.
		assertEquals(Set.of("c2-other-1"), names(qm.queryPersonTodoApplicationsBySystem(REVIEWER, null, null, map("appcode", "C2DESK"), 1, 10)));
		// groupcode is matched against the category code; C2HR keeps the done wl3.
		assertEquals(Set.of("c2-wl-3"), names(qm.queryPersonFinishedProcessedBySysinfo(REVIEWER, null, null, map("groupcode", "C2HR"), 1, 10)));
		// The reviewer finished nothing under Desk, so the result is null.
		assertNull(qm.queryPersonFinishedProcessedBySysinfo(REVIEWER, null, null, map("appcode", "C2DESK"), 1, 10));

		// appid C2APP2 keeps the creator's own c2.other process and returns its show url.
		WSProcessInstList mine = qm.queryMyApplyApplicationBySysinfo(CREATOR, null, map("appid", "C2APP2"), 1, 10);
		assertEquals(Set.of(other2), ids(mine));
		assertEquals("/c2/other.jsp", mine.getProcessInsts()[0].getShowUrl());
	}

	@Test
	void myApplicationsAreTheCreatorsOnly() throws Exception {
		WSProcessInstList mine = qm.queryMyApplyApplication(CREATOR, null, 1, 10);
		assertEquals(Set.of(wl1, wl2, wl3, other2), ids(mine));
		assertEquals(4, mine.getTotalCount());
		WSProcessInst first = mine.getProcessInsts()[0];
		// The first entry is other2, the last one created in setUp, so the newest comes first.
		assertEquals(other2, first.getProcessInstID());
		assertEquals(CREATOR, first.getCreator());
		assertEquals("C2-B5", first.getBizNo());
		assertEquals("/c2/other.jsp", first.getShowUrl());
		// the caller is the creator, whatever the map says
		assertEquals(Set.of(other1), ids(qm.queryMyApplyApplication(REVIEWER, map("creator", CREATOR), 1, 10)));
		// A creator with no processes gets a list with count 0, unlike the null returned by the
		// done and subscription queries.
		assertEquals(0, qm.queryMyApplyApplication(CHECKER, null, 1, 10).getTotalCount());
	}

	@Test
	void subscribedProcesses() throws Exception {
		WSProcessInstList subscribed = qm.queryPersonSubsribeApplications(CHECKER, null, 1, 10);
		assertEquals(Set.of(wl1, other1), ids(subscribed));
		// get() is safe here because the set assertion above has already shown wl1 is present.
		WSProcessInst p = Arrays.stream(subscribed.getProcessInsts()).filter(i -> i.getProcessInstID() == wl1).findFirst().get();
		assertEquals("C2-B1", p.getBizNo());
		assertEquals("/c2/show.jsp", p.getShowUrl());
		// The reviewer subscribes to nothing, and the query returns null.
		assertNull(qm.queryPersonSubsribeApplications(REVIEWER, null, 1, 10));
	}

	@Test
	void startableProcessesByCategoryOrApp() throws Exception {
		// categorycode C2HR yields only the c2.worklist flow with its desktop and mobile start
		// urls.
		WSApplicationDefine[] hr = qm.queryPersonNewApplications(CREATOR, map("categorycode", "C2HR"), 1, 10).getApplicationDefines();
		assertEquals(1, hr.length);
		assertEquals("C2F1", hr[0].getFlowID());
		assertEquals("c2.worklist", hr[0].getProcessDefName());
		assertEquals("/pc/wl", hr[0].getPcStartUrl());
		assertEquals("/m/wl", hr[0].getMobileStartUrl());
		// appid C2APP2 yields only the c2.other flow.
		WSApplicationDefine[] desk = qm.queryPersonNewApplications(CREATOR, map("appid", "C2APP2"), 1, 10).getApplicationDefines();
		assertEquals("C2F2", desk[0].getFlowID());
		assertEquals(1, desk.length);
	}

	static Map<String, String> map(String key, String value) {
		// One-entry filter map; the queries look up keys such as processInstName, appcode,
		// groupcode, appid or categorycode.
		Map<String, String> map = new HashMap<String, String>();
		map.put(key, value);
		return map;
	}

	static Set<String> names(WSWorkItemList list) {
		// Collects into a set, so two items from the same process count once.
		return Arrays.stream(list.getWorkItems()).map(WSWorkItem::getProcessInstName).collect(Collectors.toSet());
	}

	static WSWorkItem item(WSWorkItemList list, String processInstName) {
		// Throws NoSuchElementException when no item has that process name.
		return Arrays.stream(list.getWorkItems()).filter(i -> i.getProcessInstName().equals(processInstName)).findFirst().get();
	}

	static Set<Long> ids(WSProcessInstList list) {
		// Ids as a set, since the lists compared with it are checked without regard to order.
		return Arrays.stream(list.getProcessInsts()).map(WSProcessInst::getProcessInstID).collect(Collectors.toSet());
	}
}
