/*
 * Typed access to the single ChildrenCount column, cast to BigDecimal, so another numeric type in
 * that attribute would fail the cast.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.view;

import java.math.BigDecimal;

import oracle.jbo.server.ViewRowImpl;

/**
 * Row of ItemChildrenVO.
 */
public class ItemChildrenVORowImpl extends ViewRowImpl
{
    public BigDecimal getChildrenCount()
    {
        return (BigDecimal) getAttribute("ChildrenCount");
    }
}
