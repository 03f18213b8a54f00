package com.selvania.commons.report;

import com.eos.workflow.data.WFProcessInst;
import com.eos.workflow.data.WFWorkItem;
import com.eos.workflow.omservice.WFParticipant;
import com.selvania.commons.data.ReportingRelationparticipants;
import com.selvania.commons.mail.YmtcMailTempletParameterUtil;
import com.selvania.commons.query.ParticipantSource;
import com.selvania.commons.service.YmtcWorkItemSendMailService;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The reporting relation: the leaders above an employee, one organisation level a call, from the organisation
 * leaders (YmtcOrgLeaderFormal) of each organisation. A leader row of report type "copy" is copied, one of
 * "report" or "approve" is reported to.
 */
public class ReportingRelationService {

	/** The mail template of the notice to the people copied. */
	public static final String NOTICE_TEMPLATE = "REPORT_NOTICE";

	private static final ReportingRelationService instance = new ReportingRelationService();

	public static ReportingRelationService getInstance() {
		return instance;
	}

	/**
	 * Round numcount (1 = the employee's direct leaders) of the walk up the organisation tree. Past the limit level
	 * (orgLimitLevel, an ORGLEVEL: 1 is the top) or the top, the round has no participants and the limit as its level.
	 */
	public ReportingRelationparticipants queryLeader(ReportingRelationparticipants report, String empid,
			String orgLimitLevel, int numcount) throws Exception {
		ParticipantSource source = ParticipantSource.getInstance();
		if (report == null) {
			report = new ReportingRelationparticipants();
		}
		DataObject org = source.queryLeaderOrg(empid, null);
		for (int i = 1; i < numcount && org != null; i++) {
			org = source.queryOrg(org.getString("parentorgid"));
		}
		List<WFParticipant> copied = new ArrayList<WFParticipant>();
		List<WFParticipant> reported = new ArrayList<WFParticipant>();
		String reportType = null;
		String level = orgLimitLevel;
		if (org != null && org.getInt("orglevel") >= Integer.parseInt(orgLimitLevel)) {
			level = org.getString("orglevel");
			for (DataObject row : source.queryOrgLeaderRows(org.getString("orgid"), null)) {
				WFParticipant leader = new WFParticipant(row.getString("empid"), row.getString("empname"), "emp");
				("copy".equals(row.getString("reporttype")) ? copied : reported).add(leader);
				if (reportType == null) {
					reportType = row.getString("reporttype");
				}
			}
		}
		report.setReportType(reportType);
		report.setCopyParticipants(copied.toArray(new WFParticipant[copied.size()]));
		report.setReportParticipants(reported.toArray(new WFParticipant[reported.size()]));
		report.setCurrentOrgLevel(level);
		report.setNumcount(numcount);
		return report;
	}

	/** Mails the people copied in the report with the template REPORT_NOTICE and the common parameters of the work item. */
	public void sendNoticeEmail(ReportingRelationparticipants report, WFProcessInst processInst, WFWorkItem workitem) {
		StringBuilder empIds = new StringBuilder();
		for (WFParticipant participant : report.getCopyParticipants()) {
			empIds.append(empIds.length() == 0 ? "" : ",").append(participant.getId());
		}
		if (empIds.length() > 0) {
			YmtcWorkItemSendMailService.getInstance().sendMailWithParticipant(empIds.toString(), NOTICE_TEMPLATE,
					new YmtcMailTempletParameterUtil().getYmtcWorkItemSendMailServiceParameters(workitem.getWorkItemID(), processInst.getProcessInstID()));
		}
	}
}
