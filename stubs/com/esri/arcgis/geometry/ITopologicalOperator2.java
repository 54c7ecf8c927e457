// Stand-in for the GIS server's object model: simplifies geometries and unions them.
package com.esri.arcgis.geometry;

public interface ITopologicalOperator2 {
    void setIsKnownSimple(boolean knownSimple) throws java.io.IOException;

    boolean isKnownSimple() throws java.io.IOException;

    void simplify() throws java.io.IOException;

    IGeometry union(IGeometry other) throws java.io.IOException;
}
