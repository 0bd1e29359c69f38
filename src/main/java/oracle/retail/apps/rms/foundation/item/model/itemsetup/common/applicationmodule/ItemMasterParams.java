package oracle.retail.apps.rms.foundation.item.model.itemsetup.common.applicationmodule;

/**
 * Parameters of the item master task flow for a new item.
 */
public class ItemMasterParams {
    private final String packInd;
    private final Integer transactionLevel;

    public ItemMasterParams(String packInd, Integer transactionLevel) {
        this.packInd = packInd;
        this.transactionLevel = transactionLevel;
    }

    public String getPackInd() {
        return packInd;
    }

    public Integer getTransactionLevel() {
        return transactionLevel;
    }
}
