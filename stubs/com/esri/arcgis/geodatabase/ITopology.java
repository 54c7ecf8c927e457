// Stand-in for the GIS server's object model: a topology.
package com.esri.arcgis.geodatabase;

public interface ITopology {
}
