// Stand-in for the GIS server's object model: wraps a layer as ITopologyLayer (ClassCastException if it is none).
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.ITopology;

public class ITopologyLayerProxy extends Wrapper implements ITopologyLayer {
    private final ITopologyLayer o;

    public ITopologyLayerProxy(Object object) {
        super(object);
        o = (ITopologyLayer) this.object;
    }

    public ITopology getTopology() throws java.io.IOException {
        return o.getTopology();
    }

    public void setTopologyByRef(ITopology topology) throws java.io.IOException {
        o.setTopologyByRef(topology);
    }
}
