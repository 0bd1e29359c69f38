// Stand-in for the ADF framework's named view criteria (oracle.jbo.ViewCriteria): a name, whether
// it is for query, its own bind variables and its items, each on one view attribute.
package oracle.jbo;

import java.util.ArrayList;
import java.util.List;

public class ViewCriteria {
    private final String name;
    private final List<ViewCriteriaItem> items = new ArrayList<>();
    private final VariableValueManager variables = new VariableValueManager();
    private boolean criteriaForQuery = true;

    public ViewCriteria(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isCriteriaForQuery() {
        return criteriaForQuery;
    }

    public void setCriteriaForQuery(boolean criteriaForQuery) {
        this.criteriaForQuery = criteriaForQuery;
    }

    public VariableValueManager ensureVariableManager() {
        return variables;
    }

    /** Returns the item on the named attribute, adding it first when there is none. */
    public ViewCriteriaItem ensureCriteriaItem(String attrName) {
        for (ViewCriteriaItem item : items) {
            if (item.getName().equals(attrName)) {
                return item;
            }
        }
        ViewCriteriaItem item = new ViewCriteriaItem(this, attrName);
        items.add(item);
        return item;
    }

    public List<ViewCriteriaItem> getItems() {
        return items;
    }
}
