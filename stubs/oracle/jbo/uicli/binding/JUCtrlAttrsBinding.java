// Stand-in for the ADF attribute binding of a page definition
// (oracle.jbo.uicli.binding.JUCtrlAttrsBinding): one attribute of its iterator's current row.
package oracle.jbo.uicli.binding;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.binding.AttributeBinding;
import oracle.jbo.Row;

public class JUCtrlAttrsBinding implements AttributeBinding {
    private final DCIteratorBinding iterator;
    private final String attrName;

    public JUCtrlAttrsBinding(DCIteratorBinding iterator, String attrName) {
        this.iterator = iterator;
        this.attrName = attrName;
    }

    @Override
    public Object getInputValue() {
        Row row = iterator.getCurrentRow();
        return row == null ? null : row.getAttribute(attrName);
    }
}
