package com.selvania.entity.dataset.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;
import com.selvania.entity.dataset.WkProcessBiz;

import commonj.sdo.Type;

/**
 * 
 * 数据类：流程业务关联
 */
public class WkProcessBizImpl extends ExtendedDataObjectImpl implements WkProcessBiz {
	/**
	 * Java serialization checks only this id, so it stays at 1 across changes to the ten
	 * properties.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * Map the '<em><b>流程实例id</b></em>' property.
	 */
	public static final int INDEX_PROCESSINSTID = 0;

	/**
	 * Map the '<em><b>业务号码</b></em>' property.
	 */
	public static final int INDEX_BIZNO = 1;

	/**
	 * Map the '<em><b>预留字段</b></em>' property.
	 */
	public static final int INDEX_EXTEND1 = 2;

	/**
	 * Map the '<em><b>预留字段2</b></em>' property.
	 */
	public static final int INDEX_EXTEND2 = 3;

	/**
	 * Map the '<em><b>预留字段3</b></em>' property.
	 */
	public static final int INDEX_EXTEND3 = 4;

	/**
	 * Map the '<em><b>预留字段4</b></em>' property.
	 */
	public static final int INDEX_EXTEND4 = 5;

	/**
	 * Map the '<em><b>预留字段5</b></em>' property.
	 */
	public static final int INDEX_EXTEND5 = 6;

	/**
	 * Map the '<em><b>员工id</b></em>' property.
	 */
	public static final int INDEX_EMPID = 7;

	/**
	 * Map the '<em><b>员工编码</b></em>' property.
	 */
	public static final int INDEX_EMPCODE = 8;

	/**
	 * Map the '<em><b>员工名称</b></em>' property.
	 */
	public static final int INDEX_EMPNAME = 9;



	/**
	 * Must equal the number of INDEX_ constants: 0 through 9 give 10. Positions here differ from
	 * the query classes; for example, bizno is 1 here but 21 there.
	 */
	public static final int SDO_PROPERTY_COUNT = 10;
	public static final int EXTENDED_PROPERTY_COUNT = -1;

	public WkProcessBizImpl() {
		// Delegates so that every instance is built through the Type constructor with this class's
		// TYPE.
		this(TYPE);
	}


	public WkProcessBizImpl(Type type) {
		super(type);
	}

	protected void validate() {
		// Checks against TYPE, not against the type passed to the constructor.
		validateType(TYPE);
	}


	/**
	 * Getter of the property <tt>流程实例id</tt>.
	 */

	public long getProcessinstid(){
		// The process instance id is a long. The setter autoboxes it, so it always stores a Long.
		return DataUtil.toLong(super.getByIndex(INDEX_PROCESSINSTID,true));
	}

	/**
	 * Setter of the property <tt>流程实例id</tt>.
	 */
	public void setProcessinstid(long processinstid){
		super.setByIndex(INDEX_PROCESSINSTID,processinstid);
	}

	/**
	 * Getter of the property <tt>业务号码</tt>.
	 */

	public String getBizno(){
		// The business number is kept as a String, so leading zeros or letters survive unchanged.
		return DataUtil.toString(super.getByIndex(INDEX_BIZNO,true));
	}

	/**
	 * Setter of the property <tt>业务号码</tt>.
	 */
	public void setBizno(String bizno){
		super.setByIndex(INDEX_BIZNO,bizno);
	}

	/**
	 * Getter of the property <tt>预留字段</tt>.
	 */

	public String getExtend1(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND1,true));
	}

	/**
	 * Setter of the property <tt>预留字段</tt>.
	 */
	public void setExtend1(String extend1){
		super.setByIndex(INDEX_EXTEND1,extend1);
	}

	/**
	 * Getter of the property <tt>预留字段2</tt>.
	 */

	public String getExtend2(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND2,true));
	}

	/**
	 * Setter of the property <tt>预留字段2</tt>.
	 */
	public void setExtend2(String extend2){
		super.setByIndex(INDEX_EXTEND2,extend2);
	}

	/**
	 * Getter of the property <tt>预留字段3</tt>.
	 */

	public String getExtend3(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND3,true));
	}

	/**
	 * Setter of the property <tt>预留字段3</tt>.
	 */
	public void setExtend3(String extend3){
		super.setByIndex(INDEX_EXTEND3,extend3);
	}

	/**
	 * Getter of the property <tt>预留字段4</tt>.
	 */

	public String getExtend4(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND4,true));
	}

	/**
	 * Setter of the property <tt>预留字段4</tt>.
	 */
	public void setExtend4(String extend4){
		super.setByIndex(INDEX_EXTEND4,extend4);
	}

	/**
	 * Getter of the property <tt>预留字段5</tt>.
	 */

	public String getExtend5(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND5,true));
	}

	/**
	 * Setter of the property <tt>预留字段5</tt>.
	 */
	public void setExtend5(String extend5){
		super.setByIndex(INDEX_EXTEND5,extend5);
	}

	/**
	 * Getter of the property <tt>员工id</tt>.
	 */

	public String getEmpid(){
		// The employee id is a String, as in the query classes, but it sits at index 7 here.
		return DataUtil.toString(super.getByIndex(INDEX_EMPID,true));
	}

	/**
	 * Setter of the property <tt>员工id</tt>.
	 */
	public void setEmpid(String empid){
		super.setByIndex(INDEX_EMPID,empid);
	}

	/**
	 * Getter of the property <tt>员工编码</tt>.
	 */

	public String getEmpcode(){
		return DataUtil.toString(super.getByIndex(INDEX_EMPCODE,true));
	}

	/**
	 * Setter of the property <tt>员工编码</tt>.
	 */
	public void setEmpcode(String empcode){
		super.setByIndex(INDEX_EMPCODE,empcode);
	}

	/**
	 * Getter of the property <tt>员工名称</tt>.
	 */

	public String getEmpname(){
		return DataUtil.toString(super.getByIndex(INDEX_EMPNAME,true));
	}

	/**
	 * Setter of the property <tt>员工名称</tt>.
	 */
	public void setEmpname(String empname){
		super.setByIndex(INDEX_EMPNAME,empname);
	}


}
