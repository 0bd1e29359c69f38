/*
 * Gives bean tests a faces request and a binding container. Before each test the request starts
 * and the container becomes both the current bindings entry and the request's "bindings" value;
 * after each test the request ends. Operations registered with op record their name in log and
 * then hand their parameter map to the given function.
 */
package oracle.retail.apps.rms.foundation.item.view;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.faces.context.FacesContext;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.jbo.uicli.binding.JUCtrlActionBinding;

import org.apache.myfaces.test.mock.MockedJsfTestContainer;
import org.junit.After;
import org.junit.Before;

/** Plays the host of a bean: a faces request and the page definition's binding container. */
public abstract class FacesHost {
    protected MockedJsfTestContainer jsf = new MockedJsfTestContainer();
    protected FacesContext fc;
    protected DCBindingContainer bindings = new DCBindingContainer();
    /** Operations run, in order. */
    protected List<String> log = new ArrayList<>();

    @Before
    public void startRequest() {
        jsf.setUp();
        jsf.startRequest();
        fc = jsf.getFacesContext();
        // Set before any bean code runs, so lookups through the binding context reach this
        // container.
        BindingContext.getCurrent().setCurrentBindingsEntry(bindings);
        // the implicit EL objects that the framework's resolver gives
        fc.getExternalContext().getRequestMap().put("bindings", bindings);
        fc.getExternalContext().getRequestMap().put("pageFlowScope", adf().getPageFlowScope());
    }

    @After
    public void endRequest() {
        jsf.endRequest();
        jsf.tearDown();
    }

    protected JUCtrlActionBinding op(String name, Function<Map<String, Object>, Object> action) {
        JUCtrlActionBinding b = new JUCtrlActionBinding(p -> {
            log.add(name);
            return action.apply(p);
        });
        // A test can register the same name again to change what the operation returns.
        bindings.put(name, b);
        return b;
    }

    protected AdfFacesContext adf() {
        return AdfFacesContext.getCurrentInstance();
    }
}
