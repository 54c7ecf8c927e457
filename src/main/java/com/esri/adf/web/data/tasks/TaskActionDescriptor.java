package com.esri.adf.web.data.tasks;

import com.esri.adf.web.faces.event.TaskEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes an action of a task bean: a public method of the task class taking a
 * {@link TaskEvent} (or nothing), called when the action runs.
 */
public class TaskActionDescriptor implements TaskActionDescriptorModel
{
    /** Renderer type of a button action. */
    public static final String BUTTON_RENDERER_TYPE = "BUTTON";

    private Class taskClass;

    private String name;

    private String displayName;

    private String rendererType = BUTTON_RENDERER_TYPE;

    private boolean hidden;

    /**
     * @param taskClass the class of the task bean
     * @param actionMethodName the name of the action method
     * @param displayName the text shown for the action
     */
    public TaskActionDescriptor(Class taskClass, String actionMethodName, String displayName)
    {
        this.taskClass = taskClass;
        this.name = actionMethodName;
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

    public String getRendererType()
    {
        return rendererType;
    }

    public void setRendererType(String rendererType)
    {
        this.rendererType = rendererType;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    /** Calls the action method on the task, with the event when the method takes one. */
    public Object processAction(Object task, TaskEvent event)
    {
        Class c = task != null ? task.getClass() : taskClass;
        try
        {
            Method m;
            Object[] args;
            try
            {
                m = c.getMethod(name, new Class[] {TaskEvent.class});
                args = new Object[] {event};
            }
            catch (NoSuchMethodException e)
            {
                m = c.getMethod(name, new Class[0]);
                args = new Object[0];
            }
            return m.invoke(task, args);
        }
        catch (InvocationTargetException e)
        {
            Throwable t = e.getTargetException();
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            throw new IllegalStateException("Action " + name + " failed", t);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot call action " + name + " of " + c.getName(), e);
        }
    }

    /** Returns an &lt;action&gt; element with the name, display name and renderer type. */
    public Element generateXML(Object task)
    {
        try
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element action = doc.createElement("action");
            doc.appendChild(action);
            action.setAttribute("name", getName());
            action.setAttribute("renderer-type", getRendererType());
            action.setAttribute("hidden", String.valueOf(isHidden()));
            Element dn = doc.createElement("display-name");
            dn.appendChild(doc.createTextNode(getDisplayName() == null ? "" : getDisplayName()));
            action.appendChild(dn);
            return action;
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    public String toString()
    {
        return "TaskActionDescriptor[" + name + "]";
    }
}
