package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.results.ResultNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Defines a string parameter graphics results node
 */
public class GPStringParamGraphicsResult
{
    static Map resultMap;

    GPStringParam param;
    String jobID;

    private static String[] strings = {
        decodeString(decodeChars("")), decodeString(decodeChars(""))
    };

    static
    {
        resultMap = new LinkedHashMap();
        resultMap.put(decodeString(decodeChars("")), strings[1]);
        resultMap.put(decodeString(decodeChars("")), decodeString(decodeChars("")));
    }
    
    public GPStringParamGraphicsResult(GPStringParam param, String jobID)
    {
        this.param = param;
        this.jobID = jobID;

    }

    public String getDisplayText()
    {
        return this.param.getDisplayText();
    }

    public void clearGraphics()
    {
        this.param.graphics.clearGraphics();
    }

    public void refreshGraphics()
    {
        this.param.graphics.refreshGraphics(this.jobID);
    }

    public ResultNode createResultNode()
    {
        ResultNode root = new ResultNode(this, strings[0], null, resultMap, strings[1]);

        GPMapServerGraphics serverGraphics = this.param.graphics.serverGraphics;
        if(serverGraphics!=null)
        {
            String legendHTML = serverGraphics.legendHtml;
            if(legendHTML!=null && legendHTML.length()>0)
                root.addChild(new ResultNode(
                    legendHTML));
        }

        return root;
    }

    // XORs every character with a key that repeats every five positions
    private static String decodeString(char[] encChars)
    {
        for (int i = 0; i < encChars.length; i++)
        {
            int filter;
            switch (i % 5)
            {
                case 0: filter = 0x77; break;
                case 1: filter = 0x03; break;
                case 2: filter = 0x3A; break;
                case 3: filter = 0x3E; break;
                default: filter = 0x33; break;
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
            decodeChars[0] ^= 0x33;
        return decodeChars;
    }

}
