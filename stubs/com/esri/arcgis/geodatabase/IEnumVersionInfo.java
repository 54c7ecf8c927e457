// Stand-in for the GIS server's object model: an enumeration of version infos.
package com.esri.arcgis.geodatabase;

public interface IEnumVersionInfo {
    void reset() throws java.io.IOException;

    IVersionInfo next() throws java.io.IOException;
}
