package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebGraphics;
import com.esri.adf.web.data.WebMap;
import com.esri.arcgisws.EsriGPParameterDirection;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class for managing the graphics created from a GP raster parameter.
 */
class GPRasterDataParamGraphics {

    private static final Logger logger = Logger.getLogger(GPRasterDataParamGraphics.class.getName());
    /**
     * The parameter whose graphics are managed.
     */
    GPRasterDataParam param;
    /**
     * WebGraphic for encapsulating the image.
     */
    GPMapServerGraphics serverGraphics;

    /**
     * Initializes the graphics for this parameter.
     */
    GPRasterDataParamGraphics(GPRasterDataParam param) {
        this.param = param;

        initGraphics();
    }

    private void initGraphics() {
        // if this is an output param and the result map server is configured, draw on the server
        if (param.paramInfo.getDirection() == EsriGPParameterDirection.esriGPParameterDirectionOutput
                && param.gpFunc.resource.resultMapResource != null) {

            try {

                this.serverGraphics = new GPMapServerGraphics(param.gpFunc, param.paramInfo, null);
            } catch (Exception x) {

                this.serverGraphics = null;

                logger.log(Level.SEVERE, "Unable to draw results for param '" + param.getName() + "'"
                        + " on the server. Results for this param will NOT be drawn.", x);
            }
        }
    }

    /**
     * Clears any graphics associated with this parameter.
     */
    public void clearGraphics() {
        clearGraphics(true);
    }

    /**
     * Clears any graphics associated with this parameter.
     *
     * @param refreshMap if true and the map fuses graphics, the map will be refreshed after removing the graphics.
     */
    public void clearGraphics(boolean refreshMap) {
        WebContext wc = param.gpFunc.getResource().getWebContext();

        if (wc == null) {
            return;
        }

        WebGraphics graphics = wc.getWebGraphics();

        if (graphics == null) {
            return;
        }

        // if this layer had been drawn on the server and it had a job
        // ID, remove it
        if (serverGraphics != null && serverGraphics.jobID != null) {
            graphics.removeImage(serverGraphics);

            WebMap map = wc.getWebMap();

            if (refreshMap && map != null && map.isFuseGraphics()) {
                wc.refresh();
            }
        }
    }

    /**
     * Draws any graphics associated with this parameter.
     *
     * @param jobID The job ID.
     */
    public void refreshGraphics(String jobID) {

        WebContext wc = param.gpFunc.getResource().getWebContext();

        if (wc == null) {
            return;
        }

        WebGraphics graphics = wc.getWebGraphics();

        if (graphics == null) {
            return;
        }

        clearGraphics(false);

        if (jobID != null && serverGraphics != null) {
            serverGraphics.jobID = jobID;
        }

        // if this is to be drawn on the server and it has a job
        // ID, draw it
        if (serverGraphics != null && serverGraphics.jobID != null) {
            graphics.addImage(serverGraphics);

            WebMap map = wc.getWebMap();

            // if the map fuses graphics, refresh the map now
            if (map != null && map.isFuseGraphics()) {
                wc.refresh();
            }
        }
    }
}
