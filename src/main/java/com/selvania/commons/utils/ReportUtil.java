package com.selvania.commons.utils;

import com.eos.workflow.data.WFProcessInst;
import com.eos.workflow.data.WFWorkItem;
import com.selvania.commons.data.ReportingRelationparticipants;
import com.selvania.commons.report.ReportingRelationService;

/**
 * Static entry points to the ReportingRelationService singleton.
 */
public class ReportUtil 
{
	/**
	 * 查询上级关系及抄送关系
	 * @param report 汇报关系参与者
	 * @param empid 员工ID
	 * @param orgLimitLevel 组织极限层级
	 * @param numcount 第几层
	 * @return ReportingRelationparticipants 
	 * @throws Exception
	 */
	public static ReportingRelationparticipants queryLeader(ReportingRelationparticipants report,
			String empid,String orgLimitLevel,int numcount) throws Exception
	{
		// numcount is passed separately from report.getNumcount(), and the two are not reconciled
		// here. orgLimitLevel is also forwarded unchanged.
		return ReportingRelationService.getInstance().queryLeader(report, empid,orgLimitLevel,numcount);
	}
	
	/**
	 * 发送抄送邮件 
	 * @param report
	 * @param processInst
	 * @param workitem 
	 */
	public static void sendNoticeEmail(ReportingRelationparticipants report,WFProcessInst processInst,WFWorkItem workitem)
	{
		ReportingRelationService.getInstance().sendNoticeEmail(report, processInst, workitem);
	}
}
