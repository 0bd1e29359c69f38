package oracle.retail.apps.rms.common.model.view;

import oracle.jbo.server.ViewRowImpl;

/**
 * Row of the system options view object.
 */
public class SystemOptionsVORowImpl extends ViewRowImpl {
}
