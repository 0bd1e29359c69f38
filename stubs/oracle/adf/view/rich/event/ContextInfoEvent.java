// Stand-in for the ADF Faces event oracle.adf.view.rich.event.ContextInfoEvent.
package oracle.adf.view.rich.event;

import java.util.EventObject;

import javax.faces.component.UIComponent;

public class ContextInfoEvent extends EventObject {
    public ContextInfoEvent(UIComponent source) {
        super(source);
    }
}
