package oracle.retail.apps.rms.common.view.security.accesscontrol;

import oracle.retail.apps.rms.common.view.util.PageFlowMode;

/**
 * Base of the task flow beans: the mode the task flow runs in.
 */
public abstract class AbstractAccessControlFlowBean {
    private PageFlowMode pageFlowMode;

    public PageFlowMode getPageFlowMode() {
        return pageFlowMode;
    }

    public void setPageFlowMode(PageFlowMode pageFlowMode) {
        this.pageFlowMode = pageFlowMode;
    }
}
