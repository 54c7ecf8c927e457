// Stand-in for the GIS server: starts/stops the HTTP front inside a web application.
package gisserver;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class StartListener implements ServletContextListener {
    public void contextInitialized(ServletContextEvent sce) {
        try {
            Main.start();
            // the resources of faces-config.xml take the server's URL from this setting
            sce.getServletContext().setAttribute("gisserver.url", "http://localhost:" + Main.port() + "/arcgis/services");
            sce.getServletContext().log("GIS server stand-in on http://localhost:" + Main.port() + "/arcgis/services/");
        } catch (java.io.IOException e) {
            sce.getServletContext().log("GIS server stand-in not started", e);
        }
    }

    public void contextDestroyed(ServletContextEvent sce) {
        Main.stop();
    }
}
