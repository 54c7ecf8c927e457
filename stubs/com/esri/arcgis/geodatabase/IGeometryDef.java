// Stand-in for the GIS server's object model: the geometry definition of a shape field.
package com.esri.arcgis.geodatabase;

public interface IGeometryDef {
    boolean isHasZ() throws java.io.IOException;
}
