package oracle.retail.apps.rms.foundation.item.model.itemsetup.search.view;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import oracle.jbo.ViewCriteria;
import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.search.view.client.ItemSearchVOClient;

import org.junit.Test;

public class ItemSearchVOImplTest {
    private Long suppInQuery;
    private String paramsInQuery;
    private final ItemSearchVOImpl vo = new ItemSearchVOImpl() {
        @Override
        protected void executeQueryForCollection(Object qc, Object[] params, int qType) {
            suppInQuery = getbindSupp();
            paramsInQuery = Arrays.deepToString(params);
            super.executeQueryForCollection(qc, params, qType);
        }
    };

    private void apply(String criteriaName, String site) {
        ViewCriteria vc = new ViewCriteria(criteriaName);
        vc.ensureCriteriaItem("Item").setValue(":bindItem");
        vc.ensureCriteriaItem("Supplier").setValue(":bindSupp");
        vo.getViewCriteriaManager().putViewCriteria(criteriaName, vc);
        vo.applyViewCriteria(vc);
        vo.setbindItem("A100 \t");
        vo.setbindSupplierSite(site);
    }

    @Test
    public void searchMovesSiteIntoSupplierBindWhileQuerying() {
        apply("ItemSearchVOCriteria", "1001");
        vo.insertRow(vo.createRow());
        vo.executeQuery();
        assertEquals(Long.valueOf(1001), suppInQuery);
        assertEquals("[[bindItem, A100]]", paramsInQuery);
        assertEquals("A100", vo.getbindItem());
        assertEquals("1001", vo.getbindSupplierSite());
        vo.resetItemSearchResults();
        assertEquals(0, vo.getRowCount());
    }

    @Test
    public void rowCountRestoresSiteThroughTheNumber() {
        apply("ItemSearchVOCriteria", "0012");
        vo.getEstimatedRowCount();
        assertEquals("A100", vo.getbindItem());
        assertEquals("12", vo.getbindSupplierSite());
    }

    @Test
    public void criteriaOfAnotherNameAreLeftAsTheyAre() {
        apply("ItemLovCriteria", "1001");
        vo.executeQuery();
        assertEquals("[[bindItem, A100 \t], [bindSupp, null]]", paramsInQuery);
        assertEquals("1001", vo.getbindSupplierSite());
    }

    @Test
    public void clientProxyReachesTheViewObject() {
        ItemSearchVOClient client = new ItemSearchVOClient();
        new ApplicationModuleImpl().attach(client, vo);
        vo.insertRow(vo.createRow());
        client.setbindSupplierSite("2002");
        client.resetItemSearchResults();
        assertEquals("2002", vo.getbindSupplierSite());
        assertEquals(0, vo.getRowCount());
    }
}
