// Stand-in for the ADF event binding of a page definition (oracle.jbo.uicli.binding.JUEventBinding):
// the listener that raises its contextual event.
package oracle.jbo.uicli.binding;

import javax.faces.event.ActionListener;

public class JUEventBinding {
    private final ActionListener listener;

    public JUEventBinding(ActionListener listener) {
        this.listener = listener;
    }

    public Object getListener() {
        return listener;
    }
}
