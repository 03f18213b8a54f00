/*
 * Converts between the engine's workflow objects, SDO rows and dataset entities on one side and
 * the WS* beans on the other, copying field by field with no lookups of its own. Service classes
 * call these converters after a query, then wrap the converted page with a list builder. The
 * builder copies the total count and page size from the PageCond the query used and derives the
 * 1-based page index from its begin offset. The item converters reuse the dedicated helpers for
 * time periods and participant arrays.
 */
package com.selvania.commons.wfservice;

import com.eos.workflow.data.WFActivityDefine;
import com.eos.workflow.data.WFActivityInst;
import com.eos.workflow.data.WFTimePeriod;
import com.eos.workflow.data.WFWorkItem;
import com.eos.workflow.omservice.WFParticipant;
import com.primeton.workflow.api.PageCond;
import com.selvania.commons.wfentity.WSActivityDefine;
import com.selvania.commons.wfentity.WSActivityInst;
import com.selvania.commons.wfentity.WSActivityInstList;
import com.selvania.commons.wfentity.WSApplicationDefine;
import com.selvania.commons.wfentity.WSApplicationDefineList;
import com.selvania.commons.wfentity.WSParticipant;
import com.selvania.commons.wfentity.WSProcessInst;
import com.selvania.commons.wfentity.WSProcessInstList;
import com.selvania.commons.wfentity.WSTimePeriod;
import com.selvania.commons.wfentity.WSWorkItem;
import com.selvania.commons.wfentity.WSWorkItemList;
import com.selvania.commons.wfentity.WSWorkItemRecord;
import com.selvania.commons.wfentity.WSWorkItemRecordList;
import com.selvania.entity.dataset.QueryProcessInst;
import com.selvania.entity.dataset.QueryProcessInstSysinfo;
import com.selvania.entity.dataset.WkApprovalRecords;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions between the engine's objects (WF*, DataObject, datasets) and the web-service beans (WS*),
 * and the paged lists of the web services.
 */
public class WFWorkFlowHelper {

	/**
	 * The class is stateless, so one eagerly built instance is shared by all callers.
	 */
	private static final WFWorkFlowHelper instance = new WFWorkFlowHelper();

	public static WFWorkFlowHelper getInstance() {
		return instance;
	}

	/**
	 * Null maps to null; otherwise the three fields are copied without normalising, so 0 days and
	 * 30 hours stays 30 hours.
	 */
	public WFTimePeriod WSTimePeriod4WFTimePeriod(WSTimePeriod period) {
		if (period == null) {
			return null;
		}
		WFTimePeriod result = new WFTimePeriod();
		result.setDays(period.getDays());
		result.setHours(period.getHours());
		result.setMinutes(period.getMinutes());
		return result;
	}

	/**
	 * Same copy in the other direction, with the same null rule; WFProcessInstService and the
	 * work-item converter use it for timeLimit and remindTime.
	 */
	public WSTimePeriod WFTimePeriod4WSTimePeriod(WFTimePeriod period) {
		if (period == null) {
			return null;
		}
		WSTimePeriod result = new WSTimePeriod();
		result.setDays(period.getDays());
		result.setHours(period.getHours());
		result.setMinutes(period.getMinutes());
		return result;
	}

	public WFParticipant setWSParticipant4WFParticipant(WSParticipant participant) {
		// There is no null check here, so a null participant throws NullPointerException.
		return new WFParticipant(participant.getId(), participant.getName(), participant.getTypeCode());
	}

	public WFParticipant[] setWSParticipant4WFParticipant(WSParticipant[] participants) {
		// Unlike WFParticipant4WSParticipant, this does not accept a null array; it throws, while
		// an empty array gives an empty array.
		WFParticipant[] result = new WFParticipant[participants.length];
		for (int i = 0; i < participants.length; i++) {
			result[i] = setWSParticipant4WFParticipant(participants[i]);
		}
		return result;
	}

