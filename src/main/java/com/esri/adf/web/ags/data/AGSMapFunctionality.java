package com.esri.adf.web.ags.data;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.MapFunctionality;
import com.esri.adf.web.data.TileFunctionality;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebLodInfo;
import com.esri.adf.web.data.WebMap;
import com.esri.adf.web.data.geometry.SRTransformations;
import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.data.geometry.WebGeometry;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.arcgisws.Color;
import com.esri.arcgisws.EnvelopeN;
import com.esri.arcgisws.EsriImageReturnType;
import com.esri.arcgisws.GeographicCoordinateSystem;
import com.esri.arcgisws.ImageDescription;
import com.esri.arcgisws.ImageDisplay;
import com.esri.arcgisws.ImageType;
import com.esri.arcgisws.LayerDescription;
import com.esri.arcgisws.MapDescription;
import com.esri.arcgisws.MapImage;
import com.esri.arcgisws.MapLayerInfo;
import com.esri.arcgisws.MapServerInfo;
import com.esri.arcgisws.MapServerPort;
import com.esri.arcgisws.ProjectedCoordinateSystem;
import com.esri.arcgisws.SpatialReference;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An ArcGIS Server MapServer implementation of the MapFunctionality
 * interface.
 */
public class AGSMapFunctionality implements MapFunctionality {

    private static Logger logger;

    protected AGSMapResource agsmapResource = null;

    protected WebExtent initialExtent = null;

    protected WebExtent fullExtent = null;

    protected boolean disabled = false;

    protected double mapScale = 0.0;

    protected MapServerInfo serverInfo = null;

    protected ImageDescription imageDesc = null;

    protected MapDescription mapDesc = null;

    private WebMap webMap = null;
    
    private int cachedWidth = 0;
    private int cachedHeight = 0;
    private String cachedImageFormat = null;
    
    private boolean hasSingleFusedMapCache = false;

    protected double transparency = 1.0;
    
    private SpatialReference outputSpatialReference = null;

    public void initFunctionality(GISResource resource) {
        int flag = AGSMapResource.flag;
        if (logger.isLoggable(Level.FINE))
            logger.fine(encryptedStrings[12] + resource + ""); //$NON-NLS-1$

        try {
            webMap = resource.getWebContext().getWebMap();

            agsmapResource = (AGSMapResource) resource;

            MapServerPort mapServer = agsmapResource.getMapServer();

            logger.fine(encryptedStrings[11]);
            serverInfo = mapServer.getServerInfo(agsmapResource.getMapName());

            mapDesc = serverInfo.getDefaultMapDescription();
            webMap.setRotation(mapDesc.getRotation());

            logger.fine(encryptedStrings[7]);
            EnvelopeN webAgsEnvNCInit = (EnvelopeN) serverInfo.getExtent();
            
            initialExtent = new WebExtent(webAgsEnvNCInit.getXMin(),
                    webAgsEnvNCInit.getYMin(), webAgsEnvNCInit.getXMax(),
                    webAgsEnvNCInit.getYMax(),
                    agsmapResource.getDefaultSpatialReference());
            if (logger.isLoggable(Level.FINE))
                logger.fine(encryptedStrings[6] + initialExtent);

            EnvelopeN webAgsEnvNCFull = (EnvelopeN) serverInfo.getFullExtent();
            fullExtent = new WebExtent(webAgsEnvNCFull.getXMin(),
                    webAgsEnvNCFull.getYMin(), webAgsEnvNCFull.getXMax(),
                    webAgsEnvNCFull.getYMax(),
                    agsmapResource.getDefaultSpatialReference());
            if (logger.isLoggable(Level.FINE))
                logger.fine(encryptedStrings[9] + fullExtent);
 
            hasSingleFusedMapCache = mapServer
                    .hasSingleFusedMapCache(agsmapResource.getMapName());
            logger.fine(encryptedStrings[10] + hasSingleFusedMapCache);
            
            computeCurrentMapScale();
        } catch (Exception e) {
            throw new ADFAGSException(encryptedStrings[8], e);
        }
        if (WebGeometry.flag != 0) {
            flag++;
            AGSMapResource.flag = flag;
        }
    }

