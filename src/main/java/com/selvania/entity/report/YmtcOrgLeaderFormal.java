package com.selvania.entity.report;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

/**
 * Typed view of an SDO data object. Each getter and setter pair maps to one property of the model
 * type looked up below.
 */
public interface YmtcOrgLeaderFormal extends  DataObject {
 	/* 实体定义信息 */
 	public static final String QNAME = "com.selvania.entity.report.YmtcOrgLeaderFormal";
 	/**
 	 * Resolved once, at class load, from the namespace and the type name. Both must match the
 	 * model, and QNAME repeats them joined by a dot.
 	 */
 	public static final Type TYPE = TypeHelper.INSTANCE.getType("com.selvania.entity.report", "YmtcOrgLeaderFormal");
 	public static final IObjectFactory<YmtcOrgLeaderFormal> FACTORY = new IObjectFactory<YmtcOrgLeaderFormal>(){
 		public YmtcOrgLeaderFormal create(){
 			// The cast holds only if the data factory builds an object that implements this
 			// interface for TYPE.
 			return (YmtcOrgLeaderFormal) DataFactory.INSTANCE.create(TYPE);
 		}
 	};
 	/*
 	 * 获取 主键
 	 * @return int
 	 */
 	public int getPkid();
 	  
 	/*
 	 * 设置 主键
 	 * @param int pPkid
 	 */
 	public void setPkid(int pPkid);
 	 	
 	/*
 	 * 获取 版本号
 	 * @return int
 	 */
 	public int getVersionno();
 	  
 	/*
 	 * 设置 版本号
 	 * @param int pVersionno
 	 */
 	public void setVersionno(int pVersionno);
 	 	
 	/*
 	 * 获取 部门编号
 	 * @return String
 	 */
 	public String getOrgId();
 	  
 	/*
 	 * 设置 部门编号
 	 * @param String pOrgId
 	 */
 	public void setOrgId(String pOrgId);
 	 	
 	/*
 	 * 获取 默认管理人
 	 * @return String
 	 */
 	public String getDefaultManager();
 	  
 	/*
 	 * 设置 默认管理人
 	 * @param String pDefaultManager
 	 */
 	public void setDefaultManager(String pDefaultManager);
 	 	
 	/*
 	 * 获取 默认管理人排序
 	 * @return String
 	 */
 	public String getPriority();
 	  
 	/*
 	 * 设置 默认管理人排序
 	 * @param String pPriority
 	 */
 	public void setPriority(String pPriority);
 	 	
 	/*
 	 * 获取 上级部门号
 	 * @return String
 	 */
 	public String getParentOrgId();
 	  
 	/*
 	 * 设置 上级部门号
 	 * @param String pParentOrgId
 	 */
 	public void setParentOrgId(String pParentOrgId);
 	 	
 	/*
 	 * 获取 指定管理人
 	 * @return String
 	 */
 	public String getAssignedManager();
 	  
 	/*
 	 * 设置 指定管理人
 	 * @param String pAssignedManager
 	 */
 	public void setAssignedManager(String pAssignedManager);
 	 	
 	/*
 	 * 获取 上报类型
 	 * @return String
 	 */
 	public String getReportType();
 	  
 	/*
 	 * 设置 上报类型
 	 * @param String pReportType
 	 */
 	public void setReportType(String pReportType);
 	 	
 	/*
 	 * 获取 扩展字段1
 	 * @return String
 	 */
 	public String getExtend1();
 	  
 	/*
 	 * 设置 扩展字段1
 	 * @param String pExtend1
 	 */
 	public void setExtend1(String pExtend1);
}
