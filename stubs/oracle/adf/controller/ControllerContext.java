// Stand-in for the ADF controller context (oracle.adf.controller.ControllerContext): the view port
// being processed, which the host sets.
package oracle.adf.controller;

public class ControllerContext {
    private static final ControllerContext INSTANCE = new ControllerContext();
    private ViewPortContext currentViewPort;

    public static ControllerContext getInstance() {
        return INSTANCE;
    }

    public ViewPortContext getCurrentViewPort() {
        return currentViewPort;
    }

    public void setCurrentViewPort(ViewPortContext viewPort) {
        currentViewPort = viewPort;
    }
}
