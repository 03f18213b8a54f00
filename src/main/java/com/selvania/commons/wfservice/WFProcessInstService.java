/*
 * Stores and reads a process instance's business number in the WkProcessBiz entity, and builds
 * WSProcessInst beans from engine process instances, attaching that number with one query per
 * instance. setProcessInstBizNo inserts a row stamped with the employee's code and name, looked up
 * through ParticipantSource. getProcessInstBizNo reads the number back by processinstid. Two
 * further helpers turn a keyed JSON object or array into Maps.
 */
package com.selvania.commons.wfservice;

import com.eos.das.entity.criteria.CriteriaType;
import com.eos.foundation.database.DASTemplate;
import com.eos.workflow.data.WFProcessInst;
import com.primeton.bfs.engine.json.JSONArray;
import com.primeton.bfs.engine.json.JSONObject;
import com.selvania.commons.query.ParticipantSource;
import com.selvania.commons.wfentity.WSProcessInst;
import com.selvania.entity.dataset.WkProcessBiz;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The business number of a process instance (WkProcessBiz), process details with it, and JSON to relative data.
 */
public class WFProcessInstService {

	private static final WFProcessInstService instance = new WFProcessInstService();

	public static WFProcessInstService getInstance() {
		return instance;
	}

	/** Saves the business number of the process with the applicant (empID) and his code and name. */
	public void setProcessInstBizNo(String empID, long processInstID, String bizNo) throws Exception {
		WkProcessBiz biz = WkProcessBiz.FACTORY.create();
		biz.setProcessinstid(processInstID);
		biz.setBizno(bizNo);
		biz.setEmpid(empID);
		// The null second argument is passed as given; when no employee row is found, both empcode
		// and empname fall back to the raw empID.
		DataObject emp = ParticipantSource.getInstance().queryEmpRow(empID, null);
		biz.setEmpcode(emp == null ? empID : emp.getString("empcode"));
		biz.setEmpname(emp == null ? empID : emp.getString("empname"));
		// This always inserts, so a second call for the same process adds another row, and the
		// reader then returns whichever row the query lists first.
		DASTemplate.getInstance().insertEntity(biz);
	}

	/** The business number saved for the process, or null. */
	public String getProcessInstBizNo(long processInstID) throws Exception {
		CriteriaType criteria = CriteriaType.FACTORY.create();
		criteria.set_entity(WkProcessBiz.QNAME);
		DataObject expr = criteria.createDataObject("_expr");
		expr.setString("_property", "processinstid");
		expr.setString("_op", "=");
		// The criteria value is a string, so the ID is converted: 1234 becomes "1234".
		expr.setString("_value", String.valueOf(processInstID));
		DataObject[] rows = DASTemplate.getInstance().queryEntitiesByCriteriaEntity(criteria);
		// Only the first matching row is read; when no row matches, the result is null.
		return rows.length == 0 ? null : ((WkProcessBiz) rows[0]).getBizno();
	}

	public WSProcessInst getProcessInstDetail(WFProcessInst inst) throws Exception {
		// A null instance yields null, so getArrayOfProcessInstDetail can put null entries into
		// its result.
		if (inst == null) {
			return null;
		}
		WFWorkFlowHelper helper = WFWorkFlowHelper.getInstance();
		WSProcessInst ws = new WSProcessInst();
		ws.setProcessInstID(inst.getProcessInstID());
		ws.setProcessInstName(inst.getProcessInstName());
		ws.setProcessInstDesc(inst.getProcessInstDesc());
		ws.setCreator(inst.getCreator());
		ws.setOwner(inst.getOwner());
		ws.setCurrentState(inst.getCurrentState());
		ws.setCreateTime(inst.getCreateTime());
		ws.setStartTime(inst.getStartTime());
		ws.setEndTime(inst.getEndTime());
		ws.setProcessDefID(inst.getProcessDefID());
		ws.setProcessDefName(inst.getProcessDefName());
		ws.setParentProcID(inst.getParentProcID());
		ws.setTimeLimit(helper.WFTimePeriod4WSTimePeriod(inst.getTimeLimit()));
		ws.setRemindTime(helper.WFTimePeriod4WSTimePeriod(inst.getRemindTime()));
		// This costs one database query per instance, which adds up across a list.
		ws.setBizNo(getProcessInstBizNo(inst.getProcessInstID()));
		return ws;
	}

	public List<WSProcessInst> getArrayOfProcessInstDetail(List<WFProcessInst> insts) throws Exception {
		List<WSProcessInst> result = new ArrayList<WSProcessInst>();
		for (WFProcessInst inst : insts) {
			result.add(getProcessInstDetail(inst));
		}
		return result;
	}

	/** The object under key as a Map. */
	public Map<String, Object> getJson2Map(JSONObject json, String key) {
		return json.getJSONObject(key).toMap();
	}

	/** The array under key as Maps, one per object. */
	public Map<String, Object>[] getJson2Maps(JSONObject json, String key) {
		JSONArray array = json.getJSONArray(key);
		// Java cannot create a generic array, so a raw Map array is made and the unchecked warning
		// is suppressed.
		@SuppressWarnings("unchecked")
		Map<String, Object>[] maps = new Map[array.length()];
		for (int i = 0; i < maps.length; i++) {
			maps[i] = array.getJSONObject(i).toMap();
		}
		return maps;
	}
}
