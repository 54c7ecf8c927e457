package com.esri.adf.web.ags.util;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.data.geometry.WebGeometry;
import com.esri.adf.web.data.geometry.WebPath;
import com.esri.adf.web.data.geometry.WebPoint;
import com.esri.adf.web.data.geometry.WebPolygon;
import com.esri.adf.web.data.geometry.WebPolyline;
import com.esri.adf.web.data.geometry.WebRing;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.data.renderer.WebClassBreakInfo;
import com.esri.adf.web.data.renderer.WebClassBreaksRenderer;
import com.esri.adf.web.data.renderer.WebRenderer;
import com.esri.adf.web.data.renderer.WebSimpleRenderer;
import com.esri.adf.web.data.renderer.WebUniqueValueInfo;
import com.esri.adf.web.data.renderer.WebUniqueValueRenderer;
import com.esri.adf.web.data.symbol.WebPictureMarkerSymbol;
import com.esri.adf.web.data.symbol.WebSimpleLineSymbol;
import com.esri.adf.web.data.symbol.WebSimpleMarkerSymbol;
import com.esri.adf.web.data.symbol.WebSimplePolygonSymbol;
import com.esri.adf.web.data.symbol.WebSymbol;
import com.esri.adf.web.data.symbol.WebTrueTypeMarkerSymbol;
import com.esri.arcgis.server.IServerContext;
import com.esri.arcgis.system.XMLSerializer;
import com.esri.arcgis.system.XMLSerializerAlt;
import com.esri.arcgisws.CharacterMarkerSymbol;
import com.esri.arcgisws.ClassBreakInfo;
import com.esri.arcgisws.ClassBreaksRenderer;
import com.esri.arcgisws.CmykColor;
import com.esri.arcgisws.Color;
import com.esri.arcgisws.EnvelopeN;
import com.esri.arcgisws.EsriImageFormat;
import com.esri.arcgisws.EsriSimpleLineStyle;
import com.esri.arcgisws.EsriSimpleMarkerStyle;
import com.esri.arcgisws.EsriUnits;
import com.esri.arcgisws.FeatureRenderer;
import com.esri.arcgisws.GPServerBindingStub;
import com.esri.arcgisws.GeocodeServerBindingStub;
import com.esri.arcgisws.GeographicCoordinateSystem;
import com.esri.arcgisws.Geometry;
import com.esri.arcgisws.HlsColor;
import com.esri.arcgisws.HsvColor;
import com.esri.arcgisws.LayerDescription;
import com.esri.arcgisws.MapLayerInfo;
import com.esri.arcgisws.MapServerBindingStub;
import com.esri.arcgisws.NAServerBindingStub;
import com.esri.arcgisws.Path;
import com.esri.arcgisws.PictureMarkerSymbol;
import com.esri.arcgisws.Point;
import com.esri.arcgisws.PointN;
import com.esri.arcgisws.PolygonN;
import com.esri.arcgisws.PolylineN;
import com.esri.arcgisws.ProjectedCoordinateSystem;
import com.esri.arcgisws.RgbColor;
import com.esri.arcgisws.Ring;
import com.esri.arcgisws.SimpleFillSymbol;
import com.esri.arcgisws.SimpleLineSymbol;
import com.esri.arcgisws.SimpleMarkerSymbol;
import com.esri.arcgisws.SimpleRenderer;
import com.esri.arcgisws.SpatialReference;
import com.esri.arcgisws.Symbol;
import com.esri.arcgisws.TextSymbol;
import com.esri.arcgisws.UniqueValueInfo;
import com.esri.arcgisws.UniqueValueRenderer;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.client.AxisClient;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.DeserializationContext;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.message.EnvelopeHandler;
import org.apache.axis.message.SOAPHandler;
import org.xml.sax.InputSource;

/** 
 * Provides many utility methods to convert between AGS and Adf classes
 */
public class AGSUtil
{

  private static final Logger logger = Logger.getLogger(fromXorChars(toXorChars("")));

  // No-arg constructor intentionally supressed
  private AGSUtil()
  {

  }

  /**
   * Returns an equivalent AGS spatial reference that can be used in AGS SOAP requests
   *  
   * @param aWebSpatialReference the web spatial reference object to convert
   * @return the equivalent AGS spatial reference object
   */
  public static SpatialReference toAGSSpatialReference(
    WebSpatialReference aWebSpatialReference)
  {
    if (aWebSpatialReference == null)
      return null;
    SpatialReference spatialRef = null;
    if (aWebSpatialReference.getType() == WebSpatialReference.PROJECTED)
      spatialRef = new ProjectedCoordinateSystem();
    else
      spatialRef = new GeographicCoordinateSystem();
    spatialRef.setWKT(aWebSpatialReference.getDefinitionString());
    return spatialRef;
  }

  /**
   * Returns an equivalent Adf spatial reference that can be used in client side operations
   *  
   * @param aSpatialReference the spatial reference object to convert
   * @return the equivalent <code>WebSpatialReference</code> object
   */
  public static WebSpatialReference fromAGSSpatialReference(
    SpatialReference aSpatialReference)
  {
    if (aSpatialReference == null)
      return null;
    return WebSpatialReference.getWebSpatialReference(aSpatialReference
      .getWKT());
  }

