package com.esri.adf.web.data.tasks;

import java.lang.reflect.Method;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Describes a parameter of a task bean: a bean property of the task class read and written
 * through its getter and setter. Methods are looked up when first used, so subclasses that
 * override {@link #getParamValue} and {@link #setParamValue} need no property.
 */
public class TaskParamDescriptor implements TaskParamDescriptorModel
{
    /** Renderer type of a text field. */
    public static final String TEXT_RENDERER_TYPE = "TEXTFIELD";

    private Class taskClass;

    private String name;

    private String displayName;

    private String rendererType = TEXT_RENDERER_TYPE;

    private String readMethodName;

    private String writeMethodName;

    /**
     * @param taskClass the class of the task bean
     * @param name the property name
     * @param displayName the text shown for the parameter
     * @param rendererType how the parameter is rendered
     */
    public TaskParamDescriptor(Class taskClass, String name, String displayName, String rendererType)
    {
        this.taskClass = taskClass;
        this.name = name;
        this.displayName = displayName;
        if (rendererType != null && rendererType.length() > 0)
            this.rendererType = rendererType;
    }

    /**
     * @param taskClass the class of the task bean
     * @param name the property name
     * @param displayName the text shown for the parameter
     * @param readMethodName the getter name (empty/null: get/is + Name)
     * @param writeMethodName the setter name (empty/null: set + Name)
     */
    public TaskParamDescriptor(Class taskClass, String name, String displayName, String readMethodName,
            String writeMethodName)
    {
        this.taskClass = taskClass;
        this.name = name;
        this.displayName = displayName;
        this.readMethodName = readMethodName;
        this.writeMethodName = writeMethodName;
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
        return displayName == null || displayName.length() == 0 ? getName() : displayName;
    }

    public String getRendererType()
    {
        return rendererType;
    }

    public void setRendererType(String rendererType)
    {
        this.rendererType = rendererType;
    }

    /** A parameter is shown unless a subclass hides it. */
    public boolean isHidden()
    {
        return false;
    }

    /** A parameter can be edited unless a subclass disables it. */
    public boolean isDisabled()
    {
        return false;
    }

    private static String cap(String s)
    {
        return s == null || s.length() == 0 ? "" : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private Method getter(Object task) throws NoSuchMethodException
    {
        Class c = task != null ? task.getClass() : taskClass;
        if (readMethodName != null && readMethodName.length() > 0)
            return c.getMethod(readMethodName, new Class[0]);
        try
        {
            return c.getMethod("get" + cap(getName()), new Class[0]);
        }
        catch (NoSuchMethodException e)
        {
            return c.getMethod("is" + cap(getName()), new Class[0]);
        }
    }

    private Method setter(Object task, Class type) throws NoSuchMethodException
    {
        Class c = task != null ? task.getClass() : taskClass;
        String n = writeMethodName != null && writeMethodName.length() > 0 ? writeMethodName : "set" + cap(getName());
        Method[] ms = c.getMethods();
        for (int i = 0; i < ms.length; i++)
            if (ms[i].getName().equals(n) && ms[i].getParameterTypes().length == 1
                    && (type == null || ms[i].getParameterTypes()[0] == type))
                return ms[i];
        if (type != null)
            return setter(task, null);
        throw new NoSuchMethodException(n);
    }

    /** Returns the property value of the task. */
    public Object getParamValue(Object task)
    {
        try
        {
            return getter(task).invoke(task, new Object[0]);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot read parameter " + getName(), e);
        }
    }

    /** Converts the string to the setter's type and sets it on the task; returns the value set. */
    public Object setParamValue(Object task, String value)
    {
        try
        {
            Class type = null;
            try
            {
                type = getter(task).getReturnType();
            }
            catch (NoSuchMethodException e)
            {
                // no getter: take the setter's type
            }
            Method m = setter(task, type);
            Object v = convert(value, m.getParameterTypes()[0]);
            m.invoke(task, new Object[] {v});
            return v;
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot set parameter " + getName(), e);
        }
    }

    static Object convert(String value, Class type)
    {
        if (type == String.class || type == Object.class)
            return value;
        boolean empty = value == null || value.trim().length() == 0;
        if (type == int.class || type == Integer.class)
            return empty ? (type.isPrimitive() ? Integer.valueOf(0) : null) : Integer.valueOf(value.trim());
        if (type == long.class || type == Long.class)
            return empty ? (type.isPrimitive() ? Long.valueOf(0) : null) : Long.valueOf(value.trim());
        if (type == double.class || type == Double.class)
            return empty ? (type.isPrimitive() ? Double.valueOf(0) : null) : Double.valueOf(value.trim());
        if (type == float.class || type == Float.class)
            return empty ? (type.isPrimitive() ? Float.valueOf(0) : null) : Float.valueOf(value.trim());
        if (type == short.class || type == Short.class)
            return empty ? (type.isPrimitive() ? Short.valueOf((short)0) : null) : Short.valueOf(value.trim());
        if (type == boolean.class || type == Boolean.class)
            return empty ? (type.isPrimitive() ? Boolean.FALSE : null) : Boolean.valueOf(value.trim());
        return value;
    }

    /** Returns a &lt;param&gt; element with name, renderer type, display name and value. */
    public Element generateXML(Object task)
    {
        try
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element param = doc.createElement("param");
            doc.appendChild(param);
            param.setAttribute("name", getName());
            param.setAttribute("renderer-type", getRendererType() == null ? "" : getRendererType());
            Element dn = doc.createElement("display-name");
            dn.appendChild(doc.createTextNode(getDisplayName() == null ? "" : getDisplayName()));
            param.appendChild(dn);
            Object v = getParamValue(task);
            Element val = doc.createElement("value");
            val.appendChild(doc.createTextNode(v == null ? "" : v.toString()));
            param.appendChild(val);
            return param;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    public String toString()
    {
        return "TaskParamDescriptor[" + name + "]";
    }
}
