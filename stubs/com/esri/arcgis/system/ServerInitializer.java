// Stand-in for the GIS server's object model: initializes the in-process server with the account it runs as.
package com.esri.arcgis.system;

public class ServerInitializer {
    static String account;

    public void initializeServer(String domain, String user, String password) {
        account = domain + "\\" + user;
    }
}
