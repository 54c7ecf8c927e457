package com.esri.adf.web.ags.tasks;

import com.esri.adf.web.data.tasks.SimpleTaskInfo;
import com.esri.adf.web.data.tasks.TaskDescriptor;

/**
 * EditingTaskInfo describes the editing task. Its task descriptor carries the task's display name
 * and is disabled when no map resource can be edited.
 *
 * @see EditingTask#getTaskInfo()
 */
public class EditingTaskInfo extends SimpleTaskInfo {

    /**
     * Creates the task information of an editing task.
     * @param task the editing task described
     */
    public EditingTaskInfo(EditingTask task) {
        Class taskClass = task.getClass();
        String name = taskClass.getName().substring(taskClass.getName().lastIndexOf('.') + 1);
        //The task name may not be set yet; setTaskName updates the display name
        String displayName = (task.getTaskName() == null) ? name : task.getTaskName();
        setTaskDescriptor(new TaskDescriptor(taskClass, name, displayName));
    }
}
