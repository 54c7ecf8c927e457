package com.esri.adf.web.ags.data.query;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.data.AGSMapFunctionality;
import com.esri.adf.web.ags.data.AGSMapResource;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.WebLayerInfo;
import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.data.geometry.WebGeometry;
import com.esri.adf.web.data.geometry.WebPoint;
import com.esri.adf.web.data.geometry.WebPolygon;
import com.esri.adf.web.data.query.IdentifyCriteria;
import com.esri.adf.web.data.query.QueryCriteria;
import com.esri.adf.web.data.query.QueryCriteriaHandler;
import com.esri.adf.web.data.query.QueryFunctionality;
import com.esri.adf.web.data.query.QueryResult;
import com.esri.adf.web.data.query.WebQuery;
import com.esri.arcgisws.EsriIdentifyOption;
import com.esri.arcgisws.Geometry;
import com.esri.arcgisws.MapServerIdentifyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles IdentifyCriteria for ArcGIS Server.
 *
 */
public class AGSIdentifyCriteriaHandler implements QueryCriteriaHandler
{
    private static final Logger logger;

    static Class loggerClass;

    private static String[] strings = {
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars(""))
    };

    static
    {
        logger = Logger.getLogger(decode(toChars("")));
    }

    public List handleCriteria(QueryCriteria criteria, List layerInfos, WebQuery webQuery, QueryFunctionality qf)
    {
        if (logger.isLoggable(Level.FINE))
            logger.fine(strings[3] + criteria + strings[6] + layerInfos + "");

        if (criteria == null || layerInfos == null || webQuery == null || qf == null)
            return Collections.EMPTY_LIST;

        if (!(qf instanceof AGSQueryFunctionality))
        {
            logger.warning(strings[4] + qf.getClass().getName());
            return Collections.EMPTY_LIST;
        }

        if (!(criteria instanceof IdentifyCriteria))
        {
            logger.warning(strings[5] + criteria.getClass().getName());
            return Collections.EMPTY_LIST;
        }

        if (criteria.getMaxRecordCount() == 0)
            return Collections.EMPTY_LIST;

        return identify((IdentifyCriteria)criteria, layerInfos, webQuery, (AGSQueryFunctionality)qf);
    }

    protected List identify(IdentifyCriteria criteria, List layerInfos, WebQuery webQuery, AGSQueryFunctionality qf)
    {
        try {
            // get the identify point
            WebGeometry queryFor = criteria.getWebGeometry(qf.getResource().getDefaultSpatialReference());
            if (queryFor == null ||
                ((queryFor instanceof WebPoint == false) && (queryFor instanceof WebExtent == false) && (queryFor instanceof WebPolygon == false)))
                return Collections.EMPTY_LIST;

            // get list of layer IDs to query
            if (layerInfos == null || webQuery == null)
                return Collections.EMPTY_LIST;
            int n = layerInfos.size();

            // create AGS objects for identify params
            Geometry agsGeom = AGSUtil.toAGSGeometry(queryFor);
            int[] layers = new int[n];
            for (int i = 0; i < n; i++)
                layers[i] = ((WebLayerInfo)layerInfos.get(i)).getId();

            AGSMapResource resource = (AGSMapResource)qf.getResource();
            AGSMapFunctionality mapFunc = qf.getMapFunctionality();

            logger.fine(strings[1]);
            MapServerIdentifyResult[] res = resource.getMapServer().identify(
                    mapFunc.getMapDescription(),
                    mapFunc.getImageDescription().getImageDisplay(),
                    agsGeom,
                    criteria.getTolerance(),
                    EsriIdentifyOption.esriIdentifyAllLayers,
                    layers);

            if (logger.isLoggable(Level.FINE))
                logger.fine(strings[0] + (res == null ? 0 : res.length) + "");

            // parse result
            if (res == null || res.length <= 0)
                return Collections.EMPTY_LIST;

            List list = new ArrayList(res.length);
            for (int i = 0; i < res.length; i++)
            {
                QueryResult result = new QueryResult();
                result.setWebQuery(webQuery);
                result.setName(res[i].getName());
                WebLayerInfo li = qf.getLayer(res[i].getLayerID());
                result.setLayer(li);

                // details
                if (criteria.isFetchResultDetails())
                    qf.setDetails(res[i].getProperties().getPropertyArray(), result);

                qf.setHighlightGeometryAndExtent(res[i].getShape(), result);

                list.add(result);
            }
            return list;
        } catch (Exception e) {
            throw new ADFAGSException(strings[2], e);
        }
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
            chars[0] ^= 0x7c;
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
                    key = 7;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 110;
                    break;
                default:
                    key = 124;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