	public WSParticipant[] WFParticipant4WSParticipant(WFParticipant[] participants) {
		// A null array maps to null rather than to an empty array, which is why
		// WSWorkItem.participants can be null.
		if (participants == null) {
			return null;
		}
		// Each element gets a fresh WSParticipant, so result indices match the input indices.
		WSParticipant[] result = new WSParticipant[participants.length];
		for (int i = 0; i < participants.length; i++) {
			result[i] = new WSParticipant();
			result[i].setId(participants[i].getId());
			result[i].setName(participants[i].getName());
			result[i].setTypeCode(participants[i].getTypeCode());
		}
		return result;
	}

	/**
	 * Copies only the engine's fields; bizNo and url stay null until WFQueryWorlistService adds
	 * the extensions.
	 */
	public WSWorkItem WFWorkItemSDO4WSWorkItem(WFWorkItem item) {
		WSWorkItem ws = new WSWorkItem();
		ws.setWorkItemID(item.getWorkItemID());
		ws.setWorkItemName(item.getWorkItemName());
		ws.setWorkItemDesc(item.getWorkItemDesc());
		ws.setCurrentState(item.getCurrentState());
		ws.setParticipant(item.getParticipant());
		ws.setPartiName(item.getPartiName());
		ws.setPriority(item.getPriority());
		ws.setProcessInstID(item.getProcessInstID());
		ws.setProcessInstName(item.getProcessInstName());
		ws.setProcessDefID(item.getProcessDefID());
		ws.setProcessDefName(item.getProcessDefName());
		ws.setActivityInstID(item.getActivityInstID());
		ws.setActivityInstName(item.getActivityInstName());
		ws.setActivityDefID(item.getActivityDefID());
		ws.setCreateTime(item.getCreateTime());
		ws.setStartTime(item.getStartTime());
		ws.setEndTime(item.getEndTime());
		ws.setTimeLimit(WFTimePeriod4WSTimePeriod(item.getTimeLimit()));
		ws.setRemindTime(WFTimePeriod4WSTimePeriod(item.getRemindTime()));
		ws.setParticipants(WFParticipant4WSParticipant(item.getParticipants()));
		return ws;
	}

	/**
	 * Keeps input order and size; an empty list gives an empty list, and a null list throws.
	 */
	public List<WSWorkItem> covert2WorkitemList(List<WFWorkItem> items) {
		List<WSWorkItem> result = new ArrayList<WSWorkItem>();
		for (WFWorkItem item : items) {
			result.add(WFWorkItemSDO4WSWorkItem(item));
		}
		return result;
	}

	/** A work item of the engine's work lists (an SDO with the properties of WFWorkItem). */
	public WSWorkItem DataObject4WSWorkItem(DataObject data) {
		WSWorkItem ws = new WSWorkItem();
		// Property names here are camel-case, matching WFWorkItem, unlike the lower-case column
		// names of the process datasets below.
		ws.setWorkItemID(data.getLong("workItemID"));
		ws.setWorkItemName(data.getString("workItemName"));
		ws.setWorkItemDesc(data.getString("workItemDesc"));
		ws.setCurrentState(data.getInt("currentState"));
		ws.setParticipant(data.getString("participant"));
		ws.setPartiName(data.getString("partiName"));
		ws.setPriority(data.getInt("priority"));
		ws.setProcessInstID(data.getLong("processInstID"));
		ws.setProcessInstName(data.getString("processInstName"));
		ws.setProcessDefID(data.getLong("processDefID"));
		ws.setProcessDefName(data.getString("processDefName"));
		ws.setActivityInstID(data.getLong("activityInstID"));
		ws.setActivityInstName(data.getString("activityInstName"));
		ws.setActivityDefID(data.getString("activityDefID"));
		ws.setCreateTime(data.getDate("createTime"));
		ws.setStartTime(data.getDate("startTime"));
		ws.setEndTime(data.getDate("endTime"));
		// This method never reads timeLimit, remindTime or participants, so those stay null on the
		// returned bean.
		return ws;
	}

