package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.tasks.SimpleTaskInfo;
import com.esri.adf.web.data.tasks.TaskActionDescriptor;
import com.esri.adf.web.data.tasks.TaskActionDescriptorModel;
import com.esri.adf.web.data.tasks.TaskDescriptor;
import com.esri.adf.web.data.tasks.TaskParamDescriptor;
import com.esri.adf.web.data.tasks.TaskParamDescriptorModel;
import com.esri.adf.web.util.XMLUtil;

import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Describes the job results task: the job ID, the choice of the task the job
 * was submitted to, and the action that gets the results. The title and the
 * button text come from the task configuration.
 */
public class GPJobResultsTaskInfo extends SimpleTaskInfo {

    /**
     * Renderer type of the choice of task.
     */
    public static final String LIST_RENDERER_TYPE = "LIST";

    GPJobResultsTask task;

    public GPJobResultsTaskInfo(GPJobResultsTask task) {
        this.task = task;
        refresh();
    }

    /**
     * Builds the descriptors again from the task and its configuration.
     */
    public void refresh() {
        Class taskClass = task.getClass();
        GPJobResultsTaskConfig config = task.getConfig() != null ? task.getConfig() : new GPJobResultsTaskConfig();

        String name = taskClass.getName().substring(taskClass.getName().lastIndexOf('.') + 1);
        String title = config.getTitle();
        setTaskDescriptor(new TaskDescriptor(taskClass, name, title != null && title.length() > 0 ? title : name));

        setParamDescriptors(new TaskParamDescriptorModel[] {
            new TaskChoiceDescriptor(taskClass, "selectedGPTaskId", "Task"),
            new TaskParamDescriptor(taskClass, "jobID", "Job ID", TaskParamDescriptor.TEXT_RENDERER_TYPE)
        });

        String buttonText = config.getGetResultsButtonText();
        setActionDescriptors(new TaskActionDescriptorModel[] {
            new TaskActionDescriptor(taskClass, "getResults",
                    buttonText != null && buttonText.length() > 0 ? buttonText : null)
        });
    }

    /**
     * The choice of the task the job was submitted to, among the available
     * tasks of the job results task.
     */
    class TaskChoiceDescriptor extends TaskParamDescriptor {

        TaskChoiceDescriptor(Class taskClass, String name, String displayName) {
            super(taskClass, name, displayName, LIST_RENDERER_TYPE);
        }

        /**
         * Adds the available tasks to the XML of the parameter.
         */
        public Element generateXML(Object obj) {
            Element param = super.generateXML(obj);
            Element choices = XMLUtil.createElement("choices", null, param);
            Map names = task.getAvailableGPTaskNames();
            for (Iterator itr = names.keySet().iterator(); itr.hasNext();) {
                String key = (String) itr.next();
                Element choice = XMLUtil.createElement("choice", null, choices);
                choice.setAttribute("name", String.valueOf(names.get(key)));
                choice.setAttribute("value", key);
            }
            return param;
        }
    }
}
