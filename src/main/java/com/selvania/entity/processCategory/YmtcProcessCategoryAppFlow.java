/*
 * Declares the SDO contract for a record with nine string properties, including categoryid and
 * appid, which also appear in YmtcProcessCategoryApp. TYPE is looked up once through TypeHelper by
 * namespace and name. FACTORY creates a new object of that type through DataFactory and casts it
 * to this interface.
 */
package com.selvania.entity.processCategory;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public interface YmtcProcessCategoryAppFlow extends DataObject
{
    public static final String QNAME = "com.selvania.entity.processCategory.YmtcProcessCategoryAppFlow";
	
    /**
     * Uses the same namespace as the other process category types; only the type name differs.
     */
    public static final Type TYPE = TypeHelper.INSTANCE.getType("com.selvania.entity.processCategory", "YmtcProcessCategoryAppFlow");

	/**
	 * create makes a new object on each call; the cast throws ClassCastException if the result
	 * does not implement this interface.
	 */
	public static final IObjectFactory<YmtcProcessCategoryAppFlow> FACTORY = new IObjectFactory<YmtcProcessCategoryAppFlow>()
    {
        public YmtcProcessCategoryAppFlow create()
        {
            return (YmtcProcessCategoryAppFlow) DataFactory.INSTANCE.create(YmtcProcessCategoryAppFlow.TYPE);
        }
    };
	
	public java.lang.String getProcessid();
    public void setProcessid(java.lang.String processid);

	public java.lang.String getProcessname();
    public void setProcessname(java.lang.String processname);

	public java.lang.String getAppurl();
    public void setAppurl(java.lang.String appurl);

	public java.lang.String getMobilestarturl();
    public void setMobilestarturl(java.lang.String mobilestarturl);

	public java.lang.String getProcessdefname();
    public void setProcessdefname(java.lang.String processdefname);

	public java.lang.String getPcstarturl();
    public void setPcstarturl(java.lang.String pcstarturl);

	/**
	 * categoryid and appid have the same names and String type as in YmtcProcessCategoryApp.
	 */
	public java.lang.String getCategoryid();
    public void setCategoryid(java.lang.String categoryid);

	public java.lang.String getAppid();
    public void setAppid(java.lang.String appid);

	public java.lang.String getFlowid();
    public void setFlowid(java.lang.String flowid);

}
