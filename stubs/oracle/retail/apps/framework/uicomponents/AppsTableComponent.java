// Stand-in for the retail UI framework's table component
// (oracle.retail.apps.framework.uicomponents.AppsTableComponent).
package oracle.retail.apps.framework.uicomponents;

import javax.faces.component.UIComponentBase;

public class AppsTableComponent extends UIComponentBase {
    @Override
    public String getFamily() {
        return "oracle.retail.AppsTable";
    }
}
