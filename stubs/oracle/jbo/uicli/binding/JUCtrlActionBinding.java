// Stand-in for the ADF action (operation) binding of a page definition
// (oracle.jbo.uicli.binding.JUCtrlActionBinding): runs the action it is bound to with its
// parameters; an exception thrown by the action is kept in its errors.
package oracle.jbo.uicli.binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import oracle.adf.model.OperationBinding;

public class JUCtrlActionBinding implements OperationBinding {
    private final Function<Map<String, Object>, Object> action;
    private final Map<String, Object> params = new HashMap<>();
    private final List<Throwable> errors = new ArrayList<>();
    private Object result;

    public JUCtrlActionBinding(Function<Map<String, Object>, Object> action) {
        this.action = action;
    }

    @Override
    public Map<String, Object> getParamsMap() {
        return params;
    }

    @Override
    public Object execute() {
        errors.clear();
        result = null;
        try {
            result = action.apply(params);
        } catch (RuntimeException e) {
            errors.add(e);
        }
        return result;
    }

    @Override
    public Object getResult() {
        return result;
    }

    @Override
    public List<Throwable> getErrors() {
        return errors;
    }
}
