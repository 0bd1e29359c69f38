/*
 * Runs one count query on item_master for the bound parent and makes its rows
 * ItemChildrenVORowImpl so getChildrenCount can read them. The value must be set with
 * setbind_item_parent before executing.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.view;

import oracle.jbo.server.ViewRowImpl;
import oracle.retail.apps.rms.foundation.item.model.common.RmsFoundationItemViewObjectImpl;

/**
 * Counts the children of the item bound to bind_item_parent.
 */
public class ItemChildrenVOImpl extends RmsFoundationItemViewObjectImpl
{
    public ItemChildrenVOImpl()
    {
        // COUNT(*) returns exactly one row, 0 when nothing matches; a null parent matches nothing
        // because item_parent = NULL is never true.
        setQuery("SELECT COUNT(*) AS \"ChildrenCount\" FROM item_master WHERE item_parent = :bind_item_parent");
    }

    public void setbind_item_parent(String value)
    {
        ensureVariableManager().setVariableValue("bind_item_parent", value);
    }

    @Override
    protected ViewRowImpl createViewRow()
    {
        return new ItemChildrenVORowImpl();
    }
}
