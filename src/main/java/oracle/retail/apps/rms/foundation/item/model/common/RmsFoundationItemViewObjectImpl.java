package oracle.retail.apps.rms.foundation.item.model.common;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Base class of the item foundation view objects.
 */
public class RmsFoundationItemViewObjectImpl extends ViewObjectImpl
{
}