    public void destroyFunctionality() {
    }

    /**
     * This returns the ArcGIS Server MapServerInfo object used by this
     * functionality.
     * 
     * @return the ArcGIS Server MapServerInfo object used by this functionality.
     */
    public MapServerInfo getMapServerInfo() {
        return serverInfo;
    }

    /**
     * This returns the ArcGIS Server MapDescription object used by this
     * functionality.
     * 
     * @return the ArcGIS Server MapDescription object used by this
     *         functionality.
     */
    public MapDescription getMapDescription() {
        return mapDesc;
    }

    /**
     * This sets the ArcGIS Server MapDescription object used by this
     * functionality.
     * 
     * @param mapDesc
     *        the ArcGIS Server MapDescription object for this functionality to
     *        use.
     */
    public void setMapDescription(MapDescription mapDesc) {
        this.mapDesc = mapDesc;
    }

    /**
     * This returns the ArcGIS Server LayerDescription objects used by this
     * functionality.
     * 
     * @return the ArcGIS Server LayerDescription objects used by this
     *         functionality.
     */
    public LayerDescription[] getLayerDescriptions() {
        return mapDesc.getLayerDescriptions();
    }

    /**
     * Gets the LayerDescription with the specified ID.
     * 
     * @param layerId
     *        the LayerDescription's ID.
     * @return the LayerDescription with the specified ID.
     */
    public LayerDescription getLayerDescription(int layerId) {
        int flag = AGSMapResource.flag;
        LayerDescription[] layerDescs = getLayerDescriptions();
        if (layerDescs == null)
            return null;

        for (int i = 0; i < layerDescs.length; i++) {
            if (layerDescs[i].getLayerID() == layerId)
                return layerDescs[i];
            if (flag != 0)
                break;
        }

        return null;
    }

    /**
     * Gets the MapLayerInfos of this resource.
     * 
     * @return the MapLayerInfos of this resource.
     */
    public MapLayerInfo[] getLayerInfos() {
         return serverInfo.getMapLayerInfos();
    }

    /**
     * Gets the MapLayerInfo object with the specified ID.
     * 
     * @param layerId
     *        the MapLayerInfo's ID.
     * @return the MapLayerInfo with the specified ID.
     */
    public MapLayerInfo getLayerInfo(int layerId) {
        int flag = AGSMapResource.flag;
        MapLayerInfo[] mapLayerInfos = getLayerInfos();
        if (mapLayerInfos == null)
            return null;

        for (int i = 0; i < mapLayerInfos.length; i++) {
            if (mapLayerInfos[i].getLayerID() == layerId)
                return mapLayerInfos[i];
            if (flag != 0)
                break;
        }

        return null;
    }

    /**
     * Sets current ArcGIS Server extent of this functionality.
     * 
     * @param extent
     *        the current ArcGIS Server extent of this functionality.
     */
    public void setCurrentAGSExtent(EnvelopeN extent) {
        getMapDescription().getMapArea().setExtent(extent);
    }

    /**
     * Gets the current ArcGIS Server extent of this functionality.
     * 
     * @return the current ArcGIS Server extent of this functionality.
     */
    public EnvelopeN getCurrentAGSExtent() {
        return (EnvelopeN) getMapDescription().getMapArea().getExtent();
    }

    /**
     * Gets the current <code>WebExtent</code> of this functionality.
     * 
     * @return the current <code>WebExtent</code> of this functionality.
     */
    public WebExtent getCurrentExtent() {
        EnvelopeN env = getCurrentAGSExtent();
        return new WebExtent(env.getXMin(), env.getYMin(), env.getXMax(), env
                .getYMax(), agsmapResource.getDefaultSpatialReference());
    }

    /**
     * Sets the current <code>WebExtent</code> of this functionality.
     * 
     * @param mapExtent
     *        the current <code>WebExtent</code> of this functionality.
     */
    public void setCurrentExtent(WebExtent mapExtent) {
        if (logger.isLoggable(Level.FINE))
            logger.fine(encryptedStrings[1] + mapExtent + ""); //$NON-NLS-1$

        EnvelopeN env = getCurrentAGSExtent();
        env.setXMin(mapExtent.getMinX());
        env.setYMin(mapExtent.getMinY());
        env.setXMax(mapExtent.getMaxX());
        env.setYMax(mapExtent.getMaxY());
    }

