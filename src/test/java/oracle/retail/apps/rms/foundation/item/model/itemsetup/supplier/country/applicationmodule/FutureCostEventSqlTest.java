/*
 * Checks that the future cost event wrappers store a cost_event header and one detail row per
 * record under a process id returned through id[0], with ONE for success. The query helper returns
 * columns joined by "/" and rows joined by ",". That result is compared with a string built from
 * the same records.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

import static database.TestDatabase.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Connection;

import org.junit.Before;
import org.junit.Test;

public class FutureCostEventSqlTest {
    private Connection c;
    private String[] err = new String[1];
    private BigDecimal[] id = new BigDecimal[1];

    @Before
    public void setUp() throws Exception {
        c = open();
    }

    @Test
    public void suppHierChangeStoresEachRecordUnderNewProcessId() throws Exception {
        // The expected string is built from the records' getters, so it does not depend on the
        // constructor's argument order.
        ObjIsclSuppHierChgRec[] recs = {
            new ObjIsclSuppHierChgRec("I1", BigDecimal.TEN, "US", new BigDecimal(1), "A", "B", "C", "A", "B", "D"),
            new ObjIsclSuppHierChgRec("I1", BigDecimal.TEN, "US", new BigDecimal(2), "A", "B", "C", "A", "B", "D") };
        BigDecimal ret = new FutureCostEventSql(c).addSuppHierChangeWrp(err, id, new ObjIsclSuppHierChgTbl(recs), "USR");
        assertEquals(BigDecimal.ONE, ret);
        // Columns are read in the order of the expected string: type, action, user, item,
        // location, then the old and new third level.
        String stored = query(c, "SELECT e.event_type, e.action, e.user_id, d.item, d.location, d.old_supp_hier_lvl_3,"
            + " d.new_supp_hier_lvl_3 FROM cost_event e JOIN cost_event_supp_hier d ON d.process_id = e.process_id"
            + " WHERE e.process_id = ? ORDER BY d.location", id[0]);
        StringBuilder sent = new StringBuilder();
        for (ObjIsclSuppHierChgRec r : recs)
            sent.append(sent.length() > 0 ? "," : "").append("SUPP_HIER/ADD/USR/" + r.getItem() + "/" + r.getLocation()
                + "/" + r.getOldSuppHierLvl3() + "/" + r.getNewSuppHierLvl3());
        assertEquals(sent.toString(), stored);
    }

    @Test
    public void suppCountryStoresActionAndNullTableFails() throws Exception {
        FutureCostEventSql sql = new FutureCostEventSql(c);
        ObjScCostEventRec rec = new ObjScCostEventRec("I1", new BigDecimal(5), BigDecimal.TEN, "CN");
        ObjScCostEventTbl tbl = new ObjScCostEventTbl(new ObjScCostEventRec[] { rec });
        assertEquals(BigDecimal.ONE, sql.addSuppCountryWrp(err, id, "ADD", tbl, "USR"));
        assertEquals("SUPP_COUNTRY/ADD/USR/" + rec.getItem() + "/" + rec.getLocation() + "/" + rec.getOriginCountryId(),
            query(c, "SELECT e.event_type, e.action, e.user_id, d.item, d.location, d.origin_country_id FROM cost_event e"
                + " JOIN cost_event_supp_country d ON d.process_id = e.process_id WHERE e.process_id = ?", id[0]));

        BigDecimal first = id[0];
        // A null table fails with ZERO and a message and writes no event: cost_event still holds
        // only the first process id.
        assertEquals(BigDecimal.ZERO, sql.addSuppCountryWrp(err, id, "ADD", null, "USR"));
        assertNotNull(err[0]);
        assertEquals(first.toString(), query(c, "SELECT process_id FROM cost_event"));
    }
}
