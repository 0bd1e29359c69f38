// Stand-in for the ADF Faces dialog event (oracle.adf.view.rich.event.DialogEvent): the button the
// user closed the dialog with. The page binds it to a bean method, so no FacesListener type takes it.
package oracle.adf.view.rich.event;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

public class DialogEvent extends FacesEvent {
    public enum Outcome { cancel, no, ok, yes }

    private final Outcome outcome;

    public DialogEvent(UIComponent source, Outcome outcome) {
        super(source);
        this.outcome = outcome;
    }

    public Outcome getOutcome() {
        return outcome;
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
