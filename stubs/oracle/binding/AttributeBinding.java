// Stand-in for the ADF attribute binding interface (oracle.binding.AttributeBinding).
package oracle.binding;

public interface AttributeBinding {
    Object getInputValue();
}
