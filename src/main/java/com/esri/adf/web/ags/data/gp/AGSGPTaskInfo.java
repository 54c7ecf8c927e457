package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.tasks.TaskActionDescriptor;
import com.esri.adf.web.data.tasks.TaskActionDescriptorModel;
import com.esri.adf.web.data.tasks.TaskDescriptor;
import com.esri.adf.web.data.tasks.TaskInfo;
import com.esri.adf.web.data.tasks.TaskLayout;
import com.esri.adf.web.data.tasks.TaskParamDescriptorModel;
import com.esri.adf.web.data.tasks.TaskToolDescriptorModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class AGSGPTaskInfo implements TaskInfo
{
    TaskActionDescriptor defaultActionDescriptor = new TaskActionDescriptor(
            taskClass == null ? (taskClass = classForName(strings[0])) : taskClass,
            strings[2],
            strings[1]);

    AGSGPFunctionality functionality;

    private TaskDescriptor taskDescriptor;

    private TaskActionDescriptorModel[] actionDescriptors = new TaskActionDescriptorModel[] {
        defaultActionDescriptor
    };

    private TaskToolDescriptorModel[] toolDescriptors = new TaskToolDescriptorModel[0];

    static Class taskClass;

    private static String[] strings;

    static
    {
        strings = new String[] {
            decode(""),
            decode(""),
            decode("")
        };
    }

    AGSGPTaskInfo(AGSGPFunctionality functionality)
    {
        this.functionality = functionality;
        String title = functionality.taskName;
        String desc = title;
        if (functionality.config != null)
        {
            desc = functionality.config.taskDesc;
            defaultActionDescriptor.setDisplayName(
                    functionality.config.taskDoneDesc);
        }
        taskDescriptor = new TaskDescriptor(
                taskClass == null ? (taskClass = classForName(strings[0])) : taskClass, title, desc);
        taskDescriptor.setHelpUrl(functionality.toolInfo.getHelp());
    }

    public void addActionDescriptor(TaskActionDescriptorModel descriptor)
    {
        if (descriptor == null)
            return;
        List<TaskActionDescriptorModel> list =
                new ArrayList<TaskActionDescriptorModel>(
                Arrays.asList(actionDescriptors));
        if (!list.contains(descriptor))
            list.add(descriptor);
        actionDescriptors = list.toArray(new TaskActionDescriptorModel[0]);
    }

    public void addToolDescriptor(TaskToolDescriptorModel descriptor)
    {
        if (descriptor == null)
            return;
        List<TaskToolDescriptorModel> list =
                new ArrayList<TaskToolDescriptorModel>(
                Arrays.asList(toolDescriptors));
        if (!list.contains(descriptor))
            list.add(descriptor);
        toolDescriptors = list.toArray(new TaskToolDescriptorModel[0]);
    }

    public TaskDescriptor getTaskDescriptor()
    {
        return taskDescriptor;
    }

    public TaskParamDescriptorModel[] getParamDescriptors()
    {
        return functionality.inputParams == null
                ? new GPParam[0] : functionality.inputParams;
    }

    public TaskActionDescriptorModel[] getActionDescriptors()
    {
        return actionDescriptors;
    }

    public TaskToolDescriptorModel[] getToolDescriptors()
    {
        return toolDescriptors;

    }

    public TaskLayout[] getTaskLayout()
    {
        return null;
    }

    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // decodes an obfuscated string literal
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 106;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 98;
                    break;
                case 3:
                    key = 29;
                    break;
                default:
                    key = 28;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
