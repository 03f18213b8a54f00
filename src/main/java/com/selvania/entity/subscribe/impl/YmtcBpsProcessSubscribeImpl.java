package com.selvania.entity.subscribe.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;
import com.selvania.entity.subscribe.YmtcBpsProcessSubscribe;

import commonj.sdo.Type;

/**
 * Keeps all three values in inherited SDO property slots, addressed by the index constants below.
 */
public class YmtcBpsProcessSubscribeImpl extends ExtendedDataObjectImpl implements YmtcBpsProcessSubscribe {
	private static final long serialVersionUID = 1L;
	/**
	 * Positions must follow the property order of the model type. SDO_PROPERTY_COUNT is the
	 * highest index plus one, 2 + 1 = 3.
	 */
	public static final int INDEX_PROCESSINTID = 0;
	public static final int INDEX_USERID = 1;
	public static final int INDEX_SUBSCRIBEID = 2;
	public static final int SDO_PROPERTY_COUNT = 3;
	public static final int EXTENDED_PROPERTY_COUNT = -1;

	/**
	 * EOS model file YmtcBpsProcessSubscribe's SDO type default constructor.
	 */
	public YmtcBpsProcessSubscribeImpl() {
		this(YmtcBpsProcessSubscribe.TYPE);
	}
	/**
	 * EOS model file YmtcBpsProcessSubscribe's SDO type constructor with param type.
	 */
	public YmtcBpsProcessSubscribeImpl(Type type) {
		super(type);
	}
	/**
	 * EOS model file YmtcBpsProcessSubscribe's SDO type validate method.
	 */
	protected void validate() {
		// Validation is tied to TYPE, not to the type given to the constructor.
		validateType(YmtcBpsProcessSubscribe.TYPE);
	}

 	/*
	 * 获取 PROCESSINTID
	 * @return long
	 */
	public long getProcessintid(){
		// The stored value is converted to long on read. The setter boxes its argument into a
		// Long.
		return DataUtil.toLong(super.getByIndex(INDEX_PROCESSINTID,true));
	}

	/*
	 * 设置 PROCESSINTID
	 * @param long pProcessintid
	 */
	public void setProcessintid(long pProcessintid){
		super.setByIndex(INDEX_PROCESSINTID,pProcessintid);
	}

 	/*
	 * 获取 USERID
	 * @return String
	 */
	public String getUserid(){
		return DataUtil.toString(super.getByIndex(INDEX_USERID,true));
	}

	/*
	 * 设置 USERID
	 * @param String pUserid
	 */
	public void setUserid(String pUserid){
		super.setByIndex(INDEX_USERID,pUserid);
	}

 	/*
	 * 获取 SUBSCRIBEID
	 * @return String
	 */
	public String getSubscribeid(){
		return DataUtil.toString(super.getByIndex(INDEX_SUBSCRIBEID,true));
	}

	/*
	 * 设置 SUBSCRIBEID
	 * @param String pSubscribeid
	 */
	public void setSubscribeid(String pSubscribeid){
		super.setByIndex(INDEX_SUBSCRIBEID,pSubscribeid);
	}
}
