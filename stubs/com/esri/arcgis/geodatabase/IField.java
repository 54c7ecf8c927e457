// Stand-in for the GIS server's object model: a field of a table.
package com.esri.arcgis.geodatabase;

public interface IField {
    String getName() throws java.io.IOException;

    int getType() throws java.io.IOException;

    boolean isEditable() throws java.io.IOException;

    Object getDefaultValue() throws java.io.IOException;

    IDomain getDomain() throws java.io.IOException;

    IGeometryDef getGeometryDef() throws java.io.IOException;
}
