// Stand-in for the GIS server's generated SOAP client: the MapServer port.
package com.esri.arcgisws;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** Operations of a map service. */
public interface MapServerPort extends Remote
{
  String getDefaultMapName() throws RemoteException;

  MapServerInfo getServerInfo(String mapName) throws RemoteException;

  MapImage exportMapImage(MapDescription mapDescription, ImageDescription imageDescription) throws RemoteException;

  double computeScale(MapDescription mapDescription, ImageDisplay imageDisplay) throws RemoteException;

  MapServerLegendInfo[] getLegendInfo(String mapName, int[] layerIDs, MapServerLegendPatch legendPatch,
    ImageType imageType) throws RemoteException;

  MapServerIdentifyResult[] identify(MapDescription mapDescription, ImageDisplay mapImageDisplay, Geometry searchShape,
    int tolerance, EsriIdentifyOption identifyOption, int[] layerIDs) throws RemoteException;

  MapServerFindResult[] find(MapDescription mapDescription, ImageDisplay mapImageDisplay, String searchString,
    boolean contains, String searchFields, EsriFindOption findOption, int[] layerIDs) throws RemoteException;

  RecordSet queryFeatureData(String mapName, int layerID, QueryFilter queryFilter) throws RemoteException;

  boolean hasSingleFusedMapCache(String mapName) throws RemoteException;

  TileImageInfo getTileImageInfo(String mapName) throws RemoteException;

  String getVirtualCacheDirectory(String mapName, int layerID) throws RemoteException;

  TileCacheInfo getTileCacheInfo(String mapName) throws RemoteException;
}
