package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.data.AGSMapResource;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GraphicImage;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebMap;
import com.esri.adf.web.data.WebSession;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.util.WebUtil;
import com.esri.arcgisws.EnvelopeN;
import com.esri.arcgisws.EsriGeometryType;
import com.esri.arcgisws.EsriImageFormat;
import com.esri.arcgisws.EsriImageReturnType;
import com.esri.arcgisws.GPParameterInfo;
import com.esri.arcgisws.ImageDescription;
import com.esri.arcgisws.ImageDisplay;
import com.esri.arcgisws.ImageType;
import com.esri.arcgisws.LayerDescription;
import com.esri.arcgisws.MapDescription;
import com.esri.arcgisws.MapImage;
import com.esri.arcgisws.MapLayerInfo;
import com.esri.arcgisws.MapServerLegendClass;
import com.esri.arcgisws.MapServerLegendGroup;
import com.esri.arcgisws.MapServerLegendInfo;
import com.esri.arcgisws.MapServerLegendPatch;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * GPMapServerGraphics is an implementation of the GraphicImage interface that
 * renders a geoprocessing result layer through the result map service.
 */
public class GPMapServerGraphics implements GraphicImage
{
    private static final Logger logger;
    private static final String lookupKey;
    private static final String alternateLookupKey;

    MapDescription mapDescription;
    LayerDescription layerDescription;
    String jobID;
    
    String graphicImageType;
    
    String legendHtml;
    
    AGSGPFunctionality functionality;
    GPParameterInfo paramInfo;

    static Class loggerClass;
    static Class mapDescriptionClass;
    private static String[] decodedStrings;

    static
    {
        String[] strings = new String[20];
        lookupKey = decodeString(decodeChars(""));
        alternateLookupKey = decodeString(decodeChars(""));
        strings[0] = decodeString(decodeChars(""));
        strings[1] = decodeString(decodeChars(""));
        strings[2] = decodeString(decodeChars(""));
        strings[3] = decodeString(decodeChars(""));
        strings[4] = decodeString(decodeChars(""));
        strings[5] = decodeString(decodeChars(""));
        strings[6] = decodeString(decodeChars(""));
        strings[7] = decodeString(decodeChars(""));
        strings[8] = decodeString(decodeChars(""));
        strings[9] = decodeString(decodeChars(""));
        strings[10] = decodeString(decodeChars(""));
        strings[11] = decodeString(decodeChars(""));
        strings[12] = decodeString(decodeChars(""));
        strings[13] = decodeString(decodeChars(""));
        strings[14] = decodeString(decodeChars(""));
        strings[15] = decodeString(decodeChars(""));
        strings[16] = decodeString(decodeChars(""));
        strings[17] = decodeString(decodeChars(""));
        strings[18] = decodeString(decodeChars(""));
        strings[19] = decodeString(decodeChars(""));
        decodedStrings = strings;
        logger = Logger.getLogger(decodeString(decodeChars("")));
    }


    /**
     * Creates a graphic image for the given geoprocessing parameter.  The
     * legend HTML is cached in the task content of the functionality.
     *
     * @param functionality the owner of this graphic image reference
     * @param paramInfo     GParameter info that will define this image element
     * @param type          the type of geometry used
     */
    public GPMapServerGraphics(AGSGPFunctionality functionality, GPParameterInfo paramInfo, EsriGeometryType type)
    {
        this(functionality, paramInfo, type, true);
    }


