package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebGraphics;
import com.esri.adf.web.data.WebMap;
import com.esri.arcgisws.EsriGPParameterDirection;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Manages the graphics of a GPRasterDataParam instance. An output parameter gets a GPMapServerGraphics instance when
 * its task has a result map resource; the image of that instance is added to and removed from the web graphics
 */
class GPRasterDataGraphics
{
    private static final Logger logger;

    /**
     * The GPRasterDataParam parameter associated with this GPRasterDataGraphics instance
     */
    GPRasterDataParam param;
    GPMapServerGraphics graphics;

    GPRasterDataGraphics(GPRasterDataParam param)
    {
        this.param = param;

        initGraphics();
    }

    private void initGraphics()
    {
        EsriGPParameterDirection direction;
        GPMapServerGraphics graphics;

        direction = param.paramInfo.getDirection();
        if (direction == EsriGPParameterDirection.esriGPParameterDirectionOutput &&
                    param.gpFunc.resource.resultMapResource != null)
        {
            try
            {
                graphics = new GPMapServerGraphics(param.gpFunc, param.paramInfo, null);
            }
            catch (Exception e)
            {
                logger.log(Level.SEVERE, loadedMsg[1] + param.getName() + loadedMsg[0], e);
                graphics = null;
            }
            this.graphics = graphics;
        }
    }

    /**
     * Removes graphic resources created by this graphics instance
     */
    public void clearGraphics()
    {
        clearGraphics(true);
    }

    /**
     * Removes the raster image of the GPMapServerGraphics object from the web graphics
     *
     * @param refreshMap When true, the context is refreshed after the removal if the map fuses graphics
     */
    public void clearGraphics(boolean refreshMap)
    {
        WebContext context;
        WebGraphics graphics;
        WebMap map;

        context = param.gpFunc.getResource().getWebContext();
        if (context == null) return;
        graphics = context.getWebGraphics();
        if (graphics == null) return;

        if (this.graphics != null && this.graphics.jobID != null)
        {
            graphics.removeImage(this.graphics);

            map = context.getWebMap();
            if (refreshMap)
            {
                if (map != null && map.isFuseGraphics())
                    context.refresh();
            }
        }
    }

    /**
     * Adds the raster image of this param graphics instance to the web graphics
     *
     * @param jobID If not null, the job ID set on the GPMapServerGraphics object
     */
    public void refreshGraphics(String jobID)
    {
        WebContext context;
        WebGraphics graphics;	
        WebMap map;

        context = param.gpFunc.getResource().getWebContext();
        if (context == null) return;
        graphics = context.getWebGraphics();
        if (graphics == null) return;

        /* Clear all raster resources
         */
        clearGraphics(false);

        if (jobID != null && this.graphics != null)
            this.graphics.jobID = jobID;

        if (this.graphics != null && this.graphics.jobID != null)
        {
            graphics.addImage(this.graphics);

            map = context.getWebMap();
            if (map != null && map.isFuseGraphics())
                context.refresh();
        }
    }

    static Class loadClass(String name)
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

    static Class loggerClass;

    private static String[] loadedMsg =
            {
                    decodeChars(toXorChars("")),
                    decodeChars(toXorChars("")),
            };

    static
    {
        logger = Logger.getLogger(decodeChars(toXorChars("")));
    }

    /**
     * Masks the first character of a one-character string; longer strings are returned as they are
     */
    private static char[] toXorChars(java.lang.String s)
    {
        char[] cs;
        int len;

        cs = s.toCharArray();
        do
        {
            len = cs.length;
            if (len != 1)
                return cs;
        }
        while (len == 0);

        cs[0] ^= 43;
        return cs;
    }

    /**
     * Unmasks the characters with a key that repeats every five characters
     */
    private static String decodeChars(char[] cs)
    {
        int f;
        int len;
        int i;
        int k;

        i = 0;
        k = len = cs.length;
        f = k == 1 ? 0 : 1;

        while (true)
        {
            if (f != 0)
            {
                if ((k = (len)) <= i)
                    break;
                f = 0;
                continue;
            }

            int j = i % 5;
            cs[i] ^= (j == 3) ? 65 :
                    (j == 2) ? 34 :
                            (j == 1) ? 49 :
                                    (j == 0) ? 13 :
                                            43;
            ++i;
            if ((k = (len)) != 0)
                f = 1;
        }

        return new String(cs).intern();
    }
}
