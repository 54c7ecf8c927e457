package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebGraphics;
import com.esri.adf.web.data.WebMap;
import com.esri.arcgisws.EsriGPParameterDirection;

import java.util.logging.Level;
import java.util.logging.Logger;

class GPStringParamGraphics2
{
    private static final Logger logger;

    GPStringParam param;

    GPMapServerGraphics graphics;

    static Class loggerClass;

    private static String[] strings = {
        decode(toChars("")),
        decode(toChars(""))
    };

    static
    {
        logger = Logger.getLogger(decode(toChars("")));
    }

    GPStringParamGraphics2(GPStringParam param)
    {
        this.param = param;
        initGraphics();
    }

    private void initGraphics()
    {
        if (param.paramInfo.getDirection() == EsriGPParameterDirection.esriGPParameterDirectionOutput)
            if (param.gpFunc.resource.resultMapResource != null)
            {
                try
                {
                    graphics = new GPMapServerGraphics(param.gpFunc,
                            param.paramInfo, null);
                }
                catch (Exception ex)
                {
                    graphics = null;
                    logger
                            .log(
                                    Level.SEVERE,
                                    strings[1]
                                            + param.getName() + strings[0], ex);
                }
            }
    }

    public void clearGraphics()
    {
        clearGraphics(true);
    }

    public void clearGraphics(boolean refresh)
    {
        WebContext wctx = param.gpFunc.getResource().getWebContext();
        if (wctx == null)
            return;
        WebGraphics graphics = wctx.getWebGraphics();
        if (graphics == null)
            return;
        if (this.graphics == null || this.graphics.jobID == null)
            return;
        graphics.removeImage(this.graphics);
        WebMap map = wctx.getWebMap();
        if (refresh && map != null && map.isFuseGraphics())
            wctx.refresh();
    }

    public void refreshGraphics(String jobID)
    {
        WebContext wctx = param.gpFunc.getResource().getWebContext();
        if (wctx == null)
            return;
        WebGraphics graphics = wctx.getWebGraphics();
        if (graphics == null)
            return;
        clearGraphics(false);
        if (jobID != null && this.graphics != null)
            this.graphics.jobID = jobID;
        if (this.graphics == null || this.graphics.jobID == null)
            return;
        graphics.addImage(this.graphics);
        WebMap map = wctx.getWebMap();
        if (map != null && map.isFuseGraphics())
            wctx.refresh();
    }

    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // first step of decoding an obfuscated string literal
    private static char[] toChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x5c;
        return chars;
    }

    // second step of decoding an obfuscated string literal
    private static String decode(char[] chars)
    {
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 24;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 10;
                    break;
                case 3:
                    key = 61;
                    break;
                default:
                    key = 92;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
