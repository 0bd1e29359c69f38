// Stand-in for the ADF task flow instance (oracle.adf.controller.TaskFlowContext).
package oracle.adf.controller;

public class TaskFlowContext {
    private final TaskFlowId taskFlowId;

    public TaskFlowContext(TaskFlowId taskFlowId) {
        this.taskFlowId = taskFlowId;
    }

    public TaskFlowId getTaskFlowId() {
        return taskFlowId;
    }
}
