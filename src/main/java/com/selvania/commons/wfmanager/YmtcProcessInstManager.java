/*
 * Exposes process-instance operations of the BPS workflow engine as one remotable class, each
 * public method wrapping one or a few engine calls. Most methods follow the same path: record the
 * start time and the arguments in a JSONObject, set the engine's current user from empID, get a
 * manager from the default client, call it, then write a success entry with WSLogHelper.log.
 * Failures are written with WSLogHelper.logError and rethrown; the two JSON-string methods rethrow
 * a new Exception instead. The combined methods keep a fixed order: create, write related data,
 * start, save the business number, then write the submit record. Query methods convert engine
 * objects into WS entity types through WFProcessInstService and WFWorkFlowHelper, and wrap pages
 * with the PageCond used in the query.
 */
package com.selvania.commons.wfmanager;

import com.eos.foundation.common.utils.DateUtil;
import com.eos.system.annotation.Bizlet;
import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.api.IWFDefinitionQueryManager;
import com.eos.workflow.api.IWFProcessInstManager;
import com.eos.workflow.api.IWFRelativeDataManager;
import com.eos.workflow.data.WFActivityInst;
import com.eos.workflow.data.WFProcessInst;
import com.eos.workflow.data.WFTimePeriod;
import com.eos.workflow.data.WFWorkItem;
import com.eos.workflow.omservice.WFParticipant;
import com.primeton.bfs.engine.json.JSONArray;
import com.primeton.bfs.engine.json.JSONObject;
import com.primeton.workflow.api.PageCond;
import com.selvania.commons.wfentity.WSActivityInst;
import com.selvania.commons.wfentity.WSActivityInstList;
import com.selvania.commons.wfentity.WSParticipant;
import com.selvania.commons.wfentity.WSProcessInst;
import com.selvania.commons.wfentity.WSProcessInstList;
import com.selvania.commons.wfentity.WSTimePeriod;
import com.selvania.commons.wfentity.WSWorkItem;
import com.selvania.commons.wfentity.WSWorkItemList;
import com.selvania.commons.wfentity.WSWorkItemRecord;
import com.selvania.commons.wfentity.WSWorkItemRecordList;
import com.selvania.commons.wfservice.ProcessHistoryNodeService;
import com.selvania.commons.wfservice.WFProcessInstService;
import com.selvania.commons.wfservice.WFQueryWorlistService;
import com.selvania.commons.wfservice.WFRecordService;
import com.selvania.commons.wfservice.WFWorkFlowHelper;
import com.selvania.commons.wfservice.WSLogHelper;
import com.selvania.entity.dataset.WkApprovalRecords;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osoa.sca.annotations.Remotable;

/**
 * 流程实例管理类，封装了IWFProcessInstManager接口
 */
@Remotable
public class YmtcProcessInstManager {

