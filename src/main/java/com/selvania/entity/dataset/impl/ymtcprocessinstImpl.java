/*
 * Implements ymtcprocessinst as an SDO data object that keeps its eight properties in positional
 * slots of ExtendedDataObjectImpl. Each getter reads one slot by index and converts it with
 * DataUtil to the declared Java type. Each setter writes its value back into the same slot. The
 * INDEX constants are the only link between accessor and slot, so their numbers must follow the
 * property order of the inherited TYPE.
 */
package com.selvania.entity.dataset.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;
import com.selvania.entity.dataset.ymtcprocessinst;

import commonj.sdo.Type;

import java.util.Date;

public class ymtcprocessinstImpl extends ExtendedDataObjectImpl implements ymtcprocessinst
{

    private static final long serialVersionUID = 1L;
    
    /**
     * Slot positions used by the accessors below. For example, getStarttime and setStarttime both
     * use slot 6, so renumbering one constant moves both methods to another property at once.
     */
    public static final int INDEX_PROCESSINSTID = 0;
    public static final int INDEX_PROCESSINSTNAME = 1;
    public static final int INDEX_PROCESSINSTDESC = 2;
    public static final int INDEX_CREATOR = 3;
    public static final int INDEX_OWNER = 4;
    public static final int INDEX_CURRENTSTATE = 5;
    public static final int INDEX_STARTTIME = 6;
    public static final int INDEX_ENDTIME = 7;
    /**
     * Counts the INDEX constants above: slots 0 through 7 give 8.
     */
    public static final int SDO_PROPERTY_COUNT = 8;
    public static final int EXTENDED_PROPERTY_COUNT = -1;
    
    /**
     * Binds a new object to the inherited TYPE, so the slots line up with the INDEX constants.
     */
    public ymtcprocessinstImpl()
    {
        this(TYPE);
    }
    
    /**
     * Hands any given type to the base class unchanged; the INDEX constants only fit a type whose
     * properties are in the same order as TYPE.
     */
    public ymtcprocessinstImpl(Type type)
    {
        super(type);
    }
    
    /**
     * Always checks against TYPE, whatever type was passed to the constructor.
     */
    protected void validate()
    {
        validateType(TYPE);
    }
    
    /**
     * The primitive return means the stored object is always converted by DataUtil.toLong; what an
     * unset slot yields is decided by DataUtil.
     */
    public long getProcessinstid()
    {
        return DataUtil.toLong(super.getByIndex(INDEX_PROCESSINSTID, true));
    }
    
    public void setProcessinstid(long processinstid)
    {
        super.setByIndex(INDEX_PROCESSINSTID, processinstid);
    }

    public String getProcessinstname()
    {
        return DataUtil.toString(super.getByIndex(INDEX_PROCESSINSTNAME, true));
    }
    
    public void setProcessinstname(String processinstname)
    {
        super.setByIndex(INDEX_PROCESSINSTNAME, processinstname);
    }

    public String getProcessinstdesc()
    {
        return DataUtil.toString(super.getByIndex(INDEX_PROCESSINSTDESC, true));
    }
    
    public void setProcessinstdesc(String processinstdesc)
    {
        super.setByIndex(INDEX_PROCESSINSTDESC, processinstdesc);
    }

    public String getCreator()
    {
        return DataUtil.toString(super.getByIndex(INDEX_CREATOR, true));
    }
    
    public void setCreator(String creator)
    {
        super.setByIndex(INDEX_CREATOR, creator);
    }

    public String getOwner()
    {
        return DataUtil.toString(super.getByIndex(INDEX_OWNER, true));
    }
    
    public void setOwner(String owner)
    {
        super.setByIndex(INDEX_OWNER, owner);
    }

    public int getCurrentstate()
    {
        return DataUtil.toInt(super.getByIndex(INDEX_CURRENTSTATE, true));
    }
    
    public void setCurrentstate(int currentstate)
    {
        // The int argument is autoboxed before it is stored, so getCurrentstate converts it back
        // with DataUtil.toInt.
        super.setByIndex(INDEX_CURRENTSTATE, currentstate);
    }

    public Date getStarttime()
    {
        // The slot is converted with DataUtil.toDate rather than cast, so the getter does not
        // depend on the exact stored class.
        return DataUtil.toDate(super.getByIndex(INDEX_STARTTIME, true));
    }
    
    public void setStarttime(Date starttime)
    {
        super.setByIndex(INDEX_STARTTIME, starttime);
    }

    /**
     * Reads slot 7, the last one counted by SDO_PROPERTY_COUNT.
     */
    public Date getEndtime()
    {
        return DataUtil.toDate(super.getByIndex(INDEX_ENDTIME, true));
    }
    
    public void setEndtime(Date endtime)
    {
        super.setByIndex(INDEX_ENDTIME, endtime);
    }

}
