package com.esri.adf.web.ags.data.query;

import com.esri.adf.web.ags.data.AGSMapFunctionality;
import com.esri.adf.web.ags.data.AGSMapResource;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.WebLayerInfo;
import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.data.geometry.WebGeometry;
import com.esri.adf.web.data.geometry.WebPath;
import com.esri.adf.web.data.geometry.WebPoint;
import com.esri.adf.web.data.geometry.WebPolygon;
import com.esri.adf.web.data.geometry.WebPolyline;
import com.esri.adf.web.data.geometry.WebRing;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.data.query.QueryFunctionality;
import com.esri.adf.web.data.query.QueryResult;
import com.esri.arcgisws.EnvelopeN;
import com.esri.arcgisws.Geometry;
import com.esri.arcgisws.MapLayerInfo;
import com.esri.arcgisws.Path;
import com.esri.arcgisws.Point;
import com.esri.arcgisws.PointN;
import com.esri.arcgisws.PolygonN;
import com.esri.arcgisws.PolylineN;
import com.esri.arcgisws.PropertySetProperty;
import com.esri.arcgisws.Ring;
import com.esri.arcgisws.SpatialReference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Query functionality for use with query results for ArcGIS Server data.
 */
public class AGSQueryFunctionality extends QueryFunctionality {

private static final Logger logger = Logger.getLogger(fromXorChars(toXorChars("")));

        private AGSMapResource mapResource = null;
        private AGSMapFunctionality mapFunctionality = null;
        private ArrayList queryLayers = new ArrayList();
        private static String[] strings = {
       fromXorChars(toXorChars("")),
       fromXorChars(toXorChars("")),
       fromXorChars(toXorChars("")),
       fromXorChars(toXorChars("")),
       fromXorChars(toXorChars("")),
       fromXorChars(toXorChars(""))};
                
     /**
     * Constructs ADF Web Data Functionality with an ArcGIS Server data provider.
     */
    public AGSQueryFunctionality()
    {
        super();
      int j = counter;
        logger.fine(strings[2]);

        addFindCriteriaHandler(strings[5], new AGSTextCriteriaHandler());
        addFindCriteriaHandler(strings[4], new AGSIdentifyCriteriaHandler());
        addFindCriteriaHandler(strings[3],
        new AGSPredefinedQueryCriteriaHandler());
        if(j != 0)WebGeometry.counter++;
    }
        /**
     * Initializes ADF Web Data Functionality.
     * @param resource ArcGIS Server Map Resource.
     */
    public void initFunctionality(GISResource resource)
    {
    	int i = counter;
        if(logger.isLoggable(Level.FINE))
            logger.fine(strings[0] + resource + "");
        mapResource = (AGSMapResource)resource;
        mapFunctionality = (AGSMapFunctionality)mapResource.getFunctionality(strings[1]);
        queryLayers.clear();
        MapLayerInfo layerInfos[] = mapFunctionality.getLayerInfos();
        for(int j = 0; j < layerInfos.length; j++)
        {
            if(layerInfos[j].isIsFeatureLayer())
                queryLayers.add(new WebLayerInfo(layerInfos[j].getLayerID(), layerInfos[j].getName(), mapResource));
            if(i != 0)break;
        }
        if(WebGeometry.counter != 0)
        {
            i++;
            counter = i;
        }
    }

    public List getQueryLayers()
    {
        return queryLayers;
    }

    public void destroyFunctionality()
    {
    }
            
     protected void setHighlightGeometryAndExtent(Geometry geom, QueryResult result)
    {
        setHighlightGeometryAndExtent(geom, result, null);
    }
        
