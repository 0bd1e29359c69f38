// Stand-in for the ADF framework's row interface (oracle.jbo.Row): attribute values by name.
package oracle.jbo;

public interface Row {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);
}
