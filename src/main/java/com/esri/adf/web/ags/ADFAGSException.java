package com.esri.adf.web.ags;

import com.esri.adf.web.ADFException;

/**
 * Unchecked exception thrown by the ArcGIS Server data layer classes.
 */
public class ADFAGSException extends ADFException {

    /**
     * Constructs a new exception.
     */
    public ADFAGSException() {
        super();
    }

    /**
     * Constructs a new exception with the specified detail message.
     *
     * @param  message  the detail message
     */
    public ADFAGSException(String message) {
        super(message);
    }

    /**
     * Constructs a new exception with the specified nested <code>Throwable</code>.
     *
     * @param  t  the nested <code>Throwable</code>
     */
    public ADFAGSException(Throwable t) {
        super(t);
    }

    /**
     * Constructs a new exception with the specified detail message
     * and nested <code>Throwable</code>.
     *
     * @param  message  the detail message
     * @param  t        the nested <code>Throwable</code>
     */
    public ADFAGSException(String message, Throwable t) {
        super(message, t);
    }
}
