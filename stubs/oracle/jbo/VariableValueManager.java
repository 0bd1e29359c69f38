// Stand-in for the ADF framework's bind variable holder (oracle.jbo.VariableValueManager).
package oracle.jbo;

import java.util.LinkedHashMap;
import java.util.Map;

public class VariableValueManager {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Object getVariableValue(String name) {
        return values.get(name);
    }

    public void setVariableValue(String name, Object value) {
        values.put(name, value);
    }

    public boolean hasVariable(String name) {
        return values.containsKey(name);
    }
}
