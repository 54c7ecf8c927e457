// Stand-in for the GIS server's object model: a network dataset.
package com.esri.arcgis.geodatabase;

public interface INetworkDataset {
}