    /**
     * Creates a graphic image for the given geoprocessing parameter.
     * <p/>
     * The map description and the layer description of the result layer are
     * prepared here, so that drawing only needs to set the extent and job ID.
     *
     * @param functionality Geoprocessing functionality information holder
     * @param paramInfo     GParameter info that will define this graphic image ref
     * @param type          type of geometry set
     * @param legend        whether the legend HTML is cached in the task content
     */
    public GPMapServerGraphics(AGSGPFunctionality functionality, GPParameterInfo paramInfo,
                               EsriGeometryType type,
                               boolean legend)
    {

        if (functionality == null || paramInfo == null)
        {
            throw new IllegalArgumentException(decodedStrings[14]);
        }
        this.functionality = functionality;
        this.paramInfo = paramInfo;

        this.mapDescription = (MapDescription) AGSUtil.deserializeStub(AGSUtil.serializeStub(functionality.resource.resultMapDescription),
            mapDescriptionClass != null
                ? mapDescriptionClass
                : (mapDescriptionClass = loadClass(decodedStrings[9])));
        MapLayerInfo[] layerInfos = functionality.resource.resultMapServerInfo.getMapLayerInfos();
        MapLayerInfo rootLayerInfo = AGSUtil.getLayerInfo(functionality.taskName, layerInfos);
        if (rootLayerInfo == null)
        {
            throw new ADFGPException(decodedStrings[4] +
                functionality.taskName);
        }
        // Find the sublayer whose name matches the parameter name or the
        // parameter display name, and note its layer ID.
        String paramName = paramInfo.getName();
        String paramDispName = paramInfo.getDisplayName();
        int paramNameID = -1;
        int[] subLayerIDs = rootLayerInfo.getSubLayerIDs();
        for (int i = 0; i < subLayerIDs.length; i++)
        {
            MapLayerInfo sublayerInfo = AGSUtil.getLayerInfo(subLayerIDs[i], layerInfos);
            String sublayerName = sublayerInfo.getName();
            // match logic
            if (sublayerName.equals(paramName) ||
                sublayerName.equals(paramDispName))
            {
                paramNameID = sublayerInfo.getLayerID();
                break;
            }
        }

        if (paramNameID == -1)
        {
            throw new ADFGPException(decodedStrings[8] +
                paramName +
                decodedStrings[5] +
                paramDispName +
                decodedStrings[6]);
        }
        LayerDescription parentLayerDesc = AGSUtil.getLayerDescription(rootLayerInfo.getLayerID(),
            mapDescription.getLayerDescriptions());
        parentLayerDesc.setVisible(true);

        layerDescription = AGSUtil.getLayerDescription(paramNameID, mapDescription.getLayerDescriptions());
        if (layerDescription == null)
        {
            throw new ADFGPException(decodedStrings[15] +
                paramName + decodedStrings[12]
                + paramNameID + "");
        }
        layerDescription.setVisible(true);
        mapDescription.setLayerDescriptions(new LayerDescription[] { parentLayerDesc, layerDescription });

        // type element set
        if (type == null)
        {
            graphicImageType = decodedStrings[7];
        }
        else if (type == EsriGeometryType.esriGeometryPoint ||
            type == EsriGeometryType.esriGeometryMultipoint)
        {
            graphicImageType = decodedStrings[11];
        }
        else if (type == EsriGeometryType.esriGeometryPolyline)
        {
            graphicImageType = decodedStrings[13];
        }
        else if (type == EsriGeometryType.esriGeometryPolygon)
        {
            graphicImageType = decodedStrings[10];
        }
        else
        {
            graphicImageType = decodedStrings[7];
        }

        // legend element set
        if (!legend)
        {
            // build the legend without caching it in the task content
            buildLegendHtml();
            return;
        }

        String taskLegendContentKey = paramName + decodedStrings[3];
        Object taskContentValue = functionality.getTaskContent(taskLegendContentKey);
        if (taskContentValue == null)
        {
            buildLegendHtml();  // set internally
            functionality.setTaskContent(taskLegendContentKey, legendHtml);
        }
        else
        {
            legendHtml = (String) taskContentValue;
        }
    }

    /**
     * Exports the result layer for the current map extent as an image.
     *
     * @param cntxt reference to the WebContext object
     * @return image byte data, or null if the export fails
     */
    public byte[] drawGraphicImage(WebContext cntxt)
    {
        if (logger.isLoggable(Level.FINE))
        {
            logger.fine(decodedStrings[16] +
                functionality.taskName +
                decodedStrings[18] +
                paramInfo.getName()  +
                decodedStrings[19]);
        }
        WebMap map = cntxt.getWebMap();
        mapDescription.getMapArea().setExtent((EnvelopeN)AGSUtil.toAGSGeometry(map.getCurrentExtent())); 

        // correct the layer description with proper job ID
        // this is what ensures that the appropriate geoprocessing result is drawn
        layerDescription.setSourceID(jobID);
        
        // Set the right spatial reference if this is a multi-sr map, the resource's
        // own when the map is back on it.  Otherwise, keep the reference from the resource.
        WebSpatialReference sr = (cntxt.isSupportMultipleSRs()) ? cntxt.getSpatialReference() : null;
        if (null != sr &&
            !sr.equals(functionality.resource.resultMapResource.getDefaultSpatialReference()))
        {
            mapDescription.setSpatialReference(AGSUtil.toAGSSpatialReference(sr));
        }
        else if (null != sr)
        {
            mapDescription.setSpatialReference(AGSUtil.toAGSSpatialReference(functionality.resource.resultMapResource.getDefaultSpatialReference()));
        }
        
        try
        {
            ImageDescription imageDescription = createImageDescription(map);
            MapImage mapImage = functionality.resource.resultMapResource.getMapServer().exportMapImage(mapDescription, imageDescription);
            return mapImage.getImageData();
        }
        catch (Exception e)
        {
            logger.log(Level.SEVERE, decodedStrings[17] +
                paramInfo.getName(), e);
        }
        return null;
    }

    /**
     * Returns a String hinting what kind of geometry this image shows, as
     * chosen from the geometry type given at construction.
     *
     * @return the graphic image type hint
     */
    public String getGraphicImageType()
    {
        return graphicImageType;
    }

    /**
     * Returns the internal job ID reference that is associated with AGS
     * layer sourcing.
     *
     * @return the internal job ID
     */
    public String getJobID()
    {
        return jobID;
    }

