/*
 * Checks how UpdateFutureCost turns the application module's item-supplier-country rows and
 * session rows into cost events. Each rows call adds one row to ItemsuppctryVO, with supplier 7
 * and country CN, and one row to ItemsuppctrySessionVO; the second level is B in both. Events are
 * read back from cost_event joined to its detail table, with one detail row per future_cost
 * location of the item.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

import static database.TestDatabase.*;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Connection;

import oracle.jbo.Row;
import oracle.jbo.ValidationException;
import oracle.retail.apps.rms.common.model.DbWrappers.ITEM_ATTRIB_SQL;

import org.junit.Before;
import org.junit.Test;

public class UpdateFutureCostTest {
    private ItemsuppctryAMImpl am;
    private Connection c;

    @Before
    public void setUp() throws Exception {
        am = new ItemsuppctryAMImpl();
        c = connect(am);
        // P has child C; G has only a grandchild (through X); S has none; D is inactive.
        insert(c, ITEM_HIERARCHY, 5, "P", null, null, "Parent", "A", "C", "P", null, "Child", "A",
               "G", null, null, "Grand", "A", "X", "Q", "G", "Grandchild", "A", "S", null, null, "Single", "A",
               "D", null, null, "Draft", "W");
        // S has two locations, 5 and 6, so its events come in pairs.
        insert(c, "future_cost", 4, "P", 1, 7, "US", "C", 2, 7, "US", "G", 3, 7, "US", "X", 4, 7, "US",
               "S", 5, 7, "US", "S", 6, 7, "US", "D", 8, 7, "US");
    }

    private void rows(String item, String lvl1, String gvLvl1) {
        Row row = am.findViewObject("ItemsuppctryVO").createRow();
        row.setAttribute("Item", item);
        row.setAttribute("Supplier", new BigDecimal(7));
        row.setAttribute("OriginCountryId", "CN");
        row.setAttribute("SuppHierLvl1", lvl1);
        row.setAttribute("SuppHierLvl2", "B");
        am.findViewObject("ItemsuppctryVO").insertRow(row);
        Row session = am.findViewObject("ItemsuppctrySessionVO").createRow();
        session.setAttribute("GvSuppHierLvl1", gvLvl1);
        session.setAttribute("GvSuppHierLvl2", "B");
        am.findViewObject("ItemsuppctrySessionVO").insertRow(session);
    }

    private String countryEvents() throws Exception {
        // Rows come out by process and then by location, with "/" between columns and "," between
        // rows.
        return query(c, "SELECT e.action, e.user_id, d.item, d.location, d.supplier, d.origin_country_id FROM cost_event e"
            + " JOIN cost_event_supp_country d ON d.process_id = e.process_id ORDER BY e.process_id, d.location");
    }

    @Test
    public void newCountryExpandsToChildrenOnlyWhenTheItemHasChildren() throws Exception {
        rows("P", "A", "A");
        UpdateFutureCost.newCountry(am);
        assertEquals("ADD/BUYER/P/1/7/CN,ADD/BUYER/C/2/7/CN", countryEvents());
        // P and its child C share a single cost_event header.
        assertEquals("1", query(c, "SELECT COUNT(*) FROM cost_event"));

        rows("G", "A", "A");
        // G has no direct child in the hierarchy, so only G at location 3 is added and X is left
        // out.
        UpdateFutureCost.newCountry(am);
        assertEquals("ADD/BUYER/P/1/7/CN,ADD/BUYER/C/2/7/CN,ADD/BUYER/G/3/7/CN", countryEvents());
    }

    @Test
    public void suppHierChangeSentOnlyWhenALevelDiffers() throws Exception {
        rows("S", "A", "A");
        // Every level on the item row equals the session's, so nothing is sent.
        UpdateFutureCost.updateSuppHier(am, "N");
        assertEquals("", query(c, "SELECT * FROM cost_event"));

        // Level 1 is Z on the item row and null in the session, so the levels differ.
        rows("S", "Z", null);
        UpdateFutureCost.updateSuppHier(am, "N");
        // The session's levels are stored as old and the item row's as new: old null/B/null and
        // new Z/B/null, once for each of S's two locations.
        assertEquals("SUPP_HIER/BUYER/S/5/7/CN/null/B/null/Z/B/null,SUPP_HIER/BUYER/S/6/7/CN/null/B/null/Z/B/null",
            query(c, "SELECT e.event_type, e.user_id, d.item, d.location, d.supplier, d.origin_country_id,"
                + " d.old_supp_hier_lvl_1, d.old_supp_hier_lvl_2, d.old_supp_hier_lvl_3, d.new_supp_hier_lvl_1,"
                + " d.new_supp_hier_lvl_2, d.new_supp_hier_lvl_3 FROM cost_event e"
                + " JOIN cost_event_supp_hier d ON d.process_id = e.process_id ORDER BY d.location"));
    }

    @Test
    public void inactiveItemSendsNothingAndUnknownItemRaisesGetDescMessage() throws Exception {
        rows("D", "Z", "A");
        UpdateFutureCost.newCountry(am);
        // D has status W, and neither call writes an event, even though its level 1 differs from
        // the session's.
        UpdateFutureCost.updateSuppHier(am, "Y");
        assertEquals("", query(c, "SELECT * FROM cost_event"));

        rows("NONE", "A", "A");
        // The expected text is the error message that the item description lookup gives for NONE.
        String expected = ITEM_ATTRIB_SQL.GET_DESC_overload2(am.getDBTransaction(), null, null, null, "NONE")
            .getO_ERROR_MESSAGE();
        try {
            UpdateFutureCost.newCountry(am);
            fail();
        } catch (ValidationException e) {
            assertEquals(expected, e.getMessage());
        }
    }
}
