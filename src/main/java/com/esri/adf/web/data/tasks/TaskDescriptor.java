package com.esri.adf.web.data.tasks;

/**
 * Describes a task bean: its class, name, display name, help and state.
 */
public class TaskDescriptor
{
    private Class taskClass;

    private String name;

    private String displayName;

    private String helpUrl;

    private boolean disabled;

    /**
     * @param taskClass the class of the task bean
     * @param name the task name
     * @param displayName the text shown for the task
     */
    public TaskDescriptor(Class taskClass, String name, String displayName)
    {
        this.taskClass = taskClass;
        this.name = name;
        this.displayName = displayName;
    }

    public Class getTaskClass()
    {
        return taskClass;
    }

    public String getName()
    {
        return name;
    }

    public String getDisplayName()
    {
        return displayName == null ? name : displayName;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public String getHelpUrl()
    {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl)
    {
        this.helpUrl = helpUrl;
    }

    public boolean isDisabled()
    {
        return disabled;
    }

    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }
}
