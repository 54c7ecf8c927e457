// Stand-in for the GIS server's object model: sets the z value of all vertices.
package com.esri.arcgis.geometry;

public interface IZ {
    void setConstantZ(double z) throws java.io.IOException;
}
