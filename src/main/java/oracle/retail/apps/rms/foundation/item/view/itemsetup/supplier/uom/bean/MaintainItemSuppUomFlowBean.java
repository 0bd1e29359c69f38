package oracle.retail.apps.rms.foundation.item.view.itemsetup.supplier.uom.bean;

/**
 * Page flow bean of the item supplier UOM task flow: the item it maintains.
 */
public class MaintainItemSuppUomFlowBean {
    private String pmItem;

    public String getPmItem() {
        return pmItem;
    }

    public void setPmItem(String pmItem) {
        this.pmItem = pmItem;
    }
}
