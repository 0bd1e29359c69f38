// Stand-in for the ADF framework's row set iterator interface (oracle.jbo.RowSetIterator).
package oracle.jbo;

public interface RowSetIterator {
}
