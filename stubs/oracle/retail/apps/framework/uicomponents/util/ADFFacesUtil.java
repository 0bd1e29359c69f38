// Stand-in for the retail UI framework's faces helper
// (oracle.retail.apps.framework.uicomponents.util.ADFFacesUtil), over the current FacesContext.
package oracle.retail.apps.framework.uicomponents.util;

import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.RichPopup;

public class ADFFacesUtil {
    public static void setRequestAttribute(String name, Object value) {
        FacesContext.getCurrentInstance().getExternalContext().getRequestMap().put(name, value);
    }

    /** Shows the popup that has this client id in the current view. */
    public static void showPopup(String clientId) {
        RichPopup popup = (RichPopup) FacesContext.getCurrentInstance().getViewRoot().findComponent(clientId);
        popup.show(new RichPopup.PopupHints());
    }

    public static Object resolveExpressionValue(String expression) {
        FacesContext fc = FacesContext.getCurrentInstance();
        return fc.getApplication().evaluateExpressionGet(fc, expression, Object.class);
    }
}
