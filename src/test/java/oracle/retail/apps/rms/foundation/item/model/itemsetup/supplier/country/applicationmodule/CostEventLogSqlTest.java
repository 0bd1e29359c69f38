/*
 * Checks the lookup of an item's locations from future_cost. Results come back through one-element
 * arrays used as out parameters: err for the message and tbl for the item-location table, with ONE
 * for success and ZERO for failure. With "N" only the item's own locations come back; with "Y" the
 * locations of items below it in the hierarchy are added. The last two tests cover connection
 * handling: a DataSource is asked for one more connection after a failed first one, while the
 * first error on a given Connection is thrown as is.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

import static database.TestDatabase.*;
import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;

public class CostEventLogSqlTest {
    private Connection c;
    private String[] err = new String[1];
    private ObjItemlocTbl[] tbl = new ObjItemlocTbl[1];

    @Before
    public void setUp() throws Exception {
        c = open();
        insert(c, ITEM_HIERARCHY, 5, "P", null, null, "Parent", "A", "C", "P", null, "Child", "A",
               "G", "C", "P", "Grandchild", "A", "X", null, null, "Other", "A");
        // P has two future_cost rows at location 1, yet the result lists P1 only once.
        insert(c, "future_cost", 4, "P", 1, 10, "US", "P", 1, 20, "US", "C", 2, 10, "US", "G", 3, 10, "US",
               "X", 1, 10, "US");
    }

    /**
     * Joins each table entry as item followed by location, with spaces between entries, for
     * example "C2 G3 P1".
     */
    private String locs() throws SQLException {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tbl[0].length(); i++)
            s.append(tbl[0].getElement(i).getItem()).append(tbl[0].getElement(i).getLoc()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void itemLocsWithAndWithoutChildren() throws Exception {
        CostEventLogSql sql = new CostEventLogSql(c);
        assertEquals(BigDecimal.ONE, sql.getItemLocsWrp(err, tbl, "P", "N"));
        assertEquals("P1", locs());
        assertEquals(BigDecimal.ONE, sql.getItemLocsWrp(err, tbl, "P", "Y"));
        // C is P's child and G its grandchild, so "Y" adds C at location 2 and G at location 3 to
        // P at location 1.
        assertEquals("C2 G3 P1", locs());
        assertNull(err[0]);
    }

    @Test
    public void unknownItemFails() throws Exception {
        assertEquals(BigDecimal.ZERO, new CostEventLogSql(c).getItemLocsWrp(err, tbl, "NONE", "Y"));
        assertTrue(err[0].contains("NONE"));
    }

    @Test
    public void dataSourceGetsOneRetryOnAFreshConnection() throws Exception {
        Connection dead = DriverManager.getConnection(c.getMetaData().getURL());
        dead.close();
        // The first connection handed out is already closed, so the first attempt fails and the
        // second connection is used.
        Connection[] conns = { dead, DriverManager.getConnection(c.getMetaData().getURL()) };
        int[] n = { 0 };
        DataSource ds = (DataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { DataSource.class }, (p, m, a) -> conns[n[0]++]);
        assertEquals(BigDecimal.ONE, new CostEventLogSql(ds).getItemLocsWrp(err, tbl, "X", "N"));
        // The proxy counts every call made on it, so 2 shows that exactly two connections were
        // requested.
        assertEquals(2, n[0]);
        assertEquals("X1", locs());
    }

    @Test
    public void connectionRethrowsFirstErrorWithoutRetry() throws Exception {
        SQLException first = new SQLException("connection lost");
        int[] n = { 0 };
        Connection broken = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { Connection.class }, (p, m, a) -> {
                n[0]++;
                throw first;
            });
        try {
            new CostEventLogSql(broken).getItemLocsWrp(err, tbl, "P", "N");
            fail();
        } catch (SQLException e) {
            assertSame(first, e);
        }
        // The broken connection was called once, so no second attempt was made.
        assertEquals(1, n[0]);
    }
}
