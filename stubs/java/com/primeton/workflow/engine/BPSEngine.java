/*
 * Stand-in for Primeton BPS (the host's workflow engine, not available here): a plain engine for processes of
 * manual activities run one after the other (WFDefinitions). Each activity instance gets one work item for all
 * its participants; when the last open work item of an activity is finished, the activity finishes and the next
 * one starts, or the process completes after the last. Sending back ends the running activity (terminated) and
 * starts the earlier one again for the participants of its last work item. Instances, activity instances, work
 * items and their participants are kept in the tables of sql/bps-engine.sql; relative data and time limits in
 * memory. States: WFStates. The user acting is the current user of BPSServiceClientFactory.getLoginManager().
 */
package com.primeton.workflow.engine;

import static com.primeton.workflow.engine.WFDatabase.first;
import static com.primeton.workflow.engine.WFDatabase.now;
import static com.primeton.workflow.engine.WFDatabase.page;
import static com.primeton.workflow.engine.WFDatabase.query;
import static com.primeton.workflow.engine.WFDatabase.update;

import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.api.IWFActivityInstManager;
import com.eos.workflow.api.IWFBackActivityManager;
import com.eos.workflow.api.IWFDefinitionQueryManager;
import com.eos.workflow.api.IWFProcessInstManager;
import com.eos.workflow.api.IWFRelativeDataManager;
import com.eos.workflow.api.IWFWorkItemManager;
import com.eos.workflow.api.IWFWorklistQueryManager;
import com.eos.workflow.api.WFServiceException;
import com.eos.workflow.data.WFActivityDefine;
import com.eos.workflow.data.WFActivityInst;
import com.eos.workflow.data.WFProcessInst;
import com.eos.workflow.data.WFTimePeriod;
import com.eos.workflow.data.WFWorkItem;
import com.eos.workflow.omservice.WFParticipant;
import com.eos.workflow.omservice.WIParticipantInfo;
import com.primeton.workflow.api.PageCond;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class BPSEngine implements IBPSServiceClient, IWFProcessInstManager, IWFRelativeDataManager,
		IWFDefinitionQueryManager, IWFWorkItemManager, IWFBackActivityManager, IWFActivityInstManager {
	private static final BPSEngine instance = new BPSEngine();
	private static final String WORKITEM_SELECT = "SELECT w.*, a.PROCESSINSTID, a.ACTIVITYINSTNAME, a.ACTIVITYDEFID, "
			+ "p.PROCESSINSTNAME, p.PROCESSDEFID, p.PROCESSDEFNAME FROM WFWORKITEM w "
			+ "JOIN WFACTIVITYINST a ON a.ACTIVITYINSTID = w.ACTIVITYINSTID JOIN WFPROCESSINST p ON p.PROCESSINSTID = a.PROCESSINSTID ";

	private final IWFWorklistQueryManager worklist = new WFWorklist();
	/** Key processInstID + "/" + path. */
	private final Map<String, Object> relativeData = new ConcurrentHashMap<String, Object>();
	/** Key "process/" or "workitem/" + id; value {timeLimit, remindTime}. */
	private final Map<String, WFTimePeriod[]> timeLimits = new ConcurrentHashMap<String, WFTimePeriod[]>();

	public static BPSEngine getInstance() {
		return instance;
	}

	public IWFProcessInstManager getProcessInstManager() {
		return this;
	}

	public IWFRelativeDataManager getRelativeDataManager() {
		return this;
	}

	public IWFDefinitionQueryManager getDefinitionQueryManager() {
		return this;
	}

	public IWFWorkItemManager getWorkItemManager() {
		return this;
	}

	public IWFBackActivityManager getBackActivityManager() {
		return this;
	}

	public IWFActivityInstManager getActivityInstManager() {
		return this;
	}

	public IWFWorklistQueryManager getWorklistQueryManager() {
		return worklist;
	}

	// process instances

	public long createProcessInstance(String processDefName, String processInstName, String processInstDesc)
			throws WFServiceException {
		long processDefID = WFDefinitions.latestID(processDefName);
		long id = WFDatabase.nextId();
		String user = currentUser();
		update("INSERT INTO WFPROCESSINST (PROCESSINSTID, PROCESSINSTNAME, PROCESSINSTDESC, CREATOR, OWNER, CURRENTSTATE, "
				+ "CREATETIME, PROCESSDEFID, PROCESSDEFNAME, PARENTPROCID, PARENTACTID) VALUES (?,?,?,?,?,?,?,?,?,0,0)",
				id, processInstName, processInstDesc, user, user, WFStates.PROCESS_NOT_STARTED, now(), processDefID,
				processDefName);
		return id;
	}

	public void setProcessInstAttributeBatch(long processInstID, Map<String, Object> attributes) throws WFServiceException {
		process(processInstID);
		for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
			String column = switch (attribute.getKey()) {
				case "processInstName" -> "PROCESSINSTNAME";
				case "processInstDesc", "description" -> "PROCESSINSTDESC";
				default -> throw new WFServiceException("unknown process instance attribute: " + attribute.getKey());
			};
			update("UPDATE WFPROCESSINST SET " + column + " = ? WHERE PROCESSINSTID = ?",
					Objects.toString(attribute.getValue(), null), processInstID);
		}
	}

	public void startProcessInstance(long processInstID) throws WFServiceException {
		WFProcessInst process = process(processInstID);
		if (process.getCurrentState() != WFStates.PROCESS_NOT_STARTED) {
			throw new WFServiceException("process instance " + processInstID + " has already been started");
		}
		startActivity(process, 0, participants(process, 0));
		update("UPDATE WFPROCESSINST SET CURRENTSTATE = ?, STARTTIME = ? WHERE PROCESSINSTID = ?", WFStates.PROCESS_RUNNING,
				now(), processInstID);
	}

	public void startProcessInstAndFinishFirstWorkItem(long processInstID, boolean transactionSpan,
			Map<String, Object> relativeData) throws WFServiceException {
		if (relativeData != null) {
			for (Map.Entry<String, Object> data : relativeData.entrySet()) {
				setRelativeData(processInstID, data.getKey(), data.getValue());
			}
		}
		startProcessInstance(processInstID);
		finishWorkItem(workItems("WHERE a.PROCESSINSTID = ? ORDER BY w.WORKITEMID", processInstID).get(0).getWorkItemID(),
				transactionSpan, null);
	}

	public void terminateProcessInstance(long processInstID) throws WFServiceException {
		int state = process(processInstID).getCurrentState();
		if (state == WFStates.PROCESS_COMPLETED || state == WFStates.PROCESS_TERMINATED) {
			throw new WFServiceException("process instance " + processInstID + " has already ended");
		}
		for (Long activityInstID : query(Long.class, "SELECT ACTIVITYINSTID FROM WFACTIVITYINST WHERE PROCESSINSTID = ? "
				+ "AND CURRENTSTATE = ?", processInstID, WFStates.ACTIVITY_RUNNING)) {
			endActivity(activityInstID, WFStates.ACTIVITY_TERMINATED);
		}
		update("UPDATE WFPROCESSINST SET CURRENTSTATE = ?, ENDTIME = ? WHERE PROCESSINSTID = ?", WFStates.PROCESS_TERMINATED,
				now(), processInstID);
	}

	public void setProcessInstTimeLimit(long processInstID, WFTimePeriod timeLimit, WFTimePeriod remindTime)
			throws WFServiceException {
		process(processInstID);
		timeLimits.put("process/" + processInstID, new WFTimePeriod[] { timeLimit, remindTime });
	}

	public void clearProcessInstTimeLimit(long processInstID, String strategy) throws WFServiceException {
		process(processInstID);
		timeLimits.remove("process/" + processInstID);
	}

	public WFProcessInst queryProcessInstDetail(long processInstID) throws WFServiceException {
		List<WFProcessInst> processes = processes("WHERE PROCESSINSTID = ?", processInstID);
		return processes.isEmpty() ? null : processes.get(0);
	}

	public List<WFProcessInst> queryProcessInstsByProcessID(long processDefID, PageCond pageCond) throws WFServiceException {
		WFDefinitions.definition(processDefID);
		return page(processes("WHERE PROCESSDEFID = ? ORDER BY PROCESSINSTID", processDefID), pageCond);
	}

	// relative data

	public void setRelativeData(long processInstID, String path, Object value) throws WFServiceException {
		process(processInstID);
		if (value == null) {
			relativeData.remove(processInstID + "/" + path);
		} else {
			relativeData.put(processInstID + "/" + path, value);
		}
	}

	public Object getRelativeData(long processInstID, String path) throws WFServiceException {
		process(processInstID);
		return relativeData.get(processInstID + "/" + path);
	}

	// definitions

	public String getExtendAttribute(long processDefID, String activityDefID) throws WFServiceException {
		JSONObject definition = activityDefID == null ? WFDefinitions.definition(processDefID)
				: WFDefinitions.activity(processDefID, WFDefinitions.indexOf(processDefID, activityDefID));
		return definition.optString("extendAttribute", null);
	}

	// work items

	public void finishWorkItem(long workItemID, boolean transactionSpan, String comment) throws WFServiceException {
		WFWorkItem item = openWorkItem(workItemID);
		if (workItems("WHERE w.ACTIVITYINSTID = ? AND w.CURRENTSTATE = ?", item.getActivityInstID(),
				WFStates.WORKITEM_RUNNING).size() > 1) {
			endWorkItems("WORKITEMID = ?", workItemID, WFStates.WORKITEM_COMPLETED);
		} else {
			finishActivityInstance(item.getActivityInstID());
		}
	}

	public WFWorkItem queryWorkItemDetail(long workItemID) throws WFServiceException {
		List<WFWorkItem> items = workItems("WHERE w.WORKITEMID = ?", workItemID);
		return items.isEmpty() ? null : items.get(0);
	}

	public void addWorkItemParticipant(long workItemID, WFParticipant participant) throws WFServiceException {
		openWorkItem(workItemID);
		List<WFParticipant> participants = participants(workItemID);
		participants.add(participant);
		setParticipants(workItemID, participants);
	}

	public long createWorkitem(long activityInstID, WFParticipant[] participants) throws WFServiceException {
		WFActivityInst activity = runningActivity(activityInstID);
		return newWorkItem(activity.getActivityInstID(), activity.getActivityInstName(), activity.getActivityInstDesc(),
				Arrays.asList(participants));
	}

	public int setWorkItemTimeLimit(long workItemID, WFTimePeriod timeLimit, WFTimePeriod remindTime)
			throws WFServiceException {
		workItem(workItemID);
		timeLimits.put("workitem/" + workItemID, new WFTimePeriod[] { timeLimit, remindTime });
		return 1;
	}

	public int clearWorkItemTimeLimit(long workItemID, String strategy) throws WFServiceException {
		workItem(workItemID);
		timeLimits.remove("workitem/" + workItemID);
		return 1;
	}

	public List<WIParticipantInfo> queryWorkItemParticipantInfo(long workItemID) throws WFServiceException {
		workItem(workItemID);
		return query(WIParticipantInfo.class, "SELECT ID, NAME, TYPECODE FROM WFWIPARTICIPANT WHERE WORKITEMID = ? "
				+ "ORDER BY PARTINO", workItemID);
	}

	public List<WFWorkItem> queryWorkItemsByActivityInstID(long activityInstID, PageCond pageCond) throws WFServiceException {
		activity(activityInstID);
		return page(workItems("WHERE w.ACTIVITYINSTID = ? ORDER BY w.WORKITEMID", activityInstID), pageCond);
	}

	public List<WFWorkItem> queryFinishedWorkItemsByProcessInstID(long processInstID, PageCond pageCond)
			throws WFServiceException {
		process(processInstID);
		return page(workItems("WHERE a.PROCESSINSTID = ? AND w.CURRENTSTATE = ? ORDER BY w.ENDTIME, w.WORKITEMID",
				processInstID, WFStates.WORKITEM_COMPLETED), pageCond);
	}

	public void reassignWorkItemEx(long workItemID, WFParticipant[] participants) throws WFServiceException {
		openWorkItem(workItemID);
		setParticipants(workItemID, Arrays.asList(participants));
	}

	public void terminateWorkItem(long workItemID) throws WFServiceException {
		openWorkItem(workItemID);
		endWorkItems("WORKITEMID = ?", workItemID, WFStates.WORKITEM_TERMINATED);
	}

	public List<WFWorkItem> queryNextWorkItemsByWorkItemID(long workItemID, boolean fetchParticipants)
			throws WFServiceException {
		return queryNextWorkItemsByActivityInstID(workItem(workItemID).getActivityInstID(), fetchParticipants);
	}

	/** The work items of the activity instance that the process started next after this one. */
	public List<WFWorkItem> queryNextWorkItemsByActivityInstID(long activityInstID, boolean fetchParticipants)
			throws WFServiceException {
		Long next = first(Long.class, "SELECT MIN(ACTIVITYINSTID) FROM WFACTIVITYINST WHERE PROCESSINSTID = ? "
				+ "AND ACTIVITYINSTID > ?", activity(activityInstID).getProcessInstID(), activityInstID);
		List<WFWorkItem> items = workItems("WHERE w.ACTIVITYINSTID = ? ORDER BY w.WORKITEMID", next);
		if (fetchParticipants) {
			for (WFWorkItem item : items) {
				item.setParticipants(participants(item.getWorkItemID()).toArray(new WFParticipant[0]));
			}
		}
		return items;
	}

	// sending back

	public void backActivity(long activityInstID, String destActDefID, String strategy) throws WFServiceException {
		WFActivityInst activity = runningActivity(activityInstID);
		WFProcessInst process = process(activity.getProcessInstID());
		int current = WFDefinitions.indexOf(process.getProcessDefID(), activity.getActivityDefID());
		int dest;
		if ("recent_manual".equals(strategy)) {
			dest = current - 1;
		} else if ("path".equals(strategy)) {
			dest = WFDefinitions.indexOf(process.getProcessDefID(), destActDefID);
		} else {
			throw new WFServiceException("unknown back strategy: " + strategy);
		}
		if (dest < 0 || dest >= current) {
			throw new WFServiceException("activity " + activity.getActivityDefID() + " cannot go back to "
					+ (dest < 0 ? "a previous activity" : destActDefID));
		}
		String destID = WFDefinitions.activity(process.getProcessDefID(), dest).getString("id");
		WFWorkItem last = first(WFWorkItem.class, WORKITEM_SELECT + "WHERE a.PROCESSINSTID = ? AND a.ACTIVITYDEFID = ? "
				+ "ORDER BY w.WORKITEMID DESC", process.getProcessInstID(), destID);
		List<WFParticipant> participants = last == null ? participants(process, dest) : participants(last.getWorkItemID());
		endActivity(activityInstID, WFStates.ACTIVITY_TERMINATED);
		startActivity(process, dest, participants);
	}

	/** The activities from destActDefID (the first if null) up to the one of the instance, that one excluded. */
	public List<WFActivityDefine> getPreviousActivities(long currentActInstID, String destActDefID)
			throws WFServiceException {
		WFActivityInst activity = activity(currentActInstID);
		long processDefID = process(activity.getProcessInstID()).getProcessDefID();
		int current = WFDefinitions.indexOf(processDefID, activity.getActivityDefID());
		List<WFActivityDefine> defines = new ArrayList<WFActivityDefine>();
		for (int i = destActDefID == null ? 0 : WFDefinitions.indexOf(processDefID, destActDefID); i < current; i++) {
			JSONObject definition = WFDefinitions.activity(processDefID, i);
			WFActivityDefine define = new WFActivityDefine();
			define.setId(definition.getString("id"));
			define.setName(definition.getString("name"));
			define.setType("manual");
			define.setDescription(definition.optString("description", null));
			defines.add(define);
		}
		return defines;
	}

	// activity instances

	public void changeActivityInstState(long activityInstID, int destState) throws WFServiceException {
		activity(activityInstID);
		update("UPDATE WFACTIVITYINST SET CURRENTSTATE = ? WHERE ACTIVITYINSTID = ?", destState, activityInstID);
	}

	public WFActivityInst findActivityInstByActivityInstID(long activityInstID) throws WFServiceException {
		return first(WFActivityInst.class, "SELECT * FROM WFACTIVITYINST WHERE ACTIVITYINSTID = ?", activityInstID);
	}

	public void finishActivityInstance(long activityInstID) throws WFServiceException {
		WFActivityInst activity = runningActivity(activityInstID);
		WFProcessInst process = process(activity.getProcessInstID());
		int next = WFDefinitions.indexOf(process.getProcessDefID(), activity.getActivityDefID()) + 1;
		boolean last = next == WFDefinitions.activities(process.getProcessDefID()).length();
		List<WFParticipant> participants = last ? null : participants(process, next);
		endActivity(activityInstID, WFStates.ACTIVITY_COMPLETED);
		if (last) {
			update("UPDATE WFPROCESSINST SET CURRENTSTATE = ?, ENDTIME = ? WHERE PROCESSINSTID = ?",
					WFStates.PROCESS_COMPLETED, now(), process.getProcessInstID());
		} else {
			startActivity(process, next, participants);
		}
	}

	public int removeActivityInstance(long activityInstID) throws WFServiceException {
		activity(activityInstID);
		update("DELETE FROM WFWIPARTICIPANT WHERE WORKITEMID IN (SELECT WORKITEMID FROM WFWORKITEM WHERE ACTIVITYINSTID = ?)",
				activityInstID);
		update("DELETE FROM WFWORKITEM WHERE ACTIVITYINSTID = ?", activityInstID);
		return update("DELETE FROM WFACTIVITYINST WHERE ACTIVITYINSTID = ?", activityInstID);
	}

	public void terminateActivityInstance(long activityInstID) throws WFServiceException {
		runningActivity(activityInstID);
		endActivity(activityInstID, WFStates.ACTIVITY_TERMINATED);
	}

	public List<WFActivityInst> queryActivityInstsByProcessInstID(long processInstID, PageCond pageCond)
			throws WFServiceException {
		process(processInstID);
		return page(query(WFActivityInst.class, "SELECT * FROM WFACTIVITYINST WHERE PROCESSINSTID = ? ORDER BY ACTIVITYINSTID",
				processInstID), pageCond);
	}

	// the engine's own steps

	/** The work items that meet the SQL text after the select (w: WFWORKITEM, a: WFACTIVITYINST, p: WFPROCESSINST). */
	List<WFWorkItem> workItems(String where, Object... args) throws WFServiceException {
		List<WFWorkItem> items = query(WFWorkItem.class, WORKITEM_SELECT + where, args);
		for (WFWorkItem item : items) {
			WFTimePeriod[] limit = timeLimits.getOrDefault("workitem/" + item.getWorkItemID(), new WFTimePeriod[2]);
			item.setTimeLimit(limit[0]);
			item.setRemindTime(limit[1]);
		}
		return items;
	}

	private List<WFProcessInst> processes(String where, Object... args) throws WFServiceException {
		List<WFProcessInst> processes = query(WFProcessInst.class, "SELECT * FROM WFPROCESSINST " + where, args);
		for (WFProcessInst process : processes) {
			WFTimePeriod[] limit = timeLimits.getOrDefault("process/" + process.getProcessInstID(), new WFTimePeriod[2]);
			process.setTimeLimit(limit[0]);
			process.setRemindTime(limit[1]);
		}
		return processes;
	}

	private WFProcessInst process(long processInstID) throws WFServiceException {
		WFProcessInst process = queryProcessInstDetail(processInstID);
		if (process == null) {
			throw new WFServiceException("process instance " + processInstID + " not found");
		}
		return process;
	}

	private WFActivityInst activity(long activityInstID) throws WFServiceException {
		WFActivityInst activity = findActivityInstByActivityInstID(activityInstID);
		if (activity == null) {
			throw new WFServiceException("activity instance " + activityInstID + " not found");
		}
		return activity;
	}

	private WFActivityInst runningActivity(long activityInstID) throws WFServiceException {
		WFActivityInst activity = activity(activityInstID);
		if (activity.getCurrentState() != WFStates.ACTIVITY_RUNNING) {
			throw new WFServiceException("activity instance " + activityInstID + " is not running");
		}
		return activity;
	}

	private WFWorkItem workItem(long workItemID) throws WFServiceException {
		WFWorkItem item = queryWorkItemDetail(workItemID);
		if (item == null) {
			throw new WFServiceException("work item " + workItemID + " not found");
		}
		return item;
	}

	private WFWorkItem openWorkItem(long workItemID) throws WFServiceException {
		WFWorkItem item = workItem(workItemID);
		if (item.getCurrentState() != WFStates.WORKITEM_RUNNING) {
			throw new WFServiceException("work item " + workItemID + " is not open");
		}
		return item;
	}

	/** Starts the activity at index of the process's definition with one work item for the participants. */
	private void startActivity(WFProcessInst process, int index, List<WFParticipant> participants) throws WFServiceException {
		JSONObject definition = WFDefinitions.activity(process.getProcessDefID(), index);
		long id = WFDatabase.nextId();
		Timestamp now = now();
		String name = definition.getString("name");
		String description = definition.optString("description", null);
		update("INSERT INTO WFACTIVITYINST (ACTIVITYINSTID, ACTIVITYINSTNAME, ACTIVITYINSTDESC, ACTIVITYTYPE, CURRENTSTATE, "
				+ "PROCESSINSTID, ACTIVITYDEFID, CREATETIME, STARTTIME) VALUES (?,?,?,?,?,?,?,?,?)", id, name, description,
				"manual", WFStates.ACTIVITY_RUNNING, process.getProcessInstID(), definition.getString("id"), now, now);
		newWorkItem(id, name, description, participants);
	}

	private long newWorkItem(long activityInstID, String name, String description, List<WFParticipant> participants)
			throws WFServiceException {
		long id = WFDatabase.nextId();
		Timestamp now = now();
		update("INSERT INTO WFWORKITEM (WORKITEMID, WORKITEMNAME, WORKITEMDESC, CURRENTSTATE, ACTIVITYINSTID, CREATETIME, "
				+ "STARTTIME) VALUES (?,?,?,?,?,?,?)", id, name, description, WFStates.WORKITEM_RUNNING, activityInstID, now,
				now);
		setParticipants(id, participants);
		return id;
	}

	/** Ends the open work items of the activity with it: completed or terminated as the activity. */
	private void endActivity(long activityInstID, int state) throws WFServiceException {
		endWorkItems("ACTIVITYINSTID = ?", activityInstID, state == WFStates.ACTIVITY_COMPLETED
				? WFStates.WORKITEM_COMPLETED : WFStates.WORKITEM_TERMINATED);
		update("UPDATE WFACTIVITYINST SET CURRENTSTATE = ?, ENDTIME = ? WHERE ACTIVITYINSTID = ?", state, now(),
				activityInstID);
	}

	/** Ends the open work items that meet condition (one parameter); the current user is who completes them. */
	private void endWorkItems(String condition, long id, int state) throws WFServiceException {
		if (state == WFStates.WORKITEM_COMPLETED) {
			String user = currentUser();
			update("UPDATE WFWORKITEM SET CURRENTSTATE = ?, ENDTIME = ?, PARTICIPANT = ?, PARTINAME = ? WHERE CURRENTSTATE = ? AND "
					+ condition, state, now(), user, employee(user).getName(), WFStates.WORKITEM_RUNNING, id);
		} else {
			update("UPDATE WFWORKITEM SET CURRENTSTATE = ?, ENDTIME = ? WHERE CURRENTSTATE = ? AND " + condition, state, now(),
					WFStates.WORKITEM_RUNNING, id);
		}
	}

	private List<WFParticipant> participants(long workItemID) throws WFServiceException {
		return query(WFParticipant.class, "SELECT ID, NAME, TYPECODE FROM WFWIPARTICIPANT WHERE WORKITEMID = ? ORDER BY PARTINO",
				workItemID);
	}

	private void setParticipants(long workItemID, List<WFParticipant> participants) throws WFServiceException {
		update("DELETE FROM WFWIPARTICIPANT WHERE WORKITEMID = ?", workItemID);
		StringJoiner ids = new StringJoiner(",");
		StringJoiner names = new StringJoiner(",");
		for (int i = 0; i < participants.size(); i++) {
			WFParticipant participant = participants.get(i);
			update("INSERT INTO WFWIPARTICIPANT (WORKITEMID, PARTINO, ID, NAME, TYPECODE) VALUES (?,?,?,?,?)", workItemID, i,
					participant.getId(), participant.getName(), participant.getTypeCode());
			ids.add(participant.getId());
			names.add(Objects.toString(participant.getName(), ""));
		}
		update("UPDATE WFWORKITEM SET PARTICIPANT = ?, PARTINAME = ? WHERE WORKITEMID = ?", ids.toString(), names.toString(),
				workItemID);
	}

	/** The participants that the definition gives the activity at index. */
	private List<WFParticipant> participants(WFProcessInst process, int index) throws WFServiceException {
		JSONObject definition = WFDefinitions.activity(process.getProcessDefID(), index);
		String rule = definition.getString("participants");
		List<WFParticipant> participants = new ArrayList<WFParticipant>();
		if (rule.equals("creator")) {
			participants.add(employee(process.getCreator()));
		} else if (rule.startsWith("emp:")) {
			for (String id : rule.substring("emp:".length()).split(",")) {
				participants.add(employee(id.trim()));
			}
		} else if (rule.startsWith("relative:")) {
			Object value = getRelativeData(process.getProcessInstID(), rule.substring("relative:".length()));
			if (value instanceof WFParticipant) {
				participants.add((WFParticipant) value);
			} else if (value instanceof WFParticipant[]) {
				participants.addAll(Arrays.asList((WFParticipant[]) value));
			} else if (value instanceof String) {
				participants.add(employee((String) value));
			}
		} else {
			throw new WFServiceException("unknown participants rule: " + rule);
		}
		if (participants.isEmpty()) {
			throw new WFServiceException("no participants for activity " + definition.getString("id") + " of process instance "
					+ process.getProcessInstID() + " (" + rule + ")");
		}
		return participants;
	}

	/** The person id, named from ORG_EMPLOYEE (the id where not found). */
	private WFParticipant employee(String id) throws WFServiceException {
		String name = first(String.class, "SELECT EMPNAME FROM ORG_EMPLOYEE WHERE EMPID = ?", id);
		return new WFParticipant(id, name == null ? id : name, "emp");
	}

	private String currentUser() {
		return BPSServiceClientFactory.getLoginManager().getCurrentUserID();
	}
}
