// Stand-in for the ADF framework's marker of the expression giving a transient attribute's value
// (oracle.jbo.script.annotation.TransientValueExpression).
package oracle.jbo.script.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TransientValueExpression {
    String attributeName();
}
