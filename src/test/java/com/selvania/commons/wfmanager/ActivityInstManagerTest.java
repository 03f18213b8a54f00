/*
 * Drives c1.act instances through the activity manager, checking completion, termination, direct
 * state changes, removal and the backwards lookup of previous activities. Each test starts its own
 * process through started. The current activity is the last entry of the activity history, read
 * through ProcessInstManagerTest.currentActivity, so finishing an activity moves that helper on to
 * the next one.
 */
package com.selvania.commons.wfmanager;

import static org.junit.jupiter.api.Assertions.*;

import com.primeton.workflow.engine.WFStates;
import com.selvania.TestPlatform;
import com.selvania.commons.wfentity.WSActivityDefine;
import com.selvania.commons.wfentity.WSActivityInst;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Activity instances. */
class ActivityInstManagerTest {

	/**
	 * Operator employee id passed to every manager call in this class.
	 */
	static final String EMP = "C1A01";
	final YmtcProcessInstManager pm = new YmtcProcessInstManager();
	final YmtcWorkItemManager wm = new YmtcWorkItemManager();
	final YmtcActivityInstManager am = new YmtcActivityInstManager();

	@BeforeAll
	static void setUp() throws Exception {
		TestPlatform.deploy("process/c1-act.json");
	}

	@Test
	void handlesActivityInstances() throws Exception {
		long pid = started("Acts");
		long a1 = ProcessInstManagerTest.currentActivity(pid).getActivityInstID();
		// Finishing the first activity advances the process to a2, which the next lookup then
		// returns as current.
		am.finishActivityInstance(EMP, a1);
		WSActivityInst a2 = ProcessInstManagerTest.currentActivity(pid);
		assertEquals("a2", a2.getActivityDefID());
		assertEquals(WFStates.ACTIVITY_COMPLETED, am.findActivityInstByActivityInstID(EMP, a1).getCurrentState());
		// The newly reached activity holds exactly one work item.
		assertEquals(1, wm.queryWorkItemsByActivityInstID(EMP, a2.getActivityInstID(), 1, 10).getTotalCount());
		// From a2 back to the named a1 gives just a1.
		assertEquals(List.of("a1"), ids(am.getPreviousActivities(EMP, a2.getActivityInstID(), "a1")));

		WSActivityInst found = am.findActivityInstByActivityInstID(EMP, a2.getActivityInstID());
		assertEquals("Second", found.getActivityInstName());
		assertEquals(WFStates.ACTIVITY_RUNNING, found.getCurrentState());
		am.terminateActivityInstance(EMP, a2.getActivityInstID());
		assertEquals(WFStates.ACTIVITY_TERMINATED, am.findActivityInstByActivityInstID(EMP, a2.getActivityInstID()).getCurrentState());
		// A terminated activity can be put straight back to running with an explicit state change.
		am.changeActivityInstState(EMP, a2.getActivityInstID(), WFStates.ACTIVITY_RUNNING);
		assertEquals(WFStates.ACTIVITY_RUNNING, am.findActivityInstByActivityInstID(EMP, a2.getActivityInstID()).getCurrentState());

		// Removal returns the count removed, 1. The instance is then gone from lookup and from the
		// history, which keeps only a1.
		assertEquals(1, am.removeActivityInstance(EMP, a2.getActivityInstID()));
		assertNull(am.findActivityInstByActivityInstID(EMP, a2.getActivityInstID()));
		assertEquals(List.of("a1"), Arrays.stream(pm.queryActivityHistoryNodes(EMP, pid, 1, 10).getActivityInsts())
				.map(WSActivityInst::getActivityDefID).toList());
	}

	@Test
	void previousActivitiesGoBackToTheNamedOne() throws Exception {
		long pid = started("Previous");
		am.finishActivityInstance(EMP, ProcessInstManagerTest.currentActivity(pid).getActivityInstID());
		am.finishActivityInstance(EMP, ProcessInstManagerTest.currentActivity(pid).getActivityInstID());
		long a3 = ProcessInstManagerTest.currentActivity(pid).getActivityInstID();
		// From a3 back to a1 lists a1 then a2 in process order. Naming a2 instead stops there, so
		// the list runs from the named activity up to the one before the given instance.
		assertEquals(List.of("a1", "a2"), ids(am.getPreviousActivities(EMP, a3, "a1")));
		assertEquals(List.of("a2"), ids(am.getPreviousActivities(EMP, a3, "a2")));
	}

	@Test
	void unknownActivityIsNull() throws Exception {
		// An unknown or negative id yields null rather than an exception.
		assertNull(am.findActivityInstByActivityInstID(EMP, -12));
	}

	long started(String name) throws Exception {
		// Creates with an empty description and starts with business number "BIZ-" plus the name.
		long pid = pm.createProcessInstance(EMP, "c1.act", name, "");
		pm.startProcessInstance(EMP, pid, "BIZ-" + name);
		return pid;
	}

	static List<String> ids(WSActivityDefine[] defines) {
		return Arrays.stream(defines).map(WSActivityDefine::getId).toList();
	}
}
