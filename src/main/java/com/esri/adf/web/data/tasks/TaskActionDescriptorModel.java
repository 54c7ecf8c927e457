package com.esri.adf.web.data.tasks;

import com.esri.adf.web.faces.event.TaskEvent;

import org.w3c.dom.Element;

/**
 * Describes an action (a button) of a task.
 */
public interface TaskActionDescriptorModel
{
    String getName();

    String getDisplayName();

    String getRendererType();

    boolean isHidden();

    /** Runs the action on the task; returns what the action returns. */
    Object processAction(Object task, TaskEvent event);

    Element generateXML(Object task);
}
