// Stand-in for the ADF framework's expression definition (oracle.jbo.ExprDef): only its META
// annotation, the evaluation settings of a compiled expression.
package oracle.jbo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ExprDef {
    @Retention(RetentionPolicy.RUNTIME)
    @interface META {
        ExprEval.TypeCheckedMode typeCheckedMode();

        ExprEval.TrustMode trustMode();
    }
}
