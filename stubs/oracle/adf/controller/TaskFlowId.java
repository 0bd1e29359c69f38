// Stand-in for the ADF task flow id (oracle.adf.controller.TaskFlowId): the task flow's name
// within its document.
package oracle.adf.controller;

public class TaskFlowId {
    private final String localTaskFlowId;

    public TaskFlowId(String localTaskFlowId) {
        this.localTaskFlowId = localTaskFlowId;
    }

    public String getLocalTaskFlowId() {
        return localTaskFlowId;
    }
}
