/*
 * Typed SDO view of a process-instance record, holding ids, state, timing, timeout, business
 * number, employee and parent-process fields. TYPE is resolved once from the SDO TypeHelper by
 * namespace and name, and FACTORY builds empty instances of that type through DataFactory and
 * casts them to this interface. The getters and setters are typed accessors over the underlying
 * DataObject properties.
 */
package com.selvania.entity.dataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public interface QueryProcessInst extends DataObject
{
	/**
	 * Equals the namespace and type name passed to getType, joined by a dot.
	 */
	public static final String QNAME = "com.selvania.entity.dataset.QueryProcessInst";

	/**
	 * Looked up when the interface is initialized, so the type must already be registered with
	 * TypeHelper before TYPE or FACTORY is first touched.
	 */
	public static final Type TYPE = TypeHelper.INSTANCE.getType("com.selvania.entity.dataset", "QueryProcessInst");

	public static final IObjectFactory<QueryProcessInst> FACTORY = new IObjectFactory<QueryProcessInst>()
	{
		public QueryProcessInst create()
		{
			// The cast holds only if the SDO runtime maps this type to an implementation of this
			// interface.
			return (QueryProcessInst) DataFactory.INSTANCE.create(QueryProcessInst.TYPE);
		}
	};

	/**
	 * Ids here are primitive long, so a record cannot carry a null id through these accessors.
	 */
	public long getProcessinstid();
	public void setProcessinstid(long processinstid);

	public java.lang.String getProcessinstname();
	public void setProcessinstname(java.lang.String processinstname);

	public java.lang.String getProcessinstdesc();
	public void setProcessinstdesc(java.lang.String processinstdesc);

	public java.lang.String getCreator();
	public void setCreator(java.lang.String creator);

	public java.lang.String getOwner();
	public void setOwner(java.lang.String owner);

	public int getCurrentstate();
	public void setCurrentstate(int currentstate);

	public java.util.Date getCreatetime();
	public void setCreatetime(java.util.Date createtime);

	public java.util.Date getStarttime();
	public void setStarttime(java.util.Date starttime);

	public java.util.Date getEndtime();
	public void setEndtime(java.util.Date endtime);

	public long getProcessdefid();
	public void setProcessdefid(long processdefid);

	/**
	 * The timeout flag is text while the count is a long, with a separate text description beside
	 * it.
	 */
	public java.lang.String getIstimeout();
	public void setIstimeout(java.lang.String istimeout);

	public long getTimeoutnum();
	public void setTimeoutnum(long timeoutnum);

	public java.lang.String getTimeoutnumdesc();
	public void setTimeoutnumdesc(java.lang.String timeoutnumdesc);

	public java.lang.String getProcessdefname();
	public void setProcessdefname(java.lang.String processdefname);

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

	public java.lang.String getExtend6();
	public void setExtend6(java.lang.String extend6);

	public long getExtend7();
	public void setExtend7(long extend7);

	public java.lang.String getBizno();
	public void setBizno(java.lang.String bizno);

	public java.lang.String getEmpid();
	public void setEmpid(java.lang.String empid);

	public java.lang.String getEmpname();
	public void setEmpname(java.lang.String empname);

	public java.lang.String getEmpcode();
	public void setEmpcode(java.lang.String empcode);

	public long getParentprocid();
	public void setParentprocid(long parentprocid);

	public long getParentactid();
	public void setParentactid(long parentactid);

}
