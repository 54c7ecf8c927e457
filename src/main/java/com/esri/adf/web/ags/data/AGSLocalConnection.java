package com.esri.adf.web.ags.data;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.util.Cryptographer;
import com.esri.arcgis.server.IEnumServerObjectConfigurationInfo;
import com.esri.arcgis.server.IServerContext;
import com.esri.arcgis.server.IServerObject;
import com.esri.arcgis.server.IServerObjectConfigurationInfo;
import com.esri.arcgis.server.IServerObjectManager;
import com.esri.arcgis.server.ServerCluster;
import com.esri.arcgis.server.ServerClusterType;
import com.esri.arcgis.server.ServerConnection;
import com.esri.arcgis.system.ServerInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The AGSLocalConnection is a bean that simplifies creation and maintenance of the arctic server connections. It is up
 * to the caller to call passivateResource method after use.
 */
public class AGSLocalConnection {

    static Class ownerClass;
    private static Logger logger =
            Logger.getLogger(fromXorChars(toXorChars("")));
    protected ServerConnection connection = null;
    protected IServerObject serverObject = null;
    protected IServerContext serverContext = null;
    protected IServerObjectManager manager = null;
    protected boolean pooled = true;
    protected String serverObjectName = null,
            currentHost = null,
            configTypeName = "";
    protected ServerCluster cluster = null; // contains info about ALL hosts
    protected ServerClusterType serverClusterType = ServerClusterType.NONE;
    protected boolean init = false;
    protected List hosts = new ArrayList();
    protected AGSUser user = null;
    // Cluster type names.
    public static final String NONE_CLUSTER_TYPE = "",
            FAIL_OVER = "", ROUND_ROBIN = "";

    static {
        ServerInitializer serverInitializer = new ServerInitializer();
        serverInitializer.initializeServer("", "", "");
    }

    /**
     * Creates an AGSLocalConnection instance.
     */
    public AGSLocalConnection() {
        super();

    }