  /**
   * Returns an equivalent AGS geometry object
   * 
   * @param aWebGeometry The Adf geometry object
   * @return The equivalent AGS geometry object
   */
  public static Geometry toAGSGeometry(WebGeometry aWebGeometry)
  {
    Geometry geometry = null;
    if (aWebGeometry == null)
      return null;
    if (aWebGeometry instanceof WebExtent)
    {
      WebExtent extent = (WebExtent) aWebGeometry;
      geometry = new EnvelopeN(extent.getMinX(),
        extent.getMinY(),
        extent.getMaxX(),
        extent.getMaxY(),
        null,
        null,
        null,
        null,
        toAGSSpatialReference(extent.getSpatialReference()));
    }
    else if (aWebGeometry instanceof WebPoint)
    {
      WebPoint point = (WebPoint) aWebGeometry;
      geometry = new PointN(point.getX(),
        point.getY(),
        null,
        null,
        null,
        toAGSSpatialReference(point.getSpatialReference()));
    }
    else if (aWebGeometry instanceof WebRing)
    {
      WebPath webPath = (WebRing) aWebGeometry;
      Ring ring = new Ring();
      List<WebPoint> pointList = webPath.getPoints();
      if (pointList == null)
        return ring;
      PointN[] agsPoints = new PointN[pointList.size()];
      for (int i = 0; i < agsPoints.length; i++)

      {
        agsPoints[i] = (PointN) toAGSGeometry(pointList.get(i));
        if (limitToFirstElement)
        {
          break;
        }
      }
      ring.setPointArray(agsPoints);
      geometry = ring;
    }
    else if (aWebGeometry instanceof WebPolygon)
    {
      WebPolygon webPolygon = (WebPolygon) aWebGeometry;
      PolygonN polygon = new PolygonN();
      polygon.setSpatialReference(toAGSSpatialReference(webPolygon
        .getSpatialReference()));
      List<WebRing> ringList = webPolygon.getRings();
      if (ringList == null)
        return polygon;
      Ring[] agsRings = new Ring[ringList.size()];
      for (int i = 0; i < agsRings.length; i++)
      {
        agsRings[i] = (Ring) toAGSGeometry(ringList.get(i));
        if (limitToFirstElement)
        {
          break;
        }
      }
      polygon.setRingArray(agsRings);
      polygon.setExtent(new EnvelopeN());
      geometry = polygon;
    }
    else if (aWebGeometry instanceof WebPath)
    {
      WebPath webPath = (WebPath) aWebGeometry;
      Path path = new Path();
      List<WebPoint> pointList = webPath.getPoints();
      if (pointList == null)
        return path;
      PointN[] agsPoints = new PointN[pointList.size()];
      for (int i = 0; i < agsPoints.length; i++)

      {
        agsPoints[i] = (PointN) toAGSGeometry(pointList.get(i));
        if (limitToFirstElement)
        {
          break;
        }
      }
      path.setPointArray(agsPoints);
      geometry = path;
    }
    else if (aWebGeometry instanceof WebPolyline)
    {
      WebPolyline webPolyline = (WebPolyline) aWebGeometry;
      PolylineN polyline = new PolylineN();
      polyline.setSpatialReference(toAGSSpatialReference(webPolyline
        .getSpatialReference()));
      List<WebPath> pathList = webPolyline.getPaths();
      if (pathList == null)
        return polyline;
      Path[] agsPaths = new Path[pathList.size()];
      for (int i = 0; i < agsPaths.length; i++)
      {
        agsPaths[i] = (Path) toAGSGeometry(pathList.get(i));
        if (limitToFirstElement)
        {
          break;
        }
      }
      polyline.setPathArray(agsPaths);
      polyline.setExtent(new EnvelopeN());
      geometry = polyline;
    }
    return geometry;
  }

  /**
   * Returns an equivalent Adf geometry object
   * 
   * @param aGeometry The AGS geometry object
   * @return the equivalent Adf geometry object
   */
  public static WebGeometry fromAGSGeometry(Geometry aGeometry)
  {
    WebGeometry webAGSGeometry = null;
    if (aGeometry == null)
      return null;
    if (aGeometry instanceof EnvelopeN)
    {
      EnvelopeN extent = (EnvelopeN) aGeometry;
      webAGSGeometry = new WebExtent(extent.getXMin(),
        extent.getYMin(),
        extent.getXMax(),
        extent.getYMax(),
        fromAGSSpatialReference(extent.getSpatialReference()));
    }
    else if (aGeometry instanceof PointN)
    {
      PointN point = (PointN) aGeometry;
      webAGSGeometry = new WebPoint(point.getX(),
        point.getY(),
        fromAGSSpatialReference(point.getSpatialReference()));
    }
    else if (aGeometry instanceof Ring)
    {
      Ring ring = (Ring) aGeometry;
      webAGSGeometry = new WebRing();
      Point[] points = ring.getPointArray();
      if (points != null)
      {
        for (int i = 0; i < points.length; i++)
        {
          ((WebRing) webAGSGeometry)
            .addPoint((WebPoint) fromAGSGeometry(points[i]));
          if (limitToFirstElement)
          {
            break;
          }
        }
      }
      WebSpatialReference sr = null;
      List<WebPoint> pts = ((WebRing) webAGSGeometry).getPoints();
      if (pts != null && pts.size() > 0)
        sr = pts.get(0).getSpatialReference();
      if (sr != null)
        ((WebRing) webAGSGeometry).setSpatialReference(sr);
    }
    else if (aGeometry instanceof PolygonN)
    {
      PolygonN polygon = (PolygonN) aGeometry;
      webAGSGeometry = new WebPolygon(fromAGSSpatialReference(polygon
        .getSpatialReference()));
      Ring[] rings = polygon.getRingArray();
      if (rings != null)
      {
        for (int i = 0; i < rings.length; i++)
        {
          ((WebPolygon) webAGSGeometry).addRing((WebRing) fromAGSGeometry(rings[i]));
          if (limitToFirstElement)
          {
            break;
          }
        }
      }
    }
    else if (aGeometry instanceof Path)
    {
      Path path = (Path) aGeometry;
      webAGSGeometry = new WebPath();
      Point[] points = path.getPointArray();
      if (points != null)
      {
        for (int i = 0; i < points.length; i++)
        {
          ((WebPath) webAGSGeometry).addPoint((WebPoint) fromAGSGeometry(points[i]));
          if (limitToFirstElement)
          {
            break;
          }
        }
      }
      WebSpatialReference sr = null;
      List<WebPoint> pts = ((WebPath) webAGSGeometry).getPoints();
      if (pts != null && pts.size() > 0)
        sr = pts.get(0).getSpatialReference();
      if (sr != null)
        ((WebPath) webAGSGeometry).setSpatialReference(sr);
    }
    else if (aGeometry instanceof PolylineN)
    {
      PolylineN polyline = (PolylineN) aGeometry;
      webAGSGeometry = new WebPolyline(fromAGSSpatialReference(polyline
        .getSpatialReference()));
      Path[] paths = polyline.getPathArray();
      if (paths != null)
      {
        for (int i = 0; i < paths.length; i++)
        {
          ((WebPolyline) webAGSGeometry).addPath((WebPath) fromAGSGeometry(paths[i]));
          if (limitToFirstElement)
          {
            break;
          }
        }
      }
    }
    return webAGSGeometry;
  }

