/*
 * Sends workflow mails. A template row is loaded by its number, and the ${name} slots in its
 * subject and HTML content are replaced from a parameter map. One message per employee then goes
 * out over SMTP, with host, port and sender taken from the platform settings. The create, finish
 * and back entry points build that map with YmtcMailTempletParameterUtil and all end in
 * sendMailWithParticipant.
 */
package com.selvania.commons.service;

import com.eos.foundation.database.DASTemplate;
import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.data.WFProcessInst;
import com.eos.workflow.data.WFWorkItem;
import com.eos.workflow.omservice.WIParticipantInfo;
import com.primeton.ext.platform.EOSPlatform;
import com.selvania.commons.mail.YmtcMailTempletParameterUtil;
import com.selvania.commons.query.ParticipantSource;
import com.selvania.commons.wfservice.WFQueryWorlistService;

import commonj.sdo.DataObject;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.util.Collections;
import java.util.Map;
import java.util.Properties;

/**
 * Work-item mails: templates of YMTCMAILTEMPLATE (subject and HTML content with ${param} slots) filled and sent
 * over SMTP (settings mail.smtp.host, mail.smtp.port, mail.from) to the employees' ORG_EMPLOYEE.EMAIL.
 */
public class YmtcWorkItemSendMailService {

	/** The templates of the mails on finishing a work item and on sending it back. */
	public static final String FINISH_TEMPLATE = "WORKITEM_FINISH";
	public static final String BACK_TEMPLATE = "WORKITEM_BACK";

	/**
	 * A shared instance created eagerly; its only field is a final helper that has no fields of
	 * its own.
	 */
	private static final YmtcWorkItemSendMailService instance = new YmtcWorkItemSendMailService();

	private final YmtcMailTempletParameterUtil parameterUtil = new YmtcMailTempletParameterUtil();

	public static YmtcWorkItemSendMailService getInstance() {
		return instance;
	}

	/** Mails the participants of a new work item with the template its activity names (extend attribute mailTemplate), if any. */
	public void ymtcCreateWorkItemSendMail(WFProcessInst processInst, WFWorkItem workitem) throws Exception {
		IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
		// The template number comes from the mailTemplate value of the activity's extend
		// attribute; without one, no mail is sent.
		String xml = client.getDefinitionQueryManager().getExtendAttribute(processInst.getProcessDefID(), workitem.getActivityDefID());
		String templateNo = WFQueryWorlistService.getInstance().getExtendValue(xml, "mailTemplate");
		if (templateNo == null) {
			return;
		}
		StringBuilder empIds = new StringBuilder();
		// Only participants of type emp are collected, so a work item with no emp participants
		// yields an empty id string.
		for (WIParticipantInfo participant : client.getWorkItemManager().queryWorkItemParticipantInfo(workitem.getWorkItemID())) {
			if ("emp".equals(participant.getTypeCode())) {
				empIds.append(empIds.length() == 0 ? "" : ",").append(participant.getId());
			}
		}
		sendMailWithParticipant(empIds.toString(), templateNo,
				parameterUtil.getYmtcWorkItemSendMailServiceParameters(workitem.getWorkItemID(), processInst.getProcessInstID()));
	}

	public void ymtcFinishWorkItemSendMail(long workitemID, String empID) throws Exception {
		// Finish and back mails go to the single given employee; the null process id makes the
		// parameters use the work item's own instance.
		sendMailWithParticipant(empID, FINISH_TEMPLATE, parameterUtil.getYmtcWorkItemSendMailServiceParameters(workitemID, null));
	}

	public void ymtcBackWorkItemSendMail(long workitemID, String empID) throws Exception {
		sendMailWithParticipant(empID, BACK_TEMPLATE, parameterUtil.getYmtcWorkItemSendMailServiceParameters(workitemID, null));
	}

	/** As ymtcBackWorkItemSendMail, with the activity sent back to as the parameter activityDefID. */
	public void ymtcBack2ActivityDefIDSendMail(Long workitemID, String empID, String activityDefID) throws Exception {
		Map<String, String> values = parameterUtil.getYmtcWorkItemSendMailServiceParameters(workitemID, null);
		// This key is added on top of the common parameters, so a ${activityDefID} slot in the
		// back template gets filled.
		values.put("activityDefID", activityDefID);
		sendMailWithParticipant(empID, BACK_TEMPLATE, values);
	}

	/** Mails each employee of empIds (comma-separated) the template templateNo filled with values; employees without an address are skipped. */
	public void sendMailWithParticipant(String empIds, String templateNo, Map<String, String> values) {
		// The template is loaded and filled once before the loop, so every recipient gets the same
		// subject and content; a missing template throws before any mail is sent.
		DataObject template = queryTemplate(templateNo);
		String subject = fill(template.getString("subject"), values);
		String content = fill(template.getString("content"), values);
		Properties properties = new Properties();
		// Both settings must be present, because Properties is a Hashtable and rejects a null
		// value.
		properties.put("mail.smtp.host", EOSPlatform.getSetting("mail.smtp.host"));
		properties.put("mail.smtp.port", EOSPlatform.getSetting("mail.smtp.port"));
		Session session = Session.getInstance(properties);
		// Each id is trimmed, so "E002, E004" gives E002 and E004.
		for (String empID : empIds.split(",")) {
			DataObject emp = ParticipantSource.getInstance().queryEmpRow(empID.trim(), null);
			String address = emp == null ? null : emp.getString("email");
			// An employee with no row, or with an empty EMAIL, is skipped instead of failing the
			// batch.
			if (address == null || address.isEmpty()) {
				continue;
			}
			try {
				MimeMessage message = new MimeMessage(session);
				message.setFrom(new InternetAddress(EOSPlatform.getSetting("mail.from")));
				message.setRecipients(Message.RecipientType.TO, address);
				message.setSubject(subject, "UTF-8");
				message.setContent(content, "text/html;charset=UTF-8");
				// Each recipient gets a separate message and send. A failure throws at once, so
				// earlier recipients have already been mailed and later ones are not.
				Transport.send(message);
			} catch (MessagingException e) {
				throw new IllegalStateException("Mail to " + address + " failed: " + e.getMessage(), e);
			}
		}
	}

	private DataObject queryTemplate(String templateNo) {
		DataObject[] templates;
		try {
			// If several rows share a template number, only the first returned row is used.
			templates = (DataObject[]) DASTemplate.getInstance().queryByNamedSql(DataObject.class,
					"com.selvania.commons.mail.template.queryTemplate", Collections.singletonMap("templateno", templateNo));
		} catch (Exception e) {
			throw new IllegalStateException("Query of mail template " + templateNo + " failed: " + e.getMessage(), e);
		}
		if (templates.length == 0) {
			throw new IllegalArgumentException("Mail template not found: " + templateNo);
		}
		return templates[0];
	}

	// ${name} slots of text replaced by the values
	private static String fill(String text, Map<String, String> values) {
		// A null text or a null map returns the text unchanged.
		if (text == null || values == null) {
			return text;
		}
		for (Map.Entry<String, String> value : values.entrySet()) {
			// Each key does a literal replace of every occurrence, in map iteration order. Null
			// values become empty, and slots with no key stay as written. Example: "Task
			// ${taskname}" with taskname "Approve" gives "Task Approve".
			text = text.replace("${" + value.getKey() + "}", value.getValue() == null ? "" : value.getValue());
		}
		return text;
	}
}
