/*
 * Remotable facade over the workflow engine's activity-instance and back-activity managers,
 * exposing the engine calls under an employee ID. Each method follows one sequence: record a start
 * time, put its arguments into a JSON object, make empID the engine's current user, get the
 * default client and its manager, call the engine, and log the outcome. On any exception it logs
 * the message with the same start time and arguments, then rethrows the original exception. The
 * class keeps no fields; the only shared state is the current user held by the engine's login
 * manager.
 */
package com.selvania.commons.wfmanager;

import com.eos.foundation.common.utils.DateUtil;
import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.api.IWFActivityInstManager;
import com.eos.workflow.api.IWFBackActivityManager;
import com.eos.workflow.data.WFActivityDefine;
import com.eos.workflow.data.WFActivityInst;
import com.primeton.bfs.engine.json.JSONObject;
import com.selvania.commons.wfentity.WSActivityDefine;
import com.selvania.commons.wfentity.WSActivityInst;
import com.selvania.commons.wfservice.WFWorkFlowHelper;
import com.selvania.commons.wfservice.WSLogHelper;

import java.util.List;

import org.osoa.sca.annotations.Remotable;

/**
 * 强制终止一个活动
 * 强制完成一个活动
 * 根据ID获取活动实例信息
 * 获得当前活动实例的前驱节点
 */
