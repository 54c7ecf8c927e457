// Stand-in for the GIS server's object model: a system font created in a server context.
package com.esri.arcgis.systemUI;

import com.esri.arcgis.support.ms.stdole.Font;

public class SystemFont implements Font {
    private String name;

    public static String getClsid() {
        return SystemFont.class.getName();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
