package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GraphicRenderer;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebGraphics;
import com.esri.adf.web.data.WebMap;
import com.esri.adf.web.data.WebSession;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.data.renderer.WebClassBreakInfo;
import com.esri.adf.web.data.renderer.WebClassBreaksRenderer;
import com.esri.adf.web.data.renderer.WebRenderer;
import com.esri.adf.web.data.renderer.WebSimpleRenderer;
import com.esri.adf.web.data.renderer.WebUniqueValueInfo;
import com.esri.adf.web.data.renderer.WebUniqueValueRenderer;
import com.esri.adf.web.data.symbol.WebSimpleLineSymbol;
import com.esri.adf.web.data.symbol.WebSimpleMarkerSymbol;
import com.esri.adf.web.data.symbol.WebSimplePolygonSymbol;
import com.esri.adf.web.data.symbol.WebSymbol;
import com.esri.adf.web.util.GraphicsUtil;
import com.esri.adf.web.util.WebUtil;
import com.esri.arcgisws.ClassBreaksRenderer;
import com.esri.arcgisws.EsriGPParameterDirection;
import com.esri.arcgisws.EsriGeometryType;
import com.esri.arcgisws.FeatureLayerDrawingDescription;
import com.esri.arcgisws.FeatureRenderer;
import com.esri.arcgisws.Field;
import com.esri.arcgisws.GPFeatureRecordSetLayer;
import com.esri.arcgisws.Geometry;
import com.esri.arcgisws.PointN;
import com.esri.arcgisws.PolygonN;
import com.esri.arcgisws.PolylineN;
import com.esri.arcgisws.Record;
import com.esri.arcgisws.RecordSet;
import com.esri.arcgisws.SpatialReference;
import com.esri.arcgisws.UniqueValueRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Manages the graphics of a GPRecordSetParam instance. An output parameter whose results are drawn on the server gets
 * a GPMapServerGraphics instance whose image is added to the web graphics; otherwise the records of the parameter are
 * drawn on the client through a GraphicRenderer
 */
class GPRecordSetGraphics
{
    private static final Logger logger;

    /**
     * The GPRecordSetParam parameter associated with this GPRecordSetGraphics instance
     */
    GPRecordSetParam param;
    WebSymbol symbol;
    GraphicRenderer renderer;

    GPMapServerGraphics graphics;
    /**
     * Caches legend contents for this instance
     */
    String content;

    GPRecordSetGraphics(GPRecordSetParam param)
    {
        this.param = param;

        initGraphics();
    }

