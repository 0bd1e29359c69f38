// Stand-in for the ADF binding context (oracle.adf.model.BindingContext): holds the binding
// container of the page being processed, which the host sets.
package oracle.adf.model;

import oracle.binding.BindingContainer;

public class BindingContext {
    private static final BindingContext CURRENT = new BindingContext();
    private BindingContainer currentBindings;

    public static BindingContext getCurrent() {
        return CURRENT;
    }

    public BindingContainer getCurrentBindingsEntry() {
        return currentBindings;
    }

    public void setCurrentBindingsEntry(BindingContainer bindings) {
        currentBindings = bindings;
    }
}
