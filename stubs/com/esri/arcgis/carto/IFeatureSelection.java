// Stand-in for the GIS server's object model: the selected features of a feature layer.
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.ISelectionSet;

public interface IFeatureSelection {
    ISelectionSet getSelectionSet() throws java.io.IOException;

    void selectionChanged() throws java.io.IOException;
}
