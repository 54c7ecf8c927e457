/*
 * Holds a task descriptor with the descriptors of its parameters, actions and tools and its layout
 * groups, set and returned as given with no copying or checks. Readers get exactly the array last
 * passed to a setter, so later changes to that array show through.
 */
package com.esri.adf.web.data.tasks;

/**
 * A {@link TaskInfo} holding what it is given.
 */
public class SimpleTaskInfo implements TaskInfo
{
    private TaskDescriptor taskDescriptor;

    /**
     * Starts empty, not null, so callers can loop over it before any setter runs; passing null to
     * the setter undoes this.
     */
    private TaskParamDescriptorModel[] paramDescriptors = new TaskParamDescriptorModel[0];

    private TaskActionDescriptorModel[] actionDescriptors = new TaskActionDescriptorModel[0];

    private TaskToolDescriptorModel[] toolDescriptors = new TaskToolDescriptorModel[0];

    /**
     * Starts null, unlike the three descriptor arrays.
     */
    private TaskLayout[] taskLayout;

    public SimpleTaskInfo()
    {
    }

    public TaskDescriptor getTaskDescriptor()
    {
        return taskDescriptor;
    }

    public void setTaskDescriptor(TaskDescriptor taskDescriptor)
    {
        this.taskDescriptor = taskDescriptor;
    }

    public TaskParamDescriptorModel[] getParamDescriptors()
    {
        return paramDescriptors;
    }

    public void setParamDescriptors(TaskParamDescriptorModel[] paramDescriptors)
    {
        this.paramDescriptors = paramDescriptors;
    }

    public TaskActionDescriptorModel[] getActionDescriptors()
    {
        return actionDescriptors;
    }

    public void setActionDescriptors(TaskActionDescriptorModel[] actionDescriptors)
    {
        this.actionDescriptors = actionDescriptors;
    }

    public TaskToolDescriptorModel[] getToolDescriptors()
    {
        return toolDescriptors;
    }

    public void setToolDescriptors(TaskToolDescriptorModel[] toolDescriptors)
    {
        this.toolDescriptors = toolDescriptors;
    }

    public TaskLayout[] getTaskLayout()
    {
        return taskLayout;
    }

    public void setTaskLayout(TaskLayout[] taskLayout)
    {
        this.taskLayout = taskLayout;
    }
}
