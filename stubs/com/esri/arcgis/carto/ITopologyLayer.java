// Stand-in for the GIS server's object model: a layer drawing a topology.
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.ITopology;

public interface ITopologyLayer {
    ITopology getTopology() throws java.io.IOException;

    void setTopologyByRef(ITopology topology) throws java.io.IOException;
}
