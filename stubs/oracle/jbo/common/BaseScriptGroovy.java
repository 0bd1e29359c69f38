// Stand-in for the ADF framework's base class of its compiled Groovy expressions
// (oracle.jbo.common.BaseScriptGroovy): attribute names resolve through the script's Binding, which
// the host fills with the row's attributes; helpers on view objects, keys and strings.
package oracle.jbo.common;

import groovy.lang.GroovyShell;

import java.util.List;

import oracle.jbo.Key;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewObjectImpl;

import org.codehaus.groovy.control.CompilerConfiguration;
import org.codehaus.groovy.runtime.InvokerHelper;

public abstract class BaseScriptGroovy extends OperationsScript {
    /** A script without a body of its own evaluates to null. */
    @Override
    public Object run() {
        return null;
    }

    /** An operation of the source object, or a method of this script. */
    public Object internalInvokeMethod(boolean operation, String name, Object[] args) {
        return operation ? invokeOperationsMethod(true, name, args) : super.invokeMethod(name, args);
    }

    public Object invokeMethod(Object target, String name, Object[] args) {
        return InvokerHelper.invokeMethod(unwrapGroovyObject(target), name, args);
    }

    /** Evaluates Groovy text as a script of this kind over this script's binding. */
    @Override
    public Object evaluate(String expression) {
        CompilerConfiguration config = new CompilerConfiguration();
        config.setScriptBaseClass(BaseScriptGroovy.class.getName());
        return new GroovyShell(getClass().getClassLoader(), getBinding(), config).evaluate(expression);
    }

    public ViewCriteria newViewCriteria(RowSetIterator viewObject) {
        return new ViewCriteria(viewObject.getClass().getSimpleName() + "Criteria");
    }

    public ViewCriteria copyNamedViewCriteria(RowSetIterator viewObject, String name) {
        ViewCriteria from = ((ViewObjectImpl) viewObject).getViewCriteriaManager().getViewCriteria(name);
        ViewCriteria copy = new ViewCriteria(name);
        copy.setCriteriaForQuery(from.isCriteriaForQuery());
        for (ViewCriteriaItem item : from.getItems()) {
            copy.ensureCriteriaItem(item.getName()).setValue(item.getValue());
        }
        return copy;
    }

    public void setViewVariable(RowSetIterator viewObject, String name, Object value) {
        ((ViewObjectImpl) viewObject).ensureVariableManager().setVariableValue(name, value);
    }

    /** A new instance of the view object class named. */
    public Object newView(String className) {
        try {
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new oracle.jbo.JboException(e);
        }
    }

    /** A new view object instance added to the application module under its class name. */
    public Object newView(Object applicationModule, String className) {
        return ((ApplicationModuleImpl) applicationModule).addViewObject(className, (ViewObjectImpl) newView(className));
    }

    public Key key(Object[] values) {
        return new Key(values);
    }

    public Key key(List values) {
        return new Key(values.toArray());
    }

    public String upperCase(String value) {
        return value == null ? null : value.toUpperCase();
    }

    public String lowerCase(String value) {
        return value == null ? null : value.toLowerCase();
    }
}
