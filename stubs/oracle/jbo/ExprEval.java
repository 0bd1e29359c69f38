// Stand-in for the ADF framework's expression evaluation (oracle.jbo.ExprEval): only its trust and
// type checking modes.
package oracle.jbo;

public interface ExprEval {
    enum TrustMode {
        trusted
    }

    enum TypeCheckedMode {
        never
    }
}
