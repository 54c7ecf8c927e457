// Stand-in for the GIS server's object model: the name of a route locator.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IName;

public interface IRouteLocatorName {
    IName getRouteFeatureClassName() throws java.io.IOException;
}
