package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.results.ResultNode;
import com.esri.adf.web.data.results.WebResults;
import com.esri.adf.web.util.XMLUtil;
import com.esri.arcgisws.EsriJobStatus;
import com.esri.arcgisws.JobMessage;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The result of running a geoprocessing task, shown in the web results. An
 * executed task shows its output parameters at once. A submitted task shows
 * its job until updateAsyncResults finds the job finished; the output
 * parameters (or, for a failed job, its messages) are shown from then on.
 */
public class GPTaskResult
{
    AGSGPFunctionality functionality;
    GPParam[] inputParams;
    GPParam[] outputParams;
    WebResults webResults;

    /**
     * The job ID of a submitted task, null for an executed task.
     */
    String jobID;
    EsriJobStatus jobStatus;
    boolean asyncJobCompleted;

    /**
     * The node of this result in the web results, and the nodes below it.
     */
    ResultNode resultNode;
    List childNodes = new ArrayList();

    /**
     * Creates the result of an executed task and adds it to the web results.
     */
    public GPTaskResult(AGSGPFunctionality functionality, GPParam[] inputParams, GPParam[] outputParams,
            WebResults webResults)
    {
        this(functionality, inputParams, outputParams, webResults, null);
    }

    /**
     * Creates the result of a submitted task and adds it to the web results.
     *
     * @param jobID the job ID; null for an executed task
     */
    public GPTaskResult(AGSGPFunctionality functionality, GPParam[] inputParams, GPParam[] outputParams,
            WebResults webResults, String jobID)
    {
        this.functionality = functionality;
        this.inputParams = inputParams;
        this.outputParams = outputParams;
        this.webResults = webResults;
        this.jobID = jobID;

        if (jobID == null)
        {
            asyncJobCompleted = true;
            addParamNodes();
        }
        else
            jobStatus = EsriJobStatus.esriJobSubmitted;
        updateResultNode();
    }

    /**
     * Returns the job ID of a submitted task, null for an executed task.
     */
    public String getJobID()
    {
        return jobID;
    }

    /**
     * Returns whether the job has finished, true for an executed task.
     */
    public boolean isAsyncJobCompleted()
    {
        return asyncJobCompleted;
    }

    /**
     * Returns the name of the task.
     */
    public String getName()
    {
        return functionality.getTaskName();
    }

    /**
     * Returns the text of the result node: the task's display name, with the
     * job and its state for a submitted task.
     */
    public String getDisplayText()
    {
        String name = functionality.config != null ? functionality.config.getDisplayName() : functionality.taskName;
        if (jobID == null)
            return name;
        if (!asyncJobCompleted || jobStatus != EsriJobStatus.esriJobSucceeded)
            return name + " (" + jobID + ", " + jobStatus.getValue() + ")";
        return name + " (" + jobID + ")";
    }

    /**
     * Asks the server for the state of the job; once the job has finished the
     * results of the output parameters (or the messages of a failed job) are
     * shown.
     */
    public void updateAsyncResults()
    {
        if (jobID == null || asyncJobCompleted)
            return;

        jobStatus = functionality.getTaskStatus(jobID, inputParams, outputParams);
        if (jobStatus == EsriJobStatus.esriJobSucceeded)
        {
            asyncJobCompleted = true;
            addParamNodes();
            if (functionality.isShowMessages())
                addMessageNodes(functionality.getJobMessages(jobID));
            updateResultNode();
        }
        else if (jobStatus == EsriJobStatus.esriJobFailed || jobStatus == EsriJobStatus.esriJobTimedOut
                || jobStatus == EsriJobStatus.esriJobCancelled)
        {
            asyncJobCompleted = true;
            addMessageNodes(functionality.getJobMessages(jobID));
            updateResultNode();
        }
    }

    /**
     * Shows the messages below the result.
     */
    public void addJobMessages(JobMessage[] messages)
    {
        addMessageNodes(messages);
        updateResultNode();
    }

    /**
     * Returns the task name and the job ID, from which the job's results can
     * be fetched again.
     */
    public Element saveResult()
    {
        Document doc = XMLUtil.newDocument();
        Element root = XMLUtil.createElement(doc, "gp-job", null, null);
        XMLUtil.createElement(doc, "task-name", getName(), root);
        XMLUtil.createElement(doc, "job-id", jobID, root);
        return root;
    }

    private void addParamNodes()
    {
        if (outputParams == null)
            return;
        for (int i = 0; i < outputParams.length; i++)
        {
            ResultNode node = outputParams[i].createResultNode(jobID);
            if (node != null)
                childNodes.add(node);
        }
    }

    private void addMessageNodes(JobMessage[] messages)
    {
        if (messages == null)
            return;
        for (int i = 0; i < messages.length; i++)
            childNodes.add(new ResultNode(new GPJobMessage(messages[i]), "getDisplayText", null, null, null));
    }

    /**
     * Puts a new node with the current child nodes in the web results in
     * place of the old one, so that the results show the new child nodes.
     * The child nodes are taken off the old node first, so that removing it
     * leaves their graphics alone.
     */
    private void updateResultNode()
    {
        ResultNode node = new ResultNode(this, "getDisplayText", null, null, null);
        if (resultNode != null)
        {
            List oldChildren = resultNode.getChildren();
            for (int i = oldChildren.size() - 1; i >= 0; i--)
                resultNode.removeChild((ResultNode) oldChildren.get(i));
            webResults.removeResultNode(resultNode);
        }
        for (int i = 0; i < childNodes.size(); i++)
            node.addChild((ResultNode) childNodes.get(i));
        resultNode = node;
        webResults.addResultNode(node);
    }
}
