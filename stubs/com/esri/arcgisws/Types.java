// Stand-in for the GIS server's SOAP client: list of the SOAP value types and enumerations and their XML names.
package com.esri.arcgisws;

import javax.xml.namespace.QName;

/** Namespace and type registrations shared by all binding stubs. */
public final class Types
{
  /** The XML namespace of all SOAP types and operations. */
  public static final String NS = "urn:gisserver";

  /** Bean value types (concrete and abstract). */
  static final Class[] BEANS = {
    Geometry.class,
    Point.class,
    PointN.class,
    Envelope.class,
    EnvelopeN.class,
    Polyline.class,
    PolylineN.class,
    Polygon.class,
    PolygonN.class,
    Path.class,
    Ring.class,
    SpatialReference.class,
    GeographicCoordinateSystem.class,
    ProjectedCoordinateSystem.class,
    Color.class,
    RgbColor.class,
    CmykColor.class,
    HlsColor.class,
    HsvColor.class,
    Symbol.class,
    SimpleMarkerSymbol.class,
    CharacterMarkerSymbol.class,
    PictureMarkerSymbol.class,
    SimpleLineSymbol.class,
    SimpleFillSymbol.class,
    TextSymbol.class,
    FeatureRenderer.class,
    SimpleRenderer.class,
    ClassBreakInfo.class,
    ClassBreaksRenderer.class,
    UniqueValueInfo.class,
    UniqueValueRenderer.class,
    LayerDrawingDescription.class,
    FeatureLayerDrawingDescription.class,
    GeometryDef.class,
    Field.class,
    Fields.class,
    Record.class,
    RecordSet.class,
    PropertySetProperty.class,
    PropertySet.class,
    QueryFilter.class,
    SpatialFilter.class,
    GDSData.class,
    GPValue.class,
    GPString.class,
    GPDataFile.class,
    GPRasterData.class,
    GPRasterDataLayer.class,
    GPRecordSet.class,
    GPFeatureRecordSetLayer.class,
    GPParameterInfo.class,
    GPToolInfo.class,
    JobMessage.class,
    GPResult.class,
    GPResultOptions.class,
    ImageDisplay.class,
    ImageType.class,
    ImageDescription.class,
    ImageResult.class,
    MapImage.class,
    MapArea.class,
    LayerDescription.class,
    MapDescription.class,
    MapLayerInfo.class,
    MapServerInfo.class,
    MapServerLegendPatch.class,
    MapServerLegendClass.class,
    MapServerLegendGroup.class,
    MapServerLegendInfo.class,
    MapServerFindResult.class,
    MapServerIdentifyResult.class,
    LODInfo.class,
    TileCacheInfo.class,
    TileImageInfo.class,
    NALocations.class,
    NAServerPropertySets.class,
    NAServerSolverParams.class,
    NAServerRouteParams.class,
    NAServerSolverResults.class,
    NAStreetDirection.class,
    NAStreetDirections.class,
    NAServerRouteResults.class
  };

  /** Enumeration types. */
  static final Class[] ENUMS = {
    EsriImageFormat.class,
    EsriImageReturnType.class,
    EsriGeometryType.class,
    EsriFieldType.class,
    EsriUnits.class,
    EsriGPParameterDirection.class,
    EsriJobStatus.class,
    EsriJobMessageType.class,
    EsriGDSTransportType.class,
    EsriDirectionsStringType.class,
    EsriFindOption.class,
    EsriIdentifyOption.class,
    EsriNAServerLayerType.class,
    EsriSearchOrder.class,
    EsriSimpleLineStyle.class,
    EsriSimpleMarkerStyle.class,
    EsriSpatialRelEnum.class
  };

  private Types()
  {
  }
  /** XML schema namespace. */
  private static final String XSD = "http://www.w3.org/2001/XMLSchema";

  /**
   * Returns the XML type name of a Java type used in the SOAP messages.
   *
   * @param c the Java class
   * @return the XML type name
   */
  public static QName xmlType(Class c)
  {
    if(c == String.class)
      return new QName(XSD, "string");
    if(c == int.class || c == Integer.class)
      return new QName(XSD, "int");
    if(c == double.class || c == Double.class)
      return new QName(XSD, "double");
    if(c == short.class || c == Short.class)
      return new QName(XSD, "short");
    if(c == org.apache.axis.types.UnsignedByte.class)
      return new QName(XSD, "unsignedByte");
    if(c == boolean.class || c == Boolean.class)
      return new QName(XSD, "boolean");
    if(c == byte[].class)
      return new QName(XSD, "base64Binary");
    if(c == Object.class)
      return new QName(XSD, "anyType");
    if(c.isArray())
      return new QName(NS, "ArrayOf" + simpleName(c.getComponentType()));
    return new QName(NS, simpleName(c));
  }

  private static String simpleName(Class c)
  {
    if(c.isPrimitive())
      return c.getName().substring(0, 1).toUpperCase() + c.getName().substring(1);
    String n = c.getName();
    return n.substring(n.lastIndexOf('.') + 1);
  }

  /**
   * Registers bean, array and enumeration (de)serializers for every SOAP type on a call.
   *
   * @param call the call to register the types on
   */
  public static void register(org.apache.axis.client.Call call)
  {
    for(int i = 0; i < BEANS.length; i++)
    {
      Class c = BEANS[i];
      QName q = xmlType(c);
      call.registerTypeMapping(c, q,
        new org.apache.axis.encoding.ser.BeanSerializerFactory(c, q),
        new org.apache.axis.encoding.ser.BeanDeserializerFactory(c, q));
      registerArray(call, c);
    }
    for(int i = 0; i < ENUMS.length; i++)
    {
      Class c = ENUMS[i];
      QName q = xmlType(c);
      call.registerTypeMapping(c, q,
        new org.apache.axis.encoding.ser.EnumSerializerFactory(c, q),
        new org.apache.axis.encoding.ser.EnumDeserializerFactory(c, q));
      registerArray(call, c);
    }
  }

  private static void registerArray(org.apache.axis.client.Call call, Class component)
  {
    Class arrayClass = java.lang.reflect.Array.newInstance(component, 0).getClass();
    QName q = xmlType(arrayClass);
    QName item = xmlType(component);
    call.registerTypeMapping(arrayClass, q,
      new org.apache.axis.encoding.ser.ArraySerializerFactory(item, null),
      new org.apache.axis.encoding.ser.ArrayDeserializerFactory(item));
  }
}
