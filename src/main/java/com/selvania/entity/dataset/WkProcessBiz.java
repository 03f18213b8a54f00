/*
 * Typed SDO view linking a process instance id to a business number and the employee fields, with
 * five free extension strings. As in the sibling entities, TYPE is resolved once by namespace and
 * name, and FACTORY creates instances through DataFactory.
 */
package com.selvania.entity.dataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public interface WkProcessBiz extends DataObject
{
	public static final String QNAME = "com.selvania.entity.dataset.WkProcessBiz";

	public static final Type TYPE = TypeHelper.INSTANCE.getType("com.selvania.entity.dataset", "WkProcessBiz");

	public static final IObjectFactory<WkProcessBiz> FACTORY = new IObjectFactory<WkProcessBiz>()
	{
		public WkProcessBiz create()
		{
			return (WkProcessBiz) DataFactory.INSTANCE.create(WkProcessBiz.TYPE);
		}
	};

	/**
	 * The same processinstid and bizno pair also appears on QueryProcessInst, which carries these
	 * fields beside the full instance data.
	 */
	public long getProcessinstid();
	public void setProcessinstid(long processinstid);

	public java.lang.String getBizno();
	public void setBizno(java.lang.String bizno);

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

	/**
	 * The employee is held three ways, as id, code and name, all as text.
	 */
	public java.lang.String getEmpid();
	public void setEmpid(java.lang.String empid);

	public java.lang.String getEmpcode();
	public void setEmpcode(java.lang.String empcode);

	public java.lang.String getEmpname();
	public void setEmpname(java.lang.String empname);

}
