// Stand-in for the GIS server's object model: a set of named properties.
package com.esri.arcgis.system;

public interface IPropertySet {
    Object getProperty(String name) throws java.io.IOException;
}
