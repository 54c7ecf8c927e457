// Stand-in for the GIS server's object model: a workspace that opens its datasets by name.
package com.esri.arcgis.geodatabase;

public interface IFeatureWorkspace {
    IDataset openFeatureDataset(String name) throws java.io.IOException;

    IFeatureClass openFeatureClass(String name) throws java.io.IOException;

    IRelationshipClass openRelationshipClass(String name) throws java.io.IOException;

    ITable openTable(String name) throws java.io.IOException;
}
