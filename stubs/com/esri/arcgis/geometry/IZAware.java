// Stand-in for the GIS server's object model: a geometry that may carry z values.
package com.esri.arcgis.geometry;

public interface IZAware {
    boolean isZAware() throws java.io.IOException;

    void setZAware(boolean zAware) throws java.io.IOException;
}
