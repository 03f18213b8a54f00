package com.selvania.commons.query;

import com.eos.foundation.database.DASTemplate;
import com.eos.workflow.omservice.WFParticipant;

import commonj.sdo.DataObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Participants from the organisation model of the host (ORG_* tables) and the project's organisation leaders
 * (YmtcOrgLeaderFormal: one row a leader, the assigned manager if set, else the default manager, ordered by priority).
 * Statements: com/selvania/commons/query/participant.namingsql.xml.
 */
public class ParticipantSource {

	private static final String SQL = "com.selvania.commons.query.participant.";

	private static final ParticipantSource instance = new ParticipantSource();

	public static ParticipantSource getInstance() {
		return instance;
	}

	public WFParticipant[] queryEmpLeaders(String empid, String empcode) {
		DataObject org = queryLeaderOrg(empid, empcode);
		return org == null ? new WFParticipant[0] : queryOrgLeaders(org.getString("orgid"), null);
	}

	public WFParticipant[] queryOrgLeaders(String orgid, String orgcode) {
		return participants(queryOrgLeaderRows(orgid, orgcode));
	}

	public WFParticipant queryEmp(String empid, String empcode) {
		DataObject emp = queryEmpRow(empid, empcode);
		return emp == null ? null : participant(emp);
	}

	public WFParticipant[] queryEmpsByEmpIDs(String empids) {
		return queryEmps(empids, true);
	}

	public WFParticipant[] queryEmpsByEmpCodes(String empcodes) {
		return queryEmps(empcodes, false);
	}

	/** The employees whose columns fieldid (comma-separated column names of ORG_EMPLOYEE) have the values fieldvalus (comma-separated). */
	public WFParticipant[] queryEmpsByFields(String fieldid, String fieldvalus) {
		String[] fields = fieldid.split(",");
		String[] values = fieldvalus.split(",", -1);
		Map<String, WFParticipant> found = null;
		for (int i = 0; i < fields.length; i++) {
			Map<String, WFParticipant> byField = new LinkedHashMap<String, WFParticipant>();
			for (WFParticipant emp : queryEmpsByField(fields[i].trim(), i < values.length ? values[i].trim() : null)) {
				if (found == null || found.containsKey(emp.getId())) {
					byField.put(emp.getId(), emp);
				}
			}
			found = byField;
		}
		return found.values().toArray(new WFParticipant[found.size()]);
	}

	public WFParticipant queryEmpByField(String fieldid, String fieldvalue) {
		WFParticipant[] emps = queryEmpsByField(fieldid, fieldvalue);
		return emps.length == 0 ? null : emps[0];
	}

	public WFParticipant[] queryEmpsByRoleInfo(String roleid, String rolecode) {
		return participants(rows("queryEmpsByRole", "roleid", roleid, "rolecode", rolecode));
	}

	public WFParticipant[] queryEmpsByGroupInfo(String groupid, String groupcode) {
		return participants(rows("queryEmpsByGroup", "groupid", groupid, "groupcode", groupcode));
	}

	public WFParticipant[] queryEmpsByGroupLeaderInfo(String groupid, String groupcode) {
		return participants(rows("queryEmpsByGroup", "groupid", groupid, "groupcode", groupcode, "isleader", "1"));
	}

	/** The employee row (empid, empcode, empname, orgid, email) by id or code; null if none. */
	public DataObject queryEmpRow(String empid, String empcode) {
		DataObject[] emps = rows("queryEmp", "empid", empid, "empcode", empcode);
		return emps.length == 0 ? null : emps[0];
	}

	/** The organisation of the employee's direct leaders: his own, or its parent where he is one of its leaders; null if none. */
	public DataObject queryLeaderOrg(String empid, String empcode) {
		DataObject emp = queryEmpRow(empid, empcode);
		if (emp == null) {
			return null;
		}
		DataObject org = queryOrg(emp.getString("orgid"));
		if (org != null && contains(queryOrgLeaders(org.getString("orgid"), null), emp.getString("empid"))) {
			org = queryOrg(org.getString("parentorgid"));
		}
		return org;
	}

	/** The organisation row (orgid, orgcode, orgname, orglevel, parentorgid); null if none. */
	public DataObject queryOrg(String orgid) {
		DataObject[] orgs = rows("queryOrg", "orgid", orgid);
		return orgs.length == 0 ? null : orgs[0];
	}

	/** The leaders of an organisation (empid, empname, reporttype) in the order of their priority. */
	public DataObject[] queryOrgLeaderRows(String orgid, String orgcode) {
		return rows("queryOrgLeaders", "orgid", orgid, "orgcode", orgcode);
	}

	// the employees of comma-separated ids (or codes), one to one: null where none is found
	private WFParticipant[] queryEmps(String keys, boolean byID) {
		String[] split = keys.split(",");
		WFParticipant[] result = new WFParticipant[split.length];
		for (int i = 0; i < split.length; i++) {
			result[i] = byID ? queryEmp(split[i].trim(), null) : queryEmp(null, split[i].trim());
		}
		return result;
	}

	private WFParticipant[] queryEmpsByField(String field, String value) {
		if (!field.matches("\\w+")) {
			throw new IllegalArgumentException("Not an employee field: " + field);
		}
		return participants(rows("queryEmpsByField", "field", field, "value", value));
	}

	// the rows of a statement of participant.namingsql.xml; params are given as name, value, name, value ...
	private DataObject[] rows(String id, String... params) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < params.length; i += 2) {
			map.put(params[i], params[i + 1]);
		}
		try {
			return (DataObject[]) DASTemplate.getInstance().queryByNamedSql(DataObject.class, SQL + id, map);
		} catch (Exception e) {
			throw new IllegalStateException("Query " + id + " failed: " + e.getMessage(), e);
		}
	}

	private static WFParticipant participant(DataObject row) {
		return new WFParticipant(row.getString("empid"), row.getString("empname"), "emp");
	}

	private static WFParticipant[] participants(DataObject[] rows) {
		WFParticipant[] result = new WFParticipant[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = participant(rows[i]);
		}
		return result;
	}

	private static boolean contains(WFParticipant[] participants, String empid) {
		for (WFParticipant participant : participants) {
			if (participant.getId().equals(empid)) {
				return true;
			}
		}
		return false;
	}
}
