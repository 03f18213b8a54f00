/*
 * Reads the buttons declared on a work item's forms. It looks up the work item as the given
 * employee, then fetches the extend attribute XML of that item's activity from the process
 * definition. Each button element under the first bizForm or fastForm element becomes a
 * WSWorkItemButton. Both public methods delegate to getButtons and differ only in the form element
 * name they pass.
 */
package com.selvania.commons.bpff;

import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.api.WFServiceException;
import com.eos.workflow.data.WFWorkItem;
import com.selvania.commons.wfentity.WSWorkItemButton;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** The buttons of a work item's forms, from its activity's extend attribute: <bizForm> and <fastForm>, each with <button id name action/>. */
public class BizFormService {

	public static List<WSWorkItemButton> getBizFormButtonsByWorkItemId4WS(String empID, long workItemId) throws Exception {
		return getButtons(empID, workItemId, "bizForm");
	}

	public static List<WSWorkItemButton> getBizFastFormByWorkItemId4WS(String empID, long workItemId) throws Exception {
		return getButtons(empID, workItemId, "fastForm");
	}

	private static List<WSWorkItemButton> getButtons(String empID, long workItemId, String form) throws Exception {
		// The current user is set to empID (given as both arguments) before any client call, so
		// that the lookups below run as that employee.
		BPSServiceClientFactory.getLoginManager().setCurrentUser(empID, empID);
		IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
		WFWorkItem workItem = client.getWorkItemManager().queryWorkItemDetail(workItemId);
		if (workItem == null) {
			throw new WFServiceException("Work item not found: " + workItemId);
		}
		String xml = client.getDefinitionQueryManager().getExtendAttribute(workItem.getProcessDefID(), workItem.getActivityDefID());
		List<WSWorkItemButton> buttons = new ArrayList<WSWorkItemButton>();
		// A null or blank extend attribute returns an empty list without parsing anything.
		if (xml == null || xml.isBlank()) {
			return buttons;
		}
		NodeList forms = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
				.getElementsByTagName(form);
		// Only the first matching form element is read; a missing one gives the empty list.
		if (forms.getLength() == 0) {
			return buttons;
		}
		// getElementsByTagName searches all descendants, so nested buttons are collected too, in
		// document order.
		NodeList elements = ((Element) forms.item(0)).getElementsByTagName("button");
		for (int i = 0; i < elements.getLength(); i++) {
			Element element = (Element) elements.item(i);
			WSWorkItemButton button = new WSWorkItemButton();
			// DOM getAttribute returns an empty string for a missing attribute, so id, name and
			// action are never null.
			button.setId(element.getAttribute("id"));
			button.setName(element.getAttribute("name"));
			button.setAction(element.getAttribute("action"));
			buttons.add(button);
		}
		return buttons;
	}
}
