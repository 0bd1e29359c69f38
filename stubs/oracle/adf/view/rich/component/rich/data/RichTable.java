// Stand-in for the ADF Faces table component (oracle.adf.view.rich.component.rich.data.RichTable).
package oracle.adf.view.rich.component.rich.data;

import javax.faces.component.UIComponentBase;

public class RichTable extends UIComponentBase {
    @Override
    public String getFamily() {
        return "oracle.adf.RichTable";
    }
}
