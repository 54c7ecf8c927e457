package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.results.ResultNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class representing the result of a GPRecordSetParam. This wrapper class
 * bridges the GPRecordSetParam to the ADF resource results tree.
 */
public class GPRecordSetParamResult {

    /**
     * The actions of the result node: label to method name.
     */
    static Map resultActions;

    static {
        resultActions = new LinkedHashMap();
        resultActions.put("Clear", "clearGraphics");
        resultActions.put("Show", "refreshGraphics");
    }

    /**
     * The param instance represented by this wrapper.
     */
    GPRecordSetParam param;

    /**
     * The execute job instance ID.
     */
    String jobID;

    /**
     * Creates a wrapper around the specified GPRecordSetParam.
     *
     * @param param the param represented by this result
     * @param jobID the execute job instance ID
     */
    public GPRecordSetParamResult(GPRecordSetParam param, String jobID) {
        this.param = param;
        this.jobID = jobID;
    }

    /**
     * Returns the display name for this item.
     */
    public String getDisplayText() {
        return param.getDisplayName();
    }

    /**
     * Clears the graphics associated with this result's param.
     */
    public void clearGraphics() {
        if (param.graphics != null)
            param.graphics.clearGraphics();
    }

    /**
     * Refreshes the graphics associated with this result's param.
     */
    public void refreshGraphics() {
        if (param.graphics != null)
            param.graphics.refreshGraphics(jobID);
    }

    /**
     * Returns a ResultNode representing the param's record set, with the
     * legend as child if there is one.
     */
    public ResultNode createResultNode() {
        ResultNode result = new ResultNode(this, "getDisplayText", null,
                param.graphics != null ? resultActions : null, "clearGraphics");

        if (param.graphics != null) {
            String legend = param.graphics.getContent();
            if (legend != null && legend.length() > 0) {
                result.addChild(new ResultNode(legend));
            }
        }

        return result;
    }
}
