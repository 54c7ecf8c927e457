package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebGraphics;
import com.esri.adf.web.data.WebMap;
import com.esri.arcgisws.EsriGPParameterDirection;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Defines a string parameter graphics
 */
class GPStringParamGraphics
{
    private final static Logger logger = Logger.getLogger(loadClass("com.esri.adf.web.ags.data.gp.GPStringParamGraphics").getName());
    GPStringParam param;
    GPMapServerGraphics serverGraphics;

    GPStringParamGraphics(GPStringParam param)
    {
        this.param = param;
        this.initGraphics();
    }

    private void initGraphics()
    {
    	// If this GP string param is of the type esriGPParameterDirectionOutput and if
        // a map server is configured on the AGSTask resource then draw the results coming 
        // on the map service.

        if (param.paramInfo.getDirection() ==
            EsriGPParameterDirection.esriGPParameterDirectionOutput)
        {
            if(param.gpFunc.resource.resultMapResource!=null) // i.e., a map service is configured for this string param
            {
                try
                {
                    this.serverGraphics = new GPMapServerGraphics(param.gpFunc, param.paramInfo, null);
                    // the graphics are added to the map in refreshGraphics()

                } catch (Exception ex)
                {
                    this.serverGraphics = null;
                    
                    logger.log(Level.SEVERE, "Unable to draw results for param '" +
                         param.getName() + 
                         "' on the server. Results for this param will NOT be drawn.", ex);
                }
            }
        }
    }

    public void clearGraphics()
    {
        clearGraphics(true);
    }

    public void clearGraphics(boolean checkForRefresh)
    {
        WebContext wc = param.gpFunc.getResource().getWebContext();
        if (wc == null)
            return;
        
        WebGraphics webGraphics = wc.getWebGraphics();
        if(webGraphics==null)
            return;

        if (serverGraphics != null && serverGraphics.jobID != null)
        {
            webGraphics.removeImage(serverGraphics);
            WebMap wm = wc.getWebMap();
            if ( checkForRefresh && wm != null && wm.isFuseGraphics() )
                wc.refresh();
        }
    }

    public void refreshGraphics(String jobID)
    {
        WebContext wc = param.gpFunc.getResource().getWebContext();

        if (wc == null)
            return;
        
        WebGraphics webGraphics = wc.getWebGraphics();
        if(webGraphics==null)
            return;

        this.clearGraphics(false);

        if (jobID != null && this.serverGraphics != null)
            this.serverGraphics.jobID = jobID;

        if (this.serverGraphics != null && serverGraphics.jobID != null)
        {
            webGraphics.addImage(this.serverGraphics);
            WebMap wm = wc.getWebMap();
            if (wm != null && wm.isFuseGraphics() )
                wc.refresh();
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

}
