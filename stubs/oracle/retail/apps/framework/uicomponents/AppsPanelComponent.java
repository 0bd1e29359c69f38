// Stand-in for the retail UI framework's content panel component
// (oracle.retail.apps.framework.uicomponents.AppsPanelComponent).
package oracle.retail.apps.framework.uicomponents;

import javax.faces.component.UIComponentBase;

public class AppsPanelComponent extends UIComponentBase {
    @Override
    public String getFamily() {
        return "oracle.retail.AppsPanel";
    }
}
