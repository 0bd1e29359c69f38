// Stand-in for the ADF Faces event oracle.adf.view.rich.event.PopupCanceledEvent.
package oracle.adf.view.rich.event;

import java.util.EventObject;

import javax.faces.component.UIComponent;

public class PopupCanceledEvent extends EventObject {
    public PopupCanceledEvent(UIComponent source) {
        super(source);
    }
}
