// Stand-in for the ADF framework's server-side application module
// (oracle.jbo.server.ApplicationModuleImpl): its transaction and its named view object instances.
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;

public class ApplicationModuleImpl implements ApplicationModule {
    private final DBTransaction transaction = new DBTransaction();
    private final Map<String, ViewObjectImpl> viewObjects = new HashMap<>();

    public DBTransaction getDBTransaction() {
        return transaction;
    }

    /** Adds the instance under the name and joins it to this module's transaction. */
    public ViewObjectImpl addViewObject(String name, ViewObjectImpl viewObject) {
        viewObject.setApplicationModule(this);
        viewObjects.put(name, viewObject);
        return viewObject;
    }

    public ViewObjectImpl findViewObject(String name) {
        return viewObjects.get(name);
    }

    /** The user the transaction connected as. */
    public String getUserPrincipalName() {
        return transaction.getUserName();
    }
}