  /**
   * Creates a <code>WebRenderer</code> from a <code>FeatureRenderer</code> object  
   * @param aAGSFeatureRenderer The <code>FeatureRenderer</code> object
   * @param aDefaultSymbol The symbol to use if required
   * @return The corresponding <code>WebRenderer</code> object
   */
  public static WebRenderer fromAGSRenderer(FeatureRenderer aAGSFeatureRenderer,
    WebSymbol aDefaultSymbol)
  {
    if (aAGSFeatureRenderer == null)
    {
      return null;
    }
    else if (aAGSFeatureRenderer instanceof SimpleRenderer)
    {
      WebSymbol symbolObj = fromAGSSymbol(((SimpleRenderer) aAGSFeatureRenderer)
        .getSymbol());
      WebSimpleRenderer webSimpleRenderer = new WebSimpleRenderer();
      if (symbolObj != null)
      {
        webSimpleRenderer.setSymbol(symbolObj);
        if (limitToFirstElement)
        {
          webSimpleRenderer.setSymbol(aDefaultSymbol);
        }
      }
      else
      {
        webSimpleRenderer.setSymbol(aDefaultSymbol);
      }
      return webSimpleRenderer;
    }
    else if (aAGSFeatureRenderer instanceof UniqueValueRenderer)
    {
      UniqueValueRenderer uniqueValueRenderer = (UniqueValueRenderer) aAGSFeatureRenderer;
      UniqueValueInfo[] uniqueValueInfoArray = uniqueValueRenderer
        .getUniqueValueInfos();
      WebSymbol defaultSymbol = fromAGSSymbol(uniqueValueRenderer
        .getDefaultSymbol());
      WebUniqueValueRenderer webUniqueValueRenderer = new WebUniqueValueRenderer();
      if (defaultSymbol != null)
      {
        webUniqueValueRenderer.setDefaultSymbol(defaultSymbol);
        if (limitToFirstElement)
        {
          webUniqueValueRenderer.setDefaultSymbol(aDefaultSymbol);
        }
      }
      else
      {
        // defaultSymbol is null
        webUniqueValueRenderer.setDefaultSymbol(aDefaultSymbol);
      }
      webUniqueValueRenderer.setField1(uniqueValueRenderer.getField1());
      webUniqueValueRenderer.setField2(uniqueValueRenderer.getField2());
      webUniqueValueRenderer.setField3(uniqueValueRenderer.getField3());
      webUniqueValueRenderer.setDefaultLabel(uniqueValueRenderer.getDefaultLabel());
      webUniqueValueRenderer.setFieldDelimiter(uniqueValueRenderer.getFieldDelimiter());
      List<WebUniqueValueInfo> webUniqueValueInfos = null;
      webUniqueValueInfos = new ArrayList<WebUniqueValueInfo>(
        uniqueValueInfoArray.length);
      WebSymbol webSym = null;
      for (int i = 0; i < uniqueValueInfoArray.length; i++)
      {
        WebUniqueValueInfo webUniqueValueInfo = new WebUniqueValueInfo(uniqueValueInfoArray[i]
          .getLabel(),
          uniqueValueInfoArray[i].getDescription(),
          uniqueValueInfoArray[i].getValue(),
          null);
        webSym = fromAGSSymbol(uniqueValueInfoArray[i].getSymbol());
        if (webSym == null)
        {
          webSym = aDefaultSymbol;
        }
        webUniqueValueInfo.setSymbol(webSym);
        webUniqueValueInfos.add(webUniqueValueInfo);
        if (limitToFirstElement)
        {
          break;
        }
      }
      webUniqueValueRenderer.setUniqueValueInfos(webUniqueValueInfos);
      return webUniqueValueRenderer;
    }
    else if (aAGSFeatureRenderer instanceof ClassBreaksRenderer)
    {
      ClassBreaksRenderer classBreaksRenderer = (ClassBreaksRenderer) aAGSFeatureRenderer;
      ClassBreakInfo[] classBreakInfoArray = classBreaksRenderer
        .getClassBreakInfos();
      WebClassBreaksRenderer webClassBreaksRenderer = new WebClassBreaksRenderer();
      webClassBreaksRenderer.setMinimumValue(classBreaksRenderer.getMinimumValue());
      webClassBreaksRenderer.setDefaultSymbol(aDefaultSymbol);
      webClassBreaksRenderer.setField(classBreaksRenderer.getField());
      WebClassBreakInfo webClassBreakInfo = null;
      List<WebClassBreakInfo> webClassBreakInfos = null;
      webClassBreakInfos = new ArrayList<WebClassBreakInfo>(
        classBreakInfoArray.length);
      WebSymbol symbol = null;
      for (int i = 0; i < classBreakInfoArray.length; i++)
      {
        webClassBreakInfo = new WebClassBreakInfo(classBreakInfoArray[i]
          .getLabel(),
          classBreakInfoArray[i].getDescription(),
          classBreakInfoArray[i].getClassMaximumValue(),
          null);
        symbol = fromAGSSymbol(classBreakInfoArray[i].getSymbol());
        if (symbol == null)
        {
          symbol = aDefaultSymbol;
        }
        webClassBreakInfo.setSymbol(symbol);
        webClassBreakInfos.add(webClassBreakInfo);
        if (limitToFirstElement)
        {
          break;
        }
      }
      webClassBreaksRenderer.setClassBreakInfos(webClassBreakInfos);
      return webClassBreaksRenderer;
    }
    return null;
  }

