// Stand-in for the ADF framework's holder of a view object's named view criteria
// (oracle.jbo.ViewCriteriaManager).
package oracle.jbo;

import java.util.LinkedHashMap;
import java.util.Map;

public class ViewCriteriaManager {
    private final Map<String, ViewCriteria> criteria = new LinkedHashMap<>();

    public ViewCriteria getViewCriteria(String name) {
        return criteria.get(name);
    }

    public void putViewCriteria(String name, ViewCriteria viewCriteria) {
        criteria.put(name, viewCriteria);
    }
}
