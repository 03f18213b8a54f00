package com.selvania.entity.dataset.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;
import com.selvania.entity.dataset.QueryProcessInst;

import commonj.sdo.Type;

import java.util.Date;

/**
 * 
 * 数据类：流程实例扩展查询
 */
public class QueryProcessInstImpl extends ExtendedDataObjectImpl implements QueryProcessInst {
	/**
	 * Java serialization checks only this id, so adding, removing or reordering properties leaves
	 * it at 1. Instances serialized under an older property layout still pass the id check; change
	 * it if such copies must be rejected.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * Map the '<em><b>流程实例id</b></em>' property.
	 */
	public static final int INDEX_PROCESSINSTID = 0;

	/**
	 * Map the '<em><b>流程实例名称</b></em>' property.
	 */
	public static final int INDEX_PROCESSINSTNAME = 1;

	/**
	 * Map the '<em><b>流程实例描述</b></em>' property.
	 */
	public static final int INDEX_PROCESSINSTDESC = 2;

	/**
	 * Map the '<em><b>创建者</b></em>' property.
	 */
	public static final int INDEX_CREATOR = 3;

	/**
	 * Map the '<em><b>拥有者</b></em>' property.
	 */
	public static final int INDEX_OWNER = 4;

	/**
	 * Map the '<em><b>当前状态</b></em>' property.
	 */
	public static final int INDEX_CURRENTSTATE = 5;

	/**
	 * Map the '<em><b>创建时间</b></em>' property.
	 */
	public static final int INDEX_CREATETIME = 6;

	/**
	 * Map the '<em><b>开始时间</b></em>' property.
	 */
	public static final int INDEX_STARTTIME = 7;

	/**
	 * Map the '<em><b>结束时间</b></em>' property.
	 */
	public static final int INDEX_ENDTIME = 8;

	/**
	 * Map the '<em><b>流程定义id</b></em>' property.
	 */
	public static final int INDEX_PROCESSDEFID = 9;

	/**
	 * Map the '<em><b>是否超时</b></em>' property.
	 */
	public static final int INDEX_ISTIMEOUT = 10;

	/**
	 * Map the '<em><b>超时节点数</b></em>' property.
	 */
	public static final int INDEX_TIMEOUTNUM = 11;

	/**
	 * Map the '<em><b>超时节点数多余字段</b></em>' property.
	 */
	public static final int INDEX_TIMEOUTNUMDESC = 12;

	/**
	 * Map the '<em><b>流程定义名称</b></em>' property.
	 */
	public static final int INDEX_PROCESSDEFNAME = 13;

	/**
	 * Map the '<em><b>预留字段</b></em>' property.
	 */
	public static final int INDEX_EXTEND1 = 14;

	/**
	 * Map the '<em><b>多余字段2</b></em>' property.
	 */
	public static final int INDEX_EXTEND2 = 15;

	/**
	 * Map the '<em><b>预留字段3</b></em>' property.
	 */
	public static final int INDEX_EXTEND3 = 16;

	/**
	 * Map the '<em><b>预留字段4</b></em>' property.
	 */
	public static final int INDEX_EXTEND4 = 17;

	/**
	 * Map the '<em><b>预留字段5</b></em>' property.
	 */
	public static final int INDEX_EXTEND5 = 18;

	/**
	 * Map the '<em><b>预留字段6</b></em>' property.
	 */
	public static final int INDEX_EXTEND6 = 19;

	/**
	 * Map the '<em><b>预留字段7</b></em>' property.
	 */
	public static final int INDEX_EXTEND7 = 20;

	/**
	 * Map the '<em><b>业务号码</b></em>' property.
	 */
	public static final int INDEX_BIZNO = 21;

	/**
	 * Map the '<em><b>员工id</b></em>' property.
	 */
	public static final int INDEX_EMPID = 22;

	/**
	 * Map the '<em><b>员工名称</b></em>' property.
	 */
	public static final int INDEX_EMPNAME = 23;

	/**
	 * Map the '<em><b>员工编码</b></em>' property.
	 */
	public static final int INDEX_EMPCODE = 24;

	/**
	 * Map the '<em><b>父流程id</b></em>' property.
	 */
	public static final int INDEX_PARENTPROCID = 25;

	/**
	 * Map the '<em><b>父活动id</b></em>' property.
	 */
	public static final int INDEX_PARENTACTID = 26;



	/**
	 * Must equal the number of INDEX_ constants: indices 0 through 26 give 27. The indices are the
	 * positions passed to getByIndex and setByIndex, so they must follow the property order of the
	 * type. A new property takes index 27 and raises this count to 28.
	 */
	public static final int SDO_PROPERTY_COUNT = 27;
	public static final int EXTENDED_PROPERTY_COUNT = -1;

	public QueryProcessInstImpl() {
		// Delegates so that every instance, default or not, is built through the Type constructor,
		// here with this class's TYPE.
		this(TYPE);
	}


