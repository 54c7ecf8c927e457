/*
 * Checks the error paths of geoprocessing jobs on the echo functionality that
 * AGSGPFunctionalityTest builds. A job submitted with unusable inputs is polled until it
 * completes, and it must finish as esriJobFailed with its messages under one result node. Asking
 * about an unknown job id, or submitting under an unknown task name, must raise ADFGPException.
 */
package com.esri.adf.web.ags.data.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.results.ResultNode;
import com.esri.arcgisws.EsriGPParameterDirection;

/** Error paths of GP jobs: a failing job, an unknown job, an unknown task. */
public class GPJobRulesTest {

    @Test
    public void failedJobEndsWithItsMessages() throws Exception {
        WebContext c = new WebContext();
        AGSGPFunctionality f = AGSGPFunctionalityTest.echo(c);
        f.setTaskName("BufferPoints");
        // The last input value, "far", is the text that the third job message is expected to end
        // with, in quotes.
        GPParam[] in = {
            AGSGPFunctionalityTest.param(f, "Input_Points", GPStringParam.GP_DATA_TYPE, EsriGPParameterDirection.esriGPParameterDirectionInput, ""),
            AGSGPFunctionalityTest.param(f, "Distance", GPStringParam.GP_DATA_TYPE, EsriGPParameterDirection.esriGPParameterDirectionInput, "far")};
        GPParam[] out = AGSGPFunctionalityTest.out(f);
        String jobId = f.submitTask(in, out);
        GPTaskResult result = new GPTaskResult(f, in, out, c.getWebResults(), jobId);
        // Polls at most 100 times with 50 ms pauses, so it waits about 5 seconds in all. Each
        // updateAsyncResults call refreshes the job state that isAsyncJobCompleted reads.
        for (int i = 0; i < 100 && !result.isAsyncJobCompleted(); i++) {
            Thread.sleep(50);
            result.updateAsyncResults();
        }

        assertTrue(result.isAsyncJobCompleted());
        // The display text is the task name, then the job id and the final job status in
        // parentheses.
        assertEquals("BufferPoints (" + jobId + ", esriJobFailed)", result.getDisplayText());
        // The job's node is the first result node of the context; each of its three children wraps
        // a GPJobMessage.
        ResultNode node = (ResultNode) c.getWebResults().getResultNodes().get(0);
        assertEquals(3, node.getChildren().size());
        for (Object o : node.getChildren())
            assertTrue(((ResultNode) o).getResult() instanceof GPJobMessage);
        assertTrue(((ResultNode) node.getChildren().get(2)).getDisplayText().endsWith("\"far\""));
    }

    @Test
    public void unknownJobsAndTasksAreErrors() throws Exception {
        AGSGPFunctionality f = AGSGPFunctionalityTest.echo(new WebContext());
        GPParam[] in = AGSGPFunctionalityTest.in(f, "x"), out = AGSGPFunctionalityTest.out(f);
        try {
            f.getTaskStatus("no-such-job", in, out);
            fail();
        } catch (ADFGPException expected) {
        }
        // Unlike getTaskStatus, an unknown job id gives null messages here rather than an
        // exception.
        assertEquals(null, f.getJobMessages("no-such-job"));
        f.setTaskName("NoSuchTask");
        try {
            f.submitTask(in, out);
            fail();
        } catch (ADFGPException expected) {
        }
    }
}
