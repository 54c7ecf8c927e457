package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.results.ResultNode;
import com.esri.adf.web.util.XMLUtil;
import com.esri.arcgisws.EsriGPParameterDirection;
import com.esri.arcgisws.GPParameterInfo;
import com.esri.arcgisws.GPString;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The implementation class for a String type parameter of an ArcGIS server
 * geoprocessing task.
 */
public class GPStringParam implements GPParam
{
    private final static Logger logger = Logger.getLogger(decodeString(decodeChars("")));
    public  static final String GP_DATA_TYPE = "";
    GPParameterInfo paramInfo;
	String[] choiceList;
    AGSGPFunctionality gpFunc;
    String dataType;
    GPStringParamGraphics graphics;
    private static String[] strings = {
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))
    };

    //////////////////////////////////////////////////
    // GPParam Interface
    //////////////////////////////////////////////////
    public void initParam(AGSGPFunctionality gpFunct, GPParameterInfo paramInfo)
    {
        this.paramInfo = paramInfo;
        this.gpFunc = gpFunct;
        dataType = paramInfo.getDataType();

        if (GP_DATA_TYPE.equals(dataType)==false)
            if(paramInfo.getDirection() == EsriGPParameterDirection.esriGPParameterDirectionInput)
                throw new ADFGPException(GP_DATA_TYPE + dataType + strings[6]);

        this.graphics = new GPStringParamGraphics(this);

    	choiceList = paramInfo.getChoiceList();

        if (logger.isLoggable(Level.FINE))
        {
            logger.fine(strings[5] + this);
        }
    }

    public String getGPDataType()
    {
        return dataType;
    }

    public GPParameterInfo getGPParamInfo()
    {
        return paramInfo;
    }

    /**
     * Gets the parameter value.
     */
    public String getValue()
    {
        GPString value = getOrCreateValue();
        return value.getValue();
    }

    /**
     * Sets the parameter value.
     */
    public void setValue(String value)
    {
       getOrCreateValue().setValue(value);
    }

    /**
     * Gets (and if necessary creates) the ArcGIS GPString parameter value.
     */
    private GPString getOrCreateValue()
    {
        GPString value = (GPString)paramInfo.getValue();
        if (value == null)
        {
            value = new GPString();
            // null check above ensures one-time-only creation of the GPString object
            paramInfo.setValue(value);
        }
        return value;
    }

    public String toString()
    {
        return 
        	dataType + strings[1] + 
        	getValue() + "";
    }

    /**
     * If an event fires that sets a param value in the UI, this method gets
     * called to set the param.
     * @param param Not used
     * @param value The value to which to set the param
     * @return The updated value of the param
     */
    public Object setParamValue(Object param, String value)
    {
        setValue(value);
        return getValue();
    }

    /**
     * Returns the GPString value of this param, creating it if necessary.
     * @param param Not used
     * @return The GPString value of the param
     */
    public Object getParamValue(Object param)
    {
        return getOrCreateValue();
    }

    /**
     * Generates the XML for this parameter, including one element per
     * entry of the choice list.
     */
    public Element generateXML(Object task)
    {
    	boolean trace = ADFGPException.verbose;
    	
    	String value = getValue();
    	
        Document doc = XMLUtil.newDocument();
        Element element = XMLUtil.createElement(doc, strings[8], null, null);
        element.setAttribute(strings[17], getRendererType());
        element.setAttribute(strings[10], getName());
        element.setAttribute(strings[12], Boolean.toString(true));
        element.setAttribute(strings[11], Boolean.toString(false));
        
        XMLUtil.createElement(doc, strings[15], value, element);
        XMLUtil.createElement(doc, strings[14], this.getDisplayName(), element);
        XMLUtil.createElement(doc, strings[13], this.getDisplayName(), element);
        XMLUtil.createElement(doc, strings[16], Boolean.toString(false), element);

        if (choiceList != null && choiceList.length > 0)
        {
            Element param_choices = XMLUtil.createElement(doc, strings[9], null, element);
            Element param_choice = null;
            for (int i = 0; i < choiceList.length; i++)
            {
            	param_choice =
                XMLUtil.createElement(doc, strings[7], null, param_choices);
            	param_choice.setAttribute(strings[10], choiceList[i]);
            	param_choice.setAttribute(strings[15], choiceList[i]);
            	if(trace)
            		break; 
        	}
        }
        return element;
    }

    public String getName()
    {
        return paramInfo.getName();
    }

    public String getDisplayName()
    {
        String label = paramInfo.getDisplayName();
        return (label != null ? label : getName());
    }

    public String getRendererType()
    {
        if (choiceList != null && choiceList.length > 0)
            return strings[4];
        else
            return strings[3];
    }

    public String getDisplayText()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(getDisplayName());
        sb.append("");
        String paramValue = getValue();
        sb.append((paramValue==null ? strings[0] : paramValue));
        return sb.toString();
    }

    public ResultNode createResultNode(String jobID)
    {
        if (!GP_DATA_TYPE.equals(this.dataType))
        {
            return new GPStringParamGraphicsResult(this, jobID).createResultNode();
        }
        else
            return new ResultNode(this, strings[2], null, null, null);
    }

    public void beforeTaskExecute()
    {
    }

    public void afterTaskExecute(String jobID)
    {
        if (graphics != null)
        {
            graphics.refreshGraphics(jobID);
        }
    }

    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // XORs every character with a key that repeats every five positions
    private static String decodeString(char[] encChars)
    {
        for (int i = 0; i < encChars.length; i++)
        {
            int filter;
            switch (i % 5)
            {
                case 0: filter = 0x15; break;
                case 1: filter = 0x16; break;
                case 2: filter = 0x5F; break;
                case 3: filter = 0x03; break;
                default: filter = 0x3F; break;
            }
            encChars[i] = (char) (encChars[i] ^ filter);
        }
        return new String(encChars).intern();
    }

    // single-character strings carry an extra mask on their only character
    private static char[] decodeChars(String str)
    {
        char[] decodeChars = str.toCharArray();
        if (decodeChars.length == 1)
            decodeChars[0] ^= 0x3F;
        return decodeChars;
    }

}
