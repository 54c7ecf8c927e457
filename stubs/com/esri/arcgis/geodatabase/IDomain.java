// Stand-in for the GIS server's object model: an attribute domain.
package com.esri.arcgis.geodatabase;

public interface IDomain {
    int getType() throws java.io.IOException;
}
