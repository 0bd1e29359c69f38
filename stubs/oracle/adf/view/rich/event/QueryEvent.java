// Stand-in for the ADF Faces query event (oracle.adf.view.rich.event.QueryEvent): the filter values
// by attribute name.
package oracle.adf.view.rich.event;

import java.util.EventObject;
import java.util.Map;

import javax.faces.component.UIComponent;

public class QueryEvent extends EventObject {
    private final Map<String, Object> filterCriteria;

    public QueryEvent(UIComponent source, Map<String, Object> filterCriteria) {
        super(source);
        this.filterCriteria = filterCriteria;
    }

    public Map<String, Object> getFilterCriteria() {
        return filterCriteria;
    }
}
