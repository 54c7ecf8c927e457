// Stand-in for the GIS server's generated SOAP client: the Axis 1.4 client stub of the MapServer port.
package com.esri.arcgisws;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

/** Calls the operations of a map service over SOAP. */
public class MapServerBindingStub extends ServiceBindingStub implements MapServerPort
{
  public MapServerBindingStub() throws AxisFault
  {
    this(null, null);
  }

  public MapServerBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault
  {
    super(endpointURL, service);
  }

  public String getDefaultMapName() throws RemoteException
  {
    return (String)invoke("GetDefaultMapName", new String[0], new Object[0], String.class);
  }

  public MapServerInfo getServerInfo(String mapName) throws RemoteException
  {
    return (MapServerInfo)invoke("GetServerInfo", new String[] {"MapName"}, new Object[] {mapName},
      MapServerInfo.class);
  }

  public MapImage exportMapImage(MapDescription mapDescription, ImageDescription imageDescription)
    throws RemoteException
  {
    return (MapImage)invoke("ExportMapImage", new String[] {"MapDescription", "ImageDescription"},
      new Object[] {mapDescription, imageDescription}, MapImage.class);
  }

  public double computeScale(MapDescription mapDescription, ImageDisplay imageDisplay) throws RemoteException
  {
    return dbl(invoke("ComputeScale", new String[] {"MapDescription", "ImageDisplay"},
      new Object[] {mapDescription, imageDisplay}, double.class));
  }

  public MapServerLegendInfo[] getLegendInfo(String mapName, int[] layerIDs, MapServerLegendPatch legendPatch,
    ImageType imageType) throws RemoteException
  {
    return (MapServerLegendInfo[])invoke("GetLegendInfo",
      new String[] {"MapName", "LayerIDs", "LegendPatch", "ImageType"},
      new Object[] {mapName, layerIDs, legendPatch, imageType}, MapServerLegendInfo[].class);
  }

  public MapServerIdentifyResult[] identify(MapDescription mapDescription, ImageDisplay mapImageDisplay,
    Geometry searchShape, int tolerance, EsriIdentifyOption identifyOption, int[] layerIDs) throws RemoteException
  {
    return (MapServerIdentifyResult[])invoke("Identify",
      new String[] {"MapDescription", "MapImageDisplay", "SearchShape", "Tolerance", "IdentifyOption", "LayerIDs"},
      new Object[] {mapDescription, mapImageDisplay, searchShape, box(tolerance), identifyOption, layerIDs},
      MapServerIdentifyResult[].class);
  }

  public MapServerFindResult[] find(MapDescription mapDescription, ImageDisplay mapImageDisplay, String searchString,
    boolean contains, String searchFields, EsriFindOption findOption, int[] layerIDs) throws RemoteException
  {
    return (MapServerFindResult[])invoke("Find",
      new String[] {"MapDescription", "MapImageDisplay", "SearchString", "Contains", "SearchFields", "FindOption",
        "LayerIDs"},
      new Object[] {mapDescription, mapImageDisplay, searchString, box(contains), searchFields, findOption, layerIDs},
      MapServerFindResult[].class);
  }

  public RecordSet queryFeatureData(String mapName, int layerID, QueryFilter queryFilter) throws RemoteException
  {
    return (RecordSet)invoke("QueryFeatureData", new String[] {"MapName", "LayerID", "QueryFilter"},
      new Object[] {mapName, box(layerID), queryFilter}, RecordSet.class);
  }

  public boolean hasSingleFusedMapCache(String mapName) throws RemoteException
  {
    return bool(invoke("HasSingleFusedMapCache", new String[] {"MapName"}, new Object[] {mapName}, boolean.class));
  }

  public TileImageInfo getTileImageInfo(String mapName) throws RemoteException
  {
    return (TileImageInfo)invoke("GetTileImageInfo", new String[] {"MapName"}, new Object[] {mapName},
      TileImageInfo.class);
  }

  public String getVirtualCacheDirectory(String mapName, int layerID) throws RemoteException
  {
    return (String)invoke("GetVirtualCacheDirectory", new String[] {"MapName", "LayerID"},
      new Object[] {mapName, box(layerID)}, String.class);
  }

  public TileCacheInfo getTileCacheInfo(String mapName) throws RemoteException
  {
    return (TileCacheInfo)invoke("GetTileCacheInfo", new String[] {"MapName"}, new Object[] {mapName},
      TileCacheInfo.class);
  }
}
