// Stand-in for the ADF framework's expression type checking mode (oracle.jbo.ExprEval$TypeCheckedMode).
package oracle.jbo;

public enum ExprEval$TypeCheckedMode {
    never
}
