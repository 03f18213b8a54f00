package com.selvania.entity.report.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;
import com.selvania.entity.report.YmtcOrgLeaderFormal;

import commonj.sdo.Type;

/**
 * Keeps every value in the inherited SDO property slots, addressed by position. The class has no
 * instance fields of its own.
 */
public class YmtcOrgLeaderFormalImpl extends ExtendedDataObjectImpl implements YmtcOrgLeaderFormal {
	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * These positions must follow the property order of the model type. A shifted index reads or
	 * writes the neighbouring field.
	 */
	public static final int INDEX_PKID = 0;
	public static final int INDEX_VERSIONNO = 1;
	public static final int INDEX_ORGID = 2;
	public static final int INDEX_DEFAULTMANAGER = 3;
	public static final int INDEX_PRIORITY = 4;
	public static final int INDEX_PARENTORGID = 5;
	public static final int INDEX_ASSIGNEDMANAGER = 6;
	public static final int INDEX_REPORTTYPE = 7;
	public static final int INDEX_EXTEND1 = 8;
	/**
	 * Highest index plus one, 8 + 1 = 9. Keep it in step when a property is added or removed.
	 */
	public static final int SDO_PROPERTY_COUNT = 9;
	public static final int EXTENDED_PROPERTY_COUNT = -1;

	/**
	 * EOS model file YmtcOrgLeaderFormal's SDO type default constructor.
	 */
	public YmtcOrgLeaderFormalImpl() {
		// Uses the model type, so instances built without an argument carry TYPE.
		this(YmtcOrgLeaderFormal.TYPE);
	}
	/**
	 * EOS model file YmtcOrgLeaderFormal's SDO type constructor with param type.
	 */
	public YmtcOrgLeaderFormalImpl(Type type) {
		super(type);
	}
	/**
	 * EOS model file YmtcOrgLeaderFormal's SDO type validate method.
	 */
	protected void validate() {
		// Validation is tied to TYPE, not to the type given to the constructor.
		validateType(YmtcOrgLeaderFormal.TYPE);
	}

 	/*
	 * 获取 主键
	 * @return int
	 */
	public int getPkid(){
		// The stored value is converted to int on read. The setter boxes its argument into an
		// Integer.
		return DataUtil.toInt(super.getByIndex(INDEX_PKID,true));
	}

	/*
	 * 设置 主键
	 * @param int pPkid
	 */
	public void setPkid(int pPkid){
		super.setByIndex(INDEX_PKID,pPkid);
	}

 	/*
	 * 获取 版本号
	 * @return int
	 */
	public int getVersionno(){
		return DataUtil.toInt(super.getByIndex(INDEX_VERSIONNO,true));
	}

	/*
	 * 设置 版本号
	 * @param int pVersionno
	 */
	public void setVersionno(int pVersionno){
		super.setByIndex(INDEX_VERSIONNO,pVersionno);
	}

 	/*
	 * 获取 部门编号
	 * @return String
	 */
	public String getOrgId(){
		return DataUtil.toString(super.getByIndex(INDEX_ORGID,true));
	}

	/*
	 * 设置 部门编号
	 * @param String pOrgId
	 */
	public void setOrgId(String pOrgId){
		super.setByIndex(INDEX_ORGID,pOrgId);
	}

 	/*
	 * 获取 默认管理人
	 * @return String
	 */
	public String getDefaultManager(){
		return DataUtil.toString(super.getByIndex(INDEX_DEFAULTMANAGER,true));
	}

	/*
	 * 设置 默认管理人
	 * @param String pDefaultManager
	 */
	public void setDefaultManager(String pDefaultManager){
		super.setByIndex(INDEX_DEFAULTMANAGER,pDefaultManager);
	}

 	/*
	 * 获取 默认管理人排序
	 * @return String
	 */
	public String getPriority(){
		// Priority is a String, so comparing two values is textual: "10" sorts before "9".
		return DataUtil.toString(super.getByIndex(INDEX_PRIORITY,true));
	}

	/*
	 * 设置 默认管理人排序
	 * @param String pPriority
	 */
	public void setPriority(String pPriority){
		super.setByIndex(INDEX_PRIORITY,pPriority);
	}

 	/*
	 * 获取 上级部门号
	 * @return String
	 */
	public String getParentOrgId(){
		return DataUtil.toString(super.getByIndex(INDEX_PARENTORGID,true));
	}

	/*
	 * 设置 上级部门号
	 * @param String pParentOrgId
	 */
	public void setParentOrgId(String pParentOrgId){
		super.setByIndex(INDEX_PARENTORGID,pParentOrgId);
	}

 	/*
	 * 获取 指定管理人
	 * @return String
	 */
	public String getAssignedManager(){
		return DataUtil.toString(super.getByIndex(INDEX_ASSIGNEDMANAGER,true));
	}

	/*
	 * 设置 指定管理人
	 * @param String pAssignedManager
	 */
	public void setAssignedManager(String pAssignedManager){
		super.setByIndex(INDEX_ASSIGNEDMANAGER,pAssignedManager);
	}

 	/*
	 * 获取 上报类型
	 * @return String
	 */
	public String getReportType(){
		return DataUtil.toString(super.getByIndex(INDEX_REPORTTYPE,true));
	}

	/*
	 * 设置 上报类型
	 * @param String pReportType
	 */
	public void setReportType(String pReportType){
		super.setByIndex(INDEX_REPORTTYPE,pReportType);
	}

 	/*
	 * 获取 扩展字段1
	 * @return String
	 */
	public String getExtend1(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND1,true));
	}

	/*
	 * 设置 扩展字段1
	 * @param String pExtend1
	 */
	public void setExtend1(String pExtend1){
		super.setByIndex(INDEX_EXTEND1,pExtend1);
	}
}
