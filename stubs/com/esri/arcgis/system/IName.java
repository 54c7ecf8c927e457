// Stand-in for the GIS server's object model: a name object that opens the object it names.
package com.esri.arcgis.system;

public interface IName {
    Object open() throws java.io.IOException;
}
