/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): the work lists of a person.
 * To do: the open work items that have the person (typeCode "emp") among their participants, newest first.
 * Done: the work items the person finished, last finished first. Both are kept to the processes that the
 * process criteria (a CriteriaType, run by DASTemplate) selects and to the work items whose properties meet
 * the _expr conditions of the work-item criteria ("=" or "like" with %), and returned as DataObjects of the
 * SDO type com.eos.workflow.data/WFWorkItem (sdo/workflow.xsd). permission and scope are not used.
 */
package com.primeton.workflow.engine;

import com.eos.foundation.database.DASTemplate;
import com.eos.workflow.api.IWFWorklistQueryManager;
import com.eos.workflow.api.WFServiceException;
import com.eos.workflow.data.WFWorkItem;
import com.primeton.workflow.api.PageCond;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.helper.DataFactory;

class WFWorklist implements IWFWorklistQueryManager {

	public DataObject[] queryPersonBizEntities4SDO(String personID, String permission, String scope,
			DataObject processCriteria, DataObject workItemCriteria, String joinColumn, PageCond pageCond)
			throws WFServiceException {
		List<WFWorkItem> items = BPSEngine.getInstance().workItems("WHERE w.CURRENTSTATE = ? AND EXISTS (SELECT 1 FROM "
				+ "WFWIPARTICIPANT t WHERE t.WORKITEMID = w.WORKITEMID AND t.TYPECODE = 'emp' AND t.ID = ?) "
				+ "ORDER BY w.WORKITEMID DESC", WFStates.WORKITEM_RUNNING, personID);
		return select(items, processCriteria, workItemCriteria, joinColumn, pageCond);
	}

	public DataObject[] queryPersonFinishedBizEntities4SDO(String personID, String scope, DataObject processCriteria,
			DataObject workItemCriteria, String joinColumn, boolean onlyLast, PageCond pageCond) throws WFServiceException {
		List<WFWorkItem> items = BPSEngine.getInstance().workItems("WHERE w.CURRENTSTATE = ? AND w.PARTICIPANT = ? "
				+ "ORDER BY w.ENDTIME DESC, w.WORKITEMID DESC", WFStates.WORKITEM_COMPLETED, personID);
		if (onlyLast) {
			Set<Long> processes = new HashSet<Long>();
			items.removeIf(item -> !processes.add(item.getProcessInstID()));
		}
		return select(items, processCriteria, workItemCriteria, joinColumn, pageCond);
	}

	private DataObject[] select(List<WFWorkItem> items, DataObject processCriteria, DataObject workItemCriteria,
			String joinColumn, PageCond pageCond) throws WFServiceException {
		Set<String> processes = null;
		if (processCriteria != null) {
			processes = new HashSet<String>();
			try {
				for (DataObject row : DASTemplate.getInstance().queryEntitiesByCriteriaEntity(processCriteria)) {
					processes.add(String.valueOf(row.get(joinColumn)));
				}
			} catch (Exception e) {
				WFServiceException error = new WFServiceException("process criteria failed: " + e.getMessage());
				error.initCause(e);
				throw error;
			}
		}
		List<Map<String, Object>> selected = new ArrayList<Map<String, Object>>();
		for (WFWorkItem item : items) {
			Map<String, Object> properties = properties(item);
			if ((processes == null || processes.contains(String.valueOf(item.getProcessInstID())))
					&& meets(properties, workItemCriteria)) {
				selected.add(properties);
			}
		}
		List<DataObject> result = new ArrayList<DataObject>();
		for (Map<String, Object> properties : WFDatabase.page(selected, pageCond)) {
			DataObject data = DataFactory.INSTANCE.create("com.eos.workflow.data", "WFWorkItem");
			for (Object property : data.getType().getProperties()) {
				data.set((Property) property, properties.get(((Property) property).getName().toLowerCase()));
			}
			result.add(data);
		}
		return result.toArray(new DataObject[0]);
	}

	/** The work item's properties by lower-case name. */
	private static Map<String, Object> properties(WFWorkItem item) throws WFServiceException {
		try {
			Map<String, Object> properties = new HashMap<String, Object>();
			for (PropertyDescriptor p : Introspector.getBeanInfo(WFWorkItem.class, Object.class).getPropertyDescriptors()) {
				properties.put(p.getName().toLowerCase(), p.getReadMethod().invoke(item));
			}
			return properties;
		} catch (Exception e) {
			throw new WFServiceException("cannot read work item " + item.getWorkItemID() + ": " + e.getMessage());
		}
	}

	private static boolean meets(Map<String, Object> properties, DataObject criteria) {
		if (criteria == null) {
			return true;
		}
		for (Object o : criteria.getList("_expr")) {
			DataObject expr = (DataObject) o;
			Object value = properties.get(expr.getString("_property").toLowerCase());
			String wanted = expr.getString("_value");
			if (value == null || wanted == null) {
				return false;
			}
			boolean like = "like".equalsIgnoreCase(expr.getString("_op"));
			if (like ? !String.valueOf(value).matches(Pattern.quote(wanted).replace("%", "\\E.*\\Q"))
					: !String.valueOf(value).equals(wanted)) {
				return false;
			}
		}
		return true;
	}
}