	/**
	 * Field-for-field copy of the activity instance's identity, type, state and times; a null
	 * argument throws.
	 */
	public WSActivityInst WFActivityInst4WSActivityInst(WFActivityInst act) {
		WSActivityInst ws = new WSActivityInst();
		ws.setActivityInstID(act.getActivityInstID());
		ws.setActivityInstName(act.getActivityInstName());
		ws.setActivityInstDesc(act.getActivityInstDesc());
		ws.setActivityType(act.getActivityType());
		ws.setCurrentState(act.getCurrentState());
		ws.setProcessInstID(act.getProcessInstID());
		ws.setActivityDefID(act.getActivityDefID());
		ws.setCreateTime(act.getCreateTime());
		ws.setStartTime(act.getStartTime());
		ws.setEndTime(act.getEndTime());
		return ws;
	}

	/**
	 * Same order-preserving loop as covert2WorkitemList, applied to activity instances.
	 */
	public List<WSActivityInst> covert2WSActivityInst(List<WFActivityInst> acts) {
		List<WSActivityInst> result = new ArrayList<WSActivityInst>();
		for (WFActivityInst act : acts) {
			result.add(WFActivityInst4WSActivityInst(act));
		}
		return result;
	}

	public WSActivityDefine[] covert2WSActivityDefine(List<WFActivityDefine> defines) {
		// Returns an array, not a List like the other two loop converters; indexed get(i) keeps
		// positions aligned with the input.
		WSActivityDefine[] result = new WSActivityDefine[defines.size()];
		for (int i = 0; i < result.length; i++) {
			WFActivityDefine define = defines.get(i);
			result[i] = new WSActivityDefine();
			result[i].setId(define.getId());
			result[i].setName(define.getName());
			result[i].setType(define.getType());
			result[i].setDescription(define.getDescription());
		}
		return result;
	}

	/**
	 * Maps the lower-case entity getters to camel-case bean setters; the entity's opertaiontime
	 * property is read into operationTime.
	 */
	public WSWorkItemRecord[] covert2Records(WkApprovalRecords[] records) {
		WSWorkItemRecord[] result = new WSWorkItemRecord[records.length];
		for (int i = 0; i < records.length; i++) {
			WkApprovalRecords record = records[i];
			result[i] = new WSWorkItemRecord();
			result[i].setUuid(record.getUuid());
			result[i].setProcessInstID(record.getProcessinstid());
			result[i].setWorkItemID(record.getWorkitemid());
			result[i].setWorkItemName(record.getWorkitemname());
			result[i].setOperation(record.getOperation());
			result[i].setOperationContent(record.getOperationcontent());
			result[i].setOperationTime(record.getOpertaiontime());
			result[i].setEmpCode(record.getEmpcode());
			result[i].setEmpName(record.getEmpname());
		}
		return result;
	}

	/**
	 * Both dataset wrappers delegate to one private mapper because both row types expose the same
	 * lower-case properties.
	 */
	public WSProcessInst QueryProcessInstSysinfo4WSProcessInst(QueryProcessInstSysinfo info) {
		return processInstRow4WSProcessInst(info);
	}

	public WSProcessInst QueryProcessInstSDO4WSProcessInst(QueryProcessInst inst) {
		return processInstRow4WSProcessInst(inst);
	}

	// a row of the process-instance datasets: QueryProcessInst and QueryProcessInstSysinfo share these properties
	private WSProcessInst processInstRow4WSProcessInst(DataObject row) {
		WSProcessInst ws = new WSProcessInst();
		// Properties are read by name through the DataObject API, so a renamed column is not
		// caught at compile time.
		ws.setProcessInstID(row.getLong("processinstid"));
		ws.setProcessInstName(row.getString("processinstname"));
		ws.setProcessInstDesc(row.getString("processinstdesc"));
		ws.setCreator(row.getString("creator"));
		ws.setOwner(row.getString("owner"));
		ws.setCurrentState(row.getInt("currentstate"));
		ws.setCreateTime(row.getDate("createtime"));
		ws.setStartTime(row.getDate("starttime"));
		ws.setEndTime(row.getDate("endtime"));
		ws.setProcessDefID(row.getLong("processdefid"));
		ws.setProcessDefName(row.getString("processdefname"));
		ws.setParentProcID(row.getLong("parentprocid"));
		// bizno comes from the row itself, so no extra WkProcessBiz query is made, unlike in
		// WFProcessInstService.getProcessInstDetail.
		ws.setBizNo(row.getString("bizno"));
		return ws;
	}

