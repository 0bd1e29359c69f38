/*
 * Fixes the query over item_supp_uom and aliases its columns to the attribute names Item,
 * Supplier, Uom and Value; with no WHERE clause it returns every row.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.uom.view;

import oracle.retail.apps.rms.foundation.item.model.common.RmsFoundationItemViewObjectImpl;

/**
 * View object of an item's supplier units of measure.
 */
public class ItsupuomBItsupuomVOImpl extends RmsFoundationItemViewObjectImpl {
    public ItsupuomBItsupuomVOImpl() {
        setQuery("SELECT item AS \"Item\", supplier AS \"Supplier\", uom AS \"Uom\", uom_value AS \"Value\""
            + " FROM item_supp_uom");
    }
}
