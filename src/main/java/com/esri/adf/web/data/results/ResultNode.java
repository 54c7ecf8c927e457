package com.esri.adf.web.data.results;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of the results tree of {@link WebResults}. It wraps a result object and names, by
 * method name, what is called on that object: the method returning its display text, the method
 * returning its details (a Map), the actions (label -> method name) and the method called when
 * the node is removed. A node may also carry a fixed text only.
 */
public class ResultNode
{
    private Object result;

    private String displayTextMethodName;

    private String detailsMethodName;

    private Map actions;

    private String removeMethodName;

    private String text;

    private ResultNode parent;

    private final List children = new ArrayList();

    /**
     * @param result the result object
     * @param displayTextMethodName no-arg method of the result returning its display text
     * @param detailsMethodName no-arg method of the result returning a Map of details, or null
     * @param actions labels -> no-arg method names of the result, or null
     * @param removeMethodName no-arg method of the result called on removal, or null
     */
    public ResultNode(Object result, String displayTextMethodName, String detailsMethodName, Map actions,
            String removeMethodName)
    {
        this.result = result;
        this.displayTextMethodName = displayTextMethodName;
        this.detailsMethodName = detailsMethodName;
        this.actions = actions == null ? null : new LinkedHashMap(actions);
        this.removeMethodName = removeMethodName;
    }

    /** Creates a node showing a fixed text (or HTML). */
    public ResultNode(String text)
    {
        this.text = text;
    }

    /** Returns the wrapped result object, <code>null</code> for a text node. */
    public Object getResult()
    {
        return result;
    }

    /** Returns the text of this node. */
    public String getDisplayText()
    {
        if (text != null || result == null)
            return text;
        Object value = invoke(displayTextMethodName);
        return value == null ? String.valueOf(result) : value.toString();
    }

    /** Returns the details of the result, or <code>null</code>. */
    public Map getDetails()
    {
        Object value = invoke(detailsMethodName);
        return value instanceof Map ? (Map)value : null;
    }

    /** Returns the action labels with their method names. */
    public Map getActions()
    {
        return actions == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(actions);
    }

    /** Calls the method of the action with the given label; returns its result. */
    public Object invokeAction(String label)
    {
        if (actions == null || !actions.containsKey(label))
            return null;
        return invoke((String)actions.get(label));
    }

    /** Calls the remove method of the result (and of the children). */
    public void remove()
    {
        for (Iterator it = children.iterator(); it.hasNext();)
            ((ResultNode)it.next()).remove();
        invoke(removeMethodName);
    }

    public void addChild(ResultNode child)
    {
        if (child == null)
            return;
        child.parent = this;
        children.add(child);
    }

    public boolean removeChild(ResultNode child)
    {
        if (child != null && children.remove(child))
        {
            child.parent = null;
            return true;
        }
        return false;
    }

    public List getChildren()
    {
        return Collections.unmodifiableList(children);
    }

    public ResultNode getParent()
    {
        return parent;
    }

    public String getDisplayTextMethodName()
    {
        return displayTextMethodName;
    }

    public String getDetailsMethodName()
    {
        return detailsMethodName;
    }

    public String getRemoveMethodName()
    {
        return removeMethodName;
    }

    private Object invoke(String methodName)
    {
        if (result == null || methodName == null || methodName.length() == 0)
            return null;
        try
        {
            Method m = result.getClass().getMethod(methodName, new Class[0]);
            return m.invoke(result, new Object[0]);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot call " + methodName + " on " + result.getClass().getName(), e);
        }
    }

    public String toString()
    {
        return "ResultNode[" + (text != null ? text : String.valueOf(result)) + "]";
    }
}