	public QueryProcessInstImpl(Type type) {
		// The given type is used as is. Accessors still address properties by the fixed INDEX_
		// positions, so the type must list its properties in that same order.
		super(type);
	}

	protected void validate() {
		// Validates against TYPE, not against the type given to the constructor. An instance built
		// with another Type is therefore still held to this class's TYPE.
		validateType(TYPE);
	}


	/**
	 * Getter of the property <tt>流程实例id</tt>.
	 */

	public long getProcessinstid(){
		// Every getter reads by fixed index and converts through DataUtil, so the Java return
		// type, not the stored object's class, decides what callers get. The primitive long cannot
		// carry null; what an absent value becomes is up to DataUtil.toLong.
		return DataUtil.toLong(super.getByIndex(INDEX_PROCESSINSTID,true));
	}

	/**
	 * Setter of the property <tt>流程实例id</tt>.
	 */
	public void setProcessinstid(long processinstid){
		// The long is autoboxed, so this setter always stores a Long and can never clear the
		// property.
		super.setByIndex(INDEX_PROCESSINSTID,processinstid);
	}

	/**
	 * Getter of the property <tt>流程实例名称</tt>.
	 */

	public String getProcessinstname(){
		return DataUtil.toString(super.getByIndex(INDEX_PROCESSINSTNAME,true));
	}

	/**
	 * Setter of the property <tt>流程实例名称</tt>.
	 */
	public void setProcessinstname(String processinstname){
		super.setByIndex(INDEX_PROCESSINSTNAME,processinstname);
	}

	/**
	 * Getter of the property <tt>流程实例描述</tt>.
	 */

	public String getProcessinstdesc(){
		return DataUtil.toString(super.getByIndex(INDEX_PROCESSINSTDESC,true));
	}

	/**
	 * Setter of the property <tt>流程实例描述</tt>.
	 */
	public void setProcessinstdesc(String processinstdesc){
		super.setByIndex(INDEX_PROCESSINSTDESC,processinstdesc);
	}

	/**
	 * Getter of the property <tt>创建者</tt>.
	 */

	public String getCreator(){
		return DataUtil.toString(super.getByIndex(INDEX_CREATOR,true));
	}

	/**
	 * Setter of the property <tt>创建者</tt>.
	 */
	public void setCreator(String creator){
		super.setByIndex(INDEX_CREATOR,creator);
	}

	/**
	 * Getter of the property <tt>拥有者</tt>.
	 */

	public String getOwner(){
		return DataUtil.toString(super.getByIndex(INDEX_OWNER,true));
	}

	/**
	 * Setter of the property <tt>拥有者</tt>.
	 */
	public void setOwner(String owner){
		super.setByIndex(INDEX_OWNER,owner);
	}

	/**
	 * Getter of the property <tt>当前状态</tt>.
	 */

	public int getCurrentstate(){
		// The state is held as a plain int. This class defines no set of valid codes and checks no
		// range on set.
		return DataUtil.toInt(super.getByIndex(INDEX_CURRENTSTATE,true));
	}

	/**
	 * Setter of the property <tt>当前状态</tt>.
	 */
	public void setCurrentstate(int currentstate){
		super.setByIndex(INDEX_CURRENTSTATE,currentstate);
	}

	/**
	 * Getter of the property <tt>创建时间</tt>.
	 */

	public Date getCreatetime(){
		// Converted through DataUtil.toDate, so the stored value need not itself be a Date
		// instance.
		return DataUtil.toDate(super.getByIndex(INDEX_CREATETIME,true));
	}

	/**
	 * Setter of the property <tt>创建时间</tt>.
	 */
	public void setCreatetime(Date createtime){
		super.setByIndex(INDEX_CREATETIME,createtime);
	}

	/**
	 * Getter of the property <tt>开始时间</tt>.
	 */

	public Date getStarttime(){
		return DataUtil.toDate(super.getByIndex(INDEX_STARTTIME,true));
	}

	/**
	 * Setter of the property <tt>开始时间</tt>.
	 */
	public void setStarttime(Date starttime){
		super.setByIndex(INDEX_STARTTIME,starttime);
	}

	/**
	 * Getter of the property <tt>结束时间</tt>.
	 */

	public Date getEndtime(){
		return DataUtil.toDate(super.getByIndex(INDEX_ENDTIME,true));
	}

	/**
	 * Setter of the property <tt>结束时间</tt>.
	 */
	public void setEndtime(Date endtime){
		super.setByIndex(INDEX_ENDTIME,endtime);
	}

	/**
	 * Getter of the property <tt>流程定义id</tt>.
	 */

	public long getProcessdefid(){
		return DataUtil.toLong(super.getByIndex(INDEX_PROCESSDEFID,true));
	}

	/**
	 * Setter of the property <tt>流程定义id</tt>.
	 */
	public void setProcessdefid(long processdefid){
		super.setByIndex(INDEX_PROCESSDEFID,processdefid);
	}

	/**
	 * Getter of the property <tt>是否超时</tt>.
	 */