    protected void setHighlightGeometryAndExtent(Geometry geom, QueryResult result, SpatialReference defaultSR)
    {
      int j = counter;
        WebSpatialReference geomSR = AGSUtil.fromAGSSpatialReference(defaultSR);
        if((geom instanceof PointN))
        {
            PointN pointGeom = (PointN)geom;
            geomSR = geomSR != null ? geomSR : AGSUtil.fromAGSSpatialReference(pointGeom.getSpatialReference());
            if(geomSR == null)
                geomSR = mapResource.getDefaultSpatialReference();
            WebPoint wPoint = new WebPoint(pointGeom.getX(), pointGeom.getY(), geomSR);
            result.setHighlightGeometry(wPoint);
            if(j == 0)return;
        }
        if((geom instanceof PolygonN))
        {
            PolygonN polyGeom = (PolygonN)geom;
            geomSR = geomSR != null ? geomSR : AGSUtil.fromAGSSpatialReference(polyGeom.getSpatialReference());
            if(geomSR == null)
                geomSR = mapResource.getDefaultSpatialReference();
            WebPolygon webPoly = new WebPolygon(geomSR);
            WebRing webRing = null;
            WebPoint webPoint = null;
            Ring rings[] = polyGeom.getRingArray();
            for(int i = 0; i < rings.length; i++)
            {
                webRing = new WebRing(geomSR);
                Point points[] = rings[i].getPointArray();
                for(int k = 0; k < points.length; k++)
                {
                    PointN pointN = (PointN) points[k];
                    webPoint = new WebPoint(pointN.getX(), pointN.getY(), geomSR);
                    webRing.addPoint(webPoint);
                    if(j != 0)break;
                }

                webPoly.addRing(webRing);
                if(j != 0)break;
            }

            result.setHighlightGeometry(webPoly);
            EnvelopeN ext = (EnvelopeN)polyGeom.getExtent();
            result.setExtent(new WebExtent(ext.getXMin(), ext.getYMin(), ext.getXMax(), ext.getYMax(), geomSR));
            if(j == 0)return;
        }
        if((geom instanceof PolylineN))
        {
            PolylineN polyLineGeom = (PolylineN)geom;
            geomSR = geomSR != null ? geomSR : AGSUtil.fromAGSSpatialReference(polyLineGeom.getSpatialReference());
            if(geomSR == null)
                geomSR = mapResource.getDefaultSpatialReference();
            WebPolyline polyLine = new WebPolyline(geomSR);
            WebPath path = null;
            WebPoint webPoint = null;
            Path paths[] = polyLineGeom.getPathArray();
            for(int i = 0; i < paths.length; i++)
            {
                path = new WebPath();
                path.setSpatialReference(geomSR);
                Point points[] = paths[i].getPointArray();
                for(int k = 0; k < points.length; k++)
                {
                    PointN pointN = (PointN) points[k];
                    webPoint = new WebPoint(pointN.getX(), pointN.getY(), geomSR);
                    path.addPoint(webPoint);
                    if(j != 0)break;
                }

                polyLine.addPath(path);
                if(j != 0)break;
            }

            result.setHighlightGeometry(polyLine);
            EnvelopeN ext = (EnvelopeN)polyLineGeom.getExtent();
            result.setExtent(new WebExtent(ext.getXMin(), ext.getYMin(), ext.getXMax(), ext.getYMax(), geomSR));
        }
    }        
        /** Sets the details map from the <tt>PropertySet</tt> object set */
        protected void setDetails(PropertySetProperty psa[], QueryResult result)
        {
          int j = counter;
          if((psa != null) && (psa.length > 0))
          {
              LinkedHashMap attMap = new LinkedHashMap(psa.length);
              for(int i = 0; i < psa.length; i++)
              {
                  Object key = psa[i].getKey();
                  Object value = psa[i].getValue();
                  attMap.put(key, value);
                  if(j != 0)break;
              }

              result.setDetails(attMap);
          } else
          {
              result.setDetails(null);
          }
        }
        
        /*
        * Get the map resource associated with this functionality
        */
       public GISResource getResource()
       {
           return mapResource;
       }
       
       protected WebLayerInfo getLayer(int layerId)
       {
        for(Iterator ii = queryLayers.iterator(); ii.hasNext();)
        {
            WebLayerInfo webLayerInfo = (WebLayerInfo)ii.next();
            if(layerId == webLayerInfo.getId())
                return webLayerInfo;
        }
        return null;           
       }

       public AGSMapFunctionality getMapFunctionality()
       {
           return mapFunctionality;
       }
       
  static Class loadClass(String s)
  {
    try
    {
        return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // Strings of a single character carry an extra mask on their first character
  private static char[] toXorChars(String s)
  {
    char ac[] = s.toCharArray();
    int length;
    do
    {
        length = ac.length;
        if(length != 1) {
            return ac;
        }
    } while(length == 0);

    ac[0] = (char)(ac[0] ^ 0x48);
    return ac;
  }

  // Each character is masked with a key that cycles every five positions
  private static String fromXorChars(char ac[])
  {
      char ac1[] = ac;
      int i = 0;
      while (i < ac1.length)
      {
          int a = 0;
          switch(i % 5)
          {
          case 0:
              a = '(';
              break;

          case 1:
              a = 'x';
              break;

          case 2:
              a = '!';
              break;

          case 3:
              a = 3;
              break;
          default:
              a = 'H';
              break;
          }
          ac1[i] = (char)(ac1[i] ^ a);
          i++;
      }

      return (new String(ac1)).intern();
  }
  public static int counter;

}
