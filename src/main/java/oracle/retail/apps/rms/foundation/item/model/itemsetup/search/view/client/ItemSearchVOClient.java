package oracle.retail.apps.rms.foundation.item.model.itemsetup.search.view.client;

import oracle.jbo.client.remote.ViewUsageImpl;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.search.view.common.ItemSearchVO;

/**
 * Client representation of the ItemSearchVO view object.
 */
public class ItemSearchVOClient extends ViewUsageImpl implements ItemSearchVO
{
    /**
     * Creates a ItemSearchVOClient object.
     */
    public ItemSearchVOClient()
    {
    }

    /**
     * Invokes the exported resetItemSearchResults method on the server-side view object.
     */
    public void resetItemSearchResults()
    {
      // This exported method takes no arguments, so null is passed for both the type-name array
      // and the value array.
      getApplicationModuleProxy().riInvokeExportedMethod(this, "resetItemSearchResults", null,null);
    }

    public void setbindSupplierSite(String value)
    {
      // Of the two supplier binds, only the site string is exposed here; the numeric bindSupp is
      // set on the server side.
      getApplicationModuleProxy().riInvokeExportedMethod(this, "setbindSupplierSite",
                                                         new String[] {"java.lang.String"}, new Object[] {value});
    }
}
