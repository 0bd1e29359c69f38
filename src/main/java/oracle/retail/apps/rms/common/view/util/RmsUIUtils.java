package oracle.retail.apps.rms.common.view.util;

import javax.el.ELContext;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.binding.AttributeBinding;
import oracle.binding.OperationBinding;
import oracle.jbo.JboException;

/**
 * Helpers of the view layer over the current bindings and faces context.
 */
public class RmsUIUtils {
    private static DCBindingContainer getBindings() {
        return (DCBindingContainer) BindingContext.getCurrent().getCurrentBindingsEntry();
    }

    public static OperationBinding findOperation(String name) {
        return getBindings().getOperationBinding(name);
    }

    public static AttributeBinding findAttributeBinding(String name) {
        return (AttributeBinding) getBindings().get(name);
    }

    public static DCIteratorBinding findIterator(String name) {
        return getBindings().findIteratorBinding(name);
    }

    /** Runs the operation with the parameters given by name and returns its result. */
    public static Object executeOperation(String name, String[] paramNames, Object[] values) {
        OperationBinding oper = findOperation(name);
        for (int i = 0; i < paramNames.length; i++) {
            oper.getParamsMap().put(paramNames[i], values[i]);
        }
        return oper.execute();
    }

    public static void addFacesErrorMessage(String msg) {
        addFacesMessage(FacesMessage.SEVERITY_ERROR, msg);
    }

    public static void addFacesWarningMessage(String msg) {
        addFacesMessage(FacesMessage.SEVERITY_WARN, msg);
    }

    public static void addFacesInfoMessage(String msg) {
        addFacesMessage(FacesMessage.SEVERITY_INFO, msg);
    }

    private static void addFacesMessage(FacesMessage.Severity severity, String msg) {
        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(severity, msg, null));
    }

    /**
     * The message to show for the throwable, and whether it is a model (user) error: the message of
     * the first model exception in the cause chain, else the message of the root cause.
     */
    public static Pair<String, Boolean> getUserMessageFromThrowable(Throwable t) {
        Throwable root = t;
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c instanceof JboException) {
                return new Pair<String, Boolean>(c.getMessage(), true);
            }
            root = c;
        }
        String msg = root.getMessage();
        return new Pair<String, Boolean>(msg != null ? msg : root.getClass().getName(), false);
    }

    /**
     * Shows the popup that asks to drop pending changes when the transaction has any, else invokes
     * the action.
     */
    public static void showPopupOrCancel(RichPopup cancelPopup, String action) {
        if (getBindings().getDataControl().isTransactionDirty()) {
            cancelPopup.show(new RichPopup.PopupHints());
        } else {
            invokeAction(action);
        }
    }

    /** Navigates by the action's outcome. */
    public static void invokeAction(String action) {
        FacesContext fc = FacesContext.getCurrentInstance();
        fc.getApplication().getNavigationHandler().handleNavigation(fc, null, action);
    }

    /**
     * Passes the filter query event to the query binding's processQuery method named by the
     * expression. Filter values reach the binding unchanged: number values need no domain type here.
     */
    public static void processOracleNumberQuery(QueryEvent queryEvent, DCIteratorBinding iterator,
                                                String processQueryEL) {
        FacesContext fc = FacesContext.getCurrentInstance();
        ELContext elctx = fc.getELContext();
        fc.getApplication().getExpressionFactory()
          .createMethodExpression(elctx, processQueryEL, Object.class, new Class[] { QueryEvent.class })
          .invoke(elctx, new Object[] { queryEvent });
    }
}
