package com.selvania.entity.dataset.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;
import com.selvania.entity.dataset.WkApprovalRecords;

import commonj.sdo.Type;

/**
 * 
 * 数据类：审批记录
 */
public class WkApprovalRecordsImpl extends ExtendedDataObjectImpl implements WkApprovalRecords {
	/**
	 * Java serialization checks only this id, so it stays at 1 across changes to the 15
	 * properties.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * Map the '<em><b>UUID</b></em>' property.
	 */
	public static final int INDEX_UUID = 0;

	/**
	 * Map the '<em><b>流程实例ID</b></em>' property.
	 */
	public static final int INDEX_PROCESSINSTID = 1;

	/**
	 * Map the '<em><b>活动ID</b></em>' property.
	 */
	public static final int INDEX_WORKITEMID = 2;

	/**
	 * Map the '<em><b>节点名称</b></em>' property.
	 */
	public static final int INDEX_WORKITEMNAME = 3;

	/**
	 * Map the '<em><b>审批操作</b></em>' property.
	 */
	public static final int INDEX_OPERATION = 4;

	/**
	 * Map the '<em><b>操作文字描述</b></em>' property.
	 */
	public static final int INDEX_OPERATIONCONTENT = 5;

	/**
	 * Map the '<em><b>操作时间</b></em>' property.
	 */
	public static final int INDEX_OPERTAIONTIME = 6;

	/**
	 * Map the '<em><b>操作人编码</b></em>' property.
	 */
	public static final int INDEX_EMPCODE = 7;

	/**
	 * Map the '<em><b>操作人名称</b></em>' property.
	 */
	public static final int INDEX_EMPNAME = 8;

	/**
	 * Map the '<em><b>REMARK</b></em>' property.
	 */
	public static final int INDEX_REMARK = 9;

	/**
	 * Map the '<em><b>EXTEND1</b></em>' property.
	 */
	public static final int INDEX_EXTEND1 = 10;

	/**
	 * Map the '<em><b>EXTEND2</b></em>' property.
	 */
	public static final int INDEX_EXTEND2 = 11;

	/**
	 * Map the '<em><b>EXTEND3</b></em>' property.
	 */
	public static final int INDEX_EXTEND3 = 12;

	/**
	 * Map the '<em><b>EXTEND4</b></em>' property.
	 */
	public static final int INDEX_EXTEND4 = 13;

	/**
	 * Map the '<em><b>EXTEND5</b></em>' property.
	 */
	public static final int INDEX_EXTEND5 = 14;



	/**
	 * Must equal the number of INDEX_ constants: 0 through 14 give 15. Indices are positional, so
	 * inserting a property shifts every later INDEX_ value and the type's order with it.
	 */
	public static final int SDO_PROPERTY_COUNT = 15;
	public static final int EXTENDED_PROPERTY_COUNT = -1;

	public WkApprovalRecordsImpl() {
		// Delegates so that every instance is built through the Type constructor with this class's
		// TYPE.
		this(TYPE);
	}


	public WkApprovalRecordsImpl(Type type) {
		super(type);
	}

	protected void validate() {
		// Validates against TYPE, not against the type given to the constructor.
		validateType(TYPE);
	}


	/**
	 * Getter of the property <tt>UUID</tt>.
	 */

	public String getUuid(){
		// The record key is held as a String. This class neither generates it nor checks its
		// format.
		return DataUtil.toString(super.getByIndex(INDEX_UUID,true));
	}

	/**
	 * Setter of the property <tt>UUID</tt>.
	 */
	public void setUuid(String uuid){
		super.setByIndex(INDEX_UUID,uuid);
	}

	/**
	 * Getter of the property <tt>流程实例ID</tt>.
	 */

	public long getProcessinstid(){
		return DataUtil.toLong(super.getByIndex(INDEX_PROCESSINSTID,true));
	}

	/**
	 * Setter of the property <tt>流程实例ID</tt>.
	 */
	public void setProcessinstid(long processinstid){
		super.setByIndex(INDEX_PROCESSINSTID,processinstid);
	}

	/**
	 * Getter of the property <tt>活动ID</tt>.
	 */

	public long getWorkitemid(){
		// The work item id is a long, so the setter always stores a Long and cannot clear it.
		return DataUtil.toLong(super.getByIndex(INDEX_WORKITEMID,true));
	}

	/**
	 * Setter of the property <tt>活动ID</tt>.
	 */
	public void setWorkitemid(long workitemid){
		super.setByIndex(INDEX_WORKITEMID,workitemid);
	}

	/**
	 * Getter of the property <tt>节点名称</tt>.
	 */

