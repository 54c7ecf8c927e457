package com.esri.adf.web.ags.data;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.data.WebContext;
import com.esri.arcgis.carto.MapServer;
import com.esri.arcgis.server.IServerContext;
import com.esri.arcgis.server.IServerObjectManager;
import com.esri.arcgis.server.ServerConnection;

import java.util.List;
import java.util.logging.Logger;

/**
 * Used to communicate with an ArcGIS Server Local connection (ArcGIS Server Local MapServer
 * service).
 */
public class AGSLocalMapResource extends AGSMapResource {
    /** The Constant logger. */
    private static final Logger logger =
        Logger.getLogger(decryptToString(decryptToChars("")));

    /** local server object. */
    protected MapServer localMapServer = null;

    /** connection delegate. */
    protected AGSLocalConnection delegate = new AGSLocalConnection();

    /**
     * The constructor to create the resource given a defaults.
     */
    public AGSLocalMapResource() {
        delegate.configTypeName = encodedStrings[8];
    }

    /**
     * The constructor to create the object resource.
     * 
     * @param serverObjectName Name of the server object
     * @param hosts A list of the hosts that can service the object resource
     * @param clusterType The cluster type of the server object cluster
     * @param user The user needed to use the object resource
     */
    public AGSLocalMapResource(String serverObjectName, List hosts, String clusterType,
                               AGSUser user) {
        super();
        delegate =
            new AGSLocalConnection(serverObjectName, hosts, encodedStrings[8], clusterType, user);
    }

    /**
     * {@inheritDoc}
     */
    protected void createMapServer() {
        if (endPointURL == null) {
            endPointURL = encodedStrings[0];
        }
        super.createMapServer();
        mapServer._setProperty(encodedStrings[1], encodedStrings[3]);
        mapServer._setProperty(encodedStrings[5], this.localMapServer);
        mapServer._setProperty(encodedStrings[4], encodedStrings[2]);
    }

