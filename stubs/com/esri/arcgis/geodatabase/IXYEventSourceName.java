// Stand-in for the GIS server's object model: the name of an XY event source.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IName;

public interface IXYEventSourceName {
    IName getEventTableName() throws java.io.IOException;
}
