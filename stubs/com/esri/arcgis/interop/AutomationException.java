// Stand-in for the GIS server's object model: an error reported by a server object, with a numeric code.
package com.esri.arcgis.interop;

import java.io.IOException;

public class AutomationException extends IOException {
    private final long code;

    public AutomationException(long code, String message) {
        super(message);
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
