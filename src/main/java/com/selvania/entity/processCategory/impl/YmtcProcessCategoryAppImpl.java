/*
 * Implements YmtcProcessCategoryApp on ExtendedDataObjectImpl, keeping five string properties in
 * slots 0 to 4. Getters read a slot by index and convert it with DataUtil.toString, and setters
 * write to the same slot. The INDEX constants tie each accessor to its slot, so they must follow
 * the property order of TYPE.
 */
package com.selvania.entity.processCategory.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;
import com.selvania.entity.processCategory.YmtcProcessCategoryApp;

import commonj.sdo.Type;

public class YmtcProcessCategoryAppImpl extends ExtendedDataObjectImpl implements YmtcProcessCategoryApp
{

    private static final long serialVersionUID = 1L;
    
    /**
     * Renumbering a constant moves both its getter and its setter to the other slot.
     */
    public static final int INDEX_APPID = 0;
    public static final int INDEX_APPCODE = 1;
    public static final int INDEX_APPNAME = 2;
    public static final int INDEX_APPDESC = 3;
    public static final int INDEX_CATEGORYID = 4;
    /**
     * Five INDEX constants, 0 through 4.
     */
    public static final int SDO_PROPERTY_COUNT = 5;
    public static final int EXTENDED_PROPERTY_COUNT = -1;
    
    /**
     * Uses the interface's TYPE, which the slot layout is written for.
     */
    public YmtcProcessCategoryAppImpl()
    {
        this(TYPE);
    }
    
    public YmtcProcessCategoryAppImpl(Type type)
    {
        super(type);
    }
    
    /**
     * Checks against the fixed TYPE, whatever type the object was built with.
     */
    protected void validate()
    {
        validateType(TYPE);
    }
    
    public String getAppid()
    {
        return DataUtil.toString(super.getByIndex(INDEX_APPID, true));
    }
    
    public void setAppid(String appid)
    {
        super.setByIndex(INDEX_APPID, appid);
    }

    public String getAppcode()
    {
        return DataUtil.toString(super.getByIndex(INDEX_APPCODE, true));
    }
    
    public void setAppcode(String appcode)
    {
        super.setByIndex(INDEX_APPCODE, appcode);
    }

    public String getAppname()
    {
        return DataUtil.toString(super.getByIndex(INDEX_APPNAME, true));
    }
    
    public void setAppname(String appname)
    {
        super.setByIndex(INDEX_APPNAME, appname);
    }

    public String getAppdesc()
    {
        return DataUtil.toString(super.getByIndex(INDEX_APPDESC, true));
    }
    
    public void setAppdesc(String appdesc)
    {
        super.setByIndex(INDEX_APPDESC, appdesc);
    }

    /**
     * Reads slot 4, the last slot counted by SDO_PROPERTY_COUNT.
     */
    public String getCategoryid()
    {
        return DataUtil.toString(super.getByIndex(INDEX_CATEGORYID, true));
    }
    
    public void setCategoryid(String categoryid)
    {
        super.setByIndex(INDEX_CATEGORYID, categoryid);
    }

}
