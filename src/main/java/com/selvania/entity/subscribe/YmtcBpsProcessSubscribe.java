package com.selvania.entity.subscribe;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

/**
 * Typed view of an SDO data object with three properties: one long and two strings.
 */
public interface YmtcBpsProcessSubscribe extends  DataObject {
 	/* 实体定义信息 */
 	public static final String QNAME = "com.selvania.entity.subscribe.YmtcBpsProcessSubscribe";
 	/**
 	 * Looked up by namespace and name once, at class load. QNAME repeats the same pair joined by a
 	 * dot.
 	 */
 	public static final Type TYPE = TypeHelper.INSTANCE.getType("com.selvania.entity.subscribe", "YmtcBpsProcessSubscribe");
 	public static final IObjectFactory<YmtcBpsProcessSubscribe> FACTORY = new IObjectFactory<YmtcBpsProcessSubscribe>(){
 		public YmtcBpsProcessSubscribe create(){
 			// The cast holds only if the data factory returns an object implementing this
 			// interface for TYPE.
 			return (YmtcBpsProcessSubscribe) DataFactory.INSTANCE.create(TYPE);
 		}
 	};
 	/*
 	 * 获取 PROCESSINTID
 	 * @return long
 	 */
 	public long getProcessintid();
 	  
 	/*
 	 * 设置 PROCESSINTID
 	 * @param long pProcessintid
 	 */
 	public void setProcessintid(long pProcessintid);
 	 	
 	/*
 	 * 获取 USERID
 	 * @return String
 	 */
 	public String getUserid();
 	  
 	/*
 	 * 设置 USERID
 	 * @param String pUserid
 	 */
 	public void setUserid(String pUserid);
 	 	
 	/*
 	 * 获取 SUBSCRIBEID
 	 * @return String
 	 */
 	public String getSubscribeid();
 	  
 	/*
 	 * 设置 SUBSCRIBEID
 	 * @param String pSubscribeid
 	 */
 	public void setSubscribeid(String pSubscribeid);
}