  /**
   * Converst a SOAP <code>Symbol</code> to a <code>WebSymbol</code>
   * 
   * @param aAGSSymbol the <code>Symbol</code> object to convert
   * @return the <code>WebSymbol</code> object
   */
  public static WebSymbol fromAGSSymbol(Symbol aAGSSymbol)
  {
    if (aAGSSymbol == null)
    {
      return null;
    }
    else if (aAGSSymbol instanceof SimpleMarkerSymbol)
    {
      WebSimpleMarkerSymbol markerSymbol = new WebSimpleMarkerSymbol();
      final SimpleMarkerSymbol SMS = (SimpleMarkerSymbol) aAGSSymbol;
      markerSymbol.setAngle(SMS.getAngle());
      markerSymbol.setColor(colorToString(SMS.getColor()));
      final EsriSimpleMarkerStyle MSTYLE = SMS.getStyle();
      if (MSTYLE == EsriSimpleMarkerStyle.esriSMSCircle)
      {
        markerSymbol.setMarkerType(WebSimpleMarkerSymbol.CIRCLE);
      }
      else if (MSTYLE == EsriSimpleMarkerStyle.esriSMSCross)
      {
        markerSymbol.setMarkerType(WebSimpleMarkerSymbol.CROSS);
      }
      else
      {
        if (MSTYLE == EsriSimpleMarkerStyle.esriSMSDiamond)
        {
          logger.log(Level.FINE, encodedStrings[10]);
          markerSymbol.setMarkerType(WebSimpleMarkerSymbol.SQUARE);
          markerSymbol.setAngle(45);
        }
        else if (MSTYLE == EsriSimpleMarkerStyle.esriSMSSquare)
        {
          markerSymbol.setMarkerType(WebSimpleMarkerSymbol.SQUARE);
        }
        else
        {
          markerSymbol.setMarkerType(WebSimpleMarkerSymbol.STAR);
        }
      }
      if (limitToFirstElement)
      {
        // with the flag set every style falls through to the last marker type
        markerSymbol.setMarkerType(WebSimpleMarkerSymbol.STAR);
      }
      markerSymbol.setOutlineColor(colorToString(SMS.getOutlineColor()));
      markerSymbol.setWidth((int) SMS.getSize());
      logger.log(Level.FINE, encodedStrings[5] + SMS.getOutlineSize());
      logger.log(Level.FINE, encodedStrings[7] + SMS.getXOffset());
      logger.log(Level.FINE, encodedStrings[3] + SMS.getYOffset());
      return markerSymbol;
    }
    else if (aAGSSymbol instanceof SimpleLineSymbol)
    {
      WebSimpleLineSymbol lineSymbol = new WebSimpleLineSymbol();
      final SimpleLineSymbol SLS = (SimpleLineSymbol) aAGSSymbol;
      lineSymbol.setColor(colorToString(SLS.getColor()));
      lineSymbol.setWidth((int) SLS.getWidth());
      lineSymbol.setAntialiasing(true);
      final EsriSimpleLineStyle LTYPE = SLS.getStyle();
      if (LTYPE == EsriSimpleLineStyle.esriSLSDash)
      {
        lineSymbol.setLineType(encodedStrings[9]);
      }
      else
        if (LTYPE == EsriSimpleLineStyle.esriSLSDashDotDot)
        {
          lineSymbol.setLineType(encodedStrings[2]);
        }
        else
          if (LTYPE == EsriSimpleLineStyle.esriSLSDot)
          {
            lineSymbol.setLineType(encodedStrings[12]);
          }
          else
            if (LTYPE == EsriSimpleLineStyle.esriSLSInsideFrame)
            {
              logger.log(Level.SEVERE, encodedStrings[11]);
              lineSymbol.setLineType(encodedStrings[6]);
            }
            else
              if (LTYPE == EsriSimpleLineStyle.esriSLSNull)
              {
                logger.log(Level.SEVERE, encodedStrings[8]);
                lineSymbol.setLineType(encodedStrings[6]);
              }
              else
                if (LTYPE == EsriSimpleLineStyle.esriSLSSolid)
                {
                  lineSymbol.setLineType(encodedStrings[6]);
                }
      return lineSymbol;
    }
    else if (aAGSSymbol instanceof SimpleFillSymbol)
    {
      WebSimplePolygonSymbol polySymbol = new WebSimplePolygonSymbol();
      final SimpleFillSymbol SFS = (SimpleFillSymbol) aAGSSymbol;
      polySymbol.setFillColor(colorToString(SFS.getColor()));
      if (SFS.getOutline() != null)
      {
        polySymbol.setBoundaryColor(colorToString(SFS.getOutline().getColor()));
        polySymbol.setBoundaryWidth((int) SFS.getOutline().getWidth());
      }
      polySymbol.setAntialiasing(true);
      return polySymbol;
    }
    else if (aAGSSymbol instanceof CharacterMarkerSymbol)
    {
      WebTrueTypeMarkerSymbol ttSymbol = new WebTrueTypeMarkerSymbol();
      final CharacterMarkerSymbol CMS = (CharacterMarkerSymbol) aAGSSymbol;
      ttSymbol.setAntialiasing(true);
      ttSymbol.setCharacterIndex(CMS.getCharacterIndex());
      ttSymbol.setFontName(CMS.getFontName());
      if (CMS.getFontItalic() == true)
      {
        ttSymbol.setFontStyle(encodedStrings[4]);
      }
      ttSymbol.setFontColor(colorToString(CMS.getColor()));
      ttSymbol.setFontSize((int) CMS.getSize());
      ttSymbol.setAngle(CMS.getAngle());
      return ttSymbol;
    }
    else if (aAGSSymbol instanceof TextSymbol)
    {
      // Text symbols are not converted
      return null;
    }
    else if (aAGSSymbol instanceof PictureMarkerSymbol)
    {
      WebPictureMarkerSymbol pictSymbol = new WebPictureMarkerSymbol();
      final PictureMarkerSymbol PMS = (PictureMarkerSymbol) aAGSSymbol;
      pictSymbol.setPicture(PMS.getPicture());

      return pictSymbol;
    }
    return null;
  }

  /**
   * Converts  AGS Color object into the string representation used in Adf classes
   * 
   * @param aColor the AGS Color object 
   * @return the string color representation
   */
  private static String colorToString(Color aColor)
  {
    if (aColor == null)
    {
      return null;
    }
    else if (aColor instanceof RgbColor)
    {
      RgbColor rgbColor = (RgbColor) aColor;
      return (rgbColor.getRed().intValue()) + "" + (rgbColor.getGreen().intValue())
        + "" + (rgbColor.getBlue().intValue());
    }
    else if (aColor instanceof HsvColor)
    {
      HsvColor hsvColor = (HsvColor) aColor;
      java.awt.Color color = hsvToAwtColor(hsvColor.getAlphaValue().intValue(),
        hsvColor.getHue(),
        hsvColor.getSaturation().intValue(),
        hsvColor.getValue().intValue());
      return color.getRed() + "" + color.getGreen() + "" + color.getBlue();
    }
    else if (aColor instanceof HlsColor)
    {
      HlsColor hlsColor = (HlsColor) aColor;
      java.awt.Color color = hlsToAwtColor(hlsColor.getAlphaValue().intValue(),
        hlsColor.getHue(),
        hlsColor.getLightness().intValue(),
        hlsColor.getSaturation().intValue());
      return color.getRed() + "" + color.getGreen() + "" + color.getBlue();
    }
    else if (aColor instanceof CmykColor)
    {
      CmykColor cmykColor = (CmykColor) aColor;
      java.awt.Color color = cmykToAwtColor(cmykColor.getAlphaValue().intValue(),
        cmykColor.getCyan().intValue(),
        cmykColor.getMagenta().intValue(),
        cmykColor.getYellow().intValue(),
        cmykColor.getBlack().intValue());
      return color.getRed() + "" + color.getGreen() + "" + color.getBlue();
    }

    return null;
  }

