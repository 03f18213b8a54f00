/*
 * Exposes paged workflow list queries for one employee: pending work items, finished work items,
 * processes they started, processes they subscribe to, and process definitions they can start.
 * Most methods set the employee as the current BPS login, build criteria and a page condition
 * through WFQueryWorlistService, run a workflow or named-SQL query, and turn each row into a
 * web-service bean through WFWorkFlowHelper. Beans are often enriched from the process
 * definition's extend-attribute XML. Every method logs its parameters, elapsed time and result
 * through WSLogHelper, or logs the error message and rethrows.
 */
package com.selvania.commons.wfmanager;

import com.eos.das.entity.criteria.CriteriaType;
import com.eos.foundation.PageCond;
import com.eos.foundation.common.utils.DateUtil;
import com.eos.system.annotation.Bizlet;
import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.api.IWFDefinitionQueryManager;
import com.eos.workflow.api.IWFWorklistQueryManager;
import com.primeton.bfs.engine.json.JSONObject;
import com.selvania.commons.wfentity.QueryProcessInstSysinfoList;
import com.selvania.commons.wfentity.WSApplicationDefine;
import com.selvania.commons.wfentity.WSApplicationDefineList;
import com.selvania.commons.wfentity.WSProcessInst;
import com.selvania.commons.wfentity.WSProcessInstList;
import com.selvania.commons.wfentity.WSWorkItem;
import com.selvania.commons.wfentity.WSWorkItemList;
import com.selvania.commons.wfservice.WFQueryProcessInstSysinfoService;
import com.selvania.commons.wfservice.WFQueryWorlistService;
import com.selvania.commons.wfservice.WFWorkFlowHelper;
import com.selvania.commons.wfservice.WSLogHelper;
import com.selvania.entity.dataset.QueryProcessInst;
import com.selvania.entity.dataset.QueryProcessInstSysinfo;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osoa.sca.annotations.Remotable;

/**
 * Stateless remotable facade; each method builds its own client, criteria and page condition, so
 * calls share no instance state and need no particular order.
 */
