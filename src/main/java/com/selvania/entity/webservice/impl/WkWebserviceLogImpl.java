package com.selvania.entity.webservice.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;
import com.selvania.entity.webservice.WkWebserviceLog;

import commonj.sdo.Type;

/**
 * Keeps all sixteen values in inherited SDO property slots, addressed by the index constants. The
 * class holds no instance fields.
 */
public class WkWebserviceLogImpl extends ExtendedDataObjectImpl implements WkWebserviceLog {
	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Positions must follow the property order of the model type. A shifted index reads or writes
	 * the neighbouring field.
	 */
	public static final int INDEX_UUID = 0;
	public static final int INDEX_SERVERNAME = 1;
	public static final int INDEX_WSDLPARAM = 2;
	public static final int INDEX_WSDLRESULT = 3;
	public static final int INDEX_EXCEPTIONMSG = 4;
	public static final int INDEX_STATUS = 5;
	public static final int INDEX_STARTTIME = 6;
	public static final int INDEX_ENDTIME = 7;
	public static final int INDEX_EXCUTETIME = 8;
	public static final int INDEX_CREATEDATE = 9;
	public static final int INDEX_REMARK = 10;
	public static final int INDEX_EXTEND1 = 11;
	public static final int INDEX_EXTEND2 = 12;
	public static final int INDEX_EXTEND3 = 13;
	public static final int INDEX_EXTEND4 = 14;
	public static final int INDEX_EXTEND5 = 15;
	/**
	 * Highest index plus one, 15 + 1 = 16. Update it with any added or removed property.
	 */
	public static final int SDO_PROPERTY_COUNT = 16;
	public static final int EXTENDED_PROPERTY_COUNT = -1;

	/**
	 * EOS model file WkWebserviceLog's SDO type default constructor.
	 */
	public WkWebserviceLogImpl() {
		// Uses the model type, so instances built without an argument carry TYPE.
		this(WkWebserviceLog.TYPE);
	}
	/**
	 * EOS model file WkWebserviceLog's SDO type constructor with param type.
	 */
	public WkWebserviceLogImpl(Type type) {
		super(type);
	}
	/**
	 * EOS model file WkWebserviceLog's SDO type validate method.
	 */
	protected void validate() {
		// Validation is tied to TYPE, not to the type given to the constructor.
		validateType(WkWebserviceLog.TYPE);
	}

 	/*
	 * 获取 UUID
	 * @return String
	 */
	public String getUuid(){
		// Every String property is read the same way: the stored value passes through
		// DataUtil.toString before it is returned.
		return DataUtil.toString(super.getByIndex(INDEX_UUID,true));
	}

	/*
	 * 设置 UUID
	 * @param String pUuid
	 */
	public void setUuid(String pUuid){
		super.setByIndex(INDEX_UUID,pUuid);
	}

 	/*
	 * 获取 调用服务名称
	 * @return String
	 */
	public String getServername(){
		return DataUtil.toString(super.getByIndex(INDEX_SERVERNAME,true));
	}

	/*
	 * 设置 调用服务名称
	 * @param String pServername
	 */
	public void setServername(String pServername){
		super.setByIndex(INDEX_SERVERNAME,pServername);
	}

 	/*
	 * 获取 服务参数
	 * @return String
	 */
	public String getWsdlparam(){
		return DataUtil.toString(super.getByIndex(INDEX_WSDLPARAM,true));
	}

	/*
	 * 设置 服务参数
	 * @param String pWsdlparam
	 */
	public void setWsdlparam(String pWsdlparam){
		super.setByIndex(INDEX_WSDLPARAM,pWsdlparam);
	}

 	/*
	 * 获取 服务返回值
	 * @return String
	 */
	public String getWsdlresult(){
		return DataUtil.toString(super.getByIndex(INDEX_WSDLRESULT,true));
	}

	/*
	 * 设置 服务返回值
	 * @param String pWsdlresult
	 */
	public void setWsdlresult(String pWsdlresult){
		super.setByIndex(INDEX_WSDLRESULT,pWsdlresult);
	}

 	/*
	 * 获取 异常信息
	 * @return String
	 */
	public String getExceptionmsg(){
		return DataUtil.toString(super.getByIndex(INDEX_EXCEPTIONMSG,true));
	}

