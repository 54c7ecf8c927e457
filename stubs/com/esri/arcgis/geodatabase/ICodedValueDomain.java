// Stand-in for the GIS server's object model: a domain of coded values with names.
package com.esri.arcgis.geodatabase;

public interface ICodedValueDomain extends IDomain {
    int getCodeCount() throws java.io.IOException;

    Object getValue(int index) throws java.io.IOException;

    String getName(int index) throws java.io.IOException;
}
