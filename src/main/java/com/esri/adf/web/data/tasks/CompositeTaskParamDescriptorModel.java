package com.esri.adf.web.data.tasks;

import org.w3c.dom.Element;

/**
 * A parameter whose value is exchanged as XML rather than a single string.
 */
public interface CompositeTaskParamDescriptorModel extends TaskParamDescriptorModel
{
    /** Sets the parameter on the task from the XML sent back; returns the new value. */
    Object decodeXML(Object task, Element xml);
}
