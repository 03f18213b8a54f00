/*
 * Checks participant lookups, the walk up the reporting relation and the notice mail against a
 * small organisation that setUp builds once and every test shares. The organisation is three units
 * in a chain (DO1 above DO2 above DO3), with six employees, leader rows carrying priorities and
 * report types, one role, one group and a mail template. Lookup tests reduce results to ordered id
 * lists through ids. Reporting tests squeeze each relation into one string through round. The mail
 * test starts a process and reads what the in-memory SMTP server received.
 */
package com.selvania.commons.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.omservice.WFParticipant;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.selvania.TestPlatform;
import com.selvania.commons.data.ReportingRelationparticipants;

import jakarta.mail.internet.MimeMessage;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Participants and the reporting relation on an organisation tree of three levels. */
class ParticipantReportTest {

	/**
	 * Static, so one in-memory SMTP server registered through the JUnit 5 extension serves the
	 * whole class; the mail test reads the messages it caught.
	 */
	@RegisterExtension
	static GreenMailExtension smtp = new GreenMailExtension(ServerSetupTest.SMTP);

	@BeforeAll
	static void setUp() throws Exception {
		// Deploys the d.mail definition that the mail test starts.
		TestPlatform.deploy("process/d-mail.json");
		// In the leader rows, DO3 has one approving leader (DP04) and DO1 one (DP01). DO2 has a
		// reporting row at priority 1 (DP02) and a copy row at priority 2 whose assigned manager
		// DP03 stands beside default DP06. Only DP04 has '1' in the group's third column, and the
		// group-leader lookup returns exactly that member. The template uses MERGE, so setup also
		// succeeds when a row with that key already exists.
		TestPlatform.sql("INSERT INTO ORG_ORGANIZATION VALUES ('DO1', 'D-HQ', 'Head office', 1, NULL), "
				+ "('DO2', 'D-DIV', 'Division', 2, 'DO1'), ('DO3', 'D-DEPT', 'Department', 3, 'DO2')",
				"INSERT INTO ORG_EMPLOYEE VALUES ('DP01', 'DPC01', 'Dora Chief', 'DO1', 'dora@selvania.local'), "
						+ "('DP02', 'DPC02', 'Dan Head', 'DO2', 'dan@selvania.local'), ('DP03', 'DPC03', 'Dina Assistant', 'DO2', 'dina@selvania.local'), "
						+ "('DP04', 'DPC04', 'Dave Lead', 'DO3', 'dave@selvania.local'), ('DP05', 'DPC05', 'Dee Staff', 'DO3', 'dee@selvania.local'), "
						+ "('DP06', 'DPC06', 'Don Staff', 'DO3', 'don@selvania.local')",
				"INSERT INTO YMTCORGLEADERFORMAL (PKID, ORGID, DEFAULTMANAGER, PRIORITY, ASSIGNEDMANAGER, REPORTTYPE) VALUES "
						+ "(9001, 'DO3', 'DP04', '1', NULL, 'approve'), (9002, 'DO2', 'DP02', '1', NULL, 'report'), "
						+ "(9003, 'DO2', 'DP06', '2', 'DP03', 'copy'), (9004, 'DO1', 'DP01', '1', NULL, 'approve')",
				"INSERT INTO ORG_ROLE VALUES ('DR1', 'D_AUDIT', 'Auditor')",
				"INSERT INTO ORG_EMPROLE VALUES ('DR1', 'DP05'), ('DR1', 'DP02')",
				"INSERT INTO ORG_GROUP (GROUPID, GROUPCODE, GROUPNAME) VALUES ('DG1', 'D_TEAM', 'Team')",
				"INSERT INTO ORG_EMPGROUP VALUES ('DG1', 'DP04', '1'), ('DG1', 'DP06', '0'), ('DG1', 'DP05', '0')",
				"MERGE INTO YMTCMAILTEMPLATE VALUES ('REPORT_NOTICE', 'For your information: ${depName}', 'Task ${taskname} of ${empname}.')");
	}

	@Test
	void findsParticipants() throws Exception {
		WFParticipant dee = ParticipantUtil.queryEmp("DP05", null);
		// Joins id, name and type code into one string so a single assertion covers all three;
		// employees come back with type code "emp".
		assertEquals("DP05 Dee Staff emp", dee.getId() + " " + dee.getName() + " " + dee.getTypeCode());
		// With the id null, the second argument is matched as the employee code.
		assertEquals("DP05", ParticipantUtil.queryEmp(null, "DPC05").getId());
		// Results follow the order of the ids passed in, not the order of the employee rows.
		assertEquals(List.of("DP05", "DP01", "DP03"), ids(ParticipantUtil.queryEmpsByEmpIDs("DP05,DP01,DP03")));
		assertEquals(List.of("DP06", "DP02"), ids(ParticipantUtil.queryEmpsByEmpCodes("DPC06,DPC02")));
		// Field names and values pair by position in two comma lists, and both must match; of the
		// three employees in DO3 only DP05 has that name.
		assertEquals(List.of("DP05"), ids(ParticipantUtil.queryEmpsByFields("ORGID,EMPNAME", "DO3,Dee Staff")));
		assertEquals("DP02", ParticipantUtil.queryEmpByField("EMAIL", "dan@selvania.local").getId());
		// Expected in the order DP02, DP05 even though the role rows list DP05 first.
		assertEquals(List.of("DP02", "DP05"), ids(ParticipantUtil.queryEmpsByRoleInfo(null, "D_AUDIT")));
		assertEquals(List.of("DP04", "DP05", "DP06"), ids(ParticipantUtil.queryEmpsByGroupInfo(null, "D_TEAM")));
		// Only the member flagged '1' counts as group leader; DP05 and DP06 are plain members.
		assertEquals(List.of("DP04"), ids(ParticipantUtil.queryEmpsByGroupLeaderInfo("DG1", null)));
		// by priority, the assigned manager in place of the default one
		assertEquals(List.of("DP02", "DP03"), ids(ParticipantUtil.queryOrgLeaders(null, "D-DIV")));
		// DP05 belongs to DO3, whose single leader row names DP04.
		assertEquals(List.of("DP04"), ids(ParticipantUtil.queryEmpLeaders("DP05", null)));
	}

