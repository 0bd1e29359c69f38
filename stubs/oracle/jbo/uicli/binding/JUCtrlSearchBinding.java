// Stand-in for the ADF query (search region) binding of a page definition: processQuery applies to
// its iterator's view object a criteria with one item for each filter value that is not empty, each
// attribute equal to its value, and runs the query.
package oracle.jbo.uicli.binding;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.jbo.ViewCriteria;
import oracle.jbo.server.ViewObjectImpl;

public class JUCtrlSearchBinding {
    private final DCIteratorBinding iterator;

    public JUCtrlSearchBinding(DCIteratorBinding iterator) {
        this.iterator = iterator;
    }

    public void processQuery(QueryEvent event) {
        ViewObjectImpl vo = (ViewObjectImpl) iterator.getViewObject();
        ViewCriteria filter = new ViewCriteria("FilterCriteria");
        event.getFilterCriteria().forEach((name, value) -> {
            if (value != null && !"".equals(value)) {
                filter.ensureCriteriaItem(name).setValue(":" + name);
                filter.ensureVariableManager().setVariableValue(name, value);
            }
        });
        vo.applyViewCriteria(filter);
        vo.executeQuery();
    }
}
