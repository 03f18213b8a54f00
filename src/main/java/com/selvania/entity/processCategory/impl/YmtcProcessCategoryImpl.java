/*
 * Implements YmtcProcessCategory on ExtendedDataObjectImpl, with four string properties held by
 * slot index. Each getter reads its slot and converts it with DataUtil.toString, and each setter
 * writes to that slot. The default constructor binds to the interface's TYPE, and validate checks
 * against that type.
 */
package com.selvania.entity.processCategory.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;
import com.selvania.entity.processCategory.YmtcProcessCategory;

import commonj.sdo.Type;

public class YmtcProcessCategoryImpl extends ExtendedDataObjectImpl implements YmtcProcessCategory
{

    private static final long serialVersionUID = 1L;
    
    /**
     * Slot numbers 0 to 3 must follow the property order of TYPE; getRemark, for example, reads
     * slot 3.
     */
    public static final int INDEX_CATEGORYID = 0;
    public static final int INDEX_CATEGORYCODE = 1;
    public static final int INDEX_CATEGORYNAME = 2;
    public static final int INDEX_REMARK = 3;
    public static final int SDO_PROPERTY_COUNT = 4;
    public static final int EXTENDED_PROPERTY_COUNT = -1;
    
    /**
     * The no-argument form uses TYPE, so the INDEX slots match the properties.
     */
    public YmtcProcessCategoryImpl()
    {
        this(TYPE);
    }
    
    public YmtcProcessCategoryImpl(Type type)
    {
        super(type);
    }
    
    /**
     * Compares with TYPE even when a different type was passed to the constructor.
     */
    protected void validate()
    {
        validateType(TYPE);
    }
    
    public String getCategoryid()
    {
        return DataUtil.toString(super.getByIndex(INDEX_CATEGORYID, true));
    }
    
    public void setCategoryid(String categoryid)
    {
        super.setByIndex(INDEX_CATEGORYID, categoryid);
    }

    public String getCategorycode()
    {
        return DataUtil.toString(super.getByIndex(INDEX_CATEGORYCODE, true));
    }
    
    public void setCategorycode(String categorycode)
    {
        super.setByIndex(INDEX_CATEGORYCODE, categorycode);
    }

    public String getCategoryname()
    {
        return DataUtil.toString(super.getByIndex(INDEX_CATEGORYNAME, true));
    }
    
    public void setCategoryname(String categoryname)
    {
        super.setByIndex(INDEX_CATEGORYNAME, categoryname);
    }

    public String getRemark()
    {
        // Like the other getters, converts the slot with DataUtil.toString rather than casting it.
        return DataUtil.toString(super.getByIndex(INDEX_REMARK, true));
    }
    
    public void setRemark(String remark)
    {
        super.setByIndex(INDEX_REMARK, remark);
    }

}
