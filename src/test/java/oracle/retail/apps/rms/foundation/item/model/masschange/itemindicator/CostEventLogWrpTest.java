/*
 * Checks that an item's expense rows for one supplier are read into an ELC cost event table.
 * addElcEvents must then store them as one ELC cost_event with the given user and over-run type,
 * plus detail rows equal to the source rows.
 */
package oracle.retail.apps.rms.foundation.item.model.masschange.itemindicator;

import static database.TestDatabase.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Connection;

import org.junit.Test;

public class CostEventLogWrpTest {
    @Test
    public void expenseRowsGoBackAsOneElcEvent() throws Exception {
        Connection c = open();
        insert(c, "item_exp", 5, "I1", 10, 1, "FRT", new BigDecimal("2.5"), "I1", 10, 2, "INS", BigDecimal.ONE,
               "I1", 20, 1, "DTY", BigDecimal.TEN);
        String[] err = new String[1];
        ObjElcCostEventTbl[] tbl = new ObjElcCostEventTbl[1];
        // Supplier 10 has two expense rows, sequences 1 and 2; the DTY row belongs to supplier 20
        // and must not be copied.
        assertEquals(BigDecimal.ONE, new CostEventLogWrp(c).getExpRows(err, tbl, "I1", BigDecimal.TEN));

        BigDecimal[] id = new BigDecimal[1];
        assertEquals(BigDecimal.ONE, new FutureCostEventWrp(c).addElcEvents(err, id, tbl[0], "USR", "R"));
        assertEquals("ELC/USR/R", query(c, "SELECT event_type, user_id, over_run_type FROM cost_event"));
        String cols = "item, supplier, item_exp_seq, comp_id, comp_rate";
        assertEquals(query(c, "SELECT " + cols + " FROM item_exp WHERE item = ? AND supplier = ? ORDER BY 3", "I1", 10),
            query(c, "SELECT " + cols + " FROM cost_event_elc WHERE process_id = ? ORDER BY 3", id[0]));
    }
}
