package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.results.ResultNode;
import com.esri.adf.web.data.tasks.CompositeTaskParamDescriptorModel;
import com.esri.adf.web.data.tasks.TaskActionDescriptorModel;
import com.esri.adf.web.faces.event.TaskEvent;
import com.esri.adf.web.util.WebUtil;
import com.esri.adf.web.util.XMLUtil;
import com.esri.arcgisws.EsriGDSTransportType;
import com.esri.arcgisws.EsriGPParameterDirection;
import com.esri.arcgisws.GDSData;
import com.esri.arcgisws.GPDataFile;
import com.esri.arcgisws.GPParameterInfo;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GPDataFileParam implements GPParam, CompositeTaskParamDescriptorModel {
    private static final Logger logger = Logger.getLogger(decodeString(xorChars("")));
    public final static String RENDERER_TYPE = "";
    public final static String GP_DATA_TYPE = "";

    private GPParameterInfo paramInfo;
    
    /**
     * The session map key under which the uploaded file data is stored.
     */    
    private String sessionKey;

    private String description;
    
    private ActionDescriptor actionDescriptor;
    
    class ActionDescriptor implements TaskActionDescriptorModel {
        String name;
        String displayName;
        String elementName;

        public ActionDescriptor(String name, String displayName, String elementName) {
            this.name = name;
            this.displayName = displayName;
            this.elementName = elementName;
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return displayName;
        }

        public boolean isHidden() {
            return true;
        }

        public String getRendererType() {
            return RENDERER_TYPE;
        }

        public Object processAction(Object task, TaskEvent event) {
            // no-op
            return null;
        }

        public Element generateXML(Object task) {
            // no-op
            return null;
        }
        
        public void generateActionXML(Element parent) {
            Element parmEl = XMLUtil.createElement(elementName, null, parent);
            parmEl.setAttribute("", name);
            XMLUtil.createElement("", null, parmEl).setAttribute("", "");
            XMLUtil.createElement("", displayName, parmEl);
        }
    }
    
    public void initParam(AGSGPFunctionality functionality, GPParameterInfo paramInfo) {
        this.paramInfo = paramInfo;
        String dataType = paramInfo.getDataType();
        if (!GP_DATA_TYPE.equals(dataType))
            throw new ADFGPException(strings[9] + paramInfo.getDataType());
        
        if (paramInfo.getDirection() == EsriGPParameterDirection.esriGPParameterDirectionInput )
            actionDescriptor = new ActionDescriptor(paramInfo.getName() + "" + strings[10], strings[7], strings[8]);
    }

    public String getGPDataType() {
        return GP_DATA_TYPE;
    }

    private GPDataFile getDataFile() {
        GPDataFile dataFile = (GPDataFile) paramInfo.getValue();
        if (dataFile == null) {
            dataFile = new GPDataFile();
            paramInfo.setValue(dataFile);
        }
        
        GDSData dataSource = dataFile.getData();
        if (dataSource == null) {
            dataSource = new GDSData();
            dataSource.setTransportType(
                paramInfo.getDirection() == EsriGPParameterDirection.esriGPParameterDirectionInput
                    ? EsriGDSTransportType.esriGDSTransportTypeEmbedded
                    : EsriGDSTransportType.esriGDSTransportTypeUrl);
            dataFile.setData(dataSource);
        }
        
        return dataFile;
    }

    private GDSData getGDSData() {
        return getDataFile().getData();
    }
    
    public String toString() {
        if (paramInfo.getDirection() == EsriGPParameterDirection.esriGPParameterDirectionInput)
            return strings[12] + sessionKey + "";
        else
            return strings[12] + getGDSData().getURL() + "";
    }
    
    public GPParameterInfo getGPParamInfo() {
        return paramInfo;
    }

    public Object setParamValue(Object task, String value) {
        throw new UnsupportedOperationException(strings[11]);
    }

    public Object getParamValue(Object task) {
        return getDataFile();
    }

    /**
     * Generate XML for a composite parameter that supports uploading and
     * downloading of files, including the lookup action of input parameters.
     */    
    public Element generateXML(Object task) {

        Document doc = XMLUtil.newDocument();
        Element param = XMLUtil.createElement(doc, strings[23], null, null);
        param.setAttribute(strings[19], getRendererType());
        param.setAttribute(strings[15], getName());
        param.setAttribute(strings[18], Boolean.toString(true));
        param.setAttribute(strings[21], Boolean.toString(false));
        Element fileRef = XMLUtil.createElement(doc, strings[16], null, param);
        XMLUtil.createElement(doc, strings[16], sessionKey, fileRef);
        XMLUtil.createElement(doc, strings[20], description, fileRef);

        XMLUtil.createElement(doc, strings[22], getDisplayName(), param);
        XMLUtil.createElement(doc, strings[17], getDisplayName(), param);
        XMLUtil.createElement(doc, strings[14], Boolean.toString(false), param);

        if (actionDescriptor != null)
            actionDescriptor.generateActionXML(param);
        return param;
    }

    public Object decodeXML(Object task, Element xml) {
        if (xml == null)
            return null;

        String newSessionKey = XMLUtil.getElementValue(strings[16], xml);
        
        try {
            if (sessionKey != null && !sessionKey.equals(newSessionKey)) {
                // Session key changed, clean up that old values
                WebUtil.getExternalContext().getSessionMap().remove(sessionKey);
                getGDSData().setEmbeddedData(null);
            }
        }
        catch (Exception e) {
            logger.log(Level.WARNING, strings[0] + sessionKey, e);
        }
        
        sessionKey = newSessionKey;
        description = XMLUtil.getElementValue(strings[20], xml);
        
        return getDataFile();
    }

    public String getName() {
        return paramInfo.getName();
    }

    public String getDisplayName() {
        String displayName = paramInfo.getDisplayName();
        if (displayName == null)
            displayName = getName();

        return displayName;
    }

    public String getRendererType() {
        return RENDERER_TYPE;
    }

    public String getDisplayText() {
        String description = null;
        boolean isDownload = false;
        if (paramInfo.getDirection() == EsriGPParameterDirection.esriGPParameterDirectionInput) {
    
            if (this.description != null)
                description = this.description;
            else
                if (sessionKey != null)
                    description = strings[4];
        }
        else {
            description = getGDSData().getURL();
            isDownload = true;
        }
        
        String displayName = getDisplayName();
        if (isDownload)
            return strings[3] + (description != null ? description : "") + strings[2] + displayName + strings[5];
        
        return displayName + "" + (description != null ? description : strings[6]);
    }

    public ResultNode createResultNode(String jobID) {
        return new ResultNode(this, strings[13], null, null, null);
    }

    public void beforeTaskExecute() {
        if (paramInfo.getDirection() != EsriGPParameterDirection.esriGPParameterDirectionInput)
            return;
        
        GDSData source = getGDSData();        
        if (sessionKey == null) {
            source.setEmbeddedData(null);
            return;
        }
        byte[] data = null;        
        try {
            data = (byte[]) WebUtil.getExternalContext().getSessionMap().get(sessionKey);
        }
        catch (Exception e) {
            logger.log(Level.SEVERE, strings[1] + sessionKey, e);
        }

        source.setEmbeddedData(data);
    }

    public void afterTaskExecute(String jobID) {
        try {
            if (sessionKey != null) {
                // Release the embedded copy once the task has run; the upload stays in the session
                // for later runs until its session key changes
                getGDSData().setEmbeddedData(null);
            }
        }
        catch (Exception e) {
            logger.log(Level.WARNING, strings[0] + sessionKey, e);
        }    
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
            chars[0] ^= 0x52;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int n = 0; n < chars.length; n++) {
            int key;
            switch (n % 5) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 82;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 82;
                    break;
            }
            chars[n] = (char) (chars[n] ^ key);
        }
        return new String(chars).intern();
    }

    static private String[] strings = new String[] { decodeString(xorChars("")),
            decodeString(xorChars("")), decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")) };
}
