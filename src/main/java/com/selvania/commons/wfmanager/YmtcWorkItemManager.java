/*
 * Exposes workflow work-item operations (finish, send back, reassign, terminate, add participants,
 * create, time limits and queries) as remote calls that each act for a given employee ID. Almost
 * every engine-facing method follows the same order: record a start time, collect its arguments
 * into a JSON object, set empID as the current workflow user, get the default client and its
 * work-item manager, call the engine, then write a success or error log entry. Conversions between
 * the engine's WF types and the WS types go through WFWorkFlowHelper, and finish and back
 * operations also insert an operation record through WFRecordService. The form-button and mail
 * methods skip the user and client setup and delegate to BizFormService or
 * YmtcWorkItemSendMailService.
 */
package com.selvania.commons.wfmanager;

import com.eos.foundation.common.utils.DateUtil;
import com.eos.system.annotation.Bizlet;
import com.eos.system.utility.exception.XmlUtilException;
import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.api.IWFBackActivityManager;
import com.eos.workflow.api.IWFWorkItemManager;
import com.eos.workflow.data.WFTimePeriod;
import com.eos.workflow.data.WFWorkItem;
import com.eos.workflow.omservice.WFParticipant;
import com.eos.workflow.omservice.WIParticipantInfo;
import com.primeton.bfs.engine.json.JSONObject;
import com.primeton.workflow.api.PageCond;
import com.selvania.commons.bpff.BizFormService;
import com.selvania.commons.service.YmtcWorkItemSendMailService;
import com.selvania.commons.wfentity.WSParticipant;
import com.selvania.commons.wfentity.WSTimePeriod;
import com.selvania.commons.wfentity.WSWorkItem;
import com.selvania.commons.wfentity.WSWorkItemButton;
import com.selvania.commons.wfentity.WSWorkItemList;
import com.selvania.commons.wfservice.WFQueryWorlistService;
import com.selvania.commons.wfservice.WFRecordService;
import com.selvania.commons.wfservice.WFWorkFlowHelper;
import com.selvania.commons.wfservice.WSLogHelper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.osoa.sca.annotations.Remotable;
import org.xml.sax.SAXException;

/**
 * Holds no fields, so each call builds its own client, JSON log object and mail service, and calls
 * share no state inside this class.
 */
@Remotable
@SuppressWarnings("unused")
public class YmtcWorkItemManager {

	/**
	 * Finishes a work item as empID, then reads the item back and stores an operation record with
	 * the caller's operation and text. The engine call comes first, so the detail passed to
	 * WFRecordService is read after the item has been finished. Any failure is logged under the
	 * method name and rethrown unchanged.
	 */
	@Bizlet
	public void finishWorkItem(String empID, long workItemID, String operation, String operationcontent) throws Exception {
		// Declared outside the try so the catch block can log them. If the failure happens before
		// they are assigned, the error entry gets a start time of 0 and a null parameter object.
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			startTime=DateUtil.getJVMTimeMillis();
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("workItemID", workItemID);
			json_param.put("operation", operation);
			json_param.put("operationcontent", operationcontent);

			// Passes empID as both user ID and name before the client is fetched, so the engine
			// calls below run as that employee.
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID),String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger=client.getWorkItemManager();
			// The false flag and the fixed text are passed to the engine on every call, whatever
			// the caller's operation is.
			workItemMananger.finishWorkItem(workItemID, false, "finish workitem");
			