    /**
     * 根据流程定义创建流程实例。
     * @param empID 当前登录人员编号
     * @param processDefName 流程定义标识。
     * @param processInstName 流程实例名。
     * @param processInstDesc 流程实例描述。
     * @return 新生成的流程实例标识。若不指定流程实例描述，缺省与流程实例同名。
     */
    @Bizlet
    public long createProcessInstance(String empID, String processDefName,
	    String processInstName, String processInstDesc) throws Exception {
	// startTime and json_param are declared outside the try so the catch block can still hand them
	// to logError. If the clock call itself throws, logError receives 0 and a null parameter
	// object. Every method below repeats this pattern.
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    // These parameters are captured before the description default below is applied, so the
	    // log shows the description exactly as the caller sent it.
	    json_param.put("empID", empID);
	    json_param.put("processDefName", processDefName);
	    json_param.put("processInstName", processInstName);
	    json_param.put("processInstDesc", processInstDesc);

	    // The engine call runs as empID, passed as both arguments of setCurrentUser. Every method
	    // that uses the BPS client directly does this before getting a manager from it.
	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFProcessInstManager processInstManager = client
		    .getProcessInstManager();
	    // 如果流程实例描述为空 ，那默认使用流程实例名字
	    if (processInstDesc == null || processInstDesc.trim().equals("")) {
		// A description that trims to empty takes the instance name. For example, "   " with name
		// "Leave request" becomes "Leave request"; null is caught before trim, so it cannot throw
		// here.
		processInstDesc = processInstName;
	    }
	    // The instance is only created here, not started. A caller starts it by passing the
	    // returned id to startProcessInstance or startProcessInstanceAndFinishFirstWokitem.
	    long processInstID = processInstManager.createProcessInstance(
		    processDefName, processInstName, processInstDesc);
	    WSLogHelper.log("createProcessInstance", startTime, json_param,
		    String.valueOf(processInstID));
	    return processInstID;
	} catch (Exception e) {
	    // The error is logged with its message only and the same exception object is rethrown, so
	    // callers see the engine's own exception type.
	    WSLogHelper.logError("createProcessInstance", startTime, json_param,
		    e.getMessage());
	    throw e;
	}
    }

    /**
     * 更新流程实例描述。
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识。
     * @param description 最新描述。
     */
    @Bizlet
    public void updateProcessDescription(String empID, long processInstID,
	    String description) throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    json_param.put("description", description);

	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFProcessInstManager processInstManager = client
		    .getProcessInstManager();
	    // The map holds a single entry keyed "description", so the batch call is given only that
	    // attribute.
	    HashMap<String, Object> map = new HashMap<String, Object>();
	    map.put("description", description);
	    processInstManager.setProcessInstAttributeBatch(processInstID, map);
	    WSLogHelper.log("updateProcessDescription", startTime, json_param,
		    "");
	} catch (Exception e) {
	    WSLogHelper.logError("updateProcessDescription", startTime,
		    json_param, e.getMessage());
	    throw e;
	}
    }

    /**
     * 启动流程实例，并保存流程实例业务编号。
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识。
     * @param bizNo 流程实例业务编号。用来保存外部业务单据号，与流程实例一一对应
     */
    @Bizlet
    public void startProcessInstance(String empID, long processInstID,
	    String bizNo) throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("bizNo", bizNo);
	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFProcessInstManager processInstManager = client
		    .getProcessInstManager();
	    // The business number is saved only after the start call returns. If starting throws,
	    // setProcessInstBizNo never runs and no business number is stored for the instance.
	    processInstManager.startProcessInstance(processInstID);
	    // 保存流程实例业务编号
	    WFProcessInstService.getInstance().setProcessInstBizNo(empID,
		    processInstID, bizNo);
	    WSLogHelper.log("startProcessInstance", startTime, json_param, "");
	} catch (Exception e) {
	    WSLogHelper.logError("startProcessInstance", startTime, json_param,
		    e.getMessage());
	    throw e;
	}
    }

    /**
     * 启动流程实例，并完成流程中第一节点的第一工作项。
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识。
     * @param bizNo 业务编号。保存外部业务单据号
     */
    @Bizlet
    public void startProcessInstanceAndFinishFirstWokitem(String empID,
	    long processInstID, String bizNo) throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("bizNo", bizNo);
	    json_param.put("processInstID", processInstID);
	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFProcessInstManager processInstManager = client
		    .getProcessInstManager();
	    // One engine call both starts the instance and completes its first work item. Only after
	    // it returns are the business number and the "submit" approval record written, so a
	    // failure here writes neither.
	    processInstManager.startProcessInstAndFinishFirstWorkItem(
		    processInstID, false, null);
	    // 保存流程实例业务编号
	    WFProcessInstService.getInstance().setProcessInstBizNo(empID,
		    processInstID, bizNo);
	    // 记录工作项审批记录。
	    WFRecordService.getInstance().insertRecord(empID, processInstID,
		    "submit", "submit the application form");
	    WSLogHelper.log("startProcessInstanceAndFinishFirstWokitem",
		    startTime, json_param, "");
	} catch (Exception e) {
	    WSLogHelper.logError("startProcessInstanceAndFinishFirstWokitem",
		    startTime, json_param, e.getMessage());
	    throw e;
	}
    }

    /**
     * 根据流程定义创建流程实例，并启动，将传过来的业务数据保存在流程中
     * @param empID 当前登录人员编号
     * @param processDefName 流程定义标识。
     * @param processInstName 流程实例名。
     * @param processInstDesc 流程实例描述。
     * @param bizNo 单据号
     * @param relativeData 需要保存的业务数据
     * @return 新生成的流程实例标识。若不指定流程实例描述，缺省与流程实例同名。
     */
    public long createStartProcessAndSetRelativeData(String empID,
	    String processDefName, String processInstName,
	    String processInstDesc, String bizNo,
	    Map<String, String> relativeData) throws Exception {
	// Performs in one call what createProcessInstance, setRelativeDataBatch and
	// startProcessInstance do separately, and writes a single log entry whose result is the new
	// instance id.
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processDefName", processDefName);
	    json_param.put("processInstName", processInstName);
	    json_param.put("processInstDesc", processInstDesc);
	    json_param.put("bizNo", bizNo);
	    json_param.put("relativeData", new JSONObject(relativeData));

	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFProcessInstManager processInstManager = client
		    .getProcessInstManager();
	    // 如果流程实例描述为空 ，那默认使用流程实例名字
	    if (processInstDesc == null || processInstDesc.trim().equals("")) {
		processInstDesc = processInstName;
	    }
	    long processInstID = processInstManager.createProcessInstance(
		    processDefName, processInstName, processInstDesc);
	    // 保存相关业务数据到流程中
	    if (relativeData != null && relativeData.keySet().size() > 0) {
		// Each map entry is written with its own setRelativeData call, keyed by path. A null or
		// empty map skips the block. If a write fails partway, the keys already written stay on
		// the created instance and the exception goes to the catch below.
		IWFRelativeDataManager relativeDataManager = client
			.getRelativeDataManager();
		for (String key : relativeData.keySet()) {
		    relativeDataManager.setRelativeData(processInstID, key,
			    relativeData.get(key));
		}
	    }
	    // The related data is written before the start call, so the instance already holds those
	    // values when it starts. If this call or a later step throws, the instance created above
	    // is not removed by this method; the error is only logged and rethrown.
	    processInstManager.startProcessInstance(processInstID);
	    // 保存流程实例业务编号
	    WFProcessInstService.getInstance().setProcessInstBizNo(empID,
		    processInstID, bizNo);
	    WSLogHelper.log("createStartProcessAndSetRelativeData", startTime,
		    json_param, String.valueOf(processInstID));
	    return processInstID;
	} catch (Exception e) {
	    WSLogHelper.logError("createStartProcessAndSetRelativeData",
		    startTime, json_param, e.getMessage());
	    throw e;
	}
    }

    /**
     * 根据流程定义创建流程实例，并启动并执行第一个流程节点，将传过来的业务数据保存在流程中
     * @param empID 当前登录人员编号
     * @param processDefName 流程定义标识。
     * @param processInstName 流程实例名。
     * @param processInstDesc 流程实例描述。
     * @param bizNo 单据号
     * @param relativeData 需要保存的业务数据
     * @return 新生成的流程实例标识。若不指定流程实例描述，缺省与流程实例同名。
     */
    public long createStartProcessFinishFirstWorkItemAndSetRelativeData(
	    String empID, String processDefName, String processInstName,
	    String processInstDesc, String bizNo,
	    Map<String, String> relativeData) throws Exception {
	// Same sequence as createStartProcessAndSetRelativeData, except that the instance is started
	// with its first work item completed and a "submit" approval record is added afterwards.
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processDefName", processDefName);
	    json_param.put("processInstName", processInstName);
	    json_param.put("processInstDesc", processInstDesc);
	    json_param.put("bizNo", bizNo);
	    json_param.put("relativeData", new JSONObject(relativeData));

	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFProcessInstManager processInstManager = client
		    .getProcessInstManager();
	    // 如果流程实例描述为空 ，那默认使用流程实例名字
	    if (processInstDesc == null || processInstDesc.trim().equals("")) {
		processInstDesc = processInstName;
	    }
	    long processInstID = processInstManager.createProcessInstance(
		    processDefName, processInstName, processInstDesc);
	    // 保存相关业务数据到流程中
	    if (relativeData != null && relativeData.keySet().size() > 0) {
		IWFRelativeDataManager relativeDataManager = client
			.getRelativeDataManager();
		for (String key : relativeData.keySet()) {
		    relativeDataManager.setRelativeData(processInstID, key,
			    relativeData.get(key));
		}
	    }
	    // The related data must already be stored at this point, because the first work item is
	    // finished in this same call rather than in a later one.
	    processInstManager.startProcessInstAndFinishFirstWorkItem(
		    processInstID, false, null);
	    // 保存流程实例业务编号
	    WFProcessInstService.getInstance().setProcessInstBizNo(empID,
		    processInstID, bizNo);
	    // 记录工作项审批记录。
	    WFRecordService.getInstance().insertRecord(empID, processInstID,
		    "submit", "submit the application form");
	    // The success log carries the new instance id as its result text, the same value the
	    // method returns.
	    WSLogHelper.log("createStartProcessFinishFirstWorkItemAndSetRelativeData",
		    startTime, json_param, String.valueOf(processInstID));
	    return processInstID;
	} catch (Exception e) {
	    WSLogHelper.logError("createStartProcessFinishFirstWorkItemAndSetRelativeData",
		    startTime, json_param, e.getMessage());
	    throw e;
	}
    }

    /**
     * 终止流程实例。
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识
     */
    @Bizlet
    public void terminateProcessInstance(String empID, long processInstID)
	    throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFProcessInstManager processInstManager = client
		    .getProcessInstManager();
	    // A single engine call is made. This method does not change the business number or the
	    // approval records.
	    processInstManager.terminateProcessInstance(processInstID);
	    WSLogHelper.log("terminateProcessInstance", startTime, json_param,
		    "");
	} catch (Exception e) {
	    WSLogHelper.logError("terminateProcessInstance", startTime,
		    json_param, e.getMessage());
	    throw e;
	}
    }

    /**
     * 设置流程实例的时间限制。
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识。
     * @param timeLimit 最晚完成时限。
     * @param remindTime 催办时间。
     */
    @Bizlet
    public void setProcessInstTimeLimit(String empID, long processInstID,
	    WSTimePeriod timeLimit, WSTimePeriod remindTime) throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    // Both periods are serialized into the log as beans before conversion, so the log shows
	    // the WS form the caller sent.
	    json_param.put("timeLimit", new JSONObject(timeLimit));
	    json_param.put("remindTime", new JSONObject(remindTime));
	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFProcessInstManager processInstManager = client
		    .getProcessInstManager();
	    // Each WSTimePeriod is converted to the engine's WFTimePeriod by WFWorkFlowHelper, and
	    // both converted values go to the engine together in one call.
	    WFTimePeriod wftimeLimit = WFWorkFlowHelper.getInstance()
		    .WSTimePeriod4WFTimePeriod(timeLimit);
	    WFTimePeriod wfremindTime = WFWorkFlowHelper.getInstance()
		    .WSTimePeriod4WFTimePeriod(remindTime);
	    processInstManager.setProcessInstTimeLimit(processInstID,
		    wftimeLimit, wfremindTime);
	    WSLogHelper.log("setProcessInstTimeLimit", startTime, json_param,
		    "");
	} catch (Exception e) {
	    WSLogHelper.logError("setProcessInstTimeLimit", startTime,
		    json_param, e.getMessage());
	    throw e;
	}
    }

    /**
     * 清除时间限制。
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识。
     * @param strategy 上一次时限信息覆盖策略。
     */
    @Bizlet
    public void clearProcessInstTimeLimit(String empID, long processInstID,
	    String strategy) throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    json_param.put("strategy", strategy);
	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFProcessInstManager processInstManager = client
		    .getProcessInstManager();
	    // The strategy text is passed to the engine unchanged; no values are checked here.
	    processInstManager.clearProcessInstTimeLimit(processInstID,
		    strategy);
	    WSLogHelper.log("clearProcessInstTimeLimit", startTime, json_param,
		    "");
	} catch (Exception e) {
	    WSLogHelper.logError("clearProcessInstTimeLimit", startTime,
		    json_param, e.getMessage());
	    throw e;
	}
    }

    /**
     * 查询流程实例的详细信息
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识。
     * @return 流程实例详细信息。
     */
    @Bizlet
    public WSProcessInst queryProcessInstDetail(String empID,
	    long processInstID) throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFProcessInstManager processInstManager = client
		    .getProcessInstManager();
	    // The engine returns its own WFProcessInst. WFProcessInstService maps it to the
	    // WSProcessInst returned to the caller, and the log serializes that mapped object.
	    WFProcessInst temp = processInstManager
		    .queryProcessInstDetail(processInstID);
	    WSProcessInst result = WFProcessInstService.getInstance()
		    .getProcessInstDetail(temp);
	    WSLogHelper.log("queryProcessInstDetail", startTime, json_param,
		    new JSONObject(result));
	    return result;
	} catch (Exception e) {
	    WSLogHelper.logError("queryProcessInstDetail", startTime,
		    json_param, e.getMessage());
	    throw e;
	}
    }

    /**
     * 查询流程实例。根据流程标识查询流程实例列表。
     * @param empID 当前登录人员编号
     * @param processDefID 流程标识。
     * @param pageIndex 页码。
     * @param pageSize 每页记录数。
     * @return 分页的流程实例列表。
     */
    @Bizlet
    public WSProcessInstList queryProcessInstsByProcessDefID(String empID,
	    long processDefID, Integer pageIndex, Integer pageSize)
	    throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processDefID", processDefID);
	    json_param.put("pageIndex", pageIndex);
	    json_param.put("pageSize", pageSize);
	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFProcessInstManager processInstManager = client
		    .getProcessInstManager();
	    // pageIndex and pageSize are boxed and may be null; they are handed straight to
	    // getWFPageCond. The same pageCond object goes to the engine query and then to
	    // getWSProcessInstList, so the returned list is built from the paging object the query
	    // used.
	    PageCond pageCond = WFQueryWorlistService.getInstance()
		    .getWFPageCond(pageIndex, pageSize);
	    List<WFProcessInst> list = processInstManager
		    .queryProcessInstsByProcessID(processDefID, pageCond);
	    List<WSProcessInst> wslist = WFProcessInstService.getInstance()
		    .getArrayOfProcessInstDetail(list);
	    WSProcessInstList result = WFWorkFlowHelper.getInstance()
		    .getWSProcessInstList(wslist, pageCond);
	    WSLogHelper.log("queryProcessInstsByProcessDefID", startTime,
		    json_param, new JSONObject(result));
	    return result;
	} catch (Exception e) {
	    WSLogHelper.logError("queryProcessInstsByProcessDefID", startTime,
		    json_param, e.getMessage());
	    throw e;
	}
    }
    
    /**
     * 根据流程实例ID，查询流程实例审批记录
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例ID
     * @param pageIndex 页码
     * @param pageSize 每页记录数
     */
    @Bizlet
    public WSWorkItemRecordList queryRecordsByProcessID(String empID,
	    long processInstID, Integer pageIndex, Integer pageSize)
	    throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    json_param.put("pageIndex", pageIndex);
	    json_param.put("pageSize", pageSize);
	    // This method uses com.eos.foundation.PageCond, a different class from the workflow
	    // PageCond used elsewhere. It reads records through WFRecordService with the instance id
	    // turned into a string, and it sets no engine user.
	    com.eos.foundation.PageCond pageCond = WFQueryWorlistService
		    .getInstance().getEOSPageCond(pageIndex, pageSize);
	    WkApprovalRecords[] records = WFRecordService.getInstance()
		    .queryProcessInstRecords(String.valueOf(processInstID),
			    pageCond);
	    // Raw WkApprovalRecords rows are converted to WSWorkItemRecord first. Only then are they
	    // wrapped together with the same pageCond used in the query.
	    WSWorkItemRecord[] wsrecords = WFWorkFlowHelper.getInstance()
		    .covert2Records(records);
	    WSWorkItemRecordList result = WFWorkFlowHelper.getInstance()
		    .getWSWorkItemRecordList(wsrecords, pageCond);
	    WSLogHelper.log("queryRecordsByProcessID", startTime, json_param,
		    new JSONObject(result));
	    return result;
	} catch (Exception e) {
	    WSLogHelper.logError("queryRecordsByProcessID", startTime,
		    json_param, e.getMessage());
	    throw e;
	}
    }

    /**
     * 获取流程实例审批过的工作项列表。
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识。
     * @param pageIndex 显示列表的页码。
     * @param pageSize 每页显示的工作项数量。
     * @return 审批过的工作项列表
     */
    @Bizlet
    public WSWorkItemList queryProcessInstWorkItemHistoryNodes(String empID,
	    long processInstID, Integer pageIndex, Integer pageSize)
	    throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    json_param.put("pageIndex", pageIndex);
	    json_param.put("pageSize", pageSize);
	    PageCond pageCond = WFQueryWorlistService.getInstance()
		    .getWFPageCond(pageIndex, pageSize);
	    // empID is given to ProcessHistoryNodeService as an argument instead of being set as the
	    // engine's current user in this method. The returned work items are converted to WS form
	    // and then paged.
	    List<WFWorkItem> wflist = ProcessHistoryNodeService.getInstance()
		    .queryWorkItemHistoryNodes(empID, processInstID, pageCond);
	    List<WSWorkItem> wslist = WFWorkFlowHelper.getInstance()
		    .covert2WorkitemList(wflist);
	    WSWorkItemList result = WFWorkFlowHelper.getInstance()
		    .getWSWorkItemList(wslist, pageCond);
	    WSLogHelper.log("queryProcessInstWorkItemHistoryNodes", startTime,
		    json_param, new JSONObject(result));
	    return result;
	} catch (Exception e) {
	    WSLogHelper.logError("queryProcessInstWorkItemHistoryNodes",
		    startTime, json_param, e.getMessage());
	    throw e;
	}
    }

    /**
     * 查询流程实例处理过的活动节点列表
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识。
     * @param pageIndex 当前显示第几页数据。
     * @param pageSize 每页显示数据行数。
     * @return 流程实例处理过的活动节点列表
     */
    @Bizlet
    public WSActivityInstList queryActivityHistoryNodes(String empID,
	    Long processInstID, Integer pageIndex, Integer pageSize)
	    throws Exception {
	// processInstID is a boxed Long here, unlike the primitive long in the other methods, and is
	// passed on to ProcessHistoryNodeService as it is.
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    json_param.put("pageIndex", pageIndex);
	    json_param.put("pageSize", pageSize);
	    PageCond pageCond = WFQueryWorlistService.getInstance()
		    .getWFPageCond(pageIndex, pageSize);
	    // The activity list follows the same pipeline as the work-item history: query with
	    // pageCond, convert each WFActivityInst to WSActivityInst, then wrap with that pageCond.
	    List<WFActivityInst> wflist = ProcessHistoryNodeService
		    .getInstance().queryActivityHistoryNodes(empID,
			    processInstID, pageCond);
	    List<WSActivityInst> wslist = WFWorkFlowHelper.getInstance()
		    .covert2WSActivityInst(wflist);
	    WSActivityInstList result = WFWorkFlowHelper.getInstance()
		    .getWSActivityInstList(wslist, pageCond);
	    WSLogHelper.log("queryActivityHistoryNodes", startTime, json_param,
		    new JSONObject(result));
	    return result;
	} catch (Exception e) {
	    WSLogHelper.logError("queryActivityHistoryNodes", startTime,
		    json_param, e.getMessage());
	    throw e;
	}
    }

    /**
     *查询活动节点的扩展属性。
     *@param empID 当前登录人员编号
     *@param processDefID 流程标识
     *@param activityDefID 活动节点标识
     *@return 活动节点的扩展属性
     */
    @Bizlet
    public String getExtendAttribute(String empID, long processDefID,
	    String activityDefID) throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processDefID", processDefID);
	    json_param.put("activityDefID", activityDefID);

	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    // This reads from the definition query manager, keyed by process definition id and
	    // activity definition id, so it needs no process instance. The string is logged and
	    // returned unchanged.
	    IWFDefinitionQueryManager definitionQueryManager = client
		    .getDefinitionQueryManager();
	    String result = definitionQueryManager.getExtendAttribute(processDefID,
		    activityDefID);
	    WSLogHelper.log("getExtendAttribute", startTime, json_param, result);
	    return result;
	} catch (Exception e) {
	    WSLogHelper.logError("getExtendAttribute", startTime, json_param,
		    e.getMessage());
	    throw e;
	}
    }

    /**
     *创建或更新流程实例的业务属性。
     *@param empID 当前登录人员编号
     *@param processInstID 流程实例标识。
     *@param path 相对数据路径。
     *@param relaData 相对数据值。
     */
    @Bizlet
    public void setRelativeData(String empID, long processInstID, String path,
	    String relaData) throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("path", path);
	    json_param.put("relaData", relaData);

	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFRelativeDataManager relativeDataManager = client
		    .getRelativeDataManager();
	    // One string value is stored under path for the instance. For several paths in one call,
	    // see setRelativeDataBatch.
	    relativeDataManager.setRelativeData(processInstID, path, relaData);
	    WSLogHelper.log("setRelativeData", startTime, json_param, "");
	} catch (Exception e) {
	    WSLogHelper.logError("setRelativeData", startTime, json_param,
		    e.getMessage());
	    throw e;
	}
    }

    /**
     * 批量方式保存流程实例的相关业务数据。
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识。
     * @param relativeData 相关业务数据的Map对象。键是业务数据路径，值是业务数据。
     */
    @Bizlet
    public void setRelativeDataBatch(String empID, long processInstID,
	    Map<String, String> relativeData) throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    json_param.put("relativeData", new JSONObject(relativeData));
	    // The engine user is set only inside this guard. A null or empty map makes no engine call,
	    // yet a success entry is still logged.
	    if (relativeData != null && relativeData.keySet().size() > 0) {
		BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
			empID);
		IBPSServiceClient client = BPSServiceClientFactory
			.getDefaultClient();
		IWFRelativeDataManager relativeDataManager = client
			.getRelativeDataManager();
		// Each key is a separate engine write. A failure partway leaves the earlier keys stored
		// and sends the exception to the catch below.
		for (String key : relativeData.keySet()) {
		    relativeDataManager.setRelativeData(processInstID, key,
			    relativeData.get(key));
		}
	    }
	    WSLogHelper.log("setRelativeDataBatch", startTime, json_param, "");
	} catch (Exception e) {
	    WSLogHelper.logError("setRelativeDataBatch", startTime, json_param,
		    e.getMessage());
	    throw e;
	}
    }

    /**
     * 读取流程实例的业务属性。
     * @param empID 当前登录人员编号
     * @param processInstID  流程实例标识。
     * @param path 相对数据路径。
     * @return 相对数据值。
     */
    @Bizlet
    public String getRelativeData(String empID, long processInstID, String path)
	    throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    json_param.put("path", path);

	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFRelativeDataManager relativeDataManager = client
		    .getRelativeDataManager();
	    // String.valueOf turns whatever object the engine returns into text, so a missing value
	    // comes back as the string "null" rather than as null.
	    String result = String.valueOf(relativeDataManager
		    .getRelativeData(processInstID, path));
	    WSLogHelper.log("getRelativeData", startTime, json_param, result);
	    return result;
	} catch (Exception e) {
	    WSLogHelper.logError("getRelativeData", startTime, json_param,
		    e.getMessage());
	    throw e;
	}
    }

    /**
     * 创建或更新流程实例的参与者属性。
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识。
     * @param xpath 相对数据路径。
     * @param participant WSParticipant对象。
     */
    public void setParticipantRelativeData(String empID, long processInstID,
	    String xpath, WSParticipant participant) throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    json_param.put("xpath", xpath);
	    json_param.put("participant", new JSONObject(participant));
	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFRelativeDataManager relativeDataManager = client
		    .getRelativeDataManager();
	    // The single-participant overload of setWSParticipant4WFParticipant converts the WS object
	    // into the engine's WFParticipant before it is stored at xpath.
	    WFParticipant par = WFWorkFlowHelper.getInstance()
		    .setWSParticipant4WFParticipant(participant);
	    relativeDataManager.setRelativeData(processInstID, xpath, par);
	    WSLogHelper.log("setParticipantRelativeData", startTime,
		    json_param, "");
	} catch (Exception e) {
	    WSLogHelper.logError("setParticipantRelativeData", startTime,
		    json_param, e.getMessage());
	    throw e;
	}
    }

    /**
     * 创建或更新流程实例的参与者的数组属性。
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识。
     * @param xpath 相对数据路径。
     * @param participants WSParticipant数组对象。
     */
    public void setParticipantsRelativeData(String empID, long processInstID,
	    String xpath, WSParticipant[] participants) throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    json_param.put("xpath", xpath);
	    json_param.put("participants", new JSONObject(participants));
	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFRelativeDataManager relativeDataManager = client
		    .getRelativeDataManager();
	    // The array overload converts every participant, and the whole array is stored as one
	    // value at xpath.
	    WFParticipant[] pars = WFWorkFlowHelper.getInstance()
		    .setWSParticipant4WFParticipant(participants);
	    relativeDataManager.setRelativeData(processInstID, xpath, pars);
	    WSLogHelper.log("setParticipantsRelativeData", startTime,
		    json_param, "");
	} catch (Exception e) {
	    WSLogHelper.logError("setParticipantsRelativeData", startTime,
		    json_param, e.getMessage());
	    throw e;
	}
    }

    /**
     * 解析Json字符串中xpath对应的参与者（数组或单个对象），保存为流程实例的相关数据。
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识。
     * @param xpath 相对数据路径，同时是Json中参与者数据的键。
     * @param jsonRelaData 参与者数据的Json字符串。
     */
    public void setParticipantsRelativeDataByJsonString(String empID,
	    long processInstID, String xpath, String jsonRelaData)
	    throws Exception {
	// Accepts JSON whose xpath key holds either an array of participants or a single participant
	// object. It tries the array form first and falls back to the object form. Any failure,
	// including an engine or login error, is reported as a new Exception prefixed "Json conversion
	// failure!".
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    json_param.put("xpath", xpath);
	    json_param.put("jsonRelaData", jsonRelaData);

	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFRelativeDataManager relativeDataManager = client
		    .getRelativeDataManager();
	    // A jsonRelaData that is not valid JSON fails here, outside the inner try, so it goes
	    // straight to the outer catch.
	    JSONObject json = new JSONObject(jsonRelaData);
	    try {
		// getJSONArray throws when the value under xpath is not an array, which moves control to
		// the inner catch and its single-object path.
		JSONArray param = json.getJSONArray(xpath);
		WFParticipant[] parti = new WFParticipant[param.length()];
		WFParticipant temp;
		// Every element must carry string fields id, name and typeCode. For example,
		// {"approvers":[{"id":"u1","name":"A","typeCode":"emp"},{"id":"u2","name":"B","typeCode":"emp"}]}
		// with xpath "approvers" stores a two-element participant array; an empty array stores a
		// zero-length array.
		for (int i = 0; i < param.length(); i++) {
		    temp = new WFParticipant();
		    temp.setId(param.getJSONObject(i).getString("id"));
		    temp.setName(param.getJSONObject(i).getString("name"));
		    temp.setTypeCode(param.getJSONObject(i).getString("typeCode"));
		    parti[i] = temp;
		}
		relativeDataManager.setRelativeData(processInstID, xpath, parti);

		WSLogHelper.log("setParticipantsRelativeDataByJsonString",
			startTime, json_param, "");
	    } catch (Exception e) {
		// A non-null optJSONArray means the value really was an array, so the failure came from an
		// element or from the engine write. It is rethrown rather than retried as a single object.
		if (json.optJSONArray(xpath) != null) {
		    throw e;
		}
		// 不是数组时按单个参与者处理
		JSONObject param = json.getJSONObject(xpath);
		// Example: {"approver":{"id":"u1","name":"A","typeCode":"emp"}} with xpath "approver"
		// stores one WFParticipant. A missing key or a non-object value makes getJSONObject above
		// throw, and that ends in the outer catch.
		WFParticipant parti = new WFParticipant();
		parti.setId(param.getString("id"));
		parti.setName(param.getString("name"));
		parti.setTypeCode(param.getString("typeCode"));
		relativeDataManager.setRelativeData(processInstID, xpath, parti);
		WSLogHelper.log("setParticipantsRelativeDataByJsonString",
			startTime, json_param, "");
	    }
	} catch (Exception e) {
	    WSLogHelper.logError("setParticipantsRelativeDataByJsonString",
		    startTime, json_param, "Json conversion failure!"
			    + e.getMessage());
	    // The new Exception carries only the prefixed message; the original exception is not
	    // attached as its cause.
	    throw new Exception("Json conversion failure!" + e.getMessage());
	}
    }

    /**
     * 解析Json字符串中xpath对应的业务数据（数组或单个对象），保存为流程实例的相关数据。
     * @param empID 当前登录人员编号
     * @param processInstID 流程实例标识。
     * @param xpath 相对数据路径，同时是Json中业务数据的键。
     * @param jsonRelaData 业务数据的Json字符串。
     */
    public void setRelativeDataByJsonString(String empID, long processInstID,
	    String xpath, String jsonRelaData) throws Exception {
	long startTime = 0l;
	JSONObject json_param = null;
	try {
	    startTime = DateUtil.getJVMTimeMillis();
	    json_param = new JSONObject();
	    json_param.put("empID", empID);
	    json_param.put("processInstID", processInstID);
	    json_param.put("xpath", xpath);
	    json_param.put("jsonRelaData", jsonRelaData);

	    BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,
		    empID);
	    IBPSServiceClient client = BPSServiceClientFactory
		    .getDefaultClient();
	    IWFRelativeDataManager relativeDataManager = client
		    .getRelativeDataManager();
	    // Invalid JSON text fails here, before the inner try, and is reported by the outer catch.
	    JSONObject json = new JSONObject(jsonRelaData);
	    try {
		// 不是数组时抛出异常，转为按单个对象处理
		json.getJSONArray(xpath);
		// For the array form, WFProcessInstService converts the array under xpath into an array of
		// maps, and that array is stored as one related-data value.
		Map[] maps = WFProcessInstService.getInstance().getJson2Maps(
			json, xpath);
		relativeDataManager
			.setRelativeData(processInstID, xpath, maps);
		WSLogHelper.log("setRelativeDataByJsonString", startTime,
			json_param, "");
	    } catch (Exception e) {
		// As in the participant method, an actual array means the failure came from conversion or
		// storage, so it is not retried as a single object.
		if (json.optJSONArray(xpath) != null) {
		    throw e;
		}
		// Single-object form: the object under xpath becomes one Map. A missing key or a
		// non-object value fails in getJson2Map or the write and ends in the outer catch.
		Map map = WFProcessInstService.getInstance().getJson2Map(json,
			xpath);
		relativeDataManager.setRelativeData(processInstID, xpath, map);
		WSLogHelper.log("setRelativeDataByJsonString", startTime,
			json_param, "");
	    }
	} catch (Exception e) {
	    WSLogHelper.logError("setRelativeDataByJsonString", startTime,
		    json_param, "Json conversion failure!" + e.getMessage());
	    // Every failure, from parsing, conversion or the engine, reaches the caller as a plain
	    // Exception with the "Json conversion failure!" prefix.
	    throw new Exception("Json conversion failure!" + e.getMessage());
	}
    }
}