    /**
     * Creates an AGSLocalConnection instance using the specified parameters.
     *
     * @param serverObjectName name of the server object
     * @param hosts            arctic server hosts
     * @param configTypeName   config type name of the server object
     * @param clusterType      cluster type name
     * @param user             AGSUser instance(credentials)
     */
    public AGSLocalConnection(final String serverObjectName, final List hosts, final String configTypeName,
                              final String clusterType, final AGSUser user) {
        super();
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(messages[20] + serverObjectName
                    + messages[22] + hosts
                    + messages[19] + configTypeName
                    + messages[21] + clusterType
                    + messages[23] + user + "");
        }
        this.serverObjectName = serverObjectName;
        this.hosts = hosts;
        this.configTypeName = configTypeName;
        setClusterType(clusterType);
        this.user = user;
    }

    /**
     * Creates the server cluster from the hosts and credentials, activates the first server object and determines
     * whether it is pooled. At that point bean initialization is complete.
     */
    public void initResource() {
        logger.fine(messages[26]);
        if (null != serverObjectName && // Make sure the server-object-name is set
                ((hosts != null && hosts.size() > 0)
                        && null != configTypeName)) {                        // and that the config type name and hosts are set
            if (user == null)
                throw new IllegalArgumentException(messages[24]);
            final String domain = user.getDomain(), uname = user.getUserName(), pword = user.getPassword();
            if (null != domain && // Make sure the credentials are provided
                    null != uname &&
                    null != pword) {
                String password = pword;
                if (user.isPasswordEncrypted() && password != null) {
                    try {
                        password = new Cryptographer().decrypt(password);
                    } catch (Exception cryptoEx) {
                        throw new ADFAGSException
                                (messages[27], cryptoEx);
                    }
                }
                // Create local connection server cluster and credentials
                cluster = new ServerCluster(hosts, serverClusterType,
                        serverObjectName, configTypeName);
                cluster.setCredentials(domain, uname, password);
                // Create initial server object instance and update pooling info.
                activateResource();
                updatePooledState();
                init = true;
            } else
                throw new NullPointerException(messages[28]);
        } else
            throw new IllegalArgumentException(messages[25]);
    }

    /**
     * Makes the held resource available through get methods and services. This method gets the next server object
     * manager from the server cluster, creates a server context for the server-object-name and config-type-name and
     * then retrieves the server object associated with that context.
     */
    public void activateResource() {
        logger.fine(messages[13]);
        try {
            // Get the next server object manager and connection from the cluster
            manager = cluster.getNextSOM();
            logger.fine(messages[9]);
            currentHost = cluster.getCurrentHost();
            logger.fine(messages[16] + currentHost);
            connection = cluster.getServerConnection();
            logger.fine(messages[10]);

            // Refresh data related to specific server-object
            logger.fine(messages[14]
                    + configTypeName + messages[15]
                    + serverObjectName + messages[3]
                    + currentHost + messages[7]);
            serverContext = manager.createServerContext(serverObjectName, configTypeName);
            logger.fine(messages[4]);
            serverObject = serverContext.getServerObject();
            logger.fine(messages[8]);
        } catch (final Exception connectException) {
            throw new ADFAGSException(messages[6] + configTypeName + messages[11] + serverObjectName + ""
                    + ((currentHost != null) ? (messages[12] + currentHost + "")
                    : (messages[5] + hosts + "")), connectException);
        }
    }



    /**
     * Releases the server context and drops the held server object, server context and server object manager.
     */
    public void passivateResource() {
        logger.fine(messages[2]);
        try {
            // Release the server context
            if (serverContext != null) {
                serverContext.releaseContext();
                logger.fine(messages[1]);
            }
        } catch (Exception t) {
            throw new ADFAGSException(messages[0], t);
        } finally {
            serverObject = null;
            serverContext = null;
            manager = null;
        }
    }

    /**
     * Creates a new ArcGIS object of the specified type in the current server context.
     *
     * @param objectName Name of the ArcGIS object to be created.
     * @return Instance of the new ArcGIS object.
     */
    public Object createArcObject(final String objectName) {
        logger.finer(messages[31] + objectName + "");
        try {
            return serverContext.createObject(objectName);
        } catch (Exception e) {
            throw new ADFAGSException(messages[32] + objectName
                    + messages[33], e);
        }
    }

    /**
     * Saves the object in the current server context and returns its id.
     */
    public String saveObject(final Object anyObject) {
        logger.finer(messages[17]);
        try {
            return serverContext.saveObject(anyObject);
        } catch (final Exception saveObjectException) {
            throw new ADFAGSException(messages[18], saveObjectException);
        }
    }

    /**
     * Retrieve the object represented by the specified object ID from the current server context.
     */
    public Object loadObject(final String objId) {
        logger.finer(messages[29]);
        try {
            return serverContext.loadObject(objId);
        } catch (final Exception loadObjectException) {
            throw new ADFAGSException(messages[30], loadObjectException);
        }
    }

    /**
     * Determines whether a string identity describes this connection.
     * The result is true if and only if the argument is not null and names
     * the same serverObjectName and currentHost as this object.
     *
     * @param identity a String identity made of a server object name and a host
     * @return true if the string describes a server with the same
     *         name and hostname; false otherwise
     */
    public boolean equals(final String identity) {
        if (identity == null)
            return false;
        final int idx = identity.indexOf("");
        return serverObjectName.equals(idx == -1 ? "" : identity.substring(0, idx).trim()) &&
                currentHost.equalsIgnoreCase(identity.substring(idx + 1).trim());
    }

    /**
     * Returns the server object of the current server context.
     *
     * @return Core instance of this server's server object.
     */
    public IServerObject getServerObject() {
        return serverObject;
    }

    /**
     * Retrieves the Connection that is used to 'talk' to the server.
     *
     * @return Current server connection.
     */
    public ServerConnection getServerConnection() {
        return connection;
    }

    /**
     * Returns the current server context.
     *
     * @return Current server context.
     */
    public IServerContext getServerContext() {
        return serverContext;
    }

    /**
     * Returns the current server object manager.
     *
     * @return Current server object manager.
     */
    public IServerObjectManager getServerObjectManager() {
        return manager;
    }

    /**
     * Retrieves the Server Object name that is represented by THIS server object instance.
     *
     * @return Server object name used to construct this server object instance.
     */
    public String getServerObjectName() {
        return serverObjectName;
    }

    /**
     * Retrieves the hosts that are used by THIS server cluster object.
     *
     * @return List of host address strings used to construct this LocalConnection.
     */
    public List getHosts() {
        return hosts;
    }

    /**
     * Retrieves the server object type(config type name) that is represented by THIS server object instance.
     *
     * @return Config type name.
     */
    public String getConfigTypeName() {
        return configTypeName;
    }

    /**
     * Retrieves the Cluster type which is represented by THIS server object instance.
     *
     * @return One of ROUND_ROBIN, FAIL_OVER or NONE_CLUSTER_TYPE.
     */
    public String getClusterType() {
        if (serverClusterType == ServerClusterType.ROUND_ROBIN)
            return ROUND_ROBIN;
        if (serverClusterType == ServerClusterType.FAIL_OVER)
            return FAIL_OVER;
        return NONE_CLUSTER_TYPE;
    }

    /**
     * Retrieve the AGSUser credentials holder which is represented by THIS server object instance.
     *
     * @return AGSUser instance holding ArcGIS Server credentials.
     */
    public AGSUser getUser() {
        return user;
    }

    /**
     * Determines whether this object's server object is pooled.
     *
     * @return true if this server object is pooled; false otherwise
     */
    public boolean isPooled() {
        return pooled;
    }

    /**
     * Sets the main server object name used to get server instances.
     *
     * @param serverObjectName Name of the server object.
     */
    public void setServerObjectName(final String serverObjectName) {
        this.serverObjectName = serverObjectName;
    }

    /**
     * Sets the hosts used to identify the server instances.
     *
     * @param hosts hosts from which the ArcGIS server is to be obtained.
     */
    public void setHosts(final List hosts) {
        this.hosts = hosts;
    }

    /**
     * Conveniently adds a host used to identify the server. Null hosts are ignored.
     *
     * @param host host to add.
     */
    public void addHost(final String host) {
        if (host == null)
            return;
        if (hosts == null) hosts = new ArrayList();
        hosts.add(host);
    }

    /**
     * Returns current host that is being used by this local connection.
     *
     * @return Current host.
     */
    public String getCurrentHost() {
        return currentHost;
    }

    /**
     * Sets the configuration type name of the server-object.
     *
     * @param configTypeName config type name of the server object.
     */
    public void setConfigTypeName(final String configTypeName) {
        this.configTypeName = configTypeName;
    }

    /**
     * Sets the clustering type. Values other than ROUND_ROBIN or FAIL_OVER leave the current type unchanged.
     *
     * @param clusterType AGSLocalConnection.FAIL_OVER or AGSLocalConnection.ROUND_ROBIN.
     * @see #NONE_CLUSTER_TYPE
     * @see #FAIL_OVER
     * @see #ROUND_ROBIN
     */
    public void setClusterType(final String clusterType) {
        if (ROUND_ROBIN.equalsIgnoreCase(clusterType)) {
            serverClusterType = ServerClusterType.ROUND_ROBIN;
            if (AGSMapResource.flag == 0) {
                return;
            }
        }
        if (FAIL_OVER.equalsIgnoreCase(clusterType)) {
            serverClusterType = ServerClusterType.FAIL_OVER;
        }
    }

    /**
     * Conveniently sets the user credentials (domain, name and password).
     *
     * @param user Contains credentials that will be used to initialize the underlying ArcGIS Server interface.
     */
    public void setUser(final AGSUser user) {
        this.user = user;
    }

    private void updatePooledState() {
        // Determine if we should use the server object directly or pooled.
        try {
            IEnumServerObjectConfigurationInfo enumSvrObjConf =
                    manager.getConfigurationInfos();
            enumSvrObjConf.reset();
            IServerObjectConfigurationInfo svrObjConf = null;

            while ((svrObjConf = enumSvrObjConf.next()) != null) {
                if (svrObjConf.getTypeName().equals(configTypeName) &&
                        svrObjConf.getName().equals(serverObjectName)) {
                    pooled = svrObjConf.isPooled();
                    return;
                }
            }
            pooled = true;
        } catch (Exception ex) {
            logger.log(Level.WARNING, messages[34], ex);
            pooled = true;// Just assume that it is!
        }
    }

    @SuppressWarnings("unchecked")
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * First decoding step: a single character gets masked, longer text is returned unchanged.
     */
    private static char[] toXorChars(String text) {
        char[] chars = text.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length != 1) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 0x76;
        return chars;
    }

    /**
     * Second decoding step: every character is XORed with a repeating five-value key.
     */
    private static String fromXorChars(char[] chars) {
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 11;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 78;
                    break;
                default:
                    key = 118;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }

    private static String[] messages = {
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars("")),
            fromXorChars(toXorChars(""))
    };
}
