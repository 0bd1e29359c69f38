// Stand-in for the ADF framework's client proxy of a view object (oracle.jbo.client.remote.ViewUsageImpl).
package oracle.jbo.client.remote;

import oracle.jbo.ViewObject;

public class ViewUsageImpl implements ViewObject {
    private ApplicationModuleImpl applicationModuleProxy;

    void setApplicationModuleProxy(ApplicationModuleImpl proxy) {
        applicationModuleProxy = proxy;
    }

    public ApplicationModuleImpl getApplicationModuleProxy() {
        return applicationModuleProxy;
    }
}
