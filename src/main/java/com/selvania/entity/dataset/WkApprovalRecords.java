/*
 * Typed SDO view of one approval-history entry, tying a process instance and work item to the
 * operation taken, its content and time, and the acting employee. TYPE is found by namespace and
 * name when the interface is initialized, and FACTORY creates empty instances of it through
 * DataFactory.
 */
package com.selvania.entity.dataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public interface WkApprovalRecords extends DataObject
{
	public static final String QNAME = "com.selvania.entity.dataset.WkApprovalRecords";

	public static final Type TYPE = TypeHelper.INSTANCE.getType("com.selvania.entity.dataset", "WkApprovalRecords");

	public static final IObjectFactory<WkApprovalRecords> FACTORY = new IObjectFactory<WkApprovalRecords>()
	{
		public WkApprovalRecords create()
		{
			return (WkApprovalRecords) DataFactory.INSTANCE.create(WkApprovalRecords.TYPE);
		}
	};

	/**
	 * The uuid is text, unlike the numeric ids of the process-instance views.
	 */
	public java.lang.String getUuid();
	public void setUuid(java.lang.String uuid);

	public long getProcessinstid();
	public void setProcessinstid(long processinstid);

	/**
	 * The work item id is a primitive long, so it cannot be null here.
	 */
	public long getWorkitemid();
	public void setWorkitemid(long workitemid);

	public java.lang.String getWorkitemname();
	public void setWorkitemname(java.lang.String workitemname);

	public java.lang.String getOperation();
	public void setOperation(java.lang.String operation);

	public java.lang.String getOperationcontent();
	public void setOperationcontent(java.lang.String operationcontent);

	/**
	 * The time is held as a String, not as a Date as in the process-instance views, so its format
	 * is left to whoever sets it.
	 */
	public java.lang.String getOpertaiontime();
	public void setOpertaiontime(java.lang.String opertaiontime);

	public java.lang.String getEmpcode();
	public void setEmpcode(java.lang.String empcode);

	public java.lang.String getEmpname();
	public void setEmpname(java.lang.String empname);

	public java.lang.String getRemark();
	public void setRemark(java.lang.String remark);

	public java.lang.String getExtend1();
	public void setExtend1(java.lang.String extend1);

	public java.lang.String getExtend2();
	public void setExtend2(java.lang.String extend2);

	public java.lang.String getExtend3();
	public void setExtend3(java.lang.String extend3);

	public java.lang.String getExtend4();
	public void setExtend4(java.lang.String extend4);

	public java.lang.String getExtend5();
	public void setExtend5(java.lang.String extend5);

}
