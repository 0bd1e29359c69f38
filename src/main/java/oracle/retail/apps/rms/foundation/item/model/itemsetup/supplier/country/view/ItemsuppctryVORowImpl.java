/*
 * Typed getters over the row's attributes, each casting getAttribute by name to String or
 * BigDecimal. An unset attribute returns null, and one holding another type throws
 * ClassCastException. ItemsuppctryAMImpl creates this class for ItemsuppctryVO, so its current row
 * can be cast here.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.view;

import java.math.BigDecimal;

import oracle.jbo.server.ViewRowImpl;

/**
 * Row of ItemsuppctryVO: an item's supplier and origin country with its supplier hierarchy.
 */
public class ItemsuppctryVORowImpl extends ViewRowImpl
{
    public String getItem()
    {
        return (String) getAttribute("Item");
    }

    public BigDecimal getSupplier()
    {
        return (BigDecimal) getAttribute("Supplier");
    }

    public String getOriginCountryId()
    {
        return (String) getAttribute("OriginCountryId");
    }

    public String getSuppHierLvl1()
    {
        return (String) getAttribute("SuppHierLvl1");
    }

    public String getSuppHierLvl2()
    {
        return (String) getAttribute("SuppHierLvl2");
    }

    public String getSuppHierLvl3()
    {
        return (String) getAttribute("SuppHierLvl3");
    }
}
