package com.esri.adf.web.ags.data.gp;

/**
 * Configuration of a geoprocessing task: the tool it runs, how it runs and
 * the texts shown for it.
 */
public class GPTaskConfig {
    /**
     * The name of the tool of the GP service.
     */
    String taskName;

    /**
     * The name shown for the task; the tool name when not set.
     */
    String displayName;

    /**
     * The description shown for the task.
     */
    String taskDesc;

    /**
     * The text of the button that runs the task.
     */
    String taskDoneDesc;

    /**
     * Whether the task is submitted as a job rather than executed.
     */
    boolean asyncExecution = true;

    /**
     * Whether results are drawn by the result map service, if any.
     */
    boolean drawResultsOnServer = true;

    /**
     * Whether the job messages are shown with the results.
     */
    boolean showMessages = false;

    public GPTaskConfig() {
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getDisplayName() {
        return displayName != null ? displayName : taskName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskDoneDesc() {
        return taskDoneDesc;
    }

    public void setTaskDoneDesc(String taskDoneDesc) {
        this.taskDoneDesc = taskDoneDesc;
    }

    public boolean isAsyncExecution() {
        return asyncExecution;
    }

    public void setAsyncExecution(boolean asyncExecution) {
        this.asyncExecution = asyncExecution;
    }

    public boolean isDrawResultsOnServer() {
        return drawResultsOnServer;
    }

    public void setDrawResultsOnServer(boolean drawResultsOnServer) {
        this.drawResultsOnServer = drawResultsOnServer;
    }

    public boolean isShowMessages() {
        return showMessages;
    }

    public void setShowMessages(boolean showMessages) {
        this.showMessages = showMessages;
    }
}
