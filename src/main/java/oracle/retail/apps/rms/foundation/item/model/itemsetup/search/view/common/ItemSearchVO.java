package oracle.retail.apps.rms.foundation.item.model.itemsetup.search.view.common;

import oracle.jbo.ViewObject;

/**
 *View Interface for the business entity ItemSearchVO.
 */
public interface ItemSearchVO extends ViewObject
{
    /**
     * Empties the row set.
     */
    void resetItemSearchResults();
    /**
     * Takes the site as a string, which the server parses into the numeric supplier bind.
     */
    void setbindSupplierSite(String value);
}
