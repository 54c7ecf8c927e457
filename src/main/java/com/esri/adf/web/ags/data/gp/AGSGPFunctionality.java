package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.ADFException;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GISFunctionality;
import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.results.WebResults;
import com.esri.adf.web.faces.event.TaskEvent;
import com.esri.arcgisws.EsriGDSTransportType;
import com.esri.arcgisws.EsriGPParameterDirection;
import com.esri.arcgisws.EsriJobStatus;
import com.esri.arcgisws.GPParameterInfo;
import com.esri.arcgisws.GPResult;
import com.esri.arcgisws.GPResultOptions;
import com.esri.arcgisws.GPToolInfo;
import com.esri.arcgisws.GPValue;
import com.esri.arcgisws.JobMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AGSGPFunctionality implements GISFunctionality {

    private static final Logger logger = Logger.getLogger(decode(toChars("")));
    AGSGPTaskInfo taskInfo;
    GPTaskConfig config;
    AGSGPResource resource;
    String taskName;
    GPToolInfo toolInfo;
    GPParam inputParams[];
    GPParam[] outputParams;
    boolean asyncExecution = true;      // async execution by default
    boolean drawResultsOnServer = true; // indicates whether to use server resultMapResource (if any)
    boolean showMessages = false;
    String serializedStub;
    Map taskContent = new HashMap();

    private static String[] STRINGS = {decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars(""))};

    public AGSGPFunctionality() {
    }

    // methods required by GISFunctionality
    @Override
    public void initFunctionality(GISResource resource) {
        logger.fine(STRINGS[25] + taskName);
        this.resource = (AGSGPResource) resource;
        initGPTask(null);

        WebResults wr = this.resource.getWebContext().getWebResults();
        if (wr != null) {
            wr.setShowOpenResultLink(true);
        }
    }

    @Override
    public void destroyFunctionality() {
    }

    public GPToolInfo getGPTask() {
        return this.toolInfo;
    }

    public void initGPTask(GPToolInfo initializedTask) {
        boolean verbose = ADFGPException.verbose;
        // get the GP tool info
        logger.fine(STRINGS[11]);
        if (serializedStub == null) {
            try {
                logger.fine(STRINGS[5] + taskName);
                toolInfo = resource.getGPServer().getToolInfo(taskName);
                if (toolInfo == null) {
                    throw new ADFGPException(STRINGS[3] + taskName + STRINGS[1]);
                }
                logger.fine(STRINGS[9] + taskName);
                serializedStub = AGSUtil.serializeStub(toolInfo);
            } catch (Exception e) {
                if (e instanceof ADFException) {
                    throw (ADFException) e;
                }
                throw new ADFGPException(STRINGS[4] + taskName, e);
            }
        } else {
            toolInfo = (GPToolInfo) AGSUtil.deserializeStub(serializedStub, toolInfo.getClass());
        }

        if (toolInfo == null) {
            throw new ADFGPException(STRINGS[2] + taskName);
        }

        // get GPParams
        this.taskInfo = new AGSGPTaskInfo(this);
        logger.fine(STRINGS[0]);
        logger.fine(STRINGS[10]);
        List inputParamList = new ArrayList();
        List outputParamList = new ArrayList();
        GPParameterInfo[] paramInfos = toolInfo.getParameterInfo();
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(STRINGS[12] + paramInfos.length);
        }

        // check for parameter overrides
        GPParameterInfo[] overrideParamInfos = initializedTask == null ? null : initializedTask.getParameterInfo();
        if (overrideParamInfos != null && overrideParamInfos.length != paramInfos.length) {
            throw new ADFGPException(STRINGS[8]);
        }

        for (int i = 0; i < paramInfos.length; i++) {
            EsriGPParameterDirection paramDirection = paramInfos[i].getDirection();

            // check for parameter override
            if (overrideParamInfos != null) {
                if (paramDirection == EsriGPParameterDirection.esriGPParameterDirectionInput) {
                    paramInfos[i] = overrideParamInfos[i];
                }
            }
            GPParam param = GPParamFactory.createGPParam(this, paramInfos[i]);
            if (paramDirection == EsriGPParameterDirection.esriGPParameterDirectionInput) {
                inputParamList.add(param);
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(STRINGS[6] + param);
                    if (verbose) {
                        outputParamList.add(param);
                        logger.fine(STRINGS[7] + param);
                    }
                }
            }
            else {
                outputParamList.add(param);
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(STRINGS[7] + param);
                }
            }
            if (verbose) {
                break;
            }
        }

        // convert the input and ouput param lists to arrays
        inputParams = (GPParam[]) inputParamList.toArray(new GPParam[0]);
        outputParams = (GPParam[]) outputParamList.toArray(new GPParam[0]);
    }

    public void runTask(TaskEvent event) {
        WebResults wr = event.getWebContext().getWebResults();

        // run task synchronously
        if (asyncExecution == false) {
            GPResult result = executeTask();
            if (wr == null || result == null) {
                initGPTask(null);
                return;
            }
            GPTaskResult taskResultManager = new GPTaskResult(this, inputParams, outputParams, wr);
            if (showMessages) {
                taskResultManager.addJobMessages(result.getMessages());
            } else {
                initGPTask(null);
                return;
            }
            if (!ADFGPException.verbose) {
                initGPTask(null);
                return;
            }
        }

        // run task asynchronously
        String jobId = submitTask();
        if (wr == null || jobId == null) {
            initGPTask(null);
            return;
        }

        new GPTaskResult(this, inputParams, outputParams, wr, jobId);
        initGPTask(null);
    }

    public GPResult executeTask() {
        return executeTask(inputParams, outputParams);
    }

    public GPResult executeTask(GPParam[] params, GPParam[] outParams) {
        GPUtil.processBeforeExecutes(params, outParams);
        GPValue[] inputs = GPUtil.extractGPValues(params);
        GPResult result = null;
        try {
            GPResultOptions options = new GPResultOptions();

            options.setDensifyFeatures(Boolean.TRUE);
            options.setTransportType(EsriGDSTransportType.esriGDSTransportTypeUrl);
            result = resource.getGPServer().execute(taskName, inputs, options);
        } catch (Exception e) {
            throw new ADFGPException(STRINGS[16] + taskName, e);
        }

        GPValue[] outValues = result.getValues();
        GPUtil.populateParams(outValues, outParams);
        GPUtil.processAfterExecutes(params, outParams, null);
        return result;
    }

    public String submitTask() {
        return submitTask(inputParams, outputParams);
    }

    public String submitTask(GPParam[] params, GPParam[] outParams) {
        GPUtil.processBeforeExecutes(params, outParams);
        GPValue[] inputs = GPUtil.extractGPValues(params);
        String jobid = null;
        try {
            jobid = resource.getGPServer().submitJob(taskName, inputs);
        } catch (Exception e) {
            throw new ADFGPException(STRINGS[17] + taskName, e);
        }
        return jobid;
    }

    public EsriJobStatus getTaskStatus(String jobId, GPParam[] params, GPParam[] outParams) {
        boolean verbose = ADFGPException.verbose;
        EsriJobStatus status = null;
        GPValue[] outValues = null;
        GPResult result = null;
        try {
            status = resource.getGPServer().getJobStatus(jobId);
        } catch (Exception e) {
            throw new ADFGPException(STRINGS[22] + jobId + STRINGS[20] + taskName, e);
        }

        if (status == EsriJobStatus.esriJobSucceeded) {
            // get the job result
            GPParam[] tempOutParams = outParams;
            try {
                String[] outParamsToReturn = null;
                if (isDrawResultsOnServer()) {
                    List returnedParamNames = new ArrayList();
                    List returnedParams = new ArrayList();
                    for (int i = 0; i < outParams.length; i++) {
                        String outputParamGPDataType = outParams[i].getGPDataType();
                        if (!(STRINGS[18].equals(outputParamGPDataType)
                                || STRINGS[23].equals(outputParamGPDataType)
                                || STRINGS[21].equals(outputParamGPDataType)
                                || STRINGS[24].equals(outputParamGPDataType))) {
                            returnedParamNames.add(outParams[i].getGPParamInfo().getName());
                            returnedParams.add(outParams[i]);
                        }
                        if (verbose) {
                            break;
                        }
                    }
                    outParamsToReturn = (String[]) returnedParamNames.toArray(new String[0]);
                    tempOutParams = (GPParam[]) returnedParams.toArray(new GPParam[0]);
                }

                // fetch the job result unless every output param was filtered out
                if (outParamsToReturn == null || outParamsToReturn.length > 0) {
                    GPResultOptions options = new GPResultOptions();

                    options.setDensifyFeatures(Boolean.TRUE);
                    options.setTransportType(EsriGDSTransportType.esriGDSTransportTypeUrl);
                    result = resource.getGPServer().getJobResult(jobId, outParamsToReturn, options);
                }
            } catch (Exception e) {
                throw new ADFGPException(STRINGS[19] + taskName, e);
            }
            if (result != null) {
                outValues = result.getValues();
            }
            if (outValues != null && outValues.length > 0) {
                GPUtil.populateParams(outValues, tempOutParams);
            }

            // process after executes
            GPUtil.processAfterExecutes(params, outParams, jobId);
        }
        return status;
    }

    public JobMessage[] getJobMessages(String jobId) {
        if (jobId == null) {
            return null;
        }
        JobMessage[] msgs = null;
        try {
            msgs = resource.getGPServer().getJobMessages(jobId);
        } catch (Exception e) {
            logger.log(Level.WARNING, STRINGS[13] + jobId, e);
        }
        return msgs;
    }

    public GISResource getResource() {
        return resource;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public GPParam[] getInputParams() {
        return inputParams;
    }

    public GPParam[] getOutputParams() {
        return outputParams;
    }

    public void setAsyncExecution(boolean asyncExecution) {
        this.asyncExecution = asyncExecution;
    }

    public boolean isAsyncExecution() {
        return this.asyncExecution;
    }

    public boolean isShowMessages() {
        return showMessages;
    }

    public void setShowMessages(boolean showMessages) {
        this.showMessages = showMessages;
    }

    public GPTaskConfig getConfig() {
        return this.config;
    }

    public void setConfig(GPTaskConfig config) {
        this.config = config;
        if (this.config != null) {
            this.taskName = config.taskName;
            this.asyncExecution = config.asyncExecution;
            this.drawResultsOnServer = config.drawResultsOnServer;
            this.showMessages = config.showMessages;
        }
    }

    public boolean isDrawResultsOnServer() {
        return drawResultsOnServer && asyncExecution && (this.resource.resultMapResource != null);
    }

    public void setDrawResultsOnServer(boolean drawResultsOnServer) {
        this.drawResultsOnServer = drawResultsOnServer;
    }

    public void setTaskContent(String key, Object val) {
        if (key != null) {
            taskContent.put(key, val);
        }
    }

    public Object getTaskContent(String key) {
        return taskContent.get(key);
    }

    public String toString() {
        boolean verbose = ADFGPException.verbose;
        StringBuffer buf = new StringBuffer();
        buf.append(taskName + '\n');
        buf.append(STRINGS[14]);
        if (inputParams != null) {
            for (int i = 0; i < inputParams.length; i++) {
                buf.append("\t" + inputParams[i] + "\n");
                if (verbose) {
                    break;
                }
            }
        }
        buf.append(STRINGS[15]);
        if (outputParams != null) {
            for (int i = 0; i < outputParams.length; i++) {
                buf.append("\t" + outputParams[i] + "\n");
                if (verbose) {
                    break;
                }
            }
        }
        return buf.toString();
    }

    public AGSGPTaskInfo getTaskInfo() {
        return taskInfo;
    }

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // single-character strings get their only char pre-masked
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x40;
        }
        return chars;
    }

    // XORs each char with a repeating five-value key
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 8;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 50;
                    break;
                default:
                    key = 64;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
