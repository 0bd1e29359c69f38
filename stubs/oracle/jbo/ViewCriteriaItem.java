// Stand-in for the ADF framework's view criteria item (oracle.jbo.ViewCriteriaItem): one attribute
// compared for equality with a value, which is a bind variable reference such as ":ProcessIdBind".
package oracle.jbo;

public class ViewCriteriaItem {
    private final ViewCriteria viewCriteria;
    private final String name;
    private Object value;

    ViewCriteriaItem(ViewCriteria viewCriteria, String name) {
        this.viewCriteria = viewCriteria;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ViewCriteria getViewCriteria() {
        return viewCriteria;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
