/*
 * Names a group and lists the parameter names laid out in it; getParamNames returns the live list,
 * so callers may add names to it directly.
 */
package com.esri.adf.web.data.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of task parameters laid out together.
 */
public class TaskLayout
{
    private String name;

    private List paramNames = new ArrayList();

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public List getParamNames()
    {
        return paramNames;
    }

    public void setParamNames(List paramNames)
    {
        this.paramNames = paramNames;
    }
}
