package com.selvania.commons.utils;

import com.eos.system.annotation.Bizlet;
import com.eos.workflow.omservice.WFParticipant;
import com.selvania.commons.query.ParticipantSource;

public class ParticipantUtil {
	
	/**
	 * 查询员工直接领导
	 * @param empid 想要查询的领导的员工的ID
	 * @param empcode 想要查询的领导的员工的code
	 * @return 返回该员工的直接领导,是一个数组对象
	 */
	@Bizlet
	public static WFParticipant[] queryEmpLeaders(String empid, String empcode) {
		return ParticipantSource.getInstance().queryEmpLeaders(empid,empcode);
	}
	
	/**
	 * 查询组织领导
	 * @param orgid 组织ID
	 * @param orgcode 组织code
	 * @return 返回该组织的领导 是一个数组
	 */
	@Bizlet
	public static WFParticipant[] queryOrgLeaders(String orgid, String orgcode) {
		return ParticipantSource.getInstance().queryOrgLeaders(orgid, orgcode);
	}
	
	/**
	 * 根据员工ID或者员工code获取WFParticipant对象
	 * @param empid 员工ID
	 * @param empcode 员工code
	 * @return WFParticipant
	 */
	@Bizlet
	public static WFParticipant queryEmp(String empid, String empcode) {
		return ParticipantSource.getInstance().queryEmp(empid, empcode);
	}

	/**
	 * 通过逗号分割的员工ID字符串查询员工，返回的数组和传入的empids是一一对应的。 
	 * @param empids 员工ID 字符串 通过逗号分割
	 * @return WFParticipant[] 返回多个WFParticipant对象
	 */
	@Bizlet
	public static WFParticipant[] queryEmpsByEmpIDs(String empids){
		// Nothing in this method checks the one-to-one order promised above. Callers that index
		// the result by position depend on ParticipantSource to keep it.
		return ParticipantSource.getInstance().queryEmpsByEmpIDs(empids);
	}
	
	/**
	 * 通过逗号分割的员工code字符串查询员工，返回的数组和传入的empcodes是一一对应的。
	 * @param empcodes 员工code 字符串 通过逗号分割
	 * @return WFParticipant[]
	 */
	@Bizlet
	public static WFParticipant[] queryEmpsByEmpCodes(String empcodes){
		return ParticipantSource.getInstance().queryEmpsByEmpCodes(empcodes);
	}
	
	/**
	 * 通过字段查询员工，可以使用逗号分割多个字段及对应的值。
	 * @param fieldid 员工表中的字段ID以逗号分割       "emp_empid" "多个字段以逗号分割"
	 * @param fieldvalus 员工表中字段的值以逗号分割 "值1,值2","对应第一个字段","对应第二个字段"
	 * @return WFParticipant[] 
	 */
	@Bizlet
	public static WFParticipant[] queryEmpsByFields(String fieldid,String fieldvalus){
		// Both strings are passed through unsplit. Splitting them and pairing each field with its
		// value by position is left to ParticipantSource.
		return ParticipantSource.getInstance().queryEmpsByFields(fieldid, fieldvalus);
	}
	
	/**
	 * 通过字段查询员工列表，返回第一个WFParticipant对象
	 * @param Fieldid 员工表中的字段名
	 * @param Fieldvalue 员工表中字段的值
	 * @return WFParticipant  查询到则返回WFParticipant否则返回null
	 */
	@Bizlet
	public static WFParticipant queryEmpByField(String Fieldid,String Fieldvalue){
		return ParticipantSource.getInstance().queryEmpByField(Fieldid, Fieldvalue);
	}

	/**
	 * 根据角色信息查询所有的员工列表 
	 * @param roleid 角色ID
	 * @param rolecode 角色代码
	 * @return WFParticipant[]
	 */
	@Bizlet
	public static WFParticipant[] queryEmpsByRoleInfo(String roleid, String rolecode) throws Exception{
		// Only the role and group queries declare throws Exception. Callers of these must handle
		// it, while callers of the employee queries need not.
		return ParticipantSource.getInstance().queryEmpsByRoleInfo(roleid, rolecode);
	}

	/**
	 * 根据组信息查询所有的员工列表
	 * @param groupid 组id 
	 * @param groupcode 组code
	 * @return WFParticipant[]
	 */
	@Bizlet
	public static WFParticipant[] queryEmpsByGroupInfo(String groupid, String groupcode) throws Exception{
		return ParticipantSource.getInstance().queryEmpsByGroupInfo(groupid, groupcode);
	}

	
	/**
	 * 根据组信息查询所有的领导员工列表
	 * @param groupid 组id
	 * @param groupcode 组code
	 * @return WFParticipant[]
	 */
	@Bizlet
	public static WFParticipant[] queryEmpsByGroupLeaderInfo(String groupid, String groupcode) throws Exception{
		return ParticipantSource.getInstance().queryEmpsByGroupLeaderInfo(groupid, groupcode);
	}

}
