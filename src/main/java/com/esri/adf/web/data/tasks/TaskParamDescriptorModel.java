package com.esri.adf.web.data.tasks;

import org.w3c.dom.Element;

/**
 * Describes one parameter of a task: how to read, write and render it.
 */
public interface TaskParamDescriptorModel
{
    String getName();

    String getDisplayName();

    String getRendererType();

    /** Sets the parameter on the task from its string value; returns the value set. */
    Object setParamValue(Object task, String value);

    /** Returns the parameter value of the task. */
    Object getParamValue(Object task);

    /** Returns the XML describing the parameter of the task. */
    Element generateXML(Object task);
}
