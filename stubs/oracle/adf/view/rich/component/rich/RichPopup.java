// Stand-in for the ADF Faces popup component (oracle.adf.view.rich.component.rich.RichPopup):
// shown with hints, hidden again.
package oracle.adf.view.rich.component.rich;

import java.util.HashMap;

import javax.faces.component.UIComponentBase;

public class RichPopup extends UIComponentBase {
    private PopupHints shownWith;

    /** Hints on where and how a popup is shown, by name. */
    public static class PopupHints extends HashMap<String, Object> {
    }

    @Override
    public String getFamily() {
        return "oracle.adf.RichPopup";
    }

    public void show(PopupHints hints) {
        shownWith = hints;
    }

    public void hide() {
        shownWith = null;
    }

    public boolean isShowing() {
        return shownWith != null;
    }
}
