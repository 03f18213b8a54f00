/*
 * Implements YmtcProcessCategoryAppFlow on ExtendedDataObjectImpl, storing nine string properties
 * in numbered slots. Each getter reads its slot by index and passes it through DataUtil.toString.
 * Each setter stores its argument in the same slot. Constructors bind the object to a type, and
 * validate checks it against TYPE.
 */
package com.selvania.entity.processCategory.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;
import com.selvania.entity.processCategory.YmtcProcessCategoryAppFlow;

import commonj.sdo.Type;

public class YmtcProcessCategoryAppFlowImpl extends ExtendedDataObjectImpl implements YmtcProcessCategoryAppFlow
{

    private static final long serialVersionUID = 1L;
    
    /**
     * Slot numbers shared by each getter and setter pair, 0 through 8. They must match the
     * property order of TYPE, or a getter returns a different property's value.
     */
    public static final int INDEX_PROCESSID = 0;
    public static final int INDEX_PROCESSNAME = 1;
    public static final int INDEX_APPURL = 2;
    public static final int INDEX_MOBILESTARTURL = 3;
    public static final int INDEX_PROCESSDEFNAME = 4;
    public static final int INDEX_PCSTARTURL = 5;
    public static final int INDEX_CATEGORYID = 6;
    public static final int INDEX_APPID = 7;
    public static final int INDEX_FLOWID = 8;
    /**
     * Nine INDEX constants, 0 through 8.
     */
    public static final int SDO_PROPERTY_COUNT = 9;
    public static final int EXTENDED_PROPERTY_COUNT = -1;
    
    /**
     * Binds the object to the interface's TYPE, the type that the INDEX constants are laid out
     * for.
     */
    public YmtcProcessCategoryAppFlowImpl()
    {
        this(TYPE);
    }
    
    /**
     * Passes the given type to the base class unchanged; the accessors still use the fixed INDEX
     * slots.
     */
    public YmtcProcessCategoryAppFlowImpl(Type type)
    {
        super(type);
    }
    
    /**
     * Validates against TYPE, not against the type given to the constructor.
     */
    protected void validate()
    {
        validateType(TYPE);
    }
    
    public String getProcessid()
    {
        // Getters return String, so each slot is converted with DataUtil.toString rather than
        // cast.
        return DataUtil.toString(super.getByIndex(INDEX_PROCESSID, true));
    }
    
    public void setProcessid(String processid)
    {
        // The setter stores the argument as given; conversion happens only on read.
        super.setByIndex(INDEX_PROCESSID, processid);
    }

    public String getProcessname()
    {
        return DataUtil.toString(super.getByIndex(INDEX_PROCESSNAME, true));
    }
    
    public void setProcessname(String processname)
    {
        super.setByIndex(INDEX_PROCESSNAME, processname);
    }

    public String getAppurl()
    {
        return DataUtil.toString(super.getByIndex(INDEX_APPURL, true));
    }
    
    public void setAppurl(String appurl)
    {
        super.setByIndex(INDEX_APPURL, appurl);
    }

    public String getMobilestarturl()
    {
        return DataUtil.toString(super.getByIndex(INDEX_MOBILESTARTURL, true));
    }
    
    public void setMobilestarturl(String mobilestarturl)
    {
        super.setByIndex(INDEX_MOBILESTARTURL, mobilestarturl);
    }

    public String getProcessdefname()
    {
        return DataUtil.toString(super.getByIndex(INDEX_PROCESSDEFNAME, true));
    }
    
    public void setProcessdefname(String processdefname)
    {
        super.setByIndex(INDEX_PROCESSDEFNAME, processdefname);
    }

    public String getPcstarturl()
    {
        return DataUtil.toString(super.getByIndex(INDEX_PCSTARTURL, true));
    }
    
    public void setPcstarturl(String pcstarturl)
    {
        super.setByIndex(INDEX_PCSTARTURL, pcstarturl);
    }

    public String getCategoryid()
    {
        return DataUtil.toString(super.getByIndex(INDEX_CATEGORYID, true));
    }
    
    public void setCategoryid(String categoryid)
    {
        super.setByIndex(INDEX_CATEGORYID, categoryid);
    }

    public String getAppid()
    {
        return DataUtil.toString(super.getByIndex(INDEX_APPID, true));
    }
    
    public void setAppid(String appid)
    {
        super.setByIndex(INDEX_APPID, appid);
    }

    /**
     * Slot 8 is the highest index, one less than SDO_PROPERTY_COUNT.
     */
    public String getFlowid()
    {
        return DataUtil.toString(super.getByIndex(INDEX_FLOWID, true));
    }
    
    public void setFlowid(String flowid)
    {
        super.setByIndex(INDEX_FLOWID, flowid);
    }

}