@Remotable
public class YmtcWorklistQueryManager {
	/**
	 * Returns one page of the employee's pending work items, with optional work-item filters from
	 * the map. When nothing matches, it logs and returns null, not an empty list.
	 */
	@Bizlet
	public WSWorkItemList queryPersonTodoApplications(String empID, String scope, Map<String,String> workitem, Integer pageIndex, Integer pageSize) throws Exception{
		long startTime = 0L;
		JSONObject json_param = null;
		WSWorkItemList result = null;
		try{
			startTime = DateUtil.getJVMTimeMillis();
			json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("scope", scope);
			json_param.put("workitem", new JSONObject(workitem));
			json_param.put("pageIndex", pageIndex);
			json_param.put("pageSize", pageSize);
			// The current user is set before the default client is fetched, and empID serves as
			// both arguments; the worklist query below is then issued after that login is in
			// place.
			BPSServiceClientFactory.getLoginManager().setCurrentUser(empID, empID); 
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient(); 
			IWFWorklistQueryManager query = client.getWorklistQueryManager();
			PageCond pageCond = WFQueryWorlistService.getInstance().getEOSPageCond(pageIndex, pageSize);
			// The criteria map is read by the keys "process" and "workitem". Each value is cast to
			// DataObject for the SDO query, so those two keys carry the process-level and
			// work-item-level filters separately.
			Map<String, CriteriaType> criteriaMap = WFQueryWorlistService.getInstance().getToDoCriteria(workitem);
			DataObject[] data = query.queryPersonBizEntities4SDO(empID, "ALL", scope, (DataObject)criteriaMap.get("process"), (DataObject)criteriaMap.get("workitem"), "processinstid", pageCond);
			// A null or empty array skips the list building entirely, leaving result null. The
			// caller must handle null as "no items".
			if(data!=null&&data.length>0)
			{
				List<WSWorkItem> workitems = new ArrayList<WSWorkItem>();
				for(int i=0;i<data.length;i++)
				{
					workitems.add(WFWorkFlowHelper.getInstance().DataObject4WSWorkItem(data[i]));
				}
				// Extension data is applied to the whole list in one call after every row is
				// converted. The finished-item queries instead enrich items one at a time.
				workitems = WFQueryWorlistService.getInstance().getWSWorkItemExtends(workitems);
				result = WFWorkFlowHelper.getInstance().getWSWorkItemList(workitems, pageCond);
			}
			// Logging runs before the return, so an exception thrown while logging or building the
			// JSON is caught below, logged as an error and rethrown.
			WSLogHelper.log("queryPersonTodoApplications", startTime, json_param, new JSONObject(result));
			return result;
		}catch(Exception e){
			WSLogHelper.logError("queryPersonTodoApplications", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Same flow as queryPersonTodoApplications, except that the sysinfo map also goes into
	 * criteria building, narrowing items by system information as well as by work-item filters.
	 */
	@Bizlet
	public WSWorkItemList queryPersonTodoApplicationsBySystem(String empID, String scope, Map<String,String> workitem, Map<String,String> sysinfo, Integer pageIndex, Integer pageSize) throws Exception{
		long startTime = 0L;
		JSONObject json_param = null;
		WSWorkItemList result = null;
		try{
			startTime = DateUtil.getJVMTimeMillis();
			json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("scope", scope);
			json_param.put("workitem", new JSONObject(workitem));
			json_param.put("sysinfo", new JSONObject(sysinfo));
			json_param.put("pageIndex", pageIndex);
			json_param.put("pageSize", pageSize);
			BPSServiceClientFactory.getLoginManager().setCurrentUser(empID, empID);
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient(); 
			IWFWorklistQueryManager query = client.getWorklistQueryManager();
			PageCond pageCond = WFQueryWorlistService.getInstance().getEOSPageCond(pageIndex, pageSize);
			// The two-argument getToDoCriteria combines the work-item and sysinfo filters into the
			// same "process"/"workitem" criteria pair used by the plain variant.
			Map<String, CriteriaType> criteriaMap = WFQueryWorlistService.getInstance().getToDoCriteria(workitem, sysinfo);
			DataObject[] data = query.queryPersonBizEntities4SDO(empID, "ALL", scope, (DataObject)criteriaMap.get("process"), (DataObject)criteriaMap.get("workitem"), "processinstid", pageCond);
			if(data!=null&&data.length>0)
			{
				List<WSWorkItem> workitems = new ArrayList<WSWorkItem>();
				for(int i=0;i<data.length;i++)
				{
					workitems.add(WFWorkFlowHelper.getInstance().DataObject4WSWorkItem(data[i]));
				}
				workitems = WFQueryWorlistService.getInstance().getWSWorkItemExtends(workitems);
				result = WFWorkFlowHelper.getInstance().getWSWorkItemList(workitems, pageCond);
			}
			WSLogHelper.log("queryPersonTodoApplicationsBySystem", startTime, json_param, new JSONObject(result));
			return result;
		}catch(Exception e){
			WSLogHelper.logError("queryPersonTodoApplicationsBySystem", startTime, json_param, e.getMessage());
			throw e;
		}
	}
	
	
	/**
	 * Returns one page of work items the employee has already finished. Each item is enriched from
	 * its process definition's extend attribute, which is looked up once per definition ID where
	 * possible.
	 */
	@Bizlet
	public WSWorkItemList queryPersonFinishedProcessed(String empID, String scope, Map<String,String> workitem, Integer pageIndex, Integer pageSize) throws Exception{
		long startTime = 0L;
		JSONObject json_param = null;
		WSWorkItemList result = null;
		try{
			startTime = DateUtil.getJVMTimeMillis();
			json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("scope", scope);
			json_param.put("workitem", new JSONObject(workitem));
			json_param.put("pageIndex", pageIndex);
			json_param.put("pageSize", pageSize);
			BPSServiceClientFactory.getLoginManager().setCurrentUser(empID, empID);
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient(); 
			IWFWorklistQueryManager query = client.getWorklistQueryManager();
			IWFDefinitionQueryManager definitionquery = client.getDefinitionQueryManager();
			PageCond pageCond = WFQueryWorlistService.getInstance().getEOSPageCond(pageIndex, pageSize);
			Map<String, CriteriaType> criteriaMap = WFQueryWorlistService.getInstance().getToDoCriteria(workitem);
			// The finished-items query takes no "ALL" argument, unlike the pending query, and
			// passes true as an extra flag. It still groups by "processinstid" and applies the
			// same page condition.
			DataObject[] data = query.queryPersonFinishedBizEntities4SDO(empID, scope, (DataObject)criteriaMap.get("process"), (DataObject)criteriaMap.get("workitem"), "processinstid", true, pageCond);
			if(data!=null&&data.length>0)
			{
				List<WSWorkItem> workitems = new ArrayList<WSWorkItem>();
				// Per-call cache of extend-attribute XML keyed by process definition ID. It lives
				// only for this request.
				Map<Long,String> processExtendMap = new HashMap<Long,String>();
				for(int i=0;i<data.length;i++)
				{
					WSWorkItem item = WFWorkFlowHelper.getInstance().DataObject4WSWorkItem(data[i]);
					String xml = processExtendMap.get(item.getProcessDefID());
					// A blank cached value counts as a miss. For example, three items of
					// definition 10 with non-blank XML cost one lookup, but if that XML is empty
					// or whitespace, all three items trigger a lookup.
					if(xml==null||xml.trim().length()<1)
					{
						xml = definitionquery.getExtendAttribute(item.getProcessDefID(), null);
						processExtendMap.put(item.getProcessDefID(), xml);
					}
					// Enrichment is per item, using the definition XML just resolved, before the
					// item is added to the page list.
					item = WFQueryWorlistService.getInstance().getFinishWSWorkItemExtends(item, xml);
					workitems.add(item);
				}
				result = WFWorkFlowHelper.getInstance().getWSWorkItemList(workitems, pageCond);
			}
			WSLogHelper.log("queryPersonFinishedProcessed", startTime, json_param, new JSONObject(result));
			return result;
		}catch(Exception e){
			WSLogHelper.logError("queryPersonFinishedProcessed", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Finished-item query filtered by both work-item and sysinfo criteria. Its caching and
	 * enrichment are the same as in queryPersonFinishedProcessed.
	 */
	@Bizlet
	public WSWorkItemList queryPersonFinishedProcessedBySysinfo(String empID, String scope, Map<String,String> workitem, Map<String,String> sysinfo, Integer pageIndex, Integer pageSize) throws Exception{
		long startTime = 0L;
		JSONObject json_param = null;
		WSWorkItemList result = null;
		try{
			startTime = DateUtil.getJVMTimeMillis();
			json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("scope", scope);
			json_param.put("workitem", new JSONObject(workitem));
			json_param.put("sysinfo", new JSONObject(sysinfo));
			json_param.put("pageIndex", pageIndex);
			json_param.put("pageSize", pageSize);
			BPSServiceClientFactory.getLoginManager().setCurrentUser(empID, empID);
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient(); 
			IWFWorklistQueryManager query = client.getWorklistQueryManager();
			IWFDefinitionQueryManager definitionquery = client.getDefinitionQueryManager();
			PageCond pageCond = WFQueryWorlistService.getInstance().getEOSPageCond(pageIndex, pageSize);
			Map<String, CriteriaType> criteriaMap = WFQueryWorlistService.getInstance().getToDoCriteria(workitem, sysinfo);
			DataObject[] data = query.queryPersonFinishedBizEntities4SDO(empID, scope, (DataObject)criteriaMap.get("process"), (DataObject)criteriaMap.get("workitem"), "processinstid", true, pageCond);
			if(data!=null&&data.length>0)
			{
				List<WSWorkItem> workitems = new ArrayList<WSWorkItem>();
				Map<Long,String> processExtendMap = new HashMap<Long,String>();
				for(int i=0;i<data.length;i++)
				{
					WSWorkItem item = WFWorkFlowHelper.getInstance().DataObject4WSWorkItem(data[i]);
					String xml = processExtendMap.get(item.getProcessDefID());
					if(xml==null||xml.trim().length()<1)
					{
						xml = definitionquery.getExtendAttribute(item.getProcessDefID(), null);
						processExtendMap.put(item.getProcessDefID(), xml);
					}
					item = WFQueryWorlistService.getInstance().getFinishWSWorkItemExtends(item, xml);
					workitems.add(item);
				}
				result = WFWorkFlowHelper.getInstance().getWSWorkItemList(workitems, pageCond);
			}
			WSLogHelper.log("queryPersonFinishedProcessedBySysinfo", startTime, json_param, new JSONObject(result));
			return result;
		}catch(Exception e){
			WSLogHelper.logError("queryPersonFinishedProcessedBySysinfo", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	
	/**
	 * Returns the process instances the employee created. The creator filter is forced to empID,
	 * and each row gets a show URL derived from its definition's extend attribute.
	 */
	@Bizlet
	public WSProcessInstList queryMyApplyApplication(String empID, Map<String,String> process, Integer pageIndex, Integer pageSize) throws Exception{
		long startTime = 0L;
		JSONObject json_param = null;
		WSProcessInstList result = null;
		try{
			startTime = DateUtil.getJVMTimeMillis();
			json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("process", new JSONObject(process));
			json_param.put("pageIndex", pageIndex);
			json_param.put("pageSize", pageSize);
			BPSServiceClientFactory.getLoginManager().setCurrentUser(empID, empID);
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			PageCond pageCond = WFQueryWorlistService.getInstance().getEOSPageCond(pageIndex, pageSize);		
			// The caller's own map is modified: any "creator" entry it supplied is overwritten
			// with empID. For example, creator "E2" passed in by employee "E1" becomes "E1". A
			// null map is replaced by a new one holding only the creator.
			if(process!=null){
				process.put("creator", empID);
			}else{
				process = new HashMap<String,String>();
				process.put("creator", empID);
			}
			CriteriaType processCriteria = WFQueryWorlistService.getInstance().getProcessCriteria(process);
			QueryProcessInstSysinfoList processes = WFQueryProcessInstSysinfoService.getInstance().queryMyApplyApplication(processCriteria, pageCond);
			List<WSProcessInst> wslist = new ArrayList<WSProcessInst>();
			// The instance array is read from the service result on every pass. The loop relies on
			// that array being non-null, even when no processes match.
			for(int i=0;i<processes.getProcessInstSysInfo().length;i++){
				QueryProcessInstSysinfo temp = processes.getProcessInstSysInfo()[i];
				WSProcessInst instance = WFWorkFlowHelper.getInstance().QueryProcessInstSysinfo4WSProcessInst(temp);
				// The extend attribute is fetched once per row with no cache, so rows sharing a
				// definition repeat the lookup.
				String xml = client.getDefinitionQueryManager().getExtendAttribute(temp.getProcessdefid(), null);
				instance = WFQueryWorlistService.getInstance().getProcessShowUrl(instance, xml);
				wslist.add(instance);
			}
			// Paging comes from the page condition the service returned, not the locally built
			// one, so totals reflect the actual query.
			result = WFWorkFlowHelper.getInstance().getWSProcessInstList(wslist, processes.getPageCond());
			WSLogHelper.log("queryMyApplyApplication", startTime, json_param, new JSONObject(result));
			return result;
		}catch(Exception e){
			WSLogHelper.logError("queryMyApplyApplication", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Same as queryMyApplyApplication, but process criteria are built from both the process map
	 * (with creator forced to empID) and the sysinfo map.
	 */
	@Bizlet
	public WSProcessInstList queryMyApplyApplicationBySysinfo(String empID, Map<String,String> process, Map<String,String> sysinfo, Integer pageIndex, Integer pageSize) throws Exception{
		long startTime = 0L;
		JSONObject json_param = null;
		WSProcessInstList result = null;
		try{
			startTime = DateUtil.getJVMTimeMillis();
			json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("process", new JSONObject(process));
			json_param.put("sysinfo", new JSONObject(sysinfo));
			json_param.put("pageIndex", pageIndex);
			json_param.put("pageSize", pageSize);
			BPSServiceClientFactory.getLoginManager().setCurrentUser(empID, empID);
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			PageCond pageCond = WFQueryWorlistService.getInstance().getEOSPageCond(pageIndex, pageSize);	
			if(process!=null){
				process.put("creator", empID);
			}else{
				process = new HashMap<String,String>();
				process.put("creator", empID);
			}
			CriteriaType processCriteria = WFQueryWorlistService.getInstance().getProcessCriteriaBySysinfo(process, sysinfo);
			QueryProcessInstSysinfoList processes = WFQueryProcessInstSysinfoService.getInstance().queryMyApplyApplication(processCriteria, pageCond);
			List<WSProcessInst> wslist = new ArrayList<WSProcessInst>();
			for(int i=0;i<processes.getProcessInstSysInfo().length;i++){
				QueryProcessInstSysinfo temp = processes.getProcessInstSysInfo()[i];
				WSProcessInst instance = WFWorkFlowHelper.getInstance().QueryProcessInstSysinfo4WSProcessInst(temp);
				String xml = client.getDefinitionQueryManager().getExtendAttribute(temp.getProcessdefid(), null);
				instance = WFQueryWorlistService.getInstance().getProcessShowUrl(instance, xml);
				wslist.add(instance);
			}
			result = WFWorkFlowHelper.getInstance().getWSProcessInstList(wslist, processes.getPageCond());
			WSLogHelper.log("queryMyApplyApplicationBySysinfo", startTime, json_param, new JSONObject(result));
			return result;	
		}catch(Exception e){
			WSLogHelper.logError("queryMyApplyApplicationBySysinfo", startTime, json_param, e.getMessage());
			throw e;
		}
	
	}

	/**
	 * Returns the process instances the employee subscribes to, through a named SQL query. Each
	 * instance gets a show URL from its definition's extend attribute.
	 */
	@Bizlet
	public WSProcessInstList queryPersonSubsribeApplications(String empID, Map<String,String> criteria, Integer pageIndex, Integer pageSize) throws Exception{
		long startTime = 0L;
		JSONObject json_param = null;
		WSProcessInstList result = null;
		try{
			startTime = DateUtil.getJVMTimeMillis();
			json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("criteria", new JSONObject(criteria));
			json_param.put("pageIndex", pageIndex);
			json_param.put("pageSize", pageSize);
			// empID is written into the caller's criteria map, or into a new map, so the named SQL
			// can read it as the "empID" parameter.
			if(criteria!=null){
				criteria.put("empID", empID);			
			}else{
				criteria = new HashMap<String,String>();
				criteria.put("empID", empID);
			}
			PageCond pageCond = WFQueryWorlistService.getInstance().getEOSPageCond(pageIndex, pageSize);
			// The paged query runs through the DAS template, with criteria supplying the named-SQL
			// parameters. It does not go through the workflow worklist API.
			QueryProcessInst[] data= (QueryProcessInst[])WFQueryWorlistService.getInstance().getDASTemplate().queryByNamedSqlWithPage(QueryProcessInst.class, "com.selvania.bps.ws.subsribe.selectSubsribe", pageCond, criteria);
			List<WSProcessInst> wslist = new ArrayList<WSProcessInst>();
			// The login is set after the SQL query, because only the definition lookups below go
			// through the BPS client.
			BPSServiceClientFactory.getLoginManager().setCurrentUser(empID, empID);
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient(); 
			IWFDefinitionQueryManager definitionQueryManager = client.getDefinitionQueryManager();
			// With no rows, result stays null, even though the client and definition manager were
			// already obtained.
			if(data!=null&&data.length>0){
				for(int i=0;i<data.length;i++){
					WSProcessInst temp = WFWorkFlowHelper.getInstance().QueryProcessInstSDO4WSProcessInst(data[i]);
					String xml = definitionQueryManager.getExtendAttribute(temp.getProcessDefID(), null);
					temp = WFQueryWorlistService.getInstance().getProcessShowUrl(temp, xml);
					wslist.add(temp);
				}
				result = WFWorkFlowHelper.getInstance().getWSProcessInstList(wslist, pageCond);
			}
			WSLogHelper.log("queryPersonSubsribeApplications", startTime, json_param, new JSONObject(result));
			return result;
		}catch(Exception e){
			WSLogHelper.logError("queryPersonSubsribeApplications", startTime, json_param, e.getMessage());
			throw e;
		}
	}

	/**
	 * Returns one page of process definitions from a named SQL query. Here empID is only logged:
	 * it is not set as the login and not added to criteria, so filtering depends solely on the
	 * criteria map as passed.
	 */
	@Bizlet
	public WSApplicationDefineList queryPersonNewApplications(String empID, Map<String,String> criteria, Integer pageIndex, Integer pageSize) throws Exception{
		long startTime = 0L;
		JSONObject json_param = null;
		WSApplicationDefineList result = null;
		try{
			startTime = DateUtil.getJVMTimeMillis();
			json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("criteria", new JSONObject(criteria));
			json_param.put("pageIndex", pageIndex);
			json_param.put("pageSize", pageSize);
			PageCond pageCond = WFQueryWorlistService.getInstance().getEOSPageCond(pageIndex, pageSize);
			// Rows come back as generic DataObjects and are mapped straight to
			// application-definition beans, with no extend-attribute enrichment.
			DataObject[] data= (DataObject[])WFQueryWorlistService.getInstance().getDASTemplate().queryByNamedSqlWithPage(DataObject.class, "com.selvania.bps.ws.processcenter.queryAllStartProcess", pageCond, criteria);
			// No rows leaves result null, matching the other list methods' empty-result behaviour.
			if(data!=null&&data.length>0){
				List<WSApplicationDefine> wslist = new ArrayList<WSApplicationDefine>();
				for(int i=0;i<data.length;i++){
					WSApplicationDefine temp = WFWorkFlowHelper.getInstance().DataObject4WSApplicationDefine(data[i]);
					wslist.add(temp);
				}
				result = WFWorkFlowHelper.getInstance().getWSApplicationDefineList(wslist, pageCond);
			}
			WSLogHelper.log("queryPersonNewApplications", startTime, json_param, new JSONObject(result));
			return result;
		}catch(Exception e){
			WSLogHelper.logError("queryPersonNewApplications", startTime, json_param, e.getMessage());
			throw e;
		}
	}

}
