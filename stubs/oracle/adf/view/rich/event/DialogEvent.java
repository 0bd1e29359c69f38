// Stand-in for the ADF Faces dialog event (oracle.adf.view.rich.event.DialogEvent): the button the
// user closed the dialog with.
package oracle.adf.view.rich.event;

import java.util.EventObject;

import javax.faces.component.UIComponent;

public class DialogEvent extends EventObject {
    public enum Outcome { cancel, no, ok, yes }

    private final Outcome outcome;

    public DialogEvent(UIComponent source, Outcome outcome) {
        super(source);
        this.outcome = outcome;
    }

    public Outcome getOutcome() {
        return outcome;
    }
}
