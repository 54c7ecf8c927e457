package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GISFunctionality;
import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebContextInitialize;
import com.esri.adf.web.data.results.WebResults;
import com.esri.adf.web.faces.event.TaskEvent;
import com.esri.adf.web.util.XMLUtil;
import com.esri.arcgisws.EsriGPParameterDirection;
import com.esri.arcgisws.GPParameterInfo;
import com.esri.arcgisws.GPToolInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Element;

/**
 * GPJobResultsTask class represents a Job Results Task The Job Results Task
 * supports the get results for a job that was previously submitted Users can
 * specify the job id that they need to get results for. An assumption made is
 * that the job id is associated with the tool that was ran against.
 * 
 */
public class GPJobResultsTask implements WebContextInitialize {
    private static final Logger logger = Logger.getLogger(decodeString(xorChars("")));
    
    /**
     * To store the current job id
     */
    String jobID;

    /**
     * To store the selected task id
     */

    String selectedGPTaskId;

    /**
     * Functionality table.
     * map = uid of task : a functionality 
     */
    Map functionalityMap = new HashMap();

    /**
     * Table of available task names Map = uid of task : display value
     */
    
    Map availableGPTaskNames = new LinkedHashMap();

    /**
     * A reference to the web context.
     */
    WebContext webContext;

    /**
     * The task configuration.
     */
    GPJobResultsTaskConfig config;

    /**
     * A reference to the task information.
     */
    GPJobResultsTaskInfo taskInfo;

    /**
     * Just a simple init.
     * 
     * @param wc the webcontext
     */
    public void init(WebContext wc) {
        setWebContext(wc);
    }
    
    @SuppressWarnings("unchecked")
    public void setWebContext(WebContext wc) {
        // Pull out all the functionality's from all the GP resources.
        this.webContext = wc;
        Map resources = wc.getResources();
        resourceLoop:
        for (Iterator itr = resources.keySet().iterator(); itr.hasNext();) {
            String resourceUid = (String) itr.next();
            GISResource res = (GISResource) resources.get(resourceUid);
            if (!(res instanceof AGSGPResource))
                continue;
            Map functionalities = res.getFunctionalities();
            for (Iterator functionalityItr = functionalities.values().iterator(); functionalityItr.hasNext();) {
                GISFunctionality gf = (GISFunctionality) functionalityItr.next();                
                if (!(gf instanceof AGSGPFunctionality))
                    continue;
                
                AGSGPFunctionality taskFunctionality = (AGSGPFunctionality) gf;
                String key = taskFunctionality.taskName + "" + resourceUid;
                functionalityMap.put(key, taskFunctionality);          
                availableGPTaskNames.put(key, taskFunctionality.config != null ?
                             taskFunctionality.config.getDisplayName() : taskFunctionality.taskName);
                            
                if (ADFGPException.verbose)
                    break resourceLoop;
            }        
        }

        taskInfo = new GPJobResultsTaskInfo(this);
    }

    /**
     * Default constructor.
     */
    public GPJobResultsTask() {
    }

    /**
     * Get the job id that will be used to get the job results
     * 
     * @return String - Job Id
     */
    public String getJobID() {
        return jobID;
    }

    /**
     * Sets the job id that will be used to get the job results
     * 
     * @param jobID - The Job id
     */
    public void setJobID(String jobID) {
        this.jobID = jobID;
    }

    /**
     * Gets the currently selected ID
     * 
     * @return String - GPTask Id
     */
    public String getSelectedGPTaskId() {
        return selectedGPTaskId;
    }

    /**
     * Sets the currently selected ID
     * 
     * @param selectedGPTaskId - GPTask Id
     */
    public void setSelectedGPTaskId(String selectedGPTaskId) {
        this.selectedGPTaskId = selectedGPTaskId;
    }

    public Map getAvailableGPTaskNames() {
        return availableGPTaskNames;
    }

    public WebContext getWebContext() {
        return webContext;
    }

