// Stand-in for the ADF iterator binding (oracle.adf.model.binding.DCIteratorBinding): a view
// object and its current row.
package oracle.adf.model.binding;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ViewObjectImpl;

public class DCIteratorBinding {
    private final ViewObjectImpl viewObject;

    public DCIteratorBinding(ViewObjectImpl viewObject) {
        this.viewObject = viewObject;
    }

    public ViewObject getViewObject() {
        return viewObject;
    }

    public Row getCurrentRow() {
        return viewObject.getCurrentRow();
    }
}
