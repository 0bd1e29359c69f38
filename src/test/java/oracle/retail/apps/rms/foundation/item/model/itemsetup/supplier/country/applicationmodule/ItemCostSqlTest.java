/*
 * Checks that the cost lookup by item, supplier and origin country returns the matching
 * item_supp_country row through rec[0] with ONE. When no row matches, it returns ZERO and a
 * message naming the country.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

import static database.TestDatabase.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Connection;

import org.junit.Test;

public class ItemCostSqlTest {
    @Test
    public void costInfoOfItemSupplierCountry() throws Exception {
        Connection c = open();
        insert(c, "item_supp_country", 4, "I1", 10, "US", new BigDecimal("5.5"), "I1", 10, "CN", new BigDecimal("4.25"));
        String[] err = new String[1];
        WrpItemCostInfoRec[] rec = new WrpItemCostInfoRec[1];
        ItemCostSql sql = new ItemCostSql(c);
        assertEquals(BigDecimal.ONE, sql.getCostInfoBoolWrp(err, rec, "I1", BigDecimal.TEN, "CN"));
        assertEquals("CN", rec[0].getOriginCountryId());
        // compareTo ignores scale, so 4.25 matches even if the cost comes back with more decimal
        // places.
        assertEquals(0, new BigDecimal("4.25").compareTo(rec[0].getUnitCost()));

        assertEquals(BigDecimal.ZERO, sql.getCostInfoBoolWrp(err, rec, "I1", BigDecimal.TEN, "FR"));
        assertTrue(err[0].contains("FR"));
    }
}
