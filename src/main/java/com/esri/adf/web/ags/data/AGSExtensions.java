package com.esri.adf.web.ags.data;

/**
 * A resource whose ArcGIS Server service has server object extensions,
 * such as the network analysis server of a map service.
 */
public interface AGSExtensions {

    /**
     * Gets the server stub of an extension of this resource's service.
     * 
     * @param extensionName the name of the extension.
     * @return the server stub of the extension.
     * @throws Exception if the stub cannot be created.
     */
    Object getExtensionServer(String extensionName) throws Exception;
}
