/*
 * Sets up an application module holding three view objects under fixed instance names. It gives
 * typed access to them, to its JDBC connection and to the signed-in user's name, and offers a way
 * to raise a validation error. The two anonymous view objects exist so their rows are created as
 * the typed row classes, which lets the getters that cast current rows succeed. The row getters
 * return whatever getCurrentRow gives, so callers get null until a row is inserted or navigated
 * to.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jbo.JboException;
import oracle.jbo.ValidationException;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.view.ItemChildrenVOImpl;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.view.ItemsuppctrySessionVORowImpl;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.view.ItemsuppctryVORowImpl;

/**
 * Application module of the item supplier country flow, with the view object instances
 * ItemsuppctryVO, ItemsuppctrySessionVO and ItemChildrenVO.
 */
public class ItemsuppctryAMImpl extends ApplicationModuleImpl
{
    public ItemsuppctryAMImpl()
    {
        // Overriding createViewRow makes each new row of this instance an ItemsuppctryVORowImpl,
        // which getItemsuppctryVORow relies on for its cast.
        addViewObject("ItemsuppctryVO", new ViewObjectImpl()
        {
            @Override
            protected ViewRowImpl createViewRow()
            {
                return new ItemsuppctryVORowImpl();
            }
        });
        addViewObject("ItemsuppctrySessionVO", new ViewObjectImpl()
        {
            @Override
            protected ViewRowImpl createViewRow()
            {
                return new ItemsuppctrySessionVORowImpl();
            }
        });
        addViewObject("ItemChildrenVO", new ItemChildrenVOImpl());
    }

    public ItemsuppctryVORowImpl getItemsuppctryVORow()
    {
        // A current row of any other class would throw ClassCastException here.
        return (ItemsuppctryVORowImpl) findViewObject("ItemsuppctryVO").getCurrentRow();
    }

    public ItemsuppctrySessionVORowImpl getItemsuppctrySessionVORow()
    {
        return (ItemsuppctrySessionVORowImpl) findViewObject("ItemsuppctrySessionVO").getCurrentRow();
    }

    public ItemChildrenVOImpl getItemChildrenVO()
    {
        return (ItemChildrenVOImpl) findViewObject("ItemChildrenVO");
    }

    /**
     * The JDBC connection of this module's transaction.
     */
    public Connection getConnection()
    {
        try
        {
            // Reaches the connection through a statement created on the transaction; a
            // SQLException becomes an unchecked JboException.
            return getDBTransaction().createStatement(1).getConnection();
        }
        catch (SQLException e)
        {
            throw new JboException(e);
        }
    }

    public String getUser()
    {
        return getUserPrincipalName();
    }

    public void raiseValidationException(String message)
    {
        // ValidationException is unchecked, so the caller's flow stops here and the method never
        // returns normally.
        throw new ValidationException(message);
    }
}
