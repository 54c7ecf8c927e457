// Stand-in for the GIS server's object model: a dataset that may be registered as versioned.
package com.esri.arcgis.geodatabase;

public interface IVersionedObject {
    boolean isRegisteredAsVersioned() throws java.io.IOException;
}
