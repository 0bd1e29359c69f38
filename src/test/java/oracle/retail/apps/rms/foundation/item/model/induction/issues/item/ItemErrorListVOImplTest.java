package oracle.retail.apps.rms.foundation.item.model.induction.issues.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import oracle.jbo.ViewCriteria;
import oracle.jbo.server.ApplicationModuleImpl;

import org.junit.Test;

public class ItemErrorListVOImplTest {
    @Test
    public void executeViewCriteriaQueriesOneProcess() throws Exception {
        ApplicationModuleImpl am = new ApplicationModuleImpl();
        am.getDBTransaction().connect("jdbc:h2:mem:itemerrors", "sa", "");
        am.getDBTransaction().createStatement(1).execute("CREATE TABLE ITEM_ERRORS(PROCESS_ID INT, ERROR_MSG VARCHAR(40));"
                + "INSERT INTO ITEM_ERRORS VALUES (1, 'no cost'), (2, 'no supplier'), (2, 'no dept')");
        ItemErrorListVOImpl vo = new ItemErrorListVOImpl();
        vo.setQuery("SELECT * FROM ITEM_ERRORS");
        am.addViewObject("ItemErrorList", vo);
        ViewCriteria vc = new ViewCriteria("ViewItemIssueCriteria");
        vc.ensureCriteriaItem("PROCESS_ID").setValue(":ProcessIdBind");
        vo.getViewCriteriaManager().putViewCriteria(vc.getName(), vc);

        vo.executeViewCriteria(new BigDecimal(2));
        assertEquals(new BigDecimal(2), vc.ensureVariableManager().getVariableValue("ProcessIdBind"));
        assertNull(vo.getProcessIdBind());
        assertEquals(2, vo.getRowCount());
        assertEquals(new BigDecimal(2), vo.first().getAttribute("PROCESS_ID"));
    }
}