	public String getIstimeout(){
		// The timeout flag is stored and returned as text, not as a boolean, so callers compare
		// strings. This class fixes no accepted values.
		return DataUtil.toString(super.getByIndex(INDEX_ISTIMEOUT,true));
	}

	/**
	 * Setter of the property <tt>是否超时</tt>.
	 */
	public void setIstimeout(String istimeout){
		super.setByIndex(INDEX_ISTIMEOUT,istimeout);
	}

	/**
	 * Getter of the property <tt>超时节点数</tt>.
	 */

	public long getTimeoutnum(){
		// The count is a long, while the related timeoutnumdesc at index 12 is a String. The two
		// are independent, and setting one does not update the other.
		return DataUtil.toLong(super.getByIndex(INDEX_TIMEOUTNUM,true));
	}

	/**
	 * Setter of the property <tt>超时节点数</tt>.
	 */
	public void setTimeoutnum(long timeoutnum){
		super.setByIndex(INDEX_TIMEOUTNUM,timeoutnum);
	}

	/**
	 * Getter of the property <tt>超时节点数多余字段</tt>.
	 */

	public String getTimeoutnumdesc(){
		return DataUtil.toString(super.getByIndex(INDEX_TIMEOUTNUMDESC,true));
	}

	/**
	 * Setter of the property <tt>超时节点数多余字段</tt>.
	 */
	public void setTimeoutnumdesc(String timeoutnumdesc){
		super.setByIndex(INDEX_TIMEOUTNUMDESC,timeoutnumdesc);
	}

	/**
	 * Getter of the property <tt>流程定义名称</tt>.
	 */

	public String getProcessdefname(){
		return DataUtil.toString(super.getByIndex(INDEX_PROCESSDEFNAME,true));
	}

	/**
	 * Setter of the property <tt>流程定义名称</tt>.
	 */
	public void setProcessdefname(String processdefname){
		super.setByIndex(INDEX_PROCESSDEFNAME,processdefname);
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
	 * Getter of the property <tt>多余字段2</tt>.
	 */

	public String getExtend2(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND2,true));
	}

	/**
	 * Setter of the property <tt>多余字段2</tt>.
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
	 * Getter of the property <tt>预留字段6</tt>.
	 */

	public String getExtend6(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND6,true));
	}

	/**
	 * Setter of the property <tt>预留字段6</tt>.
	 */
	public void setExtend6(String extend6){
		super.setByIndex(INDEX_EXTEND6,extend6);
	}

	/**
	 * Getter of the property <tt>预留字段7</tt>.
	 */

	public long getExtend7(){
		// Unlike extend1 to extend6, which are Strings, extend7 is a long. Its setter autoboxes,
		// so it always stores a Long.
		return DataUtil.toLong(super.getByIndex(INDEX_EXTEND7,true));
	}

	/**
	 * Setter of the property <tt>预留字段7</tt>.
	 */
	public void setExtend7(long extend7){
		super.setByIndex(INDEX_EXTEND7,extend7);
	}

	/**
	 * Getter of the property <tt>业务号码</tt>.
	 */

	public String getBizno(){
		return DataUtil.toString(super.getByIndex(INDEX_BIZNO,true));
	}

	/**
	 * Setter of the property <tt>业务号码</tt>.
	 */
	public void setBizno(String bizno){
		super.setByIndex(INDEX_BIZNO,bizno);
	}

	/**
	 * Getter of the property <tt>员工id</tt>.
	 */

	public String getEmpid(){
		// The employee id is a String here, unlike the long process ids, so no numeric conversion
		// is applied.
		return DataUtil.toString(super.getByIndex(INDEX_EMPID,true));
	}

	/**
	 * Setter of the property <tt>员工id</tt>.
	 */
	public void setEmpid(String empid){
		super.setByIndex(INDEX_EMPID,empid);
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
	 * Getter of the property <tt>父流程id</tt>.
	 */

	public long getParentprocid(){
		// Index 25 holds the parent process id in this class only. QueryProcessInstSysinfoImpl
		// keeps the same property at 33, so INDEX_ constants must not be mixed between the two
		// classes.
		return DataUtil.toLong(super.getByIndex(INDEX_PARENTPROCID,true));
	}

	/**
	 * Setter of the property <tt>父流程id</tt>.
	 */
	public void setParentprocid(long parentprocid){
		super.setByIndex(INDEX_PARENTPROCID,parentprocid);
	}

	/**
	 * Getter of the property <tt>父活动id</tt>.
	 */

	public long getParentactid(){
		// The parent activity id is read as a long from index 26, the last index covered by
		// SDO_PROPERTY_COUNT.
		return DataUtil.toLong(super.getByIndex(INDEX_PARENTACTID,true));
	}

	/**
	 * Setter of the property <tt>父活动id</tt>.
	 */
	public void setParentactid(long parentactid){
		super.setByIndex(INDEX_PARENTACTID,parentactid);
	}


}
