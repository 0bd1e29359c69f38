// Stand-in for the ADF Faces query event (oracle.adf.view.rich.event.QueryEvent): the filter values
// by attribute name. The page binds it to a bean method, so no FacesListener type takes it.
package oracle.adf.view.rich.event;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.FacesEvent;
import javax.faces.event.FacesListener;

public class QueryEvent extends FacesEvent {
    private final Map<String, Object> filterCriteria;

    public QueryEvent(UIComponent source, Map<String, Object> filterCriteria) {
        super(source);
        this.filterCriteria = filterCriteria;
    }

    public Map<String, Object> getFilterCriteria() {
        return filterCriteria;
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
