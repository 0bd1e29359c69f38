package oracle.retail.apps.rms.foundation.item.model.common;

import oracle.jbo.ViewCriteria;
import oracle.jbo.server.ViewObjectImpl;

/**
 * Base class of the item foundation view objects.
 */
public class RmsFoundationItemViewObjectImpl extends ViewObjectImpl
{
    /**
     * Defines the named view criteria of this view object.
     * @param name the criteria name
     * @param attributesAndVariables pairs of an attribute and the bind variable it must equal
     */
    protected void defineViewCriteria(String name, String... attributesAndVariables)
    {
        ViewCriteria vc = new ViewCriteria(name);
        for (int i = 0; i < attributesAndVariables.length; i += 2)
        {
            vc.ensureCriteriaItem(attributesAndVariables[i]).setValue(":" + attributesAndVariables[i + 1]);
        }
        getViewCriteriaManager().putViewCriteria(name, vc);
    }
}
