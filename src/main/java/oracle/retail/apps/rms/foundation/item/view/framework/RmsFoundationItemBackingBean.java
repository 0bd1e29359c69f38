package oracle.retail.apps.rms.foundation.item.view.framework;

import javax.faces.component.UIComponent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.context.AdfFacesContext;

/**
 * Base of the item foundation backing beans.
 */
public abstract class RmsFoundationItemBackingBean {
    /** Renders the component again in this request. */
    public void refreshContentOfUIComponent(UIComponent component) {
        AdfFacesContext.getCurrentInstance().addPartialTarget(component);
    }

    public abstract RichPopup getViewItemNumberDetailsPopup();
}
