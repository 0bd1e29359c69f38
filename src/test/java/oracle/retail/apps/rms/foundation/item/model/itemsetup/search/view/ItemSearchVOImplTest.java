/*
 * Exercises the item search view object over three items: X1 and X3 with status A and X2 with W,
 * and X1 and X2 at supplier site 2000 while X3 is at 3000. Each search sets the item and site
 * binds, runs the query and returns the row count. Before returning, it checks that the estimated
 * count agrees and that the site bind is unchanged. A bind left null does not filter.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.search.view;

import static database.TestDatabase.*;
import static org.junit.Assert.assertEquals;

import java.sql.Connection;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.search.view.client.ItemSearchVOClient;

import org.junit.Before;
import org.junit.Test;

public class ItemSearchVOImplTest {
    private final ItemSearchVOImpl vo = new ItemSearchVOImpl();

    /** The host adds the view object to its module and applies the search form's criteria. */
    @Before
    public void setUp() throws Exception {
        oracle.jbo.server.ApplicationModuleImpl am = new oracle.jbo.server.ApplicationModuleImpl();
        Connection c = connect(am);
        insert(c, "item_master (item, item_desc, status)", 3, "X1", "Shirt", "A", "X2", "Skirt", "W", "X3", "Socks", "A");
        insert(c, "item_supplier", 3, "X1", 2000, "V1", "X2", 2000, "V2", "X3", 3000, "V3");
        am.addViewObject("ItemSearchVO", vo);
        vo.applyViewCriteria(vo.getViewCriteriaManager().getViewCriteria("ItemSearchVOCriteria"));
    }

    private int search(String item, String site) {
        vo.setbindItem(item);
        vo.setbindSupplierSite(site);
        vo.executeQuery();
        // The estimated count must match the fetched rows for every search.
        assertEquals(vo.getRowCount(), vo.getEstimatedRowCount());
        assertEquals(site, vo.getbindSupplierSite());
        return vo.getRowCount();
    }

    @Test
    public void searchByTrimmedItemAndSupplierSite() {
        // The trailing spaces are trimmed from the item before the query, and the bind keeps the
        // trimmed value.
        assertEquals(1, search("X1  ", "2000"));
        assertEquals("X1", vo.first().getAttribute("Item"));
        assertEquals("X1", vo.getbindItem());
        assertEquals(0, search("X1", "3000"));
        // With no item given, site 2000 matches X1 and X2.
        assertEquals(2, search(null, "2000"));
        vo.resetItemSearchResults();
        assertEquals(0, vo.getRowCount());
    }

    @Test
    public void emptySearchFieldsFilterNothing() {
        assertEquals(3, search(null, null));
        vo.setbindStatus("A");
        // Status A leaves X1 and X3.
        assertEquals(2, search(null, null));
        assertEquals("A", vo.first().getAttribute("Status"));
    }

    @Test
    public void rowCountRestoresSiteThroughTheNumber() {
        // Counting with the site "02000" finds the two site-2000 items and rewrites the bind as
        // "2000", so the site passes through a number on the way.
        vo.setbindSupplierSite("02000");
        assertEquals(2, vo.getEstimatedRowCount());
        assertEquals("2000", vo.getbindSupplierSite());
    }

    @Test
    public void clientProxyReachesTheViewObject() {
        ItemSearchVOClient client = new ItemSearchVOClient();
        new ApplicationModuleImpl().attach(client, vo);
        vo.executeQuery();
        client.setbindSupplierSite("2000");
        client.resetItemSearchResults();
        assertEquals("2000", vo.getbindSupplierSite());
        assertEquals(0, vo.getRowCount());
    }
}
