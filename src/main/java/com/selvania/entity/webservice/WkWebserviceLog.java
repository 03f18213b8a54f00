package com.selvania.entity.webservice;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

/**
 * Typed view of an SDO data object with sixteen properties: three long timings and thirteen
 * strings. The creation time is a String while the start and end times are long.
 */
public interface WkWebserviceLog extends  DataObject {
 	/* 实体定义信息 */
 	public static final String QNAME = "com.selvania.entity.webservice.WkWebserviceLog";
 	/**
 	 * Looked up by namespace and name once, at class load. QNAME repeats that pair joined by a
 	 * dot.
 	 */
 	public static final Type TYPE = TypeHelper.INSTANCE.getType("com.selvania.entity.webservice", "WkWebserviceLog");
 	/**
 	 * Each call to create asks the data factory again; nothing is cached here.
 	 */
 	public static final IObjectFactory<WkWebserviceLog> FACTORY = new IObjectFactory<WkWebserviceLog>(){
 		public WkWebserviceLog create(){
 			// The cast holds only if the data factory returns an object implementing this
 			// interface for TYPE.
 			return (WkWebserviceLog) DataFactory.INSTANCE.create(TYPE);
 		}
 	};
 	/*
 	 * 获取 UUID
 	 * @return String
 	 */
 	public String getUuid();
 	  
 	/*
 	 * 设置 UUID
 	 * @param String pUuid
 	 */
 	public void setUuid(String pUuid);
 	 	
 	/*
 	 * 获取 调用服务名称
 	 * @return String
 	 */
 	public String getServername();
 	  
 	/*
 	 * 设置 调用服务名称
 	 * @param String pServername
 	 */
 	public void setServername(String pServername);
 	 	
 	/*
 	 * 获取 服务参数
 	 * @return String
 	 */
 	public String getWsdlparam();
 	  
 	/*
 	 * 设置 服务参数
 	 * @param String pWsdlparam
 	 */
 	public void setWsdlparam(String pWsdlparam);
 	 	
 	/*
 	 * 获取 服务返回值
 	 * @return String
 	 */
 	public String getWsdlresult();
 	  
 	/*
 	 * 设置 服务返回值
 	 * @param String pWsdlresult
 	 */
 	public void setWsdlresult(String pWsdlresult);
 	 	
 	/*
 	 * 获取 异常信息
 	 * @return String
 	 */
 	public String getExceptionmsg();
 	  
 	/*
 	 * 设置 异常信息
 	 * @param String pExceptionmsg
 	 */
 	public void setExceptionmsg(String pExceptionmsg);
 	 	
 	/*
 	 * 获取 调用状态
 	 * @return String
 	 */
 	public String getStatus();
 	  
 	/*
 	 * 设置 调用状态
 	 * @param String pStatus
 	 */
 	public void setStatus(String pStatus);
 	 	
 	/*
 	 * 获取 开始时间
 	 * @return long
 	 */
 	public long getStarttime();
 	  
 	/*
 	 * 设置 开始时间
 	 * @param long pStarttime
 	 */
 	public void setStarttime(long pStarttime);
 	 	
 	/*
 	 * 获取 结束时间
 	 * @return long
 	 */
 	public long getEndtime();
 	  
 	/*
 	 * 设置 结束时间
 	 * @param long pEndtime
 	 */
 	public void setEndtime(long pEndtime);
 	 	
 	/*
 	 * 获取 执行时间
 	 * @return long
 	 */
 	public long getExcutetime();
 	  
 	/*
 	 * 设置 执行时间
 	 * @param long pExcutetime
 	 */
 	public void setExcutetime(long pExcutetime);
 	 	
 	/*
 	 * 获取 创建时间
 	 * @return String
 	 */
 	public String getCreatedate();
 	  
 	/*
 	 * 设置 创建时间
 	 * @param String pCreateDate
 	 */
 	public void setCreatedate(String pCreateDate);
 	 	
 	/*
 	 * 获取 备注
 	 * @return String
 	 */
 	public String getRemark();
 	  
 	/*
 	 * 设置 备注
 	 * @param String pRemark
 	 */
 	public void setRemark(String pRemark);
 	 	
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
 	 	
 	/*
 	 * 获取 扩展字段2
 	 * @return String
 	 */
 	public String getExtend2();
 	  
 	/*
 	 * 设置 扩展字段2
 	 * @param String pExtend2
 	 */
 	public void setExtend2(String pExtend2);
 	 	
 	/*
 	 * 获取 扩展字段3
 	 * @return String
 	 */
 	public String getExtend3();
 	  
 	/*
 	 * 设置 扩展字段3
 	 * @param String pExtend3
 	 */
 	public void setExtend3(String pExtend3);
 	 	
 	/*
 	 * 获取 扩展字段4
 	 * @return String
 	 */
 	public String getExtend4();
 	  
 	/*
 	 * 设置 扩展字段4
 	 * @param String pExtend4
 	 */
 	public void setExtend4(String pExtend4);
 	 	
 	/*
 	 * 获取 扩展字段5
 	 * @return String
 	 */
 	public String getExtend5();
 	  
 	/*
 	 * 设置 扩展字段5
 	 * @param String pExtend5
 	 */
 	public void setExtend5(String pExtend5);
}