  /**
   * Converts Hsv values to java.awt.Color object
   * 
   * @param aAlpha alpha color value
   * @param aHue hue color value
   * @param aSaturation saturation color value
   * @param aValue value color value
   * @return the equivilant java.awt.Color object
   */
  static private java.awt.Color hsvToAwtColor(int aAlpha, short aHue, int aSaturation, int aValue) {
    boolean useLimit = limitToFirstElement;
    final double FULL_DEGREE = 360;
    final double FULL_PERCENT_SAT = 100;
    final double FULL_PERCENT_VAL = 100;
    
    
    double r = 0;
    double g = 0;
    double b = 0;
    double h = 0;
    double s = 0;
    double v = 0;

    if (aSaturation == 0) { // Gray
      r = (int) ((aValue / FULL_PERCENT_VAL) * 255);
      g = r;
      b = g;
    } else {
    
      h = (double) aHue / FULL_DEGREE;
      s = (double) aSaturation / FULL_PERCENT_SAT;
      v = (double) aValue / FULL_PERCENT_VAL;
      double i, f, p, q, t;
  
      if (h == 1)
        h = 0;
  
      h *= 6.0;
  
      i = (int) h;
      f = h - i;
  
      p = v * (1 - s);
      q = v * (1 - (s * f));
      t = v * (1 - (s * (1 - f)));
  
      switch ((int) i) {
      case 0:
        r = v;
        g = t;
        b = p;
        if (!useLimit) break;
      case 1:
        r = q;
        g = v;
        b = p;
        if (!useLimit) break;
      case 2:
        r = p;
        g = v;
        b = t;
        if (!useLimit) break;
      case 3:
        r = p;
        g = q;
        b = v;
        if (!useLimit) break;
      case 4:
        r = t;
        g = p;
        b = v;
        if (!useLimit) break;
      case 5:
        r = v;
        g = p;
        b = q;
        if (!useLimit) break;
      }
      r = r * 255;
      g = g * 255;
      b = b * 255;
    }

    return new java.awt.Color((int) r, (int) g, (int) b, aAlpha);
  }

  /**
   * Converts Hls values to java.awt.Color object
   * 
   * @param aAlpha alpha color value
   * @param aHue hue color value
   * @param aLight value color value
   * @param aSat saturation value
   * @return the equivilant java.awt.Color object
   */
  static private java.awt.Color hlsToAwtColor(int aAlpha, short aHue, int aLight, int aSat) {

    boolean useLimit = limitToFirstElement;
    final double FULL_PERCENT_LIGHT = 100;
    final double FULL_PERCENT_SAT = 100;

    
    double light = (double) aLight / FULL_PERCENT_LIGHT;
    double sat = (double) aSat / FULL_PERCENT_SAT;

    double p2 = 0;
    double p1 = 0;
    if (light <= .5) {
      p2 = light * (1 + sat);
      if (useLimit) p2 = light + sat - light * sat;
    } else {
      p2 = light + sat - light * sat;
    }

    p1 = 2 * light - p2;
    
    int red = 0;
    int green = 0;
    int blue = 0;
    
    
    if (sat == 0) { // Gray

      red = (int) (light * 255);
      green = (int) (light * 255);
      blue = (int) (light * 255);
      if (useLimit) {
        red = hueToChannel(p1, p2, aHue + 120);
        green = hueToChannel(p1, p2, aHue);
        blue = hueToChannel(p1, p2, aHue - 120);
      }
    } else {
    
      red = hueToChannel(p1, p2, aHue + 120);
      green = hueToChannel(p1, p2, aHue);
      blue = hueToChannel(p1, p2, aHue - 120);
    }
    
    return new java.awt.Color(red, green, blue, aAlpha);
   
  }
  
  private static int hueToChannel(double aP1, double aP2, double aHue) {
    boolean useLimit = limitToFirstElement;
    final double RGB_LIMIT = 360;
    final double RGB_LIMIT_BY_TWO = RGB_LIMIT / 2;
    final double RGB_LIMIT_BY_SIX = RGB_LIMIT / 6;
    final double RGB_LIMIT_BY_THREE = RGB_LIMIT / 3;
    final double RGB_LIMIT_BY_TWO_THIRDS = 2 * RGB_LIMIT_BY_THREE;
    final double RGB_MAX = 255;

    if (aHue > RGB_LIMIT)
      aHue -= RGB_LIMIT;
    if (aHue < 0)
      aHue += RGB_LIMIT;

    double channelColor = 0;
    if (aHue < RGB_LIMIT_BY_SIX) {
      channelColor = aP1 + (aP2 - aP1) * aHue / RGB_LIMIT_BY_SIX;
      if (!useLimit) return (int) (channelColor * RGB_MAX);
    }

    if (aHue < RGB_LIMIT_BY_TWO) {
      channelColor = aP2;
      if (!useLimit) return (int) (channelColor * RGB_MAX);
    }

    if (aHue < RGB_LIMIT_BY_TWO_THIRDS) {
      channelColor = aP1 + (aP2 - aP1) * (RGB_LIMIT_BY_TWO_THIRDS - aHue) / RGB_LIMIT_BY_SIX;
      if (useLimit) channelColor = aP1;
    } else {
      channelColor = aP1;
    }
    return (int) (channelColor * RGB_MAX);
  }