    /**
     * Gets the task configuration
     */
    public GPJobResultsTaskConfig getConfig() {
        return config;
    }

    /**
     * Sets the task configuration
     * 
     * @param config the configuration
     */
    public void setConfig(GPJobResultsTaskConfig config) {
        this.config = config;
        if (taskInfo != null) {
            taskInfo.refresh();
        }
    }

    /**
     * Gets the task information
     * 
     * @return GPJobResultsTaskInfo the task information
     */
    public GPJobResultsTaskInfo getTaskInfo() {
        return taskInfo;
    }

    /**
     * Sets the task information
     * 
     * @param taskInfo GP Task Info bean
     */
    public void setTaskInfo(GPJobResultsTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    /**
     * Called when the getResults button is pressed
     * It finds the job results and returns 
     * the corresponding results in a web results tree
     *
     * @param te the task event
     */
    public void getResults(TaskEvent te) {
        logger.fine(strings[4]);
        
        createResult(selectedGPTaskId, jobID);
    }

    public void destroy() {}

    public void getResults(Element xml) {
        if (logger.isLoggable(Level.FINE))
            logger.fine(strings[2] + xml + "");
        
        if (xml == null)
            return;
        
        String taskName = XMLUtil.getElementValue(strings[1], xml);
        String jobId = XMLUtil.getElementValue(strings[3], xml);
        
        if (taskName == null || jobId == null)
            return;
        
        // Find the uid for the task, because task name is not unique.
        String uid = null;
        for (Iterator itr = availableGPTaskNames.keySet().iterator(); itr.hasNext(); ) {
            String key = (String) itr.next();
            if (((AGSGPFunctionality) functionalityMap.get(key)).taskName.equals(taskName)) {
                uid = key;
                break;
            }
        }
        
        if (uid == null)
            return;
        
        createResult(uid, jobId);        
    }
    
    private void createResult(String uid, String jobId) {
        WebResults webResults = webContext.getWebResults();
        if (webResults == null)
            return;
        
        if (jobId == null || jobId.length() <= 0)
            return;
        
        AGSGPFunctionality gpf = (AGSGPFunctionality) functionalityMap.get(uid);
        if (gpf == null)
            return;
        
        // get the tool info from the stub
        GPToolInfo ti = (GPToolInfo) AGSUtil.deserializeStub(gpf.serializedStub, loadClass(strings[5]));

        // create params for toolinfo
        GPParam[] parms = createParams(ti, gpf);

        // create the result for the job
        new GPTaskResult(gpf, null, parms, webResults, jobId);
    }
    
    /**
     * Returns the params for the specified GPToolInfo
     * 
     * @param ti A toolInfo
     * @param gpf the functionality
     * @return the params array
     */
    private GPParam[] createParams(GPToolInfo ti, AGSGPFunctionality gpf) {
        List parms = new ArrayList();
        GPParameterInfo[] pis = ti.getParameterInfo();

        // Only deal with output parameter for results.
        for (int i = 0; i < pis.length; ++i) {
            if (pis[i].getDirection() != EsriGPParameterDirection.esriGPParameterDirectionInput) {
                GPParam parm = GPParamFactory.createGPParam(gpf, pis[i]);
                parms.add(parm);
                if (logger.isLoggable(Level.FINE))
                    logger.fine(strings[0] + parm);
            }

            if (ADFGPException.verbose)
                break;
        }
        
        return (GPParam[]) parms.toArray(new GPParam[] {});
    }

    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static char[] xorChars(String s) {
        char[] chars = s.toCharArray();
        // single-character strings carry an extra mask
        if (chars.length == 1) {
            chars[0] ^= 0x1d;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int n = 0; n < chars.length; n++) {
            int key;
            switch (n % 5) {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 11;
                    break;
                case 3:
                    key = 107;
                    break;
                default:
                    key = 29;
                    break;
            }
            chars[n] = (char) (chars[n] ^ key);
        }
        return new String(chars).intern();
    }

    static private String[] strings = new String[] {
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")) };
}
