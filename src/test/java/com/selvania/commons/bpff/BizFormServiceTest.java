/*
 * Checks the form buttons that YmtcWorkItemManager reads for a work item of the d.form process.
 * Each test starts an instance as DF01, advances it by finishing the newest work item, and
 * compares the buttons as "id name action" strings. The second test checks that extend XML which
 * does not parse raises SAXException and leaves a log row with status "0".
 */
package com.selvania.commons.bpff;

import static org.junit.jupiter.api.Assertions.*;

import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.data.WFActivityInst;
import com.primeton.ext.platform.EOSPlatform;
import com.selvania.TestPlatform;
import com.selvania.commons.wfentity.WSWorkItemButton;
import com.selvania.commons.wfmanager.YmtcWorkItemManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.xml.sax.SAXException;

/** The form buttons of a work item, from its activity's extend attribute. */
class BizFormServiceTest {

	final YmtcWorkItemManager wm = new YmtcWorkItemManager();
	final IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();

	@BeforeAll
	static void setUp() throws Exception {
		TestPlatform.deploy("process/d-form.json");
	}

	@Test
	void eachActivityGivesItsOwnButtons() throws Exception {
		long pid = started("Buttons");
		long fill = openItem(pid);
		// At the first activity the normal list and the fast list differ: two buttons against one.
		assertEquals(List.of("save Save save", "submit Submit finish"), buttons(wm.getBizFormButtonsByWorkItemId("DF01", fill)));
		assertEquals(List.of("quick Quick submit finish"), buttons(wm.getBizFastFormByWorkItemId("DF01", fill)));

		client.getWorkItemManager().finishWorkItem(fill, false, "");
		long review = openItem(pid);
		assertEquals(List.of("reject Reject back"), buttons(wm.getBizFormButtonsByWorkItemId("DF01", review)));
		assertEquals(List.of(), buttons(wm.getBizFastFormByWorkItemId("DF01", review)));

		client.getWorkItemManager().finishWorkItem(review, false, "");
		long archive = openItem(pid);
		assertEquals(List.of(), buttons(wm.getBizFormButtonsByWorkItemId("DF01", archive)));
	}

	@Test
	void malformedXmlFailsAndIsLogged() throws Exception {
		long pid = started("Broken");
		// Three finishes bring the process to the activity whose extend attribute this test
		// expects to fail parsing.
		for (int i = 0; i < 3; i++) {
			client.getWorkItemManager().finishWorkItem(openItem(pid), false, "");
		}
		long broken = openItem(pid);
		assertThrows(SAXException.class, () -> wm.getBizFormButtonsByWorkItemId("DF01", broken));
		// The failed call is found in WKWEBSERVICELOG by its service name and by the work item id
		// inside its logged parameters.
		try (Connection c = EOSPlatform.getConnection(); ResultSet rs = c.createStatement().executeQuery(
				"SELECT STATUS FROM WKWEBSERVICELOG WHERE SERVERNAME = 'getBizFormButtonsByWorkItemId' AND WSDLPARAM LIKE '%" + broken + "%'")) {
			assertTrue(rs.next());
			assertEquals("0", rs.getString(1));
		}
	}

	long started(String name) throws Exception {
		BPSServiceClientFactory.getLoginManager().setCurrentUser("DF01", "DF01");
		long pid = client.getProcessInstManager().createProcessInstance("d.form", name, "");
		client.getProcessInstManager().startProcessInstance(pid);
		return pid;
	}

	long openItem(long pid) throws Exception {
		List<WFActivityInst> acts = client.getActivityInstManager().queryActivityInstsByProcessInstID(pid, null);
		// Takes the last activity instance of the list as the one just reached, and returns its
		// first work item.
		return client.getWorkItemManager().queryWorkItemsByActivityInstID(acts.get(acts.size() - 1).getActivityInstID(), null).get(0).getWorkItemID();
	}

	static List<String> buttons(WSWorkItemButton[] buttons) {
		// Joins each button's id, name and action with single spaces, the form of the expected
		// lists above.
		return Arrays.stream(buttons).map(b -> b.getId() + " " + b.getName() + " " + b.getAction()).toList();
	}
}
