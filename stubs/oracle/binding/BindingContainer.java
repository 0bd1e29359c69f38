// Stand-in for the ADF binding container interface (oracle.binding.BindingContainer): the bindings
// of a page definition by name.
package oracle.binding;

import java.util.Map;

public interface BindingContainer extends Map<String, Object> {
    OperationBinding getOperationBinding(String name);
}
