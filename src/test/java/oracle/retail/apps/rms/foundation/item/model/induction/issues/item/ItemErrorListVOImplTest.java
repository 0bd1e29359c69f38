/*
 * Checks that the error list view object, queried for one process id, returns only that process's
 * error rows with the item description from item_master, and that both row header expressions of
 * the first row come out true.
 */
package oracle.retail.apps.rms.foundation.item.model.induction.issues.item;

import static database.TestDatabase.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import groovy.lang.Binding;

import java.math.BigDecimal;
import java.sql.Connection;

import oracle.jbo.Row;
import oracle.jbo.server.ApplicationModuleImpl;

import org.junit.Test;

public class ItemErrorListVOImplTest {
    @Test
    public void executeViewCriteriaQueriesOneProcess() throws Throwable {
        ApplicationModuleImpl am = new ApplicationModuleImpl();
        Connection c = connect(am);
        insert(c, "item_master (item, item_desc)", 2, "I1", "Shirt");
        // Process 1 has one error row and process 2 has two, all for item I1, so a count of 2
        // shows that only process 2 is read.
        insert(c, "item_induction_error", 6, 1, 1, "I1", null, null, "No cost", 2, 1, "I1", 2000, "US", "No supplier",
               2, 2, "I1", 2000, "US", "No dept");
        ItemErrorListVOImpl vo = new ItemErrorListVOImpl();
        am.addViewObject("ItemErrorListVO", vo);

        vo.executeViewCriteria(new BigDecimal(2));
        // The process id given to executeViewCriteria is not left behind in the bind variable.
        assertNull(vo.getProcessIdBind());
        assertEquals(2, vo.getRowCount());
        Row row = vo.first();
        assertEquals(new BigDecimal(2), row.getAttribute("ProcessId"));
        assertEquals("Shirt", row.getAttribute("ItemDesc"));
        // the framework evaluates the row's transient attributes over its attribute values
        Binding binding = new Binding();
        for (String name : new String[] { "ErrorMsg", "ErrorSeq", "Item", "ItemDesc", "Supplier", "CountryId" }) {
            binding.setVariable(name, row.getAttribute(name));
        }
        ItemErrorListVORow headers = new ItemErrorListVORow(binding);
        assertEquals(true, headers.RowHeaderTrans1_ExpressionScript_Expression());
        assertEquals(true, headers.RowHeaderTrans2_ExpressionScript_Expression());
    }
}