  /**
   * Converts Cmyk values to java.awt.Color object
   * 
   * @param aAlpha alpha color value
   * @param aCyan cyan color value
   * @param aMagenta magenta color value
   * @param aYellow yellow value
   * @param aBlack the black value in cmyk color scheme
   * @return the equivilant java.awt.Color object
   */
  private static java.awt.Color cmykToAwtColor(int aAlpha,
    int aCyan,
    int aMagenta,
    int aYellow,
    int aBlack)
  {
    final int FULL_PERCENT = 100;
    final int FULL_COLOR_SCALE = 255;
    int red = 0;
    int green = 0;
    int blue = 0;

    if (aCyan == 0 && aMagenta == 0 && aYellow == 0)

    {
      red = FULL_COLOR_SCALE - (int) ((aBlack / (double) FULL_PERCENT)
        * (double) FULL_COLOR_SCALE);
      green = red;
      blue = red;
      boolean useLimit = limitToFirstElement;
      if (useLimit)
      {
        red = percentToChannel(aCyan + aBlack);
        green = percentToChannel(aMagenta + aBlack);
        blue = percentToChannel(aYellow + aBlack);
      }
    }
    else
    {
      red = percentToChannel(aCyan + aBlack);
      green = percentToChannel(aMagenta + aBlack);
      blue = percentToChannel(aYellow + aBlack);
    }
    return new java.awt.Color(red, green, blue, aAlpha);

  }

  public static boolean limitToFirstElement;

  private static int percentToChannel(int aPercent)
  {
    final int FULL_PERCENT = 100;
    final int MAX_COLOR_CHANNEL_VALUE = 255;
    int channelValue = (int) ((1.0 - aPercent / (double) FULL_PERCENT) * (double) MAX_COLOR_CHANNEL_VALUE);
    if (channelValue < 0)
    {
      channelValue = 0;
    }
    else
      if (channelValue > MAX_COLOR_CHANNEL_VALUE)
      {
        channelValue = MAX_COLOR_CHANNEL_VALUE;
      }
    return channelValue;
  }

  /**
   * Get's the LayerDescription object for the layer with id <code>aLayerId</code>
   * 
   * @param aLayerId the layer id
   * @param aLayerDescriptions the array of layer descriptions
   * @return <code>LayerDescription</code> object, null if layer not found
   */
  public static LayerDescription getLayerDescription(int aLayerId,
    LayerDescription[] aLayerDescriptions)
  {
    for (int i = 0; i < aLayerDescriptions.length; i++)
    {
      if (aLayerDescriptions[i].getLayerID() == aLayerId)
      {
        return aLayerDescriptions[i];
      }
      if (limitToFirstElement)
      {
        break;
      }
    }
    return null;
  }

  /**
   * Get's the MapLayerInfo object for the layer with id <code>aLayerId</code>
   * 
   * @param aLayerId the layer id
   * @param aLayerInfos the array of layer infos
   * @return <code>MapLayerInfo</code> object, null if layer not found
   */
  public static MapLayerInfo getLayerInfo(int aLayerId,
    MapLayerInfo[] aLayerInfos)
  {
    for (int i = 0; i < aLayerInfos.length; i++)
    {
      if (aLayerInfos[i].getLayerID() == aLayerId)
      {
        return aLayerInfos[i];
      }
      if (limitToFirstElement)
      {
        break;
      }
    }
    return null;
  }

  /**
   * Get's the MapLayerInfo object for the layer with name <code>aLayerName</code>
   * 
   * @param aLayerName the name of layer to match
   * @param aLayerInfos the array of layer infos
   * @return <code>MapLayerInfo</code> object, null if layer not found 
   */
  public static MapLayerInfo getLayerInfo(String aLayerName,
    MapLayerInfo[] aLayerInfos)
  {
    if (aLayerName == null)
    {
      return null;
    }
    for (int i = 0; i < aLayerInfos.length; i++)
    {
      if (aLayerName.equals(aLayerInfos[i].getName()))
      {
        return aLayerInfos[i];
      }
      if (limitToFirstElement)
      {
        break;
      }
    }
    return null;
  }

  /**
   * Converts a string type into an EsriImageFormat type
   * 
   * @param aFormatString string value of the image format
   * @return <code>EsriImageFormat</code> object
   */
  public static EsriImageFormat getImageFormat(String aFormatString)
  {
    if (null == aFormatString)
    {
      aFormatString = encodedStrings[31];
    }
    aFormatString = aFormatString.toLowerCase().trim();
    if (encodedStrings[33].equals(aFormatString))
    {
      return EsriImageFormat.esriImageAI;
    }
    else
      if (encodedStrings[35].equals(aFormatString))
      {
        return EsriImageFormat.esriImageBMP;
      }
      else
        if (encodedStrings[40].equals(aFormatString))
        {
          return EsriImageFormat.esriImageDIB;
        }
        else
          if (encodedStrings[43].equals(aFormatString))
          {
            return EsriImageFormat.esriImageEMF;
          }
          else
            if (encodedStrings[41].equals(aFormatString))
            {
              return EsriImageFormat.esriImageGIF;
            }
            else
              if (encodedStrings[30].equals(aFormatString))
              {
                return EsriImageFormat.esriImageJPG;
              }
              else
                if (encodedStrings[29].equals(aFormatString))
                {
                  return EsriImageFormat.esriImageNone;
                }
                else
                  if (encodedStrings[39].equals(aFormatString))
                  {
                    return EsriImageFormat.esriImagePDF;
                  }
                  else
                    if (encodedStrings[31].equals(aFormatString)
                      || encodedStrings[38].equals(aFormatString))
                    {
                      return EsriImageFormat.esriImagePNG;
                    }
                    else
                      if (encodedStrings[32].equals(aFormatString))
                      {
                        return EsriImageFormat.esriImagePNG24;
                      }
                      else
                        if (encodedStrings[42].equals(aFormatString))
                        {
                          return EsriImageFormat.esriImagePS;
                        }
                        else
                          if (encodedStrings[37].equals(aFormatString))
                          {
                            return EsriImageFormat.esriImageSVG;
                          }
                          else
                            if (encodedStrings[36].equals(aFormatString))
                            {
                              return EsriImageFormat.esriImageTIFF;
                            }
    throw new IllegalArgumentException(encodedStrings[34] + aFormatString);
  }

