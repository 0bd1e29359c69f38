// Stand-in for the ADF data control (oracle.adf.model.binding.DCDataControl): whether its
// transaction has changes not yet committed or rolled back.
package oracle.adf.model.binding;

public class DCDataControl {
    private boolean transactionDirty;

    public boolean isTransactionDirty() {
        return transactionDirty;
    }

    /** Set as the operations change the transaction or end it. */
    public void setTransactionDirty(boolean dirty) {
        transactionDirty = dirty;
    }
}
