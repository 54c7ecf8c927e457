package com.esri.adf.web.ags.data.gp;

import com.esri.arcgisws.EsriJobMessageType;
import com.esri.arcgisws.GPValue;

/**
 * Helpers for running a geoprocessing task over its parameters.
 */
class GPUtil
{
    private GPUtil()
    {
    }

    /**
     * Sets the values returned by the task on the output parameters, in order.
     *
     * @param values the returned values
     * @param params the parameters the values belong to
     */
    static void populateParams(GPValue[] values, GPParam[] params)
    {
        if (values == null || params == null)
            return;
        for (int i = 0; i < values.length && i < params.length; i++)
            params[i].getGPParamInfo().setValue(values[i]);
    }

    /**
     * Prepares the input and output parameters before the task runs.
     */
    static void processBeforeExecutes(GPParam[] params, GPParam[] outParams)
    {
        if (params != null)
            for (int i = 0; i < params.length; i++)
                params[i].beforeTaskExecute();
        if (outParams != null)
            for (int i = 0; i < outParams.length; i++)
                outParams[i].beforeTaskExecute();
    }

    /**
     * Lets the input and output parameters follow up once the task has run.
     *
     * @param jobID the job ID of a submitted task, null for an executed task
     */
    static void processAfterExecutes(GPParam[] params, GPParam[] outParams, String jobID)
    {
        if (params != null)
            for (int i = 0; i < params.length; i++)
                params[i].afterTaskExecute(jobID);
        if (outParams != null)
            for (int i = 0; i < outParams.length; i++)
                outParams[i].afterTaskExecute(jobID);
    }

    /**
     * Returns the values of the parameters, in order.
     */
    static GPValue[] extractGPValues(GPParam[] params)
    {
        if (params == null)
            return new GPValue[0];
        GPValue[] values = new GPValue[params.length];
        for (int i = 0; i < params.length; i++)
            values[i] = params[i].getGPParamInfo().getValue();
        return values;
    }

    /**
     * Returns the text shown for a job message type, or null for none.
     */
    static String getJobMessageTypeText(EsriJobMessageType type)
    {
        if (type == null || EsriJobMessageType.esriJobMessageTypeEmpty.equals(type))
            return null;
        if (EsriJobMessageType.esriJobMessageTypeInformative.equals(type))
            return "Info";
        if (EsriJobMessageType.esriJobMessageTypeProcessDefinition.equals(type))
            return "Definition";
        if (EsriJobMessageType.esriJobMessageTypeProcessStart.equals(type))
            return "Start";
        if (EsriJobMessageType.esriJobMessageTypeProcessStop.equals(type))
            return "Stop";
        if (EsriJobMessageType.esriJobMessageTypeWarning.equals(type))
            return "Warning";
        if (EsriJobMessageType.esriJobMessageTypeError.equals(type))
            return "Error";
        if (EsriJobMessageType.esriJobMessageTypeAbort.equals(type))
            return "Abort";
        return null;
    }
}