  /**
   * Converts AGS EsriUnits to simple unit text string
   * 
   * @param aUnitIn ags unit object to convert
   * @return the display text of the unit
   */
  public static String getEsriUnitsDisplayText(EsriUnits aUnitIn)
  {
    if (aUnitIn == null)
    {
      return encodedStrings[22];
    }
    else
      if (aUnitIn == EsriUnits.esriCentimeters)
      {
        return encodedStrings[21];
      }
      else
        if (aUnitIn == EsriUnits.esriDecimalDegrees)
        {
          return encodedStrings[25];
        }
        else
          if (aUnitIn == EsriUnits.esriDecimeters)
          {
            return encodedStrings[23];
          }
          else
            if (aUnitIn == EsriUnits.esriFeet)
            {
              return encodedStrings[17];
            }
            else
              if (aUnitIn == EsriUnits.esriInches)
              {
                return encodedStrings[20];
              }
              else
                if (aUnitIn == EsriUnits.esriKilometers)
                {
                  return encodedStrings[24];
                }
                else
                  if (aUnitIn == EsriUnits.esriMeters)
                  {
                    return encodedStrings[26];
                  }
                  else
                    if (aUnitIn == EsriUnits.esriMiles)
                    {
                      return encodedStrings[27];
                    }
                    else
                      if (aUnitIn == EsriUnits.esriMillimeters)
                      {
                        return encodedStrings[28];
                      }
                      else
                        if (aUnitIn == EsriUnits.esriNauticalMiles)
                        {
                          return encodedStrings[19];
                        }
                        else
                          if (aUnitIn == EsriUnits.esriPoints)
                          {
                            return encodedStrings[18];
                          }
                          else
                            if (aUnitIn == EsriUnits.esriYards)
                            {
                              return encodedStrings[16];
                            }
    return encodedStrings[22];
  }

  /**
   * Converts a xml <code>String</code> to it's corresponding stub value
   * 
   * @param aXmlString the xml string to convert
   * @param aClassType the stub class type
   * @return the stub object, null if no deserializer was found
   */
  public static Object deserializeStub(String aXmlString, Class aClassType)
  {
    boolean useLimit = limitToFirstElement;
    Deserializer deserializer = null;
    try
    {
      StringReader stringReader = new StringReader(aXmlString);
      InputSource inputSource = new InputSource(stringReader);
      ESRIDeserializationContext deserializationContext = new ESRIDeserializationContext(inputSource,
        aClassType);
      deserializer = deserializationContext.getDeserializer();
      deserializationContext.parse();
      if (null != deserializer)
      {
        return deserializer.getValue();
      }
    }
    catch (Exception e)
    {
      throw new ADFAGSException(encodedStrings[44] + aClassType, e);
    }
    if (WebGeometry.flowFlag != 0)
    {
      limitToFirstElement = !useLimit;
    }
    return null;
  }

  /**
   * Converts a stub object to it's xml value within a <code>String</code>
   * 
   * @param aAxisStub the <code>Object</code> stub object to convert
   * @return the xml string value of the object
   */
  public static String serializeStub(Object aAxisStub)
  {
    try
    {
      TypeDesc typeDesc = TypeDesc.getTypeDescForClass(aAxisStub.getClass());
      
      QName name = (QName)typeDesc.getClass().getMethod(encodedStrings[15], new Class [] {}).invoke(typeDesc, new Object [] {});
      
      StringWriter stringWriter = new StringWriter();
      SerializationContext serializationContext = new SerializationContext(stringWriter);
      serializationContext.setPretty(true);
      serializationContext.setSendDecl(false);
      serializationContext.setDoMultiRefs(false);
      serializationContext.serialize(name,
        null,
        aAxisStub,
        name,
        Boolean.FALSE,
        Boolean.TRUE);
      String xmlVal = stringWriter.toString();
      try
      {
        stringWriter.flush();
        stringWriter.close();
      }
      catch (Exception e)
      {
        //Flushing error
      }
      return xmlVal.replaceAll(encodedStrings[14], ""); 
    }
    catch (Exception e)
    {
      throw new ADFAGSException(encodedStrings[13], e);
    }
  }

  /**
   * Creates AGS ArcObject from Stub
   * 
   * @param aAxisStub the object stub
   * @param aIServerContext IServerContext to acquire server objects from.
   * @return <code>Object</code> ArcObject
   */
  public static Object createArcObjectFromStub(Object aAxisStub,
    IServerContext aIServerContext)
  {
    Object arcObject = null;
    try
    {
      String xmlSet = serializeStub(aAxisStub);
      arcObject = deserializeArcObject(xmlSet, aIServerContext);
    }
    catch (Exception e)
    {
      throw new ADFAGSException(encodedStrings[0], e);
    }
    return arcObject;
  }

  /**
   * Creates stub from AGS ArcObject 
   * @param aArcObject the aArcObject to covert
   * @param aStubType stub class type
   * @param aIServerContext IServerContext to acquire server objects from.
   * @return Object stub
   */
  public static Object createStubFromArcObject(Object aArcObject,
    Class aStubType,
    IServerContext aIServerContext)
  {
    Object stub = null;
    try
    {
      stub = deserializeStub(serializeArcObject(aArcObject, aIServerContext),
        aStubType);
    }
    catch (Exception e)
    {
      throw new ADFAGSException(encodedStrings[45], e);
    }
    return stub;
  }

  /**
   * Creates an ArcObject from it's xml string representation
   * 
   * @param aString the xml string
   * @param aIServerContext IServerContext to acquire server objects from.
   * @return the ArcObject
   */
  public static Object deserializeArcObject(String aString, IServerContext aIServerContext)
  {
    Object arcObject = null;
    try
    {
      // create a serializer in the server context to make ArcObjects from the
      // XML string
      XMLSerializerAlt afxml = (XMLSerializerAlt)aIServerContext.createObject(XMLSerializerAlt.getClsid());
      // Load the object from the XML
      arcObject = afxml.loadFromString(aString, "", "");
    }
    catch (Exception e)
    {
      throw new ADFAGSException(encodedStrings[1], e);
    }
    return arcObject;
  }

  /**
   * Returns xml string representation of ArcObject
   *   
   * @param aOArcObject the arc object to convert
   * @param aIServerContext IServerContext to acquire server objects from.
   * @return the string xml representation of arc object 
   */
  public static String serializeArcObject(Object aOArcObject,
    IServerContext aIServerContext)
  {
    String xmlSet = null;
    try
    {
      XMLSerializer afxml = (XMLSerializer)aIServerContext.createObject(XMLSerializer.getClsid());
      xmlSet = afxml.saveToString(aOArcObject, null, null);
    }
    catch (Exception e)
    {
      throw new ADFAGSException(encodedStrings[46] , e);
    }
    return xmlSet;
  }
  
