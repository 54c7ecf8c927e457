package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.ags.ADFAGSException;

/**
 * An exception thrown by the ADF classes implementing ArcGIS Server 
 * Geoprocessing Services.
 */
public class ADFGPException extends ADFAGSException {

    public static boolean verbose = false;
    
    /**
     * Constructs a new exception.
     */
    public ADFGPException() {
        super();
    }

    /**
     * Constructs a new exception with the specified detail message.
     *
     * A detail message is a String that describes this particular exception.
     *
     * @param  message  the detail message
     */
    public ADFGPException(String message) {
        super(message);
    }

    /**
     * Constructs a new exception with the specified nested
     * <code>Throwable</code>:
     *
     * @param  t  the nested <code>Throwable</code>.
     */
    public ADFGPException(Throwable t) {
        super(t);
    }

    /**
     * Constructs a new exception with the specified detail message
     * and nested <code>Throwable</code>.
     *
     * A detail message is a String that describes this particular exception.
     *
     * @param  message  the detail message
     * @param  t        the nested <code>Throwable</code>.
     */
    public ADFGPException(String message, Throwable t) {
        super(message, t);
    }

}
