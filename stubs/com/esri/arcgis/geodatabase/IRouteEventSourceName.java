// Stand-in for the GIS server's object model: the name of a route event source.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IName;

public interface IRouteEventSourceName {
    IName getEventTableName() throws java.io.IOException;

    IName getEventProperties() throws java.io.IOException;

    IRouteLocatorName getRouteLocatorName() throws java.io.IOException;
}