			WFWorkItem item = workItemMananger.queryWorkItemDetail(workItemID);
			// Written only after the finish succeeded. If the finish throws, no record is inserted
			// and control goes to the error log.
			WFRecordService.getInstance().insertRecord(empID, item, operation, operationcontent);
			WSLogHelper.log("finishWorkItem", startTime, json_param, "");
			
		} catch (Exception e) {
			WSLogHelper.logError("finishWorkItem", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Sends a work item back through the back-activity manager, with no explicit destination and
	 * the "recent_manual" strategy, and then records the operation.
	 */
	@Bizlet
	public void backWorkItem(String empID, long workItemID, String operation, String operationcontent)
			throws Exception {
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			startTime=DateUtil.getJVMTimeMillis();
			
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("workItemID", workItemID);
			json_param.put("operation", operation);
			json_param.put("operationcontent", operationcontent);
			
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID),String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger=client.getWorkItemManager();
			// The detail is read before the back call, both to get the activity instance ID and so
			// that the record stores the item as it was before it was sent back.
			WFWorkItem workitem = workItemMananger.queryWorkItemDetail(workItemID);
			IWFBackActivityManager backMananger=client.getBackActivityManager();
			//退回上一步
			backMananger.backActivity(workitem.getActivityInstID(), null, "recent_manual");
			
			WFRecordService.getInstance().insertRecord(empID, workitem, operation, operationcontent);
			WSLogHelper.log("backWorkItem", startTime, json_param, "");
			
		} catch (Exception e) {
			WSLogHelper.logError("backWorkItem", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Works like backWorkItem but uses the "path" strategy with the caller-supplied activity
	 * definition ID as the target. destActDefID is passed on as given and is not added to the
	 * logged parameters.
	 */
	@Bizlet
	public void backWorkItem2DestAct(String empID, long workItemID, String destActDefID, String operation,
			String operationcontent) throws Exception {
		
		long startTime=0;
		JSONObject json_param=null;
		try {
			startTime=DateUtil.getJVMTimeMillis();
			
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("workItemID", workItemID);
			json_param.put("operation", operation);
			json_param.put("operationcontent", operationcontent);
			
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID),String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger=client.getWorkItemManager();
			// Read before going back, because the back call needs the item's activity instance ID
			// and the record below reuses this same object.
			WFWorkItem workitem = workItemMananger.queryWorkItemDetail(workItemID);
	
			IWFBackActivityManager backMananger=client.getBackActivityManager();
			//退回到指定环节
			backMananger.backActivity(workitem.getActivityInstID(), destActDefID, "path");
			WFRecordService.getInstance().insertRecord(empID, workitem, operation, operationcontent);
			
			WSLogHelper.log("backWorkItem2DestAct", startTime, json_param, "");
			
		} catch (Exception e) {
			WSLogHelper.logError("backWorkItem2DestAct", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Adds one participant to an existing work item. Unlike finish and back, it writes no
	 * operation record.
	 */
	@Bizlet
	public void addWorkItemParticipant(String empID, long workItemID, WSParticipant participant) throws Exception {
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			startTime=DateUtil.getJVMTimeMillis();
			
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("workItemID", workItemID);
			// Stored as a JSON string rather than a nested object, so the log entry holds the
			// participant as text.
			json_param.put("participant", new JSONObject(participant).toString());
			
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID),String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger=client.getWorkItemManager();
			// Turns the WS participant into the engine's WFParticipant with the single-object
			// helper overload.
			WFParticipant wfpar = WFWorkFlowHelper.getInstance().setWSParticipant4WFParticipant(participant);
			workItemMananger.addWorkItemParticipant(workItemID,wfpar);
			
			WSLogHelper.log("addWorkItemParticipant", startTime, json_param, "");
			
		} catch (Exception e) {
			WSLogHelper.logError("addWorkItemParticipant", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * 创建任务
	 * 
	 * @param empID
	 * @param activityInstID
	 * @param participant
	 * @return long
	 */
	@Bizlet
	public long createWorkitem(String empID, long activityInstID, WSParticipant[] participant) throws Exception {
		// Creates a work item on an activity instance for the given participants and returns the
		// new work-item ID from the engine, which is also logged as the result.
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			startTime=DateUtil.getJVMTimeMillis();
			
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("activityInstID", activityInstID);
			json_param.put("participant", new JSONObject(participant).toString());
			
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID), String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger = client.getWorkItemManager();
			// Converts element by element, so the engine array has the same length and order as
			// the input. For example, two WS participants become wfpars[0] and wfpars[1]. An empty
			// input array passes an empty array on to the engine, and a null array fails at
			// participant.length and is logged and rethrown.
			WFParticipant[] wfpars = new WFParticipant[participant.length];
			for (int i = 0; i < participant.length; i++) {
				WFParticipant temp = WFWorkFlowHelper.getInstance().setWSParticipant4WFParticipant(participant[i]);
				wfpars[i] = temp;
			}
			long workItemID = workItemMananger.createWorkitem(activityInstID, wfpars);
			
			WSLogHelper.log("createWorkitem", startTime, json_param, String.valueOf(workItemID));
			
			return workItemID;
		} catch (Exception e) {
			WSLogHelper.logError("createWorkitem", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * 清除任务时限
	 * 
	 * @param empID
	 * @param workItemID
	 * @param strategy
	 * @return int
	 */
	@Bizlet
	public int clearWorkItemTimeLimit(String empID, long workItemID, String strategy) throws Exception {
		// Clears the time limit of a work item using the caller's strategy string and returns the
		// engine's int result unchanged, which is also logged as a string.
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			startTime=DateUtil.getJVMTimeMillis();
			
			json_param=new JSONObject();

			json_param.put("empID", empID);
			json_param.put("workItemID", workItemID);
			json_param.put("strategy", strategy);
			
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID), String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger = client.getWorkItemManager();
			int result = workItemMananger.clearWorkItemTimeLimit(workItemID, strategy);
			
			WSLogHelper.log("clearWorkItemTimeLimit", startTime, json_param, String.valueOf(result));
			
			return result;
		} catch (Exception e) {
			WSLogHelper.logError("clearWorkItemTimeLimit", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Sets both the deadline and the reminder period of a work item. Each WSTimePeriod is
	 * converted separately, and the engine's int result is returned and logged.
	 */
	@Bizlet
	public int setWorkItemTimeLimit(String empID, long workItemID, WSTimePeriod timeLimit, WSTimePeriod remindTime)
			throws Exception {
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			startTime=DateUtil.getJVMTimeMillis();
			
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("workItemID", workItemID);
			// Logged as nested JSON objects built from the WS periods, so the log shows the
			// caller's input rather than the converted engine values.
			json_param.put("timeLimit",  new JSONObject(timeLimit));
			json_param.put("remindTime",  new JSONObject(remindTime));
	
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID), String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger = client.getWorkItemManager();
			WFTimePeriod wftimeLimit = WFWorkFlowHelper.getInstance().WSTimePeriod4WFTimePeriod(timeLimit);
			WFTimePeriod wfremindTime = WFWorkFlowHelper.getInstance().WSTimePeriod4WFTimePeriod(remindTime);
			
			int result = workItemMananger.setWorkItemTimeLimit(workItemID, wftimeLimit, wfremindTime);
			WSLogHelper.log("setWorkItemTimeLimit", startTime, json_param, String.valueOf(result));
			return result;
		} catch (Exception e) {
			WSLogHelper.logError("setWorkItemTimeLimit", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Returns the work item's detail in WS form, enriched by WFQueryWorlistService, or null when
	 * there is no usable item.
	 */
	@Bizlet
	public WSWorkItem queryWorkItemDetail(String empID, long workItemID) throws Exception {
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			startTime=DateUtil.getJVMTimeMillis();
			
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("workItemID", workItemID);
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID), String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger = client.getWorkItemManager();
			WFWorkItem workitem = workItemMananger.queryWorkItemDetail(workItemID);
			WSWorkItem wsitem = null;
			// Converts only when the engine returned an item with a positive ID. A null result, or
			// an ID of 0 or below, leaves wsitem null, and null is then logged and returned.
			if (null != workitem && workitem.getWorkItemID() > 0) {
				wsitem = WFWorkFlowHelper.getInstance().WFWorkItemSDO4WSWorkItem(workitem);
				// Runs after the base conversion because it takes the converted WSWorkItem and
				// returns the object that the caller receives.
				wsitem = WFQueryWorlistService.getInstance().getWSWorkItemExtends(wsitem);
			}
			WSLogHelper.log("queryWorkItemDetail", startTime, json_param, new JSONObject(wsitem));
			
			return wsitem;
		} catch (Exception e) {
			WSLogHelper.logError("queryWorkItemDetail", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Lists a work item's participants as WS objects. Only the ID, name and type code are copied
	 * from each engine entry.
	 */
	@Bizlet
	public WSParticipant[] queryWorkItemParticipantInfo(String empID, long workItemID) throws Exception {
		long startTime=0;
		JSONObject json_param=null;
		try {
			startTime=DateUtil.getJVMTimeMillis();
			
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("workItemID", workItemID);
			
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID), String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger = client.getWorkItemManager();
			List<WIParticipantInfo> wflist = workItemMananger.queryWorkItemParticipantInfo(workItemID);
			// A null or empty engine list skips the conversion and returns null, so callers get
			// null rather than a zero-length array.
			if (null != wflist && wflist.size() > 0) {
				// Sized from the list, so three engine entries give three WSParticipants in the
				// same order.
				WSParticipant[] result = new WSParticipant[wflist.size()];
				for (int i = 0; i < wflist.size(); i++) {
					WIParticipantInfo temp = wflist.get(i);
					WSParticipant par = new WSParticipant();
					par.setId(temp.getId());
					par.setName(temp.getName());
					par.setTypeCode(temp.getTypeCode());
					
					result[i] = par;
				}
				WSLogHelper.log("queryWorkItemParticipantInfo", startTime, json_param, new JSONObject(result));
				return result;
			}
			WSLogHelper.log("queryWorkItemParticipantInfo", startTime, json_param,"");
			return null;
		} catch (Exception e) {
			WSLogHelper.logError("queryWorkItemParticipantInfo", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Returns one page of the work items for an activity instance, wrapped with paging data in a
	 * WSWorkItemList.
	 */
	@Bizlet
	public WSWorkItemList queryWorkItemsByActivityInstID(String empID, long actInstID, Integer pageIndex,
			Integer pageSize) throws Exception {
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			startTime=DateUtil.getJVMTimeMillis();
			
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("actInstID", actInstID);
			json_param.put("pageIndex", pageIndex);
			json_param.put("pageSize", pageSize);
			
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID), String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger = client.getWorkItemManager();

			// Built from the nullable Integer page index and size by WFQueryWorlistService. The
			// same object is passed to the query and then to getWSWorkItemList, so any paging
			// state it holds after the query goes into the result.
			PageCond pageCond = WFQueryWorlistService.getInstance().getWFPageCond(pageIndex, pageSize);
			List<WFWorkItem> wflist = workItemMananger.queryWorkItemsByActivityInstID(actInstID, pageCond);
			List<WSWorkItem> wslist = WFWorkFlowHelper.getInstance().covert2WorkitemList(wflist);
			WSWorkItemList result = WFWorkFlowHelper.getInstance().getWSWorkItemList(wslist, pageCond);
			
			// Only the parameters are logged here, not the returned page.
			WSLogHelper.log("queryWorkItemsByActivityInstID", startTime, json_param, "");
			
			return result;
		} catch (Exception e) {
			WSLogHelper.logError("queryWorkItemsByActivityInstID", startTime, json_param, e.getMessage());
			
			throw e;
		}
	}

	/**
	 * Replaces the participants of a work item with the given set through the engine's
	 * reassignWorkItemEx, after converting the whole array with the array overload of the helper.
	 */
	@Bizlet
	public void reassignWorkItem(String empID, long workItemID, WSParticipant[] wsparticipants) throws Exception {
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			startTime=DateUtil.getJVMTimeMillis();
			
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("workItemID", workItemID);
			// The participant array goes into the log as a nested JSON object, unlike
			// addWorkItemParticipant, which logs its participant as a string.
			json_param.put("wsparticipants", new JSONObject(wsparticipants));
			
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID), String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger = client.getWorkItemManager();
			WFParticipant[] pants = WFWorkFlowHelper.getInstance().setWSParticipant4WFParticipant(wsparticipants);
			workItemMananger.reassignWorkItemEx(workItemID, pants);
			
			WSLogHelper.log("reassignWorkItem", startTime, json_param, "");
			
		} catch (Exception e) {
			WSLogHelper.logError("reassignWorkItem", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Terminates a work item as empID. No operation record is written and nothing is returned.
	 */
	@Bizlet
	public void terminateWorkItem(String empID, long workItemID) throws Exception {
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			startTime=DateUtil.getJVMTimeMillis();
			
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("workItemID", workItemID);
			
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID), String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger = client.getWorkItemManager();
			workItemMananger.terminateWorkItem(workItemID);

			WSLogHelper.log("terminateWorkItem", startTime, json_param, "");
			
		} catch (Exception e) {
			WSLogHelper.logError("terminateWorkItem", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Returns the form buttons for a work item from BizFormService. It does not set a current
	 * workflow user and does not open an engine client; empID is only handed on to the service.
	 */
	public WSWorkItemButton[] getBizFormButtonsByWorkItemId(String empID, long workItemId)
			throws Exception, XmlUtilException, SAXException, IOException {
		
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			
			startTime=DateUtil.getJVMTimeMillis();
			
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("workItemID", workItemId);
			
			List<WSWorkItemButton> result = BizFormService.getBizFormButtonsByWorkItemId4WS(empID, workItemId);
			// A sized array is passed to toArray, so an empty list gives a zero-length array, not
			// null. A null list fails here and is logged and rethrown.
			WSWorkItemButton[] btns = result.toArray(new WSWorkItemButton[result.size()]);

			WSLogHelper.log("getBizFormButtonsByWorkItemId", startTime, json_param, new JSONObject(btns));
			
			return btns;
		} catch (Exception e) {
			WSLogHelper.logError("getBizFormButtonsByWorkItemId", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Same flow as getBizFormButtonsByWorkItemId but reads the fast-form entries from
	 * BizFormService. The result is converted to an array in the same way.
	 */
	public WSWorkItemButton[] getBizFastFormByWorkItemId(String empID, long workItemId)
			throws Exception, XmlUtilException, SAXException, IOException {
		
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			startTime=DateUtil.getJVMTimeMillis();
			
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("workItemID", workItemId);
			
			List<WSWorkItemButton> result = BizFormService.getBizFastFormByWorkItemId4WS(empID, workItemId);
			WSWorkItemButton[] btns = result.toArray(new WSWorkItemButton[result.size()]);

			WSLogHelper.log("getBizFastFormByWorkItemId", startTime, json_param, new JSONObject(btns));
			
			return btns;
		} catch (Exception e) {
			WSLogHelper.logError("getBizFastFormByWorkItemId", startTime, json_param, e.getMessage());
			throw e;
		}
		
	}

	/**
	 * Sends the finish notification mail for a work item through a new
	 * YmtcWorkItemSendMailService. Failures are logged and rethrown.
	 */
	public void finishWorkItemSendMail(String empId, long workitemID) throws Exception {
		
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			startTime = DateUtil.getJVMTimeMillis();
			json_param=new JSONObject();
			
			json_param.put("empID", empId);
			json_param.put("workItemID", workitemID);
			
			YmtcWorkItemSendMailService service = new YmtcWorkItemSendMailService();
			// The service takes the work-item ID first and the employee ID second, the reverse of
			// this method's parameter order.
			service.ymtcFinishWorkItemSendMail(workitemID, empId);
			
			WSLogHelper.log("finishWorkItemSendMail",startTime,json_param,"");
			
		} catch (Exception e) {
			WSLogHelper.logError("finishWorkItemSendMail",startTime,json_param,e.getMessage());
			throw e;
		}
	}

	/**
	 * Sends the back notification mail. Unlike finishWorkItemSendMail, an exception is only logged
	 * and not rethrown, so the caller always sees a normal return.
	 */
	public void backWorkItemSendMail(String empId, long workitemID) throws Exception {
		
		long startTime=0;
		JSONObject json_param=null;
		try {
			startTime = DateUtil.getJVMTimeMillis();
			json_param=new JSONObject();
			
			json_param.put("empID", empId);
			json_param.put("workItemID", workitemID);
			
			YmtcWorkItemSendMailService service = new YmtcWorkItemSendMailService();
			service.ymtcBackWorkItemSendMail(workitemID, empId);

			WSLogHelper.log("backWorkItemSendMail",startTime,json_param,"");
			
		} catch (Exception e) {
			WSLogHelper.logError("backWorkItemSendMail",startTime,json_param,e.getMessage());
		}
	}

	/**
	 * Sends a templated mail to the employees in empIds, passing the string, template ID and
	 * parameter map to the service unchanged. Like backWorkItemSendMail, it logs failures without
	 * rethrowing.
	 */
	public void sendMail2EmpsByTemplete(String empIds, String templeteID, Map<String, String> params) {
		long startTime=0;
		JSONObject json_param=null;
		try {
			startTime = DateUtil.getJVMTimeMillis();
			json_param=new JSONObject();
			
			json_param.put("empIds", empIds);
			json_param.put("templeteID", templeteID);
			// The map is logged as a nested JSON object built from the caller's entries.
			json_param.put("params", new JSONObject(params));
			
			YmtcWorkItemSendMailService service = new YmtcWorkItemSendMailService();
			service.sendMailWithParticipant(empIds, templeteID, params);
			
			WSLogHelper.log("sendMail2EmpsByTemplete",startTime,json_param,"");
		} catch (Exception e) {
			WSLogHelper.logError("sendMail2EmpsByTemplete",startTime,json_param,e.getMessage());
		}
	}
	
	/**
	 * Returns the work items that follow the given work item, converted to WS form. The
	 * fetchParticipant flag decides whether the engine query is asked for participant data.
	 */
	public List<WSWorkItem> queryNextWorkItemsByWorkItemID(String empID, long workItemID, String fetchParticipant) throws Exception {
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			
			startTime = DateUtil.getJVMTimeMillis();
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("workItemID", workItemID);
			json_param.put("fetchParticipant", fetchParticipant);
			
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID), String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger = client.getWorkItemManager();
			boolean qtype = false;
			// Only an exact "Y" or "y" turns the flag on. For example, "Y" gives true, while null,
			// "N", "yes" or " Y" all give false.
			if (fetchParticipant != null && (fetchParticipant.equals("Y") || fetchParticipant.equals("y"))) {
				qtype = true;
			}
			List<WFWorkItem> list = workItemMananger.queryNextWorkItemsByWorkItemID(workItemID, qtype);
			// Converted by the same list helper as the paged query. The converted list is logged
			// and returned without any null check.
			List<WSWorkItem> result = WFWorkFlowHelper.getInstance().covert2WorkitemList(list);
			
			WSLogHelper.log("queryNextWorkItemsByWorkItemID",startTime,json_param,new JSONObject(result));
			
			return result;
		} catch (Exception e) {
			WSLogHelper.logError("queryNextWorkItemsByWorkItemID",startTime,json_param,e.getMessage());
			throw e;
		}
	}
	
	/**
	 * Same as queryNextWorkItemsByWorkItemID but starts from an activity instance ID, with the
	 * same "Y"/"y" rule for fetchParticipant.
	 */
	public List<WSWorkItem> queryNextWorkItemsByActivityInstID(String empID, long activityInstID, String fetchParticipant) throws Exception {
		long startTime=0;
		JSONObject json_param=null;
		
		try {
			
			startTime = DateUtil.getJVMTimeMillis();
			json_param=new JSONObject();
			
			json_param.put("empID", empID);
			json_param.put("activityInstID", activityInstID);
			json_param.put("fetchParticipant", fetchParticipant);
			
			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID), String.valueOf(empID));
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMananger = client.getWorkItemManager();
			
			boolean qtype = false;
			if (fetchParticipant != null && (fetchParticipant.equals("Y") || fetchParticipant.equals("y"))) {
				qtype = true;
			}
			
			// Passes the boolean derived from fetchParticipant above, so any value other than "Y"
			// or "y" asks the engine for the next items without participant data.
			List<WFWorkItem> list = workItemMananger.queryNextWorkItemsByActivityInstID(activityInstID, qtype);
			List<WSWorkItem> result = WFWorkFlowHelper.getInstance().covert2WorkitemList(list);
			
			WSLogHelper.log("queryNextWorkItemsByActivityInstID",startTime,json_param,new JSONObject(result));
			
			return result;
		} catch (Exception e) {
			WSLogHelper.logError("queryNextWorkItemsByActivityInstID",startTime,json_param,e.getMessage());
			throw e;
		}
	}
	
}
