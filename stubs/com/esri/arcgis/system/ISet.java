// Stand-in for the GIS server's object model: an enumerable set of objects.
package com.esri.arcgis.system;

public interface ISet {
    int getCount() throws java.io.IOException;

    void reset() throws java.io.IOException;

    Object next() throws java.io.IOException;
}