@Remotable
public class YmtcActivityInstManager {

	
	/**
     * 更改活动实例的状态
     *
     * @param empID 当前人
     * @param activityInstID
     *            活动实例编号
     * @param destState  目标状态
     * @throws Exception 
     */
	public void changeActivityInstState(String empID,long activityInstID,
			int destState) throws Exception {
		// Both variables are declared before the try so the catch block can log them; if the
		// failure happens before assignment, the error log gets startTime 0 or a null json_param.
		long startTime = 0;
		JSONObject json_param = null;
		try {
            startTime = DateUtil.getJVMTimeMillis();
            json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("activityInstID", activityInstID);
			json_param.put("destState", destState);
			//初始化登录用户
 			BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,empID);
 			// The client is fetched only after the current user is set, so the engine call below
 			// runs as empID.
 			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFActivityInstManager activityInstManager = client.getActivityInstManager();
			// destState is passed through unchecked; any rejection comes from the engine as an
			// exception.
			activityInstManager.changeActivityInstState(activityInstID, destState);
			// An empty result string marks a successful call that returns nothing.
			WSLogHelper.log("changeActivityInstState", startTime, json_param, "");
		}catch(Exception e){
			WSLogHelper.logError("changeActivityInstState", startTime, json_param, e.getMessage());
			// The same exception is rethrown after logging, so callers see the engine's original
			// failure rather than a wrapped one.
			throw e;
		}
	}
	
	
	/**
     * 根据编号查询活动实例
     *
     * @param empID 当前人
     * @param activityInstID
     *            活动实例编号
     * @return 活动实例
     * @throws Exception 
     */
	public WSActivityInst findActivityInstByActivityInstID(String empID,
			long activityInstID) throws Exception {
		long startTime = 0;
		JSONObject json_param = null;
		try {
            startTime = DateUtil.getJVMTimeMillis();
            json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("activityInstID", activityInstID);
 			BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,empID);
 			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFActivityInstManager activityInstManager = client.getActivityInstManager();
			WFActivityInst activity = activityInstManager.findActivityInstByActivityInstID(activityInstID);
			// A null instance and an instance whose ID is 0 are both treated as not found; the
			// method returns null and the lookup is logged as a success with an empty result.
			if(activity==null||activity.getActivityInstID()==0){
	            WSLogHelper.log("findActivityInstByActivityInstID", startTime, json_param, "");
				return null;
			}
			// The engine object is converted to the service entity, and that converted form is
			// what gets logged and returned.
			WSActivityInst wsact = WFWorkFlowHelper.getInstance().WFActivityInst4WSActivityInst(activity);
			WSLogHelper.log("findActivityInstByActivityInstID", startTime, json_param, new JSONObject(wsact));
			return wsact;
		}catch(Exception e){
			WSLogHelper.logError("findActivityInstByActivityInstID", startTime, json_param, e.getMessage());
			throw e;
		}
	}
	
	
	/**
	 * 根据编号完成活动实例
     *
     * @param empID 当前人
     * @param activityInstID
     *            活动实例编号
     * @throws Exception 
	 *
	 */
	public void finishActivityInstance(String empID,long activityInstID) throws Exception {
		long startTime = 0;
		JSONObject json_param = null;
		try {
            startTime = DateUtil.getJVMTimeMillis();
            json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("activityInstID", activityInstID);
 			BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,empID);
 			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFActivityInstManager activityInstManager = client.getActivityInstManager();
			activityInstManager.finishActivityInstance(activityInstID);
			WSLogHelper.log("finishActivityInstance", startTime, json_param, "");
		}catch(Exception e){
			WSLogHelper.logError("finishActivityInstance", startTime, json_param, e.getMessage());
			throw e;
		}
	}
	
	
	/**
	 * 根据编号删除活动实例
     *
     * @param empID 当前人
     * @param activityInstID
     *            活动实例编号
     * @return int  int 返回被删除的活动记录数。
     * @throws Exception 
	 *
	 */
	public int removeActivityInstance(String empID,long activityInstID) throws Exception {
		long startTime = 0;
		JSONObject json_param = null;
		try {
            startTime = DateUtil.getJVMTimeMillis();
            json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("activityInstID", activityInstID);
 			BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,empID);
 			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFActivityInstManager activityInstManager = client.getActivityInstManager();
			// The engine's removal count is returned unchanged and logged as text, so a count of 1
			// is logged as "1".
			int count=activityInstManager.removeActivityInstance(activityInstID);
	        WSLogHelper.log("removeActivityInstance", startTime, json_param, String.valueOf(count));
	        return count;
		}catch(Exception e){
			WSLogHelper.logError("removeActivityInstance", startTime, json_param, e.getMessage());
			throw e;
		}
	}
	
	
	/**
	 * 根据编号终止活动实例
     *
     * @param empID 当前人
     * @param activityInstID
     *            活动实例编号
     * @throws Exception 
	 *
	 */
	public void terminateActivityInstance(String empID,long activityInstID) throws Exception {
		long startTime = 0;
		JSONObject json_param = null;
		try {
            startTime = DateUtil.getJVMTimeMillis();
            json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("activityInstID", activityInstID);
 			BPSServiceClientFactory.getLoginManager().setCurrentUser(empID,empID);
 			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFActivityInstManager activityInstManager = client.getActivityInstManager();
			activityInstManager.terminateActivityInstance(activityInstID);
			WSLogHelper.log("terminateActivityInstance", startTime, json_param, "");
		}catch(Exception e){
			WSLogHelper.logError("terminateActivityInstance", startTime, json_param, e.getMessage());
			throw e;
		}
	}	
	
	/**
	 * 取得实例所有的前驱路经节点定义
	 * @param empID 当前人
	 * @param currentActInstID 当前实例ID
	 * @param destActDefID 目标节点ID
	 * @return WSActivityDefine[] 返回WSActivityDefine
	 */
	public WSActivityDefine[] getPreviousActivities(String empID,Long currentActInstID,String destActDefID) throws Exception {
		long startTime = 0;
		JSONObject json_param = null;
		try {
            startTime = DateUtil.getJVMTimeMillis();
            json_param = new JSONObject();
			json_param.put("empID", empID);
			json_param.put("currentActInstID", currentActInstID);
			json_param.put("destActDefID", destActDefID);
 			// Unlike the other methods, this one wraps empID in String.valueOf, so a null empID
 			// becomes the text "null" instead of null.
 			BPSServiceClientFactory.getLoginManager().setCurrentUser(String.valueOf(empID),String.valueOf(empID));
 			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
 			IWFBackActivityManager backActManager = client.getBackActivityManager();
 			// The engine resolves the previous activities on the path from the current instance
 			// back toward destActDefID.
 			List<WFActivityDefine> list = backActManager.getPreviousActivities(currentActInstID, destActDefID);
 			// The engine's list is converted to an array of service entities before it is logged
 			// and returned.
 			WSActivityDefine[] result=WFWorkFlowHelper.getInstance().covert2WSActivityDefine(list);
 			WSLogHelper.log("getPreviousActivities", startTime, json_param, new JSONObject(result));
 			return result;
		}catch(Exception e){
			WSLogHelper.logError("getPreviousActivities", startTime, json_param, e.getMessage());
			throw e;
		}
	}		
}
