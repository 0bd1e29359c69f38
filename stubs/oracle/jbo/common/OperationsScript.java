// Stand-in for the ADF framework's parent class of its Groovy expression scripts: rows wrapped for
// Groovy property access, and the operations of the object an expression runs on.
package oracle.jbo.common;

import groovy.lang.GroovyObjectSupport;
import groovy.lang.Script;

import oracle.jbo.Row;

import org.codehaus.groovy.runtime.InvokerHelper;

public abstract class OperationsScript extends Script {
    /** The binding variable holding the object (row) an expression runs on. */
    public static final String SOURCE = "adf.object";

    /** A row becomes a Groovy object whose properties are its attributes; other values stay as they are. */
    public Object wrapInGroovyObject(Object value) {
        return value instanceof Row ? new RowObject((Row) value) : value;
    }

    public Object unwrapGroovyObject(Object value) {
        return value instanceof RowObject ? ((RowObject) value).row : value;
    }

    public Object invokeOperationsMethod(String name, Object[] args) {
        return invokeOperationsMethod(false, name, args);
    }

    /** Calls the method on the binding's source object; a row result is wrapped when asked. */
    public Object invokeOperationsMethod(boolean wrapResult, String name, Object[] args) {
        Object result = InvokerHelper.invokeMethod(unwrapGroovyObject(getBinding().getVariable(SOURCE)), name, args);
        return wrapResult ? wrapInGroovyObject(result) : result;
    }

    static final class RowObject extends GroovyObjectSupport {
        final Row row;

        RowObject(Row row) {
            this.row = row;
        }

        @Override
        public Object getProperty(String name) {
            return row.getAttribute(name);
        }

        @Override
        public void setProperty(String name, Object value) {
            row.setAttribute(name, value);
        }
    }
}
