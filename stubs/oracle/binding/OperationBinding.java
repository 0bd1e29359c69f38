// Stand-in for the ADF operation binding interface (oracle.binding.OperationBinding).
package oracle.binding;

import java.util.List;
import java.util.Map;

public interface OperationBinding {
    Map<String, Object> getParamsMap();

    Object execute();

    Object getResult();

    List<Throwable> getErrors();
}
