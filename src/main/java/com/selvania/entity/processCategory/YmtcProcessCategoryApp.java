/*
 * Declares the SDO contract for a record with five string properties, one of them a categoryid
 * like the one in YmtcProcessCategory. TYPE is resolved through TypeHelper when the interface is
 * initialised, and FACTORY builds instances of it through DataFactory.
 */
package com.selvania.entity.processCategory;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public interface YmtcProcessCategoryApp extends DataObject
{
    public static final String QNAME = "com.selvania.entity.processCategory.YmtcProcessCategoryApp";
	
    public static final Type TYPE = TypeHelper.INSTANCE.getType("com.selvania.entity.processCategory", "YmtcProcessCategoryApp");

	/**
	 * The cast in create throws ClassCastException if the object built for TYPE does not implement
	 * this interface.
	 */
	public static final IObjectFactory<YmtcProcessCategoryApp> FACTORY = new IObjectFactory<YmtcProcessCategoryApp>()
    {
        public YmtcProcessCategoryApp create()
        {
            return (YmtcProcessCategoryApp) DataFactory.INSTANCE.create(YmtcProcessCategoryApp.TYPE);
        }
    };
	
	public java.lang.String getAppid();
    public void setAppid(java.lang.String appid);

	public java.lang.String getAppcode();
    public void setAppcode(java.lang.String appcode);

	public java.lang.String getAppname();
    public void setAppname(java.lang.String appname);

	public java.lang.String getAppdesc();
    public void setAppdesc(java.lang.String appdesc);

	/**
	 * Same property name and String type as YmtcProcessCategory.getCategoryid.
	 */
	public java.lang.String getCategoryid();
    public void setCategoryid(java.lang.String categoryid);

}
