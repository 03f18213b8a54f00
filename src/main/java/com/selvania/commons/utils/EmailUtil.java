package com.selvania.commons.utils;

import com.eos.spring.BeanFactory;
import com.eos.workflow.data.WFProcessInst;
import com.eos.workflow.data.WFWorkItem;
import com.selvania.commons.mail.YmtcMailTempletParameterUtil;
import com.selvania.commons.service.YmtcWorkItemSendMailService;

import java.util.Map;

import org.osoa.sca.annotations.Remotable;

/**
 * Static facade over the YmtcWorkItemSendMailService singleton. Each method only forwards its
 * arguments, so what is sent and what is thrown are decided by that service.
 */
@Remotable
public class EmailUtil {
	
	/**
	 * 创建工作时，发送邮件到下一环节执行者。<br>
	 * 
	 * 分为三种情况：<br>
	 * 1）同一流程下多个活动配置的是同一邮件模板，则他们的执行者是一样的。<br>
	 * 2）相同环节在不同的流程下可以配置不同的邮件模板，这个指定环节的执行者是不一样的。<br>
	 * 3）同一流程相同环节经逻辑判断流向到下一步骤的执行者是不一样的。
	 * 
	 * @param processInst 流程实例
	 * @param workitem	工作记录
	 * @throws Exception 发送邮件错误
	 */
	public static void createWorkItemSendMail(WFProcessInst processInst,WFWorkItem workitem) throws Exception{
		YmtcWorkItemSendMailService.getInstance().ymtcCreateWorkItemSendMail(processInst, workitem);
	}
	
	/**
	 * 回退操作发送邮件<br>
	 * 第一个参数接收邮件的人员empId
	 * @param empID 员工ID
	 * @param workitemID 工作记录ID
	 * @throws Exception 发送邮件错误
	 */
	public static void ymtcBackWorkItemSendMail(String empID,Long workitemID) throws Exception{
		// The service takes the work item ID first and the employee ID second, the reverse of this
		// method's parameter order.
		YmtcWorkItemSendMailService.getInstance().ymtcBackWorkItemSendMail(workitemID, empID);
	}
	
	/**
	 * 回退操作发送邮件<br>
	 * 第一个参数接收邮件的人员empId,第三个参数为回到的步骤。
	 * @param empID 员工ID
	 * @param workitemID 工作记录ID
	 * @param activityDefID 活动定义ID
	 * @throws Exception 发送邮件错误
	 */
	public static void ymtcBack2ActivityDefIDSendMail(String empID,Long workitemID, String activityDefID) throws Exception{
		// The argument order changes here as well: work item ID, then employee ID, then the target
		// activity definition ID.
		YmtcWorkItemSendMailService.getInstance().ymtcBack2ActivityDefIDSendMail(workitemID, empID, activityDefID);
	}
	
	/**
	 * 发送邮件<br>
	 * 这个方法可发送多个邮箱<br>
	 * <br>
	 * 参数已经配置好： <br>
	 * 	参数名       解释<br>
	 * 1	depID	：流程实例ID<br>
	 * 2	depName	：流程名称<br>
	 * 3	empmail	：创建人邮箱<br>
	 * 4	empname	：创建人名字<br>
	 * 5 	taskname ：任务名称<br>
	 * 6 	taskID ：工作记录ID<br>
	 * 
	 * @param empIds 被发送邮件的员工IDs
	 * @param templateNo 邮件模板编号
	 * @param valueMap 参数集合
	 */
	public static void sendMail2Emps(String empIds,String templateNo,Map<String,String> valueMap){
		// Unlike the other senders, this method declares no checked exception.
		YmtcWorkItemSendMailService.getInstance().sendMailWithParticipant(empIds, templateNo, valueMap);
	}
	
	/**
	 * 根据工作记录ID和流程实例ID取得邮件模板中的公共参数。
	 * @param workitemID 工作记录ID
	 * @param processinstid 流程实例ID
	 */
	public static Map<String,String> getCommonParams(Long workitemID,Long processinstid){
		// The helper is looked up by the bean name "mailTemplateBean" on every call. If the bean
		// registered under that name is not a YmtcMailTempletParameterUtil, this cast throws
		// ClassCastException.
		YmtcMailTempletParameterUtil templateUtil = (YmtcMailTempletParameterUtil) BeanFactory.newInstance().getBean("mailTemplateBean");
		return templateUtil.getYmtcWorkItemSendMailServiceParameters(workitemID,processinstid);
	}
	
}