	/*
	 * 设置 异常信息
	 * @param String pExceptionmsg
	 */
	public void setExceptionmsg(String pExceptionmsg){
		super.setByIndex(INDEX_EXCEPTIONMSG,pExceptionmsg);
	}

 	/*
	 * 获取 调用状态
	 * @return String
	 */
	public String getStatus(){
		return DataUtil.toString(super.getByIndex(INDEX_STATUS,true));
	}

	/*
	 * 设置 调用状态
	 * @param String pStatus
	 */
	public void setStatus(String pStatus){
		super.setByIndex(INDEX_STATUS,pStatus);
	}

 	/*
	 * 获取 开始时间
	 * @return long
	 */
	public long getStarttime(){
		// The stored value is converted to long on read. The setter boxes its argument into a
		// Long.
		return DataUtil.toLong(super.getByIndex(INDEX_STARTTIME,true));
	}

	/*
	 * 设置 开始时间
	 * @param long pStarttime
	 */
	public void setStarttime(long pStarttime){
		super.setByIndex(INDEX_STARTTIME,pStarttime);
	}

 	/*
	 * 获取 结束时间
	 * @return long
	 */
	public long getEndtime(){
		return DataUtil.toLong(super.getByIndex(INDEX_ENDTIME,true));
	}

	/*
	 * 设置 结束时间
	 * @param long pEndtime
	 */
	public void setEndtime(long pEndtime){
		super.setByIndex(INDEX_ENDTIME,pEndtime);
	}

 	/*
	 * 获取 执行时间
	 * @return long
	 */
	public long getExcutetime(){
		// This value is stored on its own. Nothing here derives it from the start and end times,
		// so setting those leaves it unchanged.
		return DataUtil.toLong(super.getByIndex(INDEX_EXCUTETIME,true));
	}

	/*
	 * 设置 执行时间
	 * @param long pExcutetime
	 */
	public void setExcutetime(long pExcutetime){
		super.setByIndex(INDEX_EXCUTETIME,pExcutetime);
	}

 	/*
	 * 获取 创建时间
	 * @return String
	 */
	public String getCreatedate(){
		// The creation time is a String while the start and end times are long, so comparing them
		// needs a conversion first.
		return DataUtil.toString(super.getByIndex(INDEX_CREATEDATE,true));
	}

	/*
	 * 设置 创建时间
	 * @param String pCreateDate
	 */
	public void setCreatedate(String pCreateDate){
		super.setByIndex(INDEX_CREATEDATE,pCreateDate);
	}

 	/*
	 * 获取 备注
	 * @return String
	 */
	public String getRemark(){
		return DataUtil.toString(super.getByIndex(INDEX_REMARK,true));
	}

	/*
	 * 设置 备注
	 * @param String pRemark
	 */
	public void setRemark(String pRemark){
		super.setByIndex(INDEX_REMARK,pRemark);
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

 	/*
	 * 获取 扩展字段2
	 * @return String
	 */
	public String getExtend2(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND2,true));
	}

	/*
	 * 设置 扩展字段2
	 * @param String pExtend2
	 */
	public void setExtend2(String pExtend2){
		super.setByIndex(INDEX_EXTEND2,pExtend2);
	}

 	/*
	 * 获取 扩展字段3
	 * @return String
	 */
	public String getExtend3(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND3,true));
	}

	/*
	 * 设置 扩展字段3
	 * @param String pExtend3
	 */
	public void setExtend3(String pExtend3){
		super.setByIndex(INDEX_EXTEND3,pExtend3);
	}

 	/*
	 * 获取 扩展字段4
	 * @return String
	 */
	public String getExtend4(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND4,true));
	}

	/*
	 * 设置 扩展字段4
	 * @param String pExtend4
	 */
	public void setExtend4(String pExtend4){
		super.setByIndex(INDEX_EXTEND4,pExtend4);
	}

 	/*
	 * 获取 扩展字段5
	 * @return String
	 */
	public String getExtend5(){
		return DataUtil.toString(super.getByIndex(INDEX_EXTEND5,true));
	}

	/*
	 * 设置 扩展字段5
	 * @param String pExtend5
	 */
	public void setExtend5(String pExtend5){
		super.setByIndex(INDEX_EXTEND5,pExtend5);
	}
}
