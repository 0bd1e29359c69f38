// Stand-in for the ADF model operation binding interface (oracle.adf.model.OperationBinding).
package oracle.adf.model;

public interface OperationBinding extends oracle.binding.OperationBinding {
}