    /**
     * Sets the internal job ID reference so that the draw graphic image can
     * leverage it for the AGS layer sourcing within the layers defined in the
     * internal map description.
     *
     * @param jobID the new job ID
     */
    public void setJobID(String jobID)
    {
        this.jobID = jobID;
    }

    /**
     * Creates a PNG image description sized to the given map.
     */
    ImageDescription createImageDescription(WebMap map)
    {
        ImageDescription imageDescription = new ImageDescription();
        ImageType imageType = new ImageType();
        imageType.setImageFormat(EsriImageFormat.esriImagePNG);
        imageType.setImageReturnType(EsriImageReturnType.esriImageReturnMimeData);
        imageDescription.setImageType(imageType);
        ImageDisplay imageDisplay = new ImageDisplay();
        imageDisplay.setImageDPI(map.getDpi());
        imageDisplay.setImageWidth(map.getWidth());
        imageDisplay.setImageHeight(map.getHeight());
        imageDescription.setImageDisplay(imageDisplay);
        return imageDescription;
    }

    /**
     * Builds a legend html String, which may be retained for later retrieval.
     */
    private void buildLegendHtml()
    {
        int internalLayerID = layerDescription.getLayerID();
        MapServerLegendInfo legendInfo = fetchLegendInfo(functionality.resource.resultMapResource, internalLayerID);
        if (legendInfo == null)
        {
            return;
        }
        MapServerLegendGroup[] legendGroups = legendInfo.getLegendGroups();
        if (legendGroups == null || legendGroups.length <= 0)
        {
            return;
        }
        WebSession session = functionality.resource.resultMapResource.getWebContext().getWebSession();
        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < legendGroups.length; i++)
        {
            String heading = legendGroups[i].getHeading();
            if (null != heading && !"".equals(heading))
            {
                buf.append(heading + decodedStrings[0]);  
            }

            MapServerLegendClass[] legendClasses = legendGroups[i].getLegendClasses();
            if (null == legendClasses || legendClasses.length <= 0)
            {
                continue;
            }
            for (int j = 0; j < legendClasses.length; j++)
            {
                String mimeID = WebUtil.getMimeId(this) + "" + i + "_" + j;   
                byte[] symbolImgData = legendClasses[j].getSymbolImage().getImageData();
                String symbolURL = WebUtil.getMimeURL(mimeID, symbolImgData, session);
                buf.append(decodedStrings[1] + symbolURL + 
                    ""); 
                buf.append(legendClasses[j].getLabel() + decodedStrings[0]);
            }
        }
        legendHtml = buf.toString();
        if (legendHtml.endsWith(decodedStrings[0]))
        {
            // trim off the trailing separator
            legendHtml = legendHtml.substring(0,
                legendHtml.lastIndexOf(decodedStrings[0]));
        }
    }

    /**
     * Fetches the legend info of a single layer from the map server.
     *
     * @param mapResource the map resource to query
     * @param layerID     the ID of the layer whose legend is fetched
     */
    private MapServerLegendInfo fetchLegendInfo(AGSMapResource mapResource, int layerID)
    {
        int[] layerIDs = new int[1];
        layerIDs[0] = layerID;
        try
        {
            MapServerLegendInfo[] infos = mapResource.getMapServer().getLegendInfo(mapResource.getMapName(),
                layerIDs, // ID of the layer for which the legend is to be returned for
                createLegendPatch(),
                createLegendImageType());
            if (null == infos || infos.length <= 0)
            {
                return null;
            }
            return infos[0];
        }
        catch (RemoteException e)
        {
            throw new ADFAGSException(decodedStrings[2] + layerID + "", e);
        }
    }

    private MapServerLegendPatch createLegendPatch()
    {
        MapServerLegendPatch serverLegendPatch = new MapServerLegendPatch();
        serverLegendPatch.setWidth(10);
        serverLegendPatch.setHeight(10);
        serverLegendPatch.setImageDPI(96);
        return serverLegendPatch;
    }

    private ImageType createLegendImageType()
    {
        ImageType legImgType = new ImageType();
        legImgType.setImageFormat(EsriImageFormat.esriImagePNG);
        legImgType.setImageReturnType(EsriImageReturnType.esriImageReturnMimeData);
        return legImgType;
    }

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static char[] decodeChars(String str) {
        final char[] chars = str.toCharArray();
        while (chars.length < 2) {
            switch (chars.length) {
                case 0: return chars;
                default: chars[0] ^= 61; return chars;
            }
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int x = 0, u = chars.length; x < u; x++) {
            switch (x % 5) {
                case 0: chars[x] ^= 61; break;
                case 1: chars[x] ^= 111; break;
                case 2: chars[x] ^= 106; break;
                case 3: chars[x] ^= 15; break;
                default: chars[x] ^= 61; break;
            }
        }
        return new String(chars).intern();
    }
}
