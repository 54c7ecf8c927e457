// Stand-in for the GIS server's object model: a feature dataset holding extensions by dataset type.
package com.esri.arcgis.geodatabase;

public interface IFeatureDatasetExtensionContainer {
    Object findExtension(int type) throws java.io.IOException;
}
