package com.esri.adf.web.ags.data;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.util.Cryptographer;
import com.esri.arcgisws.MapServerBindingStub;
import com.esri.arcgisws.MapServerPort;
import com.esri.arcgisws.NAServerBindingStub;
import com.esri.arcgisws.SpatialReference;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A data class for integrating an ArcGIS Server MapResource.
 */
public class AGSMapResource extends GISResource implements AGSExtensions {
    private static final Logger logger;

    protected String endPointURL = null;

    protected String mapName = null;

    protected String generatedAlias = null;

    protected MapServerBindingStub mapServer = null;

    protected AGSUser user = null;
    
    public static int flag;

    /**
     * Constructs an empty <code>AGSMapResource</code>.
     */
    public AGSMapResource() {
    }

    /**
     * Constructs an <code>AGSMapResource</code> with the specified endpoint URL.
     * @param endPointURL the ArcGIS Server Web Service's endpoint URL.
     */
    public AGSMapResource(String endPointURL) {
        this.endPointURL = endPointURL;
    }
    
    protected void createMapServer() {
        try {
            mapServer = new MapServerBindingStub(new URL(endPointURL), null);
            
            String username = null;
            String password = null;
            if (user != null && (username = user.getUserName()) != null
                    && (password = user.getPassword()) != null) {
                mapServer.setUsername(username);
                if (user.isPasswordEncrypted()) {
                    try {
                        Cryptographer crypt = new Cryptographer();
                        password = crypt.decrypt(password);
                    } catch (Exception e) {
                        throw new ADFAGSException(encryptedStrings[0], e);
                    }
                }
                mapServer.setPassword(password);
            }
        } catch (Exception e) {
            throw new ADFAGSException(encryptedStrings[1] + endPointURL, e);
        }
    }    

    public void init(WebContext context) {
        logger.fine(encryptedStrings[6] + endPointURL);
        try {
            generatedAlias = endPointURL;

            createMapServer();

            logger.fine(encryptedStrings[5]);

            // Fall back to the service's default map
            if (mapName == null)
                mapName = mapServer.getDefaultMapName();

            logger.fine(encryptedStrings[7] + mapName);

            if (context.isSupportMultipleSRs()) {
                try {
                    SpatialReference sr = mapServer.getServerInfo(mapName)
                            .getSpatialReference();
                    defaultSpatialReference = WebSpatialReference
                            .getWebSpatialReference(sr.getWKT());
                    if (logger.isLoggable(Level.FINE))
                        logger.fine(encryptedStrings[4]
                                + defaultSpatialReference);
                } catch (Throwable t) {
                    logger.log(Level.SEVERE, encryptedStrings[3] + endPointURL);
                }
            }
            
        } catch (Exception e) {
            if (e instanceof ADFAGSException) {
                throw (ADFAGSException) e;
            }
            throw new ADFAGSException(encryptedStrings[2] + endPointURL, e);
        }
        super.init(context);
    }

    /**
     * Gets the alias of this ArcGIS Server Web Service.
     * 
     * @return the alias of this ArcGIS Server Web Service.
     */
    public String getAlias() {
        return (alias != null ? alias : generatedAlias);
    }

    /**
     * Gets the ArcGIS Server MapServer stub for this ArcGIS Server Web Service.
     * 
     * @return the ArcGIS Server MapServer stub for this ArcGIS Server Web
     *         Service.
     */
    public MapServerPort getMapServer() {
        return mapServer;
    }

    /**
     * Gets the network analysis server of this map service, at its endpoint
     * URL followed by <code>/NAServer</code>, with the map server's user.
     * 
     * @param extensionName the name of the extension.
     * @return the NAServer stub of this map service.
     */
    public Object getExtensionServer(String extensionName) throws Exception {
        NAServerBindingStub naServer = new NAServerBindingStub(new URL(endPointURL + "/NAServer"), null);
        naServer.setUsername(mapServer.getUsername());
        naServer.setPassword(mapServer.getPassword());
        return naServer;
    }

    /**
     * Gets the endpoint URL of this ArcGIS Server Web Service.
     * 
     * @return the endpoint URL of this ArcGIS Server Web Service.
     */
    public String getEndPointURL() {
        return endPointURL;
    }

    /**
     * Sets the endpoint URL of this ArcGIS Server Web Service.
     * 
     * @param endPointURL
     *        the endpoint URL of this ArcGIS Server Web Service.
     */
    public void setEndPointURL(String endPointURL) {
        this.endPointURL = endPointURL;
    }

    /**
     * Gets the name of the ArcGIS Server Map to access from this ArcGIS Server
     * Web Service.
     * 
     * @return the name of the ArcGIS Server Map to access from this ArcGIS
     *         Server Web Service.
     */
    public String getMapName() {
        return mapName;
    }

    /**
     * Sets the name of the ArcGIS Server Map to access from this ArcGIS Server
     * Web Service.
     * 
     * @param mapName
     *        the name of the ArcGIS Server Map to access from this ArcGIS
     *        Server Web Service.
     */
    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    /**
     * Sets the ArcGIS Server Web Service username and password to use when
     * making requests.
     * 
     * @param user
     *        username and password to use when making requests.
     */
    public void setUser(AGSUser user) {
        this.user = user;
    }

    /**
     * Gets the ArcGIS Server Web Service username and password when making
     * requests.
     * 
     * @return the ArcGIS Server Web Service username and password when making
     *         requests.
     */
    public AGSUser getUser() {
        return user;
    }
    
    
    //--- static initializations
    static Class loggerClass;
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        logger = Logger.getLogger(decryptToString(decryptToChars("")));  //$NON-NLS-1$

    }
 //---static initializations


    //--- obfuscator generated decryption methods and data

    private static String[] encryptedStrings = {
    		decryptToString(decryptToChars("")), //$NON-NLS-1$ //0
            decryptToString(decryptToChars("")), //$NON-NLS-1$ //1
            decryptToString(decryptToChars("")), //$NON-NLS-1$ //2
            decryptToString(decryptToChars("")), //$NON-NLS-1$ //3
            decryptToString(decryptToChars("")), //$NON-NLS-1$ //4
            decryptToString(decryptToChars("")), //$NON-NLS-1$ //5
            decryptToString(decryptToChars("")), //$NON-NLS-1$ //6
            decryptToString(decryptToChars("")), //$NON-NLS-1$ //7
                                    };
    //---obfuscator generated decryption methods and data

    // Only a one-character string gets its first character masked; other
    // strings are returned unchanged.
    private static char[] decryptToChars(String s) {
        final char[] chars = s.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length != 1) {
                return chars;
            }
        } while (length == 0);
        chars[0] = (char)(chars[0]^'\u001A');
        return chars;
    }

    private static String decryptToString(char[] chars) {
        int n = 0;
        while (n < chars.length) {
            switch (n%5) {
            case 0:
                chars[n] = (char)(chars[n]^'D');
                break;
            case 1:
                chars[n] = (char)(chars[n]^'U');
                break;
            case 2:
                chars[n] = (char)(chars[n]^'\u0006');
                break;
            case 3:
                chars[n] = (char)(chars[n]^'M');
                break;
            default:
                chars[n] = (char)(chars[n]^'\u001A');
            }
            n++;
        }
        return (new String(chars)).intern();
    }
 //---obfuscator generated decryption methods and data
}