    /**
     * This exports the map's image.
     * 
     * @return the map's exported image.
     */
    public InputStream exportImage() {
        logger.fine(encryptedStrings[5]);

        WebContext context = agsmapResource.getWebContext();
        WebMap currentMapBean = context.getWebMap();
        MapServerPort agsMapServer = agsmapResource.getMapServer();
        MapDescription currentMapDesc = getMapDescription();

        Color currentTransColor = currentMapDesc.getTransparentColor();
        if (!currentMapBean.isLastEnabledMapFunctionality(this)) {
            logger.fine(encryptedStrings[3]);
            currentMapDesc.setTransparentColor(serverInfo.getBackgroundColor());
        }

        // We need to check if current webmap is using another
        // SpatialReference than the original
        WebSpatialReference multipleMapWebSr = null;
        if (context.isSupportMultipleSRs()) {
            multipleMapWebSr = context.getSpatialReference();
        }

        if (outputSpatialReference != null && (multipleMapWebSr == null
                || !multipleMapWebSr.getDefinitionString().equals(outputSpatialReference.getWKT()))) {
            outputSpatialReference = null;
        }
        if (outputSpatialReference == null && multipleMapWebSr != null
                && !multipleMapWebSr.equals(agsmapResource
                        .getDefaultSpatialReference())) {
            // Make sure we don't create a SpatialReference everytime we request
            // a map
            // Find out if the user wants to use a projected (type 1) or
            // geographic SpatialReference
            if (multipleMapWebSr.getType() == WebSpatialReference.PROJECTED) {
                outputSpatialReference = new ProjectedCoordinateSystem();
                if (AGSMapResource.flag != 0) {
                    outputSpatialReference = new GeographicCoordinateSystem();
                }
            } else {
                outputSpatialReference = new GeographicCoordinateSystem();
            }
            outputSpatialReference.setWKT(multipleMapWebSr
                    .getDefinitionString());
        }

        // Copy the web map's current extent into the map description's
        // envelope.
        EnvelopeN env = getCurrentAGSExtent();
        WebExtent webExt = currentMapBean.getCurrentExtent();
        env.setXMin(webExt.getMinX());
        env.setYMin(webExt.getMinY());
        env.setXMax(webExt.getMaxX());
        env.setYMax(webExt.getMaxY());

        // Remember the original spatial reference so it can be restored after
        // the export.
        SpatialReference originalWsSr = currentMapDesc.getSpatialReference();
        if (outputSpatialReference != null) {
            currentMapDesc.setSpatialReference(outputSpatialReference);
            env.setSpatialReference(outputSpatialReference);
        }

        MapImage image = null;
        try {
            image = agsMapServer.exportMapImage(currentMapDesc,
                    getImageDescription());
            logger.fine(encryptedStrings[4]);
            computeCurrentMapScale();
        } catch (RemoteException e) {
            currentMapDesc.setTransparentColor(currentTransColor);
            currentMapDesc.setSpatialReference(originalWsSr);
            throw new ADFAGSException(encryptedStrings[2], e);
        }

        EnvelopeN webAgsEnvNC = (EnvelopeN) image.getExtent();

        currentMapDesc.setTransparentColor(currentTransColor);

        if (outputSpatialReference != null) {
            // set back the current map description's spatial reference
            currentMapDesc.setSpatialReference(originalWsSr);
            double[] extentCoords = new double[] { webAgsEnvNC.getXMin(),
                    webAgsEnvNC.getYMin(), webAgsEnvNC.getXMax(),
                    webAgsEnvNC.getYMax() };

            if (SRTransformations.project(extentCoords,
                    2, // 2 extent points
                    multipleMapWebSr, agsmapResource.getDefaultSpatialReference())) {
                webAgsEnvNC.setXMin(extentCoords[0]);
                webAgsEnvNC.setYMin(extentCoords[1]);
                webAgsEnvNC.setXMax(extentCoords[2]);
                webAgsEnvNC.setYMax(extentCoords[3]);
                webAgsEnvNC.setSpatialReference(originalWsSr); // returned
                                                               // envelope is
                                                               // in the service
                                                               // sr
            }
        }

        // Store the extent of the exported image as the current extent
        setCurrentAGSExtent(webAgsEnvNC);

        InputStream in = null;
        try {
            if (currentMapBean.isUseMIMEData()) {
                in = new ByteArrayInputStream(image.getImageData());
            } else {
                URL url = new URL(image.getImageURL());
                in = url.openStream();
            }
        } catch (IOException e) {
            logger.warning(e.getMessage());
        }

        return in;
    }

