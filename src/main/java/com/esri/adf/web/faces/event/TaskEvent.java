/*
 * An action event that carries the web context and the task bean to a task's action method. Both
 * are fixed at construction, and neither is checked for null.
 */
package com.esri.adf.web.faces.event;

import com.esri.adf.web.data.WebContext;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

/**
 * Event of an action of a task.
 */
public class TaskEvent extends ActionEvent
{
    private final WebContext webContext;

    private final Object task;

    public TaskEvent(UIComponent source, WebContext webContext, Object task)
    {
        super(source);
        this.webContext = webContext;
        this.task = task;
    }

    public WebContext getWebContext()
    {
        return webContext;
    }

    /** Returns the task bean. */
    public Object getTask()
    {
        return task;
    }
}
