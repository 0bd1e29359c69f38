// Stand-in for the ADF framework's view object interface (oracle.jbo.ViewObject).
package oracle.jbo;

public interface ViewObject extends RowSetIterator {
}