    /**
     * Indicate if the service is using the pre-defined single fused map cache.
     * 
     * @return true if using pre-defined single fused map cache.
     */
    public boolean isHasSingleFusedMapCache() {
        return hasSingleFusedMapCache;
    }
    
    /**
     * Gets the image description for use in image operations.
     * 
     * @return the currently set image description for use in image operations.
     */
    public ImageDescription getImageDescription() {
    	// keep the image description in step with the web map's size and format
        int mapWidth = webMap.getWidth();
        int mapHeight = webMap.getHeight();
        String imageFormat = webMap.getImageFormat();
        if (null != imageDesc) {
        	// we have an image description
        	if (cachedWidth != mapWidth || cachedHeight != mapHeight ||
        			cachedImageFormat != imageFormat) {
		    	// but need to update with new image properties
	        	ImageDisplay imageDisplay = imageDesc.getImageDisplay();
	        	imageDisplay.setImageWidth(mapWidth);
	        	imageDisplay.setImageHeight(mapHeight);
	
	        	imageDesc.getImageType().setImageFormat(
	        			AGSUtil.getImageFormat(imageFormat));
        	} // end if
        } else {
	        // no current image description
        	ImageType imageType = new ImageType();
	        imageType.setImageFormat(AGSUtil.getImageFormat(imageFormat));
	        if (webMap.isUseMIMEData()) {
	        	imageType.setImageReturnType(EsriImageReturnType.esriImageReturnMimeData);
	        	if (AGSMapResource.flag != 0) {
	        		imageType.setImageReturnType(EsriImageReturnType.esriImageReturnURL);        		
	        	} // end if
	        } else {
	        	imageType.setImageReturnType(EsriImageReturnType.esriImageReturnURL);
	        } // end if
	
	        ImageDisplay imageDisplay = new ImageDisplay();
	        imageDisplay.setImageWidth(mapWidth);
	        imageDisplay.setImageHeight(mapHeight);
	        imageDisplay.setImageDPI(webMap.getDpi());
	        
	        imageDesc = new ImageDescription();
	        imageDesc.setImageType(imageType);
	        imageDesc.setImageDisplay(imageDisplay);
        }
        // save current property values for next request
        cachedWidth = mapWidth;
        cachedHeight = mapHeight;
        cachedImageFormat = imageFormat;
        
        return imageDesc;
    }

    /**
     * Gets the maximum extent of the MapServer.
     * 
     * @return the maximum extent of the MapServer.
     */
    public WebExtent getFullExtent() {
        return fullExtent;
    }

    /**
     * Gets the initial extent from the MapServer.
     * 
     * @return the initial extent from the MapServer.
     */
    public WebExtent getInitialExtent() {
        return initialExtent;
    }

    /**
     * Returns the currently set map scale of this <code>MapFunctionality</code>.
     * 
     * @return The currently set map scale of this <code>MapFunctionality</code>
     */
    public double getMapScale() {
        return mapScale;
    }

    /**
     * Measure the scale of the current web map extent.
     *  
     * @return The computed map scale of this <code>MapFunctionality</code>
     */
    public double computeCurrentMapScale() {
    	// Try to get scale directly
    	List tileFunctionalityList = webMap.getAvailableTileFunctionalities();
     	if (tileFunctionalityList != null && !tileFunctionalityList.isEmpty()) {
    		// Use the scale of the first current lod found
			for (Iterator iterator = tileFunctionalityList.iterator(); iterator.hasNext();) {
				TileFunctionality tileFunctionality = (TileFunctionality) iterator.next();
				WebLodInfo currentLodInfo = tileFunctionality.getCurrentLodInfo();
				if (currentLodInfo != null) {
					mapScale = currentLodInfo.getScale();
					return mapScale;
				} // end if
			} // end for
		} 
    	// If not, ask the map server for its scale
		try {
            mapScale = agsmapResource.getMapServer().computeScale(
                    getMapDescription(), getImageDescription().getImageDisplay());
            return mapScale;
        } catch (RemoteException e) {
            throw new ADFAGSException(encryptedStrings[0], e);
        }
    }
    
