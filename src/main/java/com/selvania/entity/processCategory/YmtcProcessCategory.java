/*
 * Declares the SDO contract for a record with four string properties. TYPE is looked up in
 * TypeHelper by namespace and name when the interface is initialised. FACTORY creates instances
 * through DataFactory for that TYPE.
 */
package com.selvania.entity.processCategory;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public interface YmtcProcessCategory extends DataObject
{
    public static final String QNAME = "com.selvania.entity.processCategory.YmtcProcessCategory";
	
    public static final Type TYPE = TypeHelper.INSTANCE.getType("com.selvania.entity.processCategory", "YmtcProcessCategory");

	/**
	 * The cast throws ClassCastException if DataFactory returns an object that does not implement
	 * this interface.
	 */
	public static final IObjectFactory<YmtcProcessCategory> FACTORY = new IObjectFactory<YmtcProcessCategory>()
    {
        public YmtcProcessCategory create()
        {
            return (YmtcProcessCategory) DataFactory.INSTANCE.create(YmtcProcessCategory.TYPE);
        }
    };
	
	/**
	 * Every property here is a plain String.
	 */
	public java.lang.String getCategoryid();
    public void setCategoryid(java.lang.String categoryid);

	public java.lang.String getCategorycode();
    public void setCategorycode(java.lang.String categorycode);

	public java.lang.String getCategoryname();
    public void setCategoryname(java.lang.String categoryname);

	public java.lang.String getRemark();
    public void setRemark(java.lang.String remark);

}
