// Stand-in for the ADF framework's marker of the expression telling whether a transient attribute is
// recalculated (oracle.jbo.script.annotation.RefreshExpression).
package oracle.jbo.script.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RefreshExpression {
    String attributeName();
}
