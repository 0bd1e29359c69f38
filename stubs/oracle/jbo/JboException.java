// Stand-in for the ADF framework's base runtime exception (oracle.jbo.JboException).
package oracle.jbo;

public class JboException extends RuntimeException {
    public JboException(String message) {
        super(message);
    }

    public JboException(Throwable cause) {
        super(cause);
    }
}
