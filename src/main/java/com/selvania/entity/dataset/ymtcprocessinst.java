/*
 * Typed SDO view of a reduced process-instance record: id, name, description, creator, owner,
 * state, and start and end times. TYPE and FACTORY work as in QueryProcessInst, resolving the type
 * by namespace and name and creating instances through DataFactory.
 */
package com.selvania.entity.dataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public interface ymtcprocessinst extends DataObject
{
	/**
	 * The lowercase name is used verbatim in QNAME and getType, so it must match the registered
	 * type exactly, case included.
	 */
	public static final String QNAME = "com.selvania.entity.dataset.ymtcprocessinst";

	public static final Type TYPE = TypeHelper.INSTANCE.getType("com.selvania.entity.dataset", "ymtcprocessinst");

	public static final IObjectFactory<ymtcprocessinst> FACTORY = new IObjectFactory<ymtcprocessinst>()
	{
		public ymtcprocessinst create()
		{
			return (ymtcprocessinst) DataFactory.INSTANCE.create(ymtcprocessinst.TYPE);
		}
	};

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

	/**
	 * The state is an int, matching the field in QueryProcessInst.
	 */
	public int getCurrentstate();
	public void setCurrentstate(int currentstate);

	public java.util.Date getStarttime();
	public void setStarttime(java.util.Date starttime);

	public java.util.Date getEndtime();
	public void setEndtime(java.util.Date endtime);

}
