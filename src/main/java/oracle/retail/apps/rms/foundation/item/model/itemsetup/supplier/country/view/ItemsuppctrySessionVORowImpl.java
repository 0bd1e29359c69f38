package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.view;

import oracle.jbo.server.ViewRowImpl;

/**
 * Row of ItemsuppctrySessionVO: the supplier hierarchy levels as they were when the row was read.
 */
public class ItemsuppctrySessionVORowImpl extends ViewRowImpl
{
    public String getGvSuppHierLvl1()
    {
        return (String) getAttribute("GvSuppHierLvl1");
    }

    public String getGvSuppHierLvl2()
    {
        return (String) getAttribute("GvSuppHierLvl2");
    }

    public String getGvSuppHierLvl3()
    {
        return (String) getAttribute("GvSuppHierLvl3");
    }
}
