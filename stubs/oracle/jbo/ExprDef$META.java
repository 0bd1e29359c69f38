// Stand-in for the ADF framework's evaluation settings of a compiled expression (oracle.jbo.ExprDef$META).
package oracle.jbo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ExprDef$META {
    ExprEval$TypeCheckedMode typeCheckedMode();

    ExprEval$TrustMode trustMode();
}
