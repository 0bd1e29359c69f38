/*
 * Passes the iterator lookup through to RmsUIUtils, which searches the current binding container
 * by name.
 */
package oracle.retail.apps.rms.foundation.item.view.util;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.retail.apps.rms.common.view.util.RmsUIUtils;

public class ADFUtils {
    public static DCIteratorBinding findIterator(String name) {
        return RmsUIUtils.findIterator(name);
    }
}
