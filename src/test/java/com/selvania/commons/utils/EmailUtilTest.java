/*
 * Checks the mail paths of EmailUtil and YmtcWorkItemManager against an in-process GreenMail SMTP
 * server. setUp deploys d.mail and adds four employees, one with no mail address, plus templates
 * with ${...} placeholders. Each test then drives a process or calls a sender directly, and checks
 * who received what, along with the subject and body after filling. A call with an unknown
 * template is checked through its log row instead.
 */
package com.selvania.commons.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.data.WFActivityInst;
import com.eos.workflow.data.WFWorkItem;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.primeton.ext.platform.EOSPlatform;
import com.selvania.TestPlatform;
import com.selvania.commons.wfmanager.YmtcWorkItemManager;

import jakarta.mail.internet.MimeMessage;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Work-item mails by template over SMTP. */
class EmailUtilTest {

	@RegisterExtension
	static GreenMailExtension smtp = new GreenMailExtension(ServerSetupTest.SMTP);

	final YmtcWorkItemManager wm = new YmtcWorkItemManager();

	@BeforeAll
	static void setUp() throws Exception {
		TestPlatform.deploy("process/d-mail.json");
		// MERGE writes the two shared templates whether or not a row with their key already
		// exists, while the plain INSERTs need their rows to be new.
		TestPlatform.sql("INSERT INTO ORG_EMPLOYEE (EMPID, EMPCODE, EMPNAME, EMAIL) VALUES "
				+ "('DM01', 'DMC01', 'Mia Creator', 'mia@selvania.local'), ('DM02', 'DMC02', 'Max Approver', 'max@selvania.local'), "
				+ "('DM03', 'DMC03', 'Meg Approver', 'meg@selvania.local'), ('DM04', 'DMC04', 'Mo Nomail', NULL)",
				"INSERT INTO YMTCMAILTEMPLATE VALUES ('D_APPROVE', 'Task ${taskname} of ${depName}', "
						+ "'${empname} (${empmail}) asks you to handle task ${taskID} of process ${depID}.')",
				"MERGE INTO YMTCMAILTEMPLATE VALUES ('WORKITEM_FINISH', 'Finished: ${taskname}', 'Task ${taskID} is finished.')",
				"MERGE INTO YMTCMAILTEMPLATE VALUES ('WORKITEM_BACK', 'Sent back: ${taskname}', 'Task ${taskID} went back to ${activityDefID}.')");
	}

	@Test
	void mailsTheParticipantsOfANewWorkItem() throws Exception {
		long pid = submitted("d.mail", "DM01", "Mail one");
		long wid = openItem(pid);
		IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
		EmailUtil.createWorkItemSendMail(client.getProcessInstManager().queryProcessInstDetail(pid),
				client.getWorkItemManager().queryWorkItemDetail(wid));

		MimeMessage[] mails = smtp.getReceivedMessages();
		// Both employees of the Approve activity get one mail each. With process name "Mail one"
		// the subject template fills to "Task Approve of Mail one", and the body takes the
		// creator's name and address along with the work item and process ids.
		assertEquals(List.of("max@selvania.local", "meg@selvania.local"), recipients(mails));
		for (MimeMessage mail : mails) {
			assertEquals("Task Approve of Mail one", mail.getSubject());
			assertEquals("Mia Creator (mia@selvania.local) asks you to handle task " + wid + " of process " + pid + ".",
					mail.getContent());
		}
		// getCommonParams yields exactly the six placeholder values used above, with the ids as
		// decimal strings.
		assertEquals(Map.of("depID", "" + pid, "depName", "Mail one", "empmail", "mia@selvania.local", "empname", "Mia Creator",
				"taskname", "Approve", "taskID", "" + wid), EmailUtil.getCommonParams(wid, pid));
	}

	@Test
	void mailsTheGivenEmployeeOnFinishAndSendBack() throws Exception {
		long wid = openItem(submitted("d.mail", "DM01", "Mail two"));
		// Each of the three calls mails only the employee passed to it, and the assertions below
		// take the received order to be the call order.
		wm.finishWorkItemSendMail("DM01", wid);
		wm.backWorkItemSendMail("DM02", wid);
		EmailUtil.ymtcBack2ActivityDefIDSendMail("DM03", wid, "apply");

		MimeMessage[] mails = smtp.getReceivedMessages();
		assertEquals(List.of("mia@selvania.local", "max@selvania.local", "meg@selvania.local"), recipients(mails));
		assertEquals("Finished: Approve", mails[0].getSubject());
		assertEquals("Sent back: Approve", mails[1].getSubject());
		// The third argument fills ${activityDefID}, giving "went back to apply".
		assertEquals("Task " + wid + " went back to apply.", mails[2].getContent());
	}

	@Test
	void sendsATemplateFilledWithTheGivenValues() throws Exception {
		// DM04 has no address, so only DM03 is mailed; the subject is filled from the given map
		// alone, with "Review" and "Budget".
		EmailUtil.sendMail2Emps("DM04,DM03", "D_APPROVE", Map.of("taskname", "Review", "depName", "Budget"));

		MimeMessage[] mails = smtp.getReceivedMessages();
		assertEquals(List.of("meg@selvania.local"), recipients(mails));
		assertEquals("Task Review of Budget", mails[0].getSubject());
	}

	@Test
	void anUnknownTemplateSendsNothingAndIsLogged() throws Exception {
		// The call returns without throwing; the missing template shows only as a log row with
		// status 0 and its message.
		wm.sendMail2EmpsByTemplete("DM02,DM03", "D_NONE", Map.of());

		assertEquals(0, smtp.getReceivedMessages().length);
		assertEquals("0 Mail template not found: D_NONE", logRow("sendMail2EmpsByTemplete", "D_NONE"));
	}

	static List<String> recipients(MimeMessage[] mails) throws Exception {
		return Arrays.stream(mails).map(m -> {
			try {
				// Each mail here goes to a single address, so the first recipient stands for the
				// whole mail.
				return m.getAllRecipients()[0].toString();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}).toList();
	}

	/** A new instance of the definition, its first work item finished by the creator. */
	static long submitted(String def, String creator, String name) throws Exception {
		BPSServiceClientFactory.getLoginManager().setCurrentUser(creator, creator);
		IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
		long pid = client.getProcessInstManager().createProcessInstance(def, name, "");
		// Finishing the first work item at start moves the process on to its next activity, whose
		// work item openItem then picks.
		client.getProcessInstManager().startProcessInstAndFinishFirstWorkItem(pid, false, null);
		return pid;
	}

	/** The work item of the activity the process reached last. */
	static long openItem(long pid) throws Exception {
		IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
		List<WFActivityInst> acts = client.getActivityInstManager().queryActivityInstsByProcessInstID(pid, null);
		List<WFWorkItem> items = client.getWorkItemManager().queryWorkItemsByActivityInstID(acts.get(acts.size() - 1).getActivityInstID(), null);
		return items.get(0).getWorkItemID();
	}

	/** "status message" of the log row of a call. */
	static String logRow(String service, String paramPart) throws Exception {
		try (Connection c = EOSPlatform.getConnection();
				PreparedStatement st = c.prepareStatement("SELECT STATUS, EXCEPTIONMSG FROM WKWEBSERVICELOG WHERE SERVERNAME = ? AND WSDLPARAM LIKE ?")) {
			st.setString(1, service);
			st.setString(2, "%" + paramPart + "%");
			ResultSet rs = st.executeQuery();
			// Yields null when no row matches, which makes the caller's assertion fail.
			return rs.next() ? rs.getString(1) + " " + rs.getString(2) : null;
		}
	}
}
