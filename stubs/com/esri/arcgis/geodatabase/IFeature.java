// Stand-in for the GIS server's object model: a feature: a row with an object id, field values and a shape.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.geometry.IGeometry;

public interface IFeature {
    int getOID() throws java.io.IOException;

    IFields getFields() throws java.io.IOException;

    Object getValue(int index) throws java.io.IOException;

    void setValue(int index, Object value) throws java.io.IOException;

    IGeometry getShape() throws java.io.IOException;

    IGeometry getShapeCopy() throws java.io.IOException;

    void setShapeByRef(IGeometry shape) throws java.io.IOException;

    void store() throws java.io.IOException;

    void delete() throws java.io.IOException;
}
