package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.results.ResultNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A class representing the result of a GPRasterDataParam execute request. This wrapper class bridges the
 * GPRasterDataParam to the ADF resource results tree.
 * <P>
 */
public class GPRasterDataParamResult {

    /**
     * The details passed to the result node of this result.
     */
    static Map resultValues;

    private static String[] strings = {
        /*0*/ decodeString(toXorChars("")),
        /*1*/ decodeString(toXorChars(""))
    };

    static {
        resultValues = new LinkedHashMap();
        resultValues.put(decodeString(toXorChars("")), strings[1]);
        resultValues.put(decodeString(toXorChars("")), decodeString(toXorChars("")));
    }

    /**
     * The param instance represented by this wrapper.
     */
    GPRasterDataParam param;

    /**
     * The execute job instance ID.
     */
    String jobID;

    /**
     * Creates a wrapper around the specified GPRasterDataParam.
     *
     * @param gpParam the param represented by this result
     * @param jobID the execute job instance ID
     */
    public GPRasterDataParamResult(GPRasterDataParam gpParam, String jobID) {
        this.param = gpParam;
        this.jobID = jobID;
    }

    /**
     * Returns the display name for this item.
     *
     * @return The display name for this item.
     */
    public String getDisplayText() {
        return param.getDisplayName();
    }

    /**
     * Clears the graphics associated with this result's param.
     */
    public void clearGraphics() {
        param.graphics.clearGraphics();
    }

    /**
     * Refreshes the graphics associated with this result's param.
     */
    public void refreshGraphics() {
        param.graphics.refreshGraphics(jobID);
    }

    /**
     * Returns a ResultNode representing the GPRasterDataParamResult's data result.
     *
     * @return A ResultNode for this result, with the legend as child if there is one.
     */
    public ResultNode createResultNode() {

        ResultNode result = new ResultNode(this, strings[0], null, resultValues, strings[1]);

        if (this.param.graphics.graphics != null) {
            String legendHtml = this.param.graphics.graphics.legendHtml;
            if (legendHtml != null && legendHtml.length() > 0) {
                ResultNode legend = new ResultNode(legendHtml);
                result.addChild(legend);
            }
        }

        return result;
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
        current[0] ^= 64;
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
                        xor = 126;
                        break;
                    case 1:
                        xor = 5;
                        break;
                    case 2:
                        xor = 3;
                        break;
                    case 3:
                        xor = 39;
                        break;
                    default:
                        xor = 64;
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