    /**
     * {@inheritDoc}
     */
    public void init(WebContext context) {
        try {
            delegate.initResource();
            localMapServer = (MapServer) delegate.serverObject;
            super.init(context);
        } catch (Exception e) {
            if (e instanceof ADFAGSException) {
                throw (ADFAGSException) e;
            } else {
                throw new ADFAGSException(encodedStrings[10], e);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void destroy() {
        super.destroy();
        delegate.passivateResource();
        localMapServer = null;
    }

    /**
     * {@inheritDoc}
     */
    public void activate() {
        if (getServerContext() == null && this.isPooled()) {
            delegate.activateResource();
            logger.fine(encodedStrings[13]);

            try {
                localMapServer = (MapServer) delegate.serverObject;
                logger.fine(encodedStrings[15]);
            } catch (Exception e) {
                throw new ADFAGSException(encodedStrings[12], e);
            }

            createMapServer();
            super.activate();
        } else {
            if (!isPooled()) {
                logger.fine(encodedStrings[14]);
                if (AGSMapResource.flag == 0)
                    return;
            }
            if (getServerContext() != null) {
                logger.fine(encodedStrings[11]);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void passivate() {
        if (null != getServerContext() && this.isPooled()) {
            super.passivate();
            delegate.passivateResource();
            localMapServer = null;
            mapServer = null;
        } else {
            if (!isPooled()) {
                logger.fine(encodedStrings[6]);
                if (AGSMapResource.flag == 0)
                    return;
            }
            if (getServerContext() == null) {
                logger.fine(encodedStrings[7]);
            }
        }
    }

    /**
     * Creates the arc object.
     * 
     * @param objectClass the object class
     * @return the object
     */
    public Object createArcObject(String objectClass) {
        return delegate.createArcObject(objectClass);
    }

    /**
     * Save an object.
     * 
     * @param object object
     * @return the saved form of the object
     */
    public String saveObject(Object object) {
        return delegate.saveObject(object);
    }

    /**
     * Load an object.
     * 
     * @param savedObject the saved form of the object
     * @return object
     */
    public Object loadObject(String savedObject) {
        return delegate.loadObject(savedObject);
    }

    /**
     * Compares the given string with the connection delegate.
     * 
     * @param name The string to compare with.
     * @return true, if equals
     */
    public boolean equals(String name) {
        return delegate.equals(name);
    }

    /**
     * Gets the local map server.
     * 
     * @return The local com.esri.arcgis.carto.MapServer
     */
    public MapServer getLocalMapServer() {
        return localMapServer;
    }

    /**
     * Determines whether the object resource is pooled.
     * 
     * @return true, if pooled
     */
    public boolean isPooled() {
        return delegate.pooled;
    }

    /**
     * A unique human-readable name for the Resource.
     * 
     * @return The alias
     */
    public String getAlias() {
        // an explicitly set alias takes precedence
        if (alias != null) {
            return alias;
        }
        return new StringBuffer().append(delegate.serverObjectName).append("").append(delegate.currentHost).toString();
    }

    /**
     * Gets the server object manager used by the map resource.
     * 
     * @return The com.esri.arcgis.server.IServerObjectManager
     */
    public IServerObjectManager getServerObjectManager() {
        return delegate.manager;
    }

    /**
     * Gets the server connection for the map resource object.
     * 
     * @return The com.esri.arcgis.server.ServerConnection
     */
    public ServerConnection getServerConnection() {
        return delegate.connection;
    }

    /**
     * Gets the server context for the map resrource object.
     * 
     * @return The com.esri.arcgis.server.IServerContext
     */
    public IServerContext getServerContext() {
        return delegate.serverContext;
    }

    /**
     * Returns the name of the server object associated with the map resource.
     * 
     * @return The server object name
     */
    public String getServerObjectName() {
        return delegate.serverObjectName;
    }

    /**
     * Sets the name of the server object associated with the map resource.
     * 
     * @param serverObjectName The server object name
     */
    public void setServerObjectName(String serverObjectName) {
        delegate.serverObjectName = serverObjectName;
    }

    /**
     * Gets a list of host names where the server object can be located.
     * 
     * @return A list of server object host names.
     */
    public List getHosts() {
        return delegate.hosts;
    }

    /**
     * Sets a list of host names where the server object can be located.
     * 
     * @param hosts The host or hosts that contain the server object.
     */
    public void setHosts(List hosts) {
        if (hosts == null) {
            throw new NullPointerException(encodedStrings[9]);
        }
        delegate.hosts = hosts;
    }

    /**
     * Sets the user used to connect to ArcGIS Server.
     * 
     * @param user An AGSUser object which contains a set of credentials
     */
    public void setUser(AGSUser user) {
        delegate.user = user;
    }

    /**
     * Gets the user used to connect to ArcGIS Server.
     * 
     * @return user An AGSUser object which contains a set of credentials
     */
    public AGSUser getUser() {
        return delegate.user;
    }

    /**
     * Gets the ArcGIS Server cluster type.
     * 
     * @return the cluster type
     */
    public String getClusterType() {
        return delegate.getClusterType();
    }

    /**
     * Sets the ArcGIS Server cluster type.
     * 
     * @param clusterType the cluster type
     */
    public void setClusterType(String clusterType) {
        delegate.setClusterType(clusterType);
    }

    /**
     * Class for name.
     * 
     * @param className the className
     * @return the class
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Static encoded strings.
     */
    private static String[] encodedStrings =
        new String[] {
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")), 
                      decryptToString(decryptToChars("")) };

    /**
     * Decrypt to chars; a single-character value gets an extra mask on its first char.
     * 
     * @param value the value
     * @return the char[]
     */
    private static char[] decryptToChars(String value) {
        char[] symbols = value.toCharArray();
        if (symbols.length == 1) {
            symbols[0] ^= 0x0058;
        }
        return symbols;
    }

    /**
     * Decrypt to string.
     * 
     * @param identifier the identifier
     * @return the string
     */
    private static String decryptToString(char[] identifier) {
        for (int i = 0; i < identifier.length; i++) {
            switch (i % 5) {
                case 0:
                    identifier[i] ^= 0x0023;
                    break;
                case 1:
                    identifier[i] ^= 0x006f;
                    break;
                case 2:
                    identifier[i] ^= 0x0025;
                    break;
                case 3:
                    identifier[i] ^= 0x0024;
                    break;
                default:
                    identifier[i] ^= 0x0058;
            }
        }
        return new String(identifier).intern();
    }

}
