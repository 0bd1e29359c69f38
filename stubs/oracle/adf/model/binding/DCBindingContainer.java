// Stand-in for the ADF binding container of a page definition
// (oracle.adf.model.binding.DCBindingContainer): its bindings by name and its data control.
package oracle.adf.model.binding;

import java.util.HashMap;

import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;

public class DCBindingContainer extends HashMap<String, Object> implements BindingContainer {
    private final DCDataControl dataControl = new DCDataControl();

    @Override
    public OperationBinding getOperationBinding(String name) {
        return (OperationBinding) get(name);
    }

    public DCIteratorBinding findIteratorBinding(String name) {
        return (DCIteratorBinding) get(name);
    }

    public DCDataControl getDataControl() {
        return dataControl;
    }
}