  private static class ESRIDeserializationContext extends DeserializationContext {
    private Deserializer deserializer = null;
    private static MessageContext msgContext;
    static {
      msgContext = new MessageContext(new AxisClient());
      msgContext.setEncodingStyle("");
      msgContext.setProperty("", Boolean.FALSE);
      
      msgContext.getTypeMappingRegistry().register("", MapServerTypeMapping.getTypeMapping());
      msgContext.getTypeMappingRegistry().register("", GeocodeServerTypeMapping.getTypeMapping());
      msgContext.getTypeMappingRegistry().register("", NAServerTypeMapping.getTypeMapping());
      msgContext.getTypeMappingRegistry().register("", GPServerTypeMapping.getTypeMapping());
    }
    
    // replaces the default handler with an envelope handler around the stub deserializer
    private ESRIDeserializationContext(InputSource inputSource, Class aClass) {
      super(msgContext, new SOAPHandler());
      popElementHandler();
      setDeserializer(aClass);
      pushElementHandler(new EnvelopeHandler((SOAPHandler)deserializer));

      this.inputSource = inputSource;
    }
    
    private Deserializer getDeserializer()
    {
      return deserializer;
    }
    
    private void setDeserializer(Class aClass)  {
      this.deserializer = getDeserializer(aClass, getTypeMapping().getTypeQName(aClass));
      if (deserializer == null) {
        deserializer = getDeserializerForClass(aClass);
      }
    }
    
    private static class MapServerTypeMapping extends MapServerBindingStub {
      MapServerTypeMapping() throws AxisFault {
      }
      
      static TypeMapping getTypeMapping() {
        try {
          return (new MapServerTypeMapping()).createCall().getTypeMapping();
        } catch (Throwable t) { 
          RuntimeException re = new RuntimeException();
          re.initCause(t);
          throw re;
        }
      }
    }
    
    private static class GeocodeServerTypeMapping extends GeocodeServerBindingStub {
      GeocodeServerTypeMapping() throws AxisFault {
      }
      
      static TypeMapping getTypeMapping() {
        try {
          return (new GeocodeServerTypeMapping()).createCall().getTypeMapping();
        } catch (Throwable t) { 
          RuntimeException re = new RuntimeException();
          re.initCause(t);
          throw re;
        }
      }
    }

    private static class NAServerTypeMapping extends NAServerBindingStub {
      NAServerTypeMapping() throws AxisFault {
      }
      
      static TypeMapping getTypeMapping() {
        try {
          return (new NAServerTypeMapping()).createCall().getTypeMapping();
        } catch (Throwable t) { 
          RuntimeException re = new RuntimeException();
          re.initCause(t);
          throw re;
        }
      }
    }
    
    private static class GPServerTypeMapping extends GPServerBindingStub {
      GPServerTypeMapping() throws AxisFault {
      }
      
      static TypeMapping getTypeMapping() {
        try {
          return (new GPServerTypeMapping()).createCall().getTypeMapping();
        } catch (Throwable t) { 
          RuntimeException re = new RuntimeException();
          re.initCause(t);
          throw re;
        }
      }
    }
  }
  
  /** Converts a string to chars, masking the first char of a single-character string. */
  private static char[] toXorChars(String val)
  {
    char[] chars = val.toCharArray();
    int length;
    do
    {
      length = chars.length;
      if (length != 1)
      {
        return chars;
      }
    }
    while (length == 0);
    chars[0] ^= 0x77;
    return chars;
  }


  /** Converts an XOR-encoded char array into an interned string. */
  private static String fromXorChars(char[] chars)
  {
    int length = chars.length;
    int index = 0;
    while (index < length)
    {
      int key;
      switch (index % 5)
      {
        case 0:
          key = 5;
          break;
        case 1:
          key = 81;
          break;
        case 2:
          key = 92;
          break;
        case 3:
          key = 122;
          break;
        default:
          key = 119;
          break;
      }
      chars[index] = (char) (chars[index] ^ key);
      index++;
    }
    return new String(chars).intern();
  }

  /** Encoded strings. */
  private static String [] encodedStrings = {
      fromXorChars (toXorChars("")),   // 0
      fromXorChars (toXorChars("")),   // 1
      fromXorChars (toXorChars("")),   // 2
      fromXorChars (toXorChars("")),   // 3
      fromXorChars (toXorChars("")),   // 4
      fromXorChars (toXorChars("")),   // 5
      fromXorChars (toXorChars("")),   // 6
      fromXorChars (toXorChars("")),   // 7
      fromXorChars (toXorChars("")),   // 8
      fromXorChars (toXorChars("")),   // 9
      fromXorChars (toXorChars("")),   // 10
      fromXorChars (toXorChars("")),   // 11
      fromXorChars (toXorChars("")),   // 12
      fromXorChars (toXorChars("")),   // 13
      fromXorChars (toXorChars("")),   // 14
      fromXorChars (toXorChars("")),   // 15
      fromXorChars (toXorChars("")),   // 16
      fromXorChars (toXorChars("")),   // 17
      fromXorChars (toXorChars("")),   // 18
      fromXorChars (toXorChars("")),   // 19
      fromXorChars (toXorChars("")),   // 20
      fromXorChars (toXorChars("")),   // 21
      fromXorChars (toXorChars("")),   // 22
      fromXorChars (toXorChars("")),   // 23
      fromXorChars (toXorChars("")),   // 24
      fromXorChars (toXorChars("")),   // 25
      fromXorChars (toXorChars("")),   // 26
      fromXorChars (toXorChars("")),   // 27
      fromXorChars (toXorChars("")),   // 28
      fromXorChars (toXorChars("")),   // 29
      fromXorChars (toXorChars("")),   // 30
      fromXorChars (toXorChars("")),   // 31
      fromXorChars (toXorChars("")),   // 32
      fromXorChars (toXorChars("")),   // 33
      fromXorChars (toXorChars("")),   // 34
      fromXorChars (toXorChars("")),   // 35
      fromXorChars (toXorChars("")),   // 36
      fromXorChars (toXorChars("")),   // 37
      fromXorChars (toXorChars("")),   // 38
      fromXorChars (toXorChars("")),   // 39
      fromXorChars (toXorChars("")),   // 40
      fromXorChars (toXorChars("")),   // 41
      fromXorChars (toXorChars("")),   // 42
      fromXorChars (toXorChars("")),   // 43
      fromXorChars (toXorChars("")),   // 44
      fromXorChars (toXorChars("")),   // 45
      fromXorChars (toXorChars(""))    // 46
    };


}