	@Test
	void unknownIdsAndCodesGiveNothing() throws Exception {
		// Single lookups return null for an unknown id or value rather than throwing.
		assertNull(ParticipantUtil.queryEmp("DX", null));
		assertNull(ParticipantUtil.queryEmpByField("EMPCODE", "DX"));
		// one to one with the ids (codes) given, null where none is found
		assertEquals(Arrays.asList("DP05", null, "DP01"), ids(ParticipantUtil.queryEmpsByEmpIDs("DP05,DX,DP01")));
		assertEquals(Arrays.asList(null, "DP01"), ids(ParticipantUtil.queryEmpsByEmpCodes("DX,DPC01")));
		// List lookups with nothing found give an empty array, not null.
		assertEquals(0, ParticipantUtil.queryEmpsByRoleInfo("DX", "DX").length);
		assertEquals(0, ParticipantUtil.queryEmpsByGroupLeaderInfo("DX", null).length);
		assertEquals(0, ParticipantUtil.queryOrgLeaders("DX", null).length);
		assertEquals(0, ParticipantUtil.queryEmpLeaders(null, "DX").length);
	}

	@Test
	void walksUpLevelByLevelAndStopsAtTheLimit() throws Exception {
		// No prior relation, limit "2", step 1: DP05 sits in DO3 at level 3, so the first answer
		// is DO3's approve row with DP04 reported and nobody copied.
		ReportingRelationparticipants report = ReportUtil.queryLeader(null, "DP05", "2", 1);
		assertEquals("approve 3 [DP04] []", round(report));
		// The same relation object is passed back in. Step 2 moves up to DO2 at level 2: the
		// priority 1 row reports DP02, and the priority 2 row copies the assigned DP03 rather than
		// default DP06.
		assertEquals("report 2 [DP02] [DP03]", round(ReportUtil.queryLeader(report, "DP05", "2", 2)));
		// A third step would go above the limit level 2, so the type is null, both lists are empty
		// and the level stays 2.
		assertEquals("null 2 [] []", round(ReportUtil.queryLeader(report, "DP05", "2", 3)));
		// The relation passed into each call ends with a count of 3, matching the last step asked
		// for.
		assertEquals(3, report.getNumcount());
	}

	@Test
	void aLeaderReportsToTheLeadersAboveHim() throws Exception {
		// DP04 leads DO3, so the leaders returned for DP04's code come from DO2, not DO3.
		assertEquals(List.of("DP02", "DP03"), ids(ParticipantUtil.queryEmpLeaders(null, "DPC04")));
		// Starting from DP04, the walk begins at DO2 (level 2) and skips DO3, the unit DP04 leads;
		// here the limit is "1".
		assertEquals("report 2 [DP02] [DP03]", round(ReportUtil.queryLeader(null, "DP04", "1", 1)));
		// Step 2 reaches DO1 at level 1 and its approve row.
		assertEquals("approve 1 [DP01] []", round(ReportUtil.queryLeader(null, "DP04", "1", 2)));
	}

	@Test
	void mailsTheNoticeToThePeopleCopied() throws Exception {
		long pid = EmailUtilTest.submitted("d.mail", "DP05", "Notice one");
		IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
		// Step 2 from DP05 is the DO2 round, where only DP03 is copied. The process and work item
		// details supply the values for the template placeholders.
		ReportUtil.sendNoticeEmail(ReportUtil.queryLeader(null, "DP05", "1", 2), client.getProcessInstManager().queryProcessInstDetail(pid),
				client.getWorkItemManager().queryWorkItemDetail(EmailUtilTest.openItem(pid)));

		MimeMessage[] mails = smtp.getReceivedMessages();
		// Only the copied person receives the mail; the reported leader DP02 does not.
		assertEquals(List.of("dina@selvania.local"), EmailUtilTest.recipients(mails));
		// depName in the subject is filled with the text given when the process was submitted.
		assertEquals("For your information: Notice one", mails[0].getSubject());
		// taskname takes the activity name of the open item, and empname takes the submitter's
		// name.
		assertEquals("Task Approve of Dee Staff.", mails[0].getContent());
	}

	static List<String> ids(WFParticipant[] participants) {
		// Passes nulls through, so one-to-one lookups keep their gaps. Stream.toList accepts null
		// elements, where List.of would throw on them.
		return Arrays.stream(participants).map(p -> p == null ? null : p.getId()).toList();
	}

	// "reportType level [reported] [copied]"
	static String round(ReportingRelationparticipants r) {
		// The bracketed lists come from List.toString, for example "report 2 [DP02] [DP03]".
		return r.getReportType() + " " + r.getCurrentOrgLevel() + " " + ids(r.getReportParticipants()) + " " + ids(r.getCopyParticipants());
	}
}
