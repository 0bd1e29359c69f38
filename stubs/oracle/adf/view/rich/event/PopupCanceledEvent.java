// Stand-in for the ADF Faces event oracle.adf.view.rich.event.PopupCanceledEvent. The page binds it to a
// bean method, so no FacesListener type takes it.
package oracle.adf.view.rich.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

public class PopupCanceledEvent extends FacesEvent {
    public PopupCanceledEvent(UIComponent source) {
        super(source);
    }

    @Override
    public boolean isAppropriateListener(FacesListener listener) {
        return false;
    }

    @Override
    public void processListener(FacesListener listener) {
        throw new IllegalArgumentException(listener.getClass().getName());
    }
}