	public String getWorkitemname(){
		return DataUtil.toString(super.getByIndex(INDEX_WORKITEMNAME,true));
	}

	/**
	 * Setter of the property <tt>节点名称</tt>.
	 */
	public void setWorkitemname(String workitemname){
		super.setByIndex(INDEX_WORKITEMNAME,workitemname);
	}

	/**
	 * Getter of the property <tt>审批操作</tt>.
	 */

	public String getOperation(){
		return DataUtil.toString(super.getByIndex(INDEX_OPERATION,true));
	}

	/**
	 * Setter of the property <tt>审批操作</tt>.
	 */
	public void setOperation(String operation){
		super.setByIndex(INDEX_OPERATION,operation);
	}

	/**
	 * Getter of the property <tt>操作文字描述</tt>.
	 */

	public String getOperationcontent(){
		// Free text kept alongside the operation value at index 4. The two are set independently.
		return DataUtil.toString(super.getByIndex(INDEX_OPERATIONCONTENT,true));
	}

	/**
	 * Setter of the property <tt>操作文字描述</tt>.
	 */
	public void setOperationcontent(String operationcontent){
		super.setByIndex(INDEX_OPERATIONCONTENT,operationcontent);
	}

	/**
	 * Getter of the property <tt>操作时间</tt>.
	 */

	public String getOpertaiontime(){
		// The operation time is stored and returned as a String, not a Date, and goes through
		// DataUtil.toString. Its format is whatever the caller supplies, and sorting compares
		// text. The accessor names keep the opertaiontime spelling.
		return DataUtil.toString(super.getByIndex(INDEX_OPERTAIONTIME,true));
	}

	/**
	 * Setter of the property <tt>操作时间</tt>.
	 */
	public void setOpertaiontime(String opertaiontime){
		super.setByIndex(INDEX_OPERTAIONTIME,opertaiontime);
	}

	/**
	 * Getter of the property <tt>操作人编码</tt>.
	 */

	public String getEmpcode(){
		return DataUtil.toString(super.getByIndex(INDEX_EMPCODE,true));
	}

	/**
	 * Setter of the property <tt>操作人编码</tt>.
	 */
	public void setEmpcode(String empcode){
		super.setByIndex(INDEX_EMPCODE,empcode);
	}

	/**
	 * Getter of the property <tt>操作人名称</tt>.
	 */

	public String getEmpname(){
		return DataUtil.toString(super.getByIndex(INDEX_EMPNAME,true));
	}

	/**
	 * Setter of the property <tt>操作人名称</tt>.
	 */
	public void setEmpname(String empname){
		super.setByIndex(INDEX_EMPNAME,empname);
	}

	/**
	 * Getter of the property <tt>REMARK</tt>.
	 */

	public String getRemark(){
		return DataUtil.toString(super.getByIndex(INDEX_REMARK,true));
	}

	/**
	 * Setter of the property <tt>REMARK</tt>.
	 */
	public void setRemark(String remark){
		super.setByIndex(INDEX_REMARK,remark);
	}

	/**
	 * Getter of the property <tt>EXTEND1</tt>.
	 */

	public String getExtend1(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND1,true));
	}

	/**
	 * Setter of the property <tt>EXTEND1</tt>.
	 */
	public void setExtend1(String extend1){
		super.setByIndex(INDEX_EXTEND1,extend1);
	}

	/**
	 * Getter of the property <tt>EXTEND2</tt>.
	 */

	public String getExtend2(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND2,true));
	}

	/**
	 * Setter of the property <tt>EXTEND2</tt>.
	 */
	public void setExtend2(String extend2){
		super.setByIndex(INDEX_EXTEND2,extend2);
	}

	/**
	 * Getter of the property <tt>EXTEND3</tt>.
	 */

	public String getExtend3(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND3,true));
	}

	/**
	 * Setter of the property <tt>EXTEND3</tt>.
	 */
	public void setExtend3(String extend3){
		super.setByIndex(INDEX_EXTEND3,extend3);
	}

	/**
	 * Getter of the property <tt>EXTEND4</tt>.
	 */

	public String getExtend4(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND4,true));
	}

	/**
	 * Setter of the property <tt>EXTEND4</tt>.
	 */
	public void setExtend4(String extend4){
		super.setByIndex(INDEX_EXTEND4,extend4);
	}

	/**
	 * Getter of the property <tt>EXTEND5</tt>.
	 */

	public String getExtend5(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND5,true));
	}

	/**
	 * Setter of the property <tt>EXTEND5</tt>.
	 */
	public void setExtend5(String extend5){
		super.setByIndex(INDEX_EXTEND5,extend5);
	}


}