    /**
     * Indicates if this <code>MapFunctionality</code> is disabled.
     * 
     * @return True if this <code>MapFunctionality</code> is disabled.
     */
    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Gets the associated <code>GISResource</code> of this
     * <code>MapFunctionality</code>.
     * 
     * @return The associated <code>GISResource</code> of this
     *         <code>MapFunctionality</code>
     */
    public GISResource getResource() {
        return agsmapResource;
    }

    /**
     * Sets the full extent of this functionality.
     * 
     * @param fullExtent
     *        the full extent of this functionality.
     */
    public void setFullExtent(WebExtent fullExtent) {
        this.fullExtent = fullExtent;
    }

    /**
     * Sets the initial extent of this functionality.
     * 
     * @param initialExtent
     *        the initial extent of this functionality.
     */
    public void setInitialExtent(WebExtent initialExtent) {
        this.initialExtent = initialExtent;
    }

    /**
     * Sets whether this functionality is disabled.
     * 
     * @param disabled
     *        whether this functionality is disabled.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Gets the transparency value of this <code>MapFunctionality</code>.
     * 
     * @return the transparency value of this <code>MapFunctionality</code>.
     */
    public double getTransparency() {
        return transparency;
    }

    /**
     * Sets the transparency value of this <code>MapFunctionality</code>.
     * 
     * @param transparency
     *        the transparency value of this <code>MapFunctionality</code>.
     */
    public void setTransparency(double transparency) {
        this.transparency = transparency;
    }

    //--- static initializations
    static {
        logger = Logger.getLogger(decryptToString(decryptToChars("")));  //$NON-NLS-1$
    }

    static Class loggerClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }//---static initializations

    //--- obfuscator generated decryption methods and data
    private static String[] encryptedStrings = {
            decryptToString(decryptToChars("")), //$NON-NLS-1$//0
            decryptToString(decryptToChars("")), //$NON-NLS-1$//1
            decryptToString(decryptToChars("")), //$NON-NLS-1$//2
            decryptToString(decryptToChars("")), //$NON-NLS-1$//3
            decryptToString(decryptToChars("")), //$NON-NLS-1$//4
            decryptToString(decryptToChars("")), //$NON-NLS-1$//5
            decryptToString(decryptToChars("")), //$NON-NLS-1$//6
            decryptToString(decryptToChars("")), //$NON-NLS-1$//7
            decryptToString(decryptToChars("")), //$NON-NLS-1$//8
            decryptToString(decryptToChars("")), //$NON-NLS-1$//9
            decryptToString(decryptToChars("")), //$NON-NLS-1$//10
            decryptToString(decryptToChars("")), //$NON-NLS-1$//11
            decryptToString(decryptToChars("")),//$NON-NLS-1$//12
    }; //---obfuscator generated decryption methods and data

    // Only a one-character string gets its first character masked; other
    // strings are returned unchanged.
    private static char[] decryptToChars(String s) {
        final char[] chars = s.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length != 1) {
                return chars;
            }
        } while (length == 0);
        chars[0] = (char) (chars[0] ^ 'i');
        return chars;
    }

    private static String decryptToString(char[] chars) {
        int n = 0;
        while (n < chars.length) {
            switch ( n % 5 ) {
            case 0:
                chars[n] = (char) (chars[n] ^ 'y');
                break;
            case 1:
                chars[n] = (char) (chars[n] ^ 'A');
                break;
            case 2:
                chars[n] = (char) (chars[n] ^ '(');
                break;
            case 3:
                chars[n] = (char) (chars[n] ^ '1');
                break;
            default:
                chars[n] = (char) (chars[n] ^ 'i');
            }
            n++;
        }
        return (new String(chars)).intern();
    }//---obfuscator generated decryption methods and data

}
