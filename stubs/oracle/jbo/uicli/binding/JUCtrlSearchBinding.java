// Stand-in for the ADF query (search region) binding of a page definition: processQuery runs its
// iterator's view object query with the event's filter values as where-clause params.
package oracle.jbo.uicli.binding;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.jbo.server.ViewObjectImpl;

public class JUCtrlSearchBinding {
    private final DCIteratorBinding iterator;

    public JUCtrlSearchBinding(DCIteratorBinding iterator) {
        this.iterator = iterator;
    }

    public void processQuery(QueryEvent event) {
        ViewObjectImpl vo = (ViewObjectImpl) iterator.getViewObject();
        event.getFilterCriteria().forEach(vo::setNamedWhereClauseParam);
        vo.executeQuery();
    }
}
