// Stand-in for the ADF view port (oracle.adf.controller.ViewPortContext): the task flow it shows
// and the exception raised while running it.
package oracle.adf.controller;

public class ViewPortContext {
    private final TaskFlowContext taskFlowContext;
    private Throwable exceptionData;

    public ViewPortContext(TaskFlowContext taskFlowContext) {
        this.taskFlowContext = taskFlowContext;
    }

    public TaskFlowContext getTaskFlowContext() {
        return taskFlowContext;
    }

    public boolean isExceptionPresent() {
        return exceptionData != null;
    }

    public Throwable getExceptionData() {
        return exceptionData;
    }

    public void setExceptionData(Throwable exceptionData) {
        this.exceptionData = exceptionData;
    }
}
