// Stand-in for the ADF framework's validation exception (oracle.jbo.ValidationException).
package oracle.jbo;

public class ValidationException extends JboException {
    public ValidationException(String message) {
        super(message);
    }
}
