package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.results.ResultNode;
import com.esri.adf.web.data.tasks.TaskParamDescriptorModel;
import com.esri.arcgisws.GPParameterInfo;

/**
 * A parameter of a geoprocessing task: it wraps the GPParameterInfo of the
 * tool, describes itself to the task framework and takes part in running the
 * task.
 */
public interface GPParam extends TaskParamDescriptorModel
{
    /**
     * Initializes the parameter for the functionality from the tool's
     * parameter description.
     */
    void initParam(AGSGPFunctionality functionality, GPParameterInfo paramInfo);

    /**
     * Returns the GP data type of the parameter.
     */
    String getGPDataType();

    /**
     * Returns the parameter description holding the parameter value.
     */
    GPParameterInfo getGPParamInfo();

    /**
     * Called before the task is executed or submitted.
     */
    void beforeTaskExecute();

    /**
     * Called once the task has run.
     *
     * @param jobID the job ID of a submitted task, null for an executed task
     */
    void afterTaskExecute(String jobID);

    /**
     * Creates the node showing the parameter in the results.
     *
     * @param jobID the job ID of a submitted task, null for an executed task
     */
    ResultNode createResultNode(String jobID);
}
