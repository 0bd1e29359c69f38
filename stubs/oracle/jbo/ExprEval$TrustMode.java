// Stand-in for the ADF framework's expression trust mode (oracle.jbo.ExprEval$TrustMode).
package oracle.jbo;

public enum ExprEval$TrustMode {
    trusted
}
