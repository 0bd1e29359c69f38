/*
 * Builds an in-memory H2 database on the application module's own transaction and seeds an item
 * with one child plus three future_cost rows. It then inserts a current supplier-country row and a
 * session row into the module's view objects, and calls UpdateFutureCost twice. insertRow makes
 * each new row the current one, which is what the module's getItemsuppctryVORow and
 * getItemsuppctrySessionVORow return. That is why both rows are inserted before the calls. The two
 * joined queries at the end print the cost_event detail rows present afterwards.
 */
package example;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import database.Schema;

import oracle.jbo.Row;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule.ItemsuppctryAMImpl;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule.UpdateFutureCost;

/**
 * Plays the host for the supplier-country flow: a database with a few rows, the supplier-country
 * application module with its current rows, then a new origin country and a supplier hierarchy
 * change sent to future cost events. Prints the cost events recorded.
 */
public class SupplierCountryExample {
    public static void main(String[] args) throws Exception {
        ItemsuppctryAMImpl am = new ItemsuppctryAMImpl();
        // Connecting the module's transaction first means Schema.create and the inserts below run
        // on the connection getConnection returns, the same in-memory database the module's
        // statements use.
        am.getDBTransaction().connect("jdbc:h2:mem:example", "BUYER", "");
        Connection c = am.getConnection();
        Schema.create(c);
        // Item 100 is a parent with one child, 100-S, so ItemChildrenVO counting by item_parent
        // would give 1 for item 100.
        run(c, "INSERT INTO item_master (item, item_parent, item_grandparent, item_desc, status) VALUES ('100', NULL, NULL, 'Shirt', 'A'), ('100-S', '100', NULL, 'Shirt S', 'A')");
        run(c, "INSERT INTO future_cost VALUES ('100', 1000, 2000, 'US'), ('100-S', 1000, 2000, 'US'),"
            + " ('100-S', 1010, 2000, 'US')");

        // The new row names item 100, supplier 2000, origin CN and supplier hierarchy level 1 H2;
        // levels 2 and 3 stay null.
        Row row = am.findViewObject("ItemsuppctryVO").createRow();
        row.setAttribute("Item", "100");
        row.setAttribute("Supplier", new BigDecimal(2000));
        row.setAttribute("OriginCountryId", "CN");
        row.setAttribute("SuppHierLvl1", "H2");
        am.findViewObject("ItemsuppctryVO").insertRow(row);
        // The session row keeps level 1 as H1, so it differs from the row's H2 while levels 2 and
        // 3 are null on both rows.
        Row session = am.findViewObject("ItemsuppctrySessionVO").createRow();
        session.setAttribute("GvSuppHierLvl1", "H1");
        am.findViewObject("ItemsuppctrySessionVO").insertRow(session);

        UpdateFutureCost.newCountry(am);
        UpdateFutureCost.updateSuppHier(am, "Y");

        // Each event header is joined to its supplier-country details by process_id and ordered by
        // item then location, so the output order repeats from run to run.
        print(c, "SELECT e.process_id, e.event_type, e.action, e.user_id, d.item, d.location, d.supplier,"
            + " d.origin_country_id FROM cost_event e JOIN cost_event_supp_country d ON d.process_id = e.process_id"
            + " ORDER BY d.item, d.location");
        // The same join for the supplier hierarchy details shows the old and new level 1 values
        // for each item and location.
        print(c, "SELECT e.process_id, e.event_type, e.user_id, d.item, d.location, d.old_supp_hier_lvl_1,"
            + " d.new_supp_hier_lvl_1 FROM cost_event e JOIN cost_event_supp_hier d ON d.process_id = e.process_id"
            + " ORDER BY d.item, d.location");
    }

    /**
     * Runs one statement with no parameters and drops the update count.
     */
    private static void run(Connection c, String sql) throws Exception {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            ps.executeUpdate();
        }
    }

    /**
     * Prints each row on one line as lower-cased label=value pairs two spaces apart, such as
     * item=100  location=1000. Values come from getObject, and StringBuilder prints a null as
     * null.
     */
    private static void print(Connection c, String sql) throws Exception {
        try (PreparedStatement ps = c.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                StringBuilder line = new StringBuilder();
                for (int i = 1; i <= n; i++) {
                    line.append(i > 1 ? "  " : "").append(rs.getMetaData().getColumnLabel(i).toLowerCase())
                        .append('=').append(rs.getObject(i));
                }
                System.out.println(line);
            }
        }
    }
}