    private void initGraphics()
    {
        boolean paramOutput;
        boolean resultsThroughImages;
        EsriGPParameterDirection direction;
        GPMapServerGraphics graphics;

        direction = param.paramInfo.getDirection();
        resultsThroughImages = param.functionality.isDrawResultsOnServer();
        paramOutput = direction == EsriGPParameterDirection.esriGPParameterDirectionOutput;
        if (paramOutput && resultsThroughImages)
        {
            try
            {
                graphics = new GPMapServerGraphics(param.functionality, param.paramInfo, param.getGeometryType());
            }
            catch (Exception e)
            {
                logger.log(Level.SEVERE, loadedMsg2[1] + param.getName() + loadedMsg2[2], e);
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
     * Removes graphic resources created by this param. Currently there are two such types of graphic resources: raster
     * images that are returned from the GPMapServerGraphics object and feature record sets returned from
     * GPFeatureRecordSet and are to be drawn on the client
     *
     * @param refreshMap When true, the context is refreshed after the removal if the map fuses graphics
     */
    public void clearGraphics(boolean refreshMap)
    {
        WebContext context;
        WebGraphics graphics;
        WebMap map;

        context = param.functionality.getResource().getWebContext();
        if (context == null) return;
        graphics = context.getWebGraphics();
        if (graphics == null) return;

        if (this.graphics != null && this.graphics.jobID != null)
        {
            graphics.removeImage(this.graphics);
            if (ADFGPException.verbose)    // clear rasters AND vector results
                graphics.removeRenderer(renderer);
        }
        else
            graphics.removeRenderer(renderer);	// clear vector results

        map = context.getWebMap();
        if (refreshMap)
        {
            if (map != null && map.isFuseGraphics())
                context.refresh();
        }
    }

    /**
     * Adds the raster image of this param graphics instance to the web graphics or, without one, draws the records of
     * the parameter on the client through a GraphicRenderer
     *
     * @param jobID If not null, the job ID set on the GPMapServerGraphics object
     */
    public void refreshGraphics(String jobID)
    {
        int i;
        Object values[];
        RecordSet rs;
        Field flds[];
        int shpIdx;
        int[] idxs;
        boolean verbose = ADFGPException.verbose;
        EsriGeometryType gtype;
        Geometry geom;
        Record recs[];
        List geoms;
        List ovals;
        String delim;
        WebContext context;
        WebSpatialReference webSRef;
        WebGraphics graphics;
        WebMap map;
        SpatialReference esriSRef;
        FeatureRenderer rend;
        List classFlds;

        context = param.functionality.getResource().getWebContext();
        if (context == null) return;
        graphics = context.getWebGraphics();
        if (graphics == null) return;

        clearGraphics(false);

        if (jobID != null && this.graphics != null)
            this.graphics.jobID = jobID;
        do
        {
            if (this.graphics != null && this.graphics.jobID != null)
            {
                graphics.addImage(this.graphics);
                if (!verbose)
                    break;
            }
            rs = param.getRecordSet();
            shpIdx = param.getShapeFieldIndex();
            if (shpIdx == -1)
                return;
            gtype = param.getGeometryType();
            recs = rs.getRecords();
            if (recs == null)
                recs = new Record[0];
            flds = param.getFields();
            esriSRef = flds[shpIdx].getGeometryDef().getSpatialReference();
            webSRef = context.getSpatialReference();

            /* Check the case of unique value or class break rendering
             */
            delim = null;
            classFlds = new ArrayList();
            rend = findFeatureRenderer();
            if (rend instanceof UniqueValueRenderer)
            {
                UniqueValueRenderer uvr = ((UniqueValueRenderer)rend);
                String fldName;

                fldName = uvr.getField1();
                if (fldName != null) classFlds.add(fldName);
                fldName = uvr.getField2();
                if (fldName != null) classFlds.add(fldName);
                fldName = uvr.getField3();
                if (fldName != null) classFlds.add(fldName);

                delim = uvr.getFieldDelimiter();
            }
            else if (rend instanceof ClassBreaksRenderer)
            {
                classFlds.add(((ClassBreaksRenderer)rend).getField());
            }
            idxs = new int[classFlds.size()];
            if (idxs.length > 0)
            {
                flds = param.getFields();
                if (flds != null)
                {
                    for (int j = 0, k = 0; j < flds.length; ++j)
                    {
                        if (classFlds.contains(flds[j].getName()))
                        {
                            idxs[classFlds.indexOf(flds[j].getName())] = j;
                            if (++k == idxs.length)
                                break;
                        }
                        if (verbose)
                            break;
                    }
                }
            }
            if (delim == null)
                delim = " ";

            /* The Record values at the renderer field indexes are used to render the corresponding Geometry
             */
            ovals = new ArrayList();
            geoms = new ArrayList();
            for (i = 0; i < recs.length; ++i)
            {
                values = recs[i].getValues();

                geom = (Geometry)values[shpIdx];
                do
                {
                    if (geom != null)
                    {
                        if (gtype == EsriGeometryType.esriGeometryPoint)
                        {
                            PointN pt = (PointN)geom;

                            if (pt.getSpatialReference() == null)
                            {
                                pt.setSpatialReference(esriSRef);
                                if (!verbose)
                                    break;
                            }
                        }
                        if (gtype == EsriGeometryType.esriGeometryPolyline)
                        {
                            PolylineN pl = (PolylineN)geom;

                            if (pl.getSpatialReference() == null)
                            {
                                pl.setSpatialReference(esriSRef);
                                if (!verbose)
                                    break;
                            }
                        }
                        if (gtype == EsriGeometryType.esriGeometryPolygon)
                        {
                            PolygonN pg = (PolygonN)geom;

                            if (pg.getSpatialReference() == null)
                                pg.setSpatialReference(esriSRef);
                        }
                    }
                } while (false);

                if (geom == null)    // a record without a shape has nothing to draw
                    continue;
                geoms.add(AGSUtil.fromAGSGeometry(geom).project(webSRef));

                do
                {
                    if (idxs.length > 0)
                    {
                        if (idxs.length == 1)
                        {
                            ovals.add(values[idxs[0]]);
                            if (!verbose)
                                break;
                        }

                        /* Several renderer fields: their values are joined with the delimiter
                           */
                        StringBuffer sb;

                        sb = new StringBuffer();
                        for (int j = 0; j < idxs.length; ++j)
                        {
                            if (j > 0)
                                sb.append(delim);
                            sb.append(values[idxs[j]]);
                            if (verbose)
                                break;
                        }
                        ovals.add(sb.toString());
                    }
                } while (false);
                if (verbose)
                    break;
            }

            if (renderer == null)
                createRenderer();
            renderer.setGeometries(geoms);
            renderer.setValues(ovals);
            graphics.addRenderer(renderer);
        } while (false);

        map = context.getWebMap();
        if (map != null && map.isFuseGraphics())
            context.refresh();
    }

    /**
     * Delivers the legend contents for a GPRecordSetParam instance. If legend has been previously built, a cached
     * instance is returned; otherwise it is taken from the task content or built and stored there.
     *
     * @return The legend content of the GPRecordSetParam instance for graphics
     */
    String getContent()
    {
        if (content != null)
            return content;

        if (graphics != null)
        {
            content = graphics.legendHtml;

            if (!ADFGPException.verbose)
                return content;
        }

        /* The legend is stored in the task content under a key built from the parameter name
           */
        String key = param.getName() + loadedMsg2[3];

        content = (String)param.functionality.getTaskContent(key);
        if (content != null)
            return content;
        buildContent();
        param.functionality.setTaskContent(key, content);

        return content;
    }

    private void buildContent()
    {
        boolean verbose = ADFGPException.verbose;
        byte buff[];
        String webId;
        String webURL;
        WebRenderer webRend;
        WebSymbol webSym;
        WebSession session;
        StringBuffer sb;

        webRend = renderer == null ? null : renderer.getRenderer();

        if (webRend == null) return;

        buff = null;
        do
        {
            webId = null;
            if (webRend instanceof WebSimpleRenderer)
            {
                webSym = ((WebSimpleRenderer)webRend).getSymbol();
                if (webSym == null)
                    return;
                buff = GraphicsUtil.exportSymbol(webSym, 15, 10);
                if (buff == null)
                    break;
                webId = WebUtil.getMimeId(this);
                webURL = WebUtil.getMimeURL(webId, buff, param.functionality.resource.getWebContext().getWebSession());
                content = loadedMsg2[10] + webURL + "";
                break;
            }

            if (webRend instanceof WebUniqueValueRenderer)
            {
                WebUniqueValueRenderer uvr = (WebUniqueValueRenderer)webRend;
                String field, label, delimiter;

                session = param.functionality.resource.getWebContext().getWebSession();
                field = null;
                sb = new StringBuffer();
                webId = WebUtil.getMimeId(this) + "";

                do
                {
                    webSym = uvr.getDefaultSymbol();
                    label = uvr.getDefaultLabel();
                    if (webSym == null)
                        break;
                    buff = GraphicsUtil.exportSymbol(webSym, 15, 10);
                    if (buff == null)
                        sb.append(loadedMsg2[9]);
                    if (buff != null || verbose)
                    {
                        webURL = WebUtil.getMimeURL(webId + loadedMsg2[11], buff, session);
                        sb.append(loadedMsg2[10] + webURL + "");
                    }
                    if (label != null)
                        sb.append(label);
                    sb.append(loadedMsg2[8]);
                } while (false);

                delimiter = uvr.getFieldDelimiter();
                if (delimiter == null)
                    delimiter = " ";
                field = uvr.getField1();
                if (field != null)
                    sb.append(field);
                field = uvr.getField2();
                if (field != null)
                    sb.append(delimiter + field);
                field = uvr.getField3();
                if (field != null)
                    sb.append(delimiter + field);
                sb.append(loadedMsg2[8]);
                do
                {
                    List al;

                    al = uvr.getUniqueValueInfos();
                    if (al == null)
                        break;
                    for (int i = 0, len = al.size(); i < len; ++i)
                    {
                        WebUniqueValueInfo info = (WebUniqueValueInfo)al.get(i);
                        WebSymbol infoSym;

                        infoSym = info.getSymbol();
                        if (infoSym != null)
                        {
                            buff = GraphicsUtil.exportSymbol(infoSym, 15, 10);
                            if (buff == null)
                                sb.append(loadedMsg2[9]);
                            if (buff != null || verbose)
                            {
                                webURL = WebUtil.getMimeURL(webId + loadedMsg2[7] + i, buff, session);
                                sb.append(loadedMsg2[10] + webURL + "");
                            }
                            sb.append(info.getLabel());
                            sb.append(loadedMsg2[8]);
                        }
                        if (verbose)
                            break;
                    }
                } while (false);
                content = sb.toString();
                if (content.endsWith(loadedMsg2[8]))
                {
                    content = content.substring(0, content.lastIndexOf(loadedMsg2[8]));
                }
                break;
            } // WebUniqueValueRenderer

            if (webRend instanceof WebClassBreaksRenderer)
            {
                WebClassBreaksRenderer cbr = (WebClassBreaksRenderer)webRend;
                String field;

                session = param.functionality.resource.getWebContext().getWebSession();
                field = cbr.getField();
                sb = new StringBuffer();
                webId = WebUtil.getMimeId(this) + "";
                if (field != null)
                    sb.append(field + loadedMsg2[8]);
                do
                {
                    List al;

                    al = cbr.getClassBreakInfos();
                    if (al == null)
                        break;
                    for (int i = 0, len = al.size(); i < len; ++i)
                    {
                        WebClassBreakInfo info = (WebClassBreakInfo)al.get(i);

                        webSym = info.getSymbol();
                        if (webSym != null)
                        {
                            buff = GraphicsUtil.exportSymbol(webSym, 15, 10);
                            if (buff == null)
                                sb.append(loadedMsg2[9]);
                            if (buff != null || verbose)
                            {
                                webURL = WebUtil.getMimeURL(webId + loadedMsg2[7] + i, buff, session);
                                sb.append(loadedMsg2[10] + webURL + "");
                            }
                            sb.append(info.getLabel());
                            sb.append(loadedMsg2[8]);
                        }
                        if (verbose)
                            break;
                    }
                } while (false);
                content = sb.toString();
                if (content.endsWith(loadedMsg2[8]))
                {
                    content = content.substring(0, content.lastIndexOf(loadedMsg2[8]));
                }
            }
        }
        while (false);
    }

    /**
     * Creates the graphic renderer from the feature renderer of the parameter or, without one, a simple renderer with
     * the symbol of this instance. A default symbol is created first if none is set.
     */
    private void createRenderer()
    {
        FeatureRenderer rend;
        WebRenderer webRend;

        renderer = new GraphicRenderer();
        if (symbol == null)
            createDefaultSymbol();

        rend = findFeatureRenderer();

        webRend = (rend == null) ? null : AGSUtil.fromAGSRenderer(rend, symbol);
        if (webRend != null)
        {
            renderer.setRenderer(webRend);
            if (!ADFGPException.verbose)
                return;
        }
        webRend = new WebSimpleRenderer();
        ((WebSimpleRenderer)webRend).setSymbol(symbol);
        renderer.setRenderer(webRend);
    }

    /**
     * Looks up the feature renderer of the layer drawing description of the parameter value
     *
     * @return The feature renderer if the parameter has the expected GP data type and a layer drawing description;
     * otherwise null
     */
    private FeatureRenderer findFeatureRenderer()
    {
        try
        {
            String gpType;

            gpType = param.getGPDataType();
            if (!loadedMsg2[0].equals(gpType))
                return null;

            FeatureLayerDrawingDescription layerDrawingDescription;
            FeatureRenderer featureRend;
            GPFeatureRecordSetLayer gdType;

            gdType = (GPFeatureRecordSetLayer)param.getGPParamInfo().getValue();
            layerDrawingDescription = (FeatureLayerDrawingDescription)gdType.getLayerDrawingDescription();

            if (layerDrawingDescription == null)
                return null;

            featureRend = layerDrawingDescription.getFeatureRenderer();
            return featureRend;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    private void createDefaultSymbol()
    {
        boolean verbose = ADFGPException.verbose;
        EsriGeometryType gtype;
        String color = null;

        gtype = param.getGeometryType();
        if (gtype == null)
            return;

        color = param.paramInfo.getDirection() == EsriGPParameterDirection.esriGPParameterDirectionInput
                ? loadedMsg2[5] : loadedMsg2[6];
        do
        {
            if (gtype == EsriGeometryType.esriGeometryPoint ||
                        gtype == EsriGeometryType.esriGeometryMultipoint)
            {
                WebSimpleMarkerSymbol msym = new WebSimpleMarkerSymbol();

                msym.setMarkerType(WebSimpleMarkerSymbol.CIRCLE);
                msym.setWidth(10);
                msym.setColor(color);
                msym.setTransparency(0.5);
                symbol = msym;
                if (!verbose)
                    break;
            }

            if (gtype == EsriGeometryType.esriGeometryPolyline)
            {
                WebSimpleLineSymbol lsym = new WebSimpleLineSymbol();

                lsym.setWidth(5);
                lsym.setColor(color);
                lsym.setTransparency(0.5);
                symbol = lsym;
                if (!verbose)
                    break;
            }

            if (gtype == EsriGeometryType.esriGeometryPolygon)
            {
                WebSimplePolygonSymbol psym = new WebSimplePolygonSymbol();

                psym.setBoundaryColor(color);
                psym.setBoundaryWidth(0);
                psym.setFillType(loadedMsg2[4]);
                psym.setFillColor(color);
                psym.setFillTransparency(0.5);
                symbol = psym;
            }
        } while (false);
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

    private static final String reservedText = decodeChars(toXorChars(""));
    private static final String secondReservedText = decodeChars(toXorChars(""));

    private static String[] loadedMsg2 =
            {
                    decodeChars(toXorChars("")),
                    decodeChars(toXorChars("")),
                    decodeChars(toXorChars("")),
                    decodeChars(toXorChars("")),
                    decodeChars(toXorChars("")),
                    decodeChars(toXorChars("")),
                    decodeChars(toXorChars("")),
                    decodeChars(toXorChars("")),
                    decodeChars(toXorChars("")),
                    decodeChars(toXorChars("")),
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

        cs[0] ^= 115;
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
            cs[i] ^= (j == 3) ? 83 :
                    (j == 2) ? 45 :
                            (j == 1) ? 25 :
                                    (j == 0) ? 85 :
                                            115;
            ++i;
            if ((k = (len)) != 0)
                f = 1;
        }

        return new String(cs).intern();
    }
}
