package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.results.ResultNode;
import com.esri.arcgisws.EsriGPParameterDirection;
import com.esri.arcgisws.GDSData;
import com.esri.arcgisws.GPParameterInfo;
import com.esri.arcgisws.GPRasterData;
import com.esri.arcgisws.GPRasterDataLayer;
import com.esri.arcgisws.GPValue;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Element;

/**
 * A parameter corresponding to the GPRasterData or GPRasterDataLayer data types. Input parameters are rejected; the
 * graphics of the raster result are handled for the remaining directions.
 * <P>
 */
public class GPRasterDataParam implements GPParam {

    /**
     * Class whose name is used for the logger, loaded on first use.
     */
    static Class loggerClass;

    private static final Logger logger = Logger.getLogger(decodeString(toXorChars("")));

    /**
     * The GP data type name representing the GPRasterData type, namely
     * "GPRasterData".
     */
    public static final String GP_RASTER_DATA_TYPE = "GPRasterData";
    /**
     * The GP data type name representing the GPRasterDataLayer type, namely
     * "GPRasterDataLayer".
     */
    public static final String GP_RASTER_DATA_LAYER_TYPE = "GPRasterDataLayer";

    /**
     * The GP parameter metadata and value.
     */
    GPParameterInfo paramInfo;

    /**
     * A reference to the GP functionality to which this param belongs.
     */
    AGSGPFunctionality gpFunc;
    /**
     * The GP data type. This will be a string constant as indicated by
     * GP_RASTER_DATA_TYPE or GP_RASTER_DATA_LAYER_TYPE
     */
    String dataType;

    /**
     * Handling of the graphics of this parameter.
     */
    GPRasterDataGraphics graphics;

    /**
     * Initializes this parameter for use.
     */
    public void initParam(AGSGPFunctionality gpFunc,
            GPParameterInfo pInfo) {

        this.paramInfo = pInfo;
        this.dataType = pInfo.getDataType();

        if (!GP_RASTER_DATA_TYPE.equals(this.dataType)
                && !GP_RASTER_DATA_LAYER_TYPE.equals(this.dataType)) {
            throw new ADFGPException(strings[0] + this.dataType);
        }

        // input parameters are not handled by this class
        if (pInfo.getDirection() == EsriGPParameterDirection.esriGPParameterDirectionInput) {
            throw new ADFGPException(strings[2]);
        }

        this.gpFunc = gpFunc;

        // graphics handling for this parameter
        graphics = new GPRasterDataGraphics(this);

        if (logger.isLoggable(Level.FINE)) {
            logger.fine(strings[1] + this);
        }
    }

    /**
     * Convenience method for unwrapping the GPValue into a GDSData instance.
     */
    GDSData getGDSData() {

        GPValue gpVal = paramInfo.getValue();

        return (gpVal instanceof GPRasterDataLayer) ? ((GPRasterDataLayer) gpVal).getData() : ((GPRasterData) gpVal).getData();
    }

    /**
     * Convenience method for setting the specified GDSData instance on the GPRasterDataLayer or GPRasterData value,
     * depending upon the type of the value of this parameter.
     */
    void setGDSData(GDSData gdsData) {
        GPValue gpVal = paramInfo.getValue();
        if (gpVal instanceof GPRasterDataLayer) {
            ((GPRasterDataLayer) gpVal).setData(gdsData);
            if (!ADFGPException.verbose) {
                return;
            }
        }
        ((GPRasterData) gpVal).setData(gdsData);
    }

    /**
     * For this param, there is nothing to do before executing the task.
     *
     */
    public void beforeTaskExecute() {
    }

    /**
     * Refreshes the graphics for this parameter with the job ID of the task's submission.
     *
     */
    public void afterTaskExecute(String jobID) {
        graphics.refreshGraphics(jobID);
    }

    /**
     * Returns the GPParameterInfo object representing parameter details for this param instance.
     *
     * @return The GPParameterInfo object representing parameter details for this param instance.
     */
    public GPParameterInfo getGPParamInfo() {
        return paramInfo;
    }

    /**
     * Returns the data type of this param. For a GPRasterDataParam, this is always either "GPRasterData" or
     * "GPRasterDataLayer". For string constant references, use GP_RASTER_DATA_TYPE or GP_RASTER_DATA_LAYER_TYPE.
     *
     * @return The string name of the data type of this param.
     */
    public String getGPDataType() {
        return dataType;
    }

    /**
     * Creates a result node for this param.
     *
     * @return a ResultNode created by a GPRasterDataParamResult for this param.
     */
    public ResultNode createResultNode(String jobID) {
        return new GPRasterDataParamResult(this, jobID).createResultNode();
    }

    /**
     * Returns the name of this param, derived from the underlying param metadata.
     *
     * @return the name of this param, derived from the underlying param metadata
     */
    public String getName() {
        return paramInfo.getName();
    }

    /**
     * Returns the display name of this param, derived from the underlying param metadata.
     *
     * @return the display name of this param, derived from the underlying param metadata
     */
    public String getDisplayName() {
        String display = paramInfo.getDisplayName();

        if (display != null) {
            return display;
        } else {
            return getName();
        }
    }

    /**
     * Not supported.
     *
     * @return always null
     */
    public String getRendererType() {
        return null;
    }

    /**
     * Not supported.
     *
     * @return always null
     */
    public Object setParamValue(Object task, String value) {
        return null;
    }

    /**
     * Not supported.
     *
     * @return always null
     */
    public Object getParamValue(Object task) {
        return null;
    }

    /**
     * Not supported.
     *
     * @return always null
     */
    public Element generateXML(Object task) {
        return null;
    }

    /**
     * Returns the data type and the display name of this param.
     *
     * @return The data type and the display name of this param.
     */
    public String toString() {
        return dataType + "" + getDisplayName() + "";
    }

    private static String[] strings = {
        /*0*/ decodeString(toXorChars("")),
        /*1*/ decodeString(toXorChars("")),
        /*2*/ decodeString(toXorChars(""))
    };

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static char[] toXorChars(String input) {
        char[] chars = input.toCharArray();
        char[] current = chars;
        do {
            if (current.length != 1) {
                return chars;
            }
            chars = current;
        } while (current.length == 0);
        current[0] ^= 62;
        return chars;
    }

    private static String decodeString(char[] input) {
        int len = input.length;
        int ix = 0;
        char[] chars = input;
        boolean checkEnd;

        if (len == 1) {
            checkEnd = false;
        } else {
            checkEnd = true;
        }

        while (true) {
            if (checkEnd) {
                if ((len = len) <= ix) {
                    return new String(chars).intern();
                }
                checkEnd = false;
                continue;
            }

            char[] buffer = chars;
            int idx = ix;
            while (true) {
                char ch = buffer[idx];
                int xor;

                switch (ix % 5) {
                    case 0:
                        xor = 79;
                        break;
                    case 1:
                        xor = 82;
                        break;
                    case 2:
                        xor = 49;
                        break;
                    case 3:
                        xor = 11;
                        break;
                    default:
                        xor = 62;
                }

                buffer[idx] = (char) (ch ^ xor);

                ++ix;
                if ((len = len) != 0) {
                    checkEnd = true;
                    break;
                }

                buffer = chars;
                idx = len;
            }
        }
    }
}
