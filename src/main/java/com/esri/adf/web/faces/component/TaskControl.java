package com.esri.adf.web.faces.component;

import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;

/**
 * JSF component showing a task bean. The task is set directly or bound with the value
 * expression <code>value</code> (e.g. <code>value="#{editingTask}"</code>).
 */
public class TaskControl extends UIComponentBase
{
    public static final String COMPONENT_TYPE = "com.esri.adf.web.faces.component.TaskControl";

    public static final String COMPONENT_FAMILY = "com.esri.adf.web.faces.Task";

    private Object task;

    public String getFamily()
    {
        return COMPONENT_FAMILY;
    }

    /** Returns the task bean: the one set, else the value of the <code>value</code> binding. */
    public Object getTask()
    {
        if (task != null)
            return task;
        // the attribute map evaluates a value binding of this name
        Object value = getAttributes().get("value");
        return value;
    }

    public void setTask(Object task)
    {
        this.task = task;
    }

    public Object saveState(FacesContext context)
    {
        return new Object[] {super.saveState(context)};
    }

    public void restoreState(FacesContext context, Object state)
    {
        super.restoreState(context, ((Object[])state)[0]);
    }
}
