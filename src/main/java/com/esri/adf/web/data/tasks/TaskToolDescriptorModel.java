package com.esri.adf.web.data.tasks;

import com.esri.adf.web.faces.event.MapEvent;
import com.esri.adf.web.faces.event.ToolItem;

import org.w3c.dom.Element;

/**
 * Describes a map tool of a task.
 */
public interface TaskToolDescriptorModel
{
    String getName();

    String getDisplayName();

    String getRendererType();

    boolean isHidden();

    /** Creates the tool item to put on the map of the given id. */
    ToolItem createToolItem(String mapId);

    /** Runs the tool on the task for the map event; returns what the tool returns. */
    Object processToolAction(Object task, MapEvent event);

    Element generateXML(Object task);
}
