package com.esri.adf.web.data.tasks;

/**
 * Describes a task: the task itself, its parameters, actions, tools and layout.
 */
public interface TaskInfo
{
    TaskDescriptor getTaskDescriptor();

    TaskParamDescriptorModel[] getParamDescriptors();

    TaskActionDescriptorModel[] getActionDescriptors();

    TaskToolDescriptorModel[] getToolDescriptors();

    TaskLayout[] getTaskLayout();
}