	/** A row of YmtcProcessCategoryAppFlow (typed or open DataObject). */
	public WSApplicationDefine DataObject4WSApplicationDefine(DataObject data) {
		// All nine values are read as strings by lower-case name, including the IDs and URLs.
		WSApplicationDefine ws = new WSApplicationDefine();
		ws.setFlowID(data.getString("flowid"));
		ws.setProcessID(data.getString("processid"));
		ws.setProcessName(data.getString("processname"));
		ws.setProcessDefName(data.getString("processdefname"));
		ws.setCategoryID(data.getString("categoryid"));
		ws.setAppID(data.getString("appid"));
		ws.setAppUrl(data.getString("appurl"));
		ws.setPcStartUrl(data.getString("pcstarturl"));
		ws.setMobileStartUrl(data.getString("mobilestarturl"));
		return ws;
	}

	// the list builders only wrap a page that the query already cut; pageIndex is 1-based

	public WSWorkItemList getWSWorkItemList(List<WSWorkItem> items, PageCond pageCond) {
		WSWorkItemList list = new WSWorkItemList();
		// toArray with a presized array returns that array, filled with the page's items in list
		// order.
		list.setWorkItems(items.toArray(new WSWorkItem[items.size()]));
		// Total across all pages, as the paged query recorded it on the PageCond, not
		// items.size().
		list.setTotalCount(pageCond.getCount());
		// The requested page length, which can exceed the item count on the last page: 3 items
		// with a length of 10 still report 10.
		list.setPageSize(pageCond.getLength());
		list.setPageIndex(pageIndex(pageCond));
		return list;
	}

	/**
	 * Same wrapping as getWSWorkItemList, applied to process instances.
	 */
	public WSProcessInstList getWSProcessInstList(List<WSProcessInst> insts, PageCond pageCond) {
		WSProcessInstList list = new WSProcessInstList();
		list.setProcessInsts(insts.toArray(new WSProcessInst[insts.size()]));
		list.setTotalCount(pageCond.getCount());
		list.setPageSize(pageCond.getLength());
		list.setPageIndex(pageIndex(pageCond));
		return list;
	}

	public WSActivityInstList getWSActivityInstList(List<WSActivityInst> acts, PageCond pageCond) {
		WSActivityInstList list = new WSActivityInstList();
		list.setActivityInsts(acts.toArray(new WSActivityInst[acts.size()]));
		list.setTotalCount(pageCond.getCount());
		list.setPageSize(pageCond.getLength());
		list.setPageIndex(pageIndex(pageCond));
		return list;
	}

	public WSWorkItemRecordList getWSWorkItemRecordList(WSWorkItemRecord[] records, PageCond pageCond) {
		WSWorkItemRecordList list = new WSWorkItemRecordList();
		// The array is stored as given, not copied, so later changes to it show in the list.
		list.setRecords(records);
		list.setTotalCount(pageCond.getCount());
		list.setPageSize(pageCond.getLength());
		list.setPageIndex(pageIndex(pageCond));
		return list;
	}

	public WSApplicationDefineList getWSApplicationDefineList(List<WSApplicationDefine> defines, PageCond pageCond) {
		WSApplicationDefineList list = new WSApplicationDefineList();
		list.setApplicationDefines(defines.toArray(new WSApplicationDefine[defines.size()]));
		list.setTotalCount(pageCond.getCount());
		list.setPageSize(pageCond.getLength());
		list.setPageIndex(pageIndex(pageCond));
		return list;
	}

	private int pageIndex(PageCond pageCond) {
		// Integer division maps the begin offset back to a 1-based page.
		// WFQueryWorlistService.getEOSPageCond sets begin to (index-1)*size, so index 3 with size
		// 10 gives begin 20, and 20/10+1 = 3; begin 0 gives 1. A begin that is not on a page
		// boundary rounds down (25/10+1 = 3), and a length of 0 throws ArithmeticException.
		return pageCond.getBegin() / pageCond.getLength() + 1;
	}
}
