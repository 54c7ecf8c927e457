/*
 * Unchecked exception that the framework and its ArcGIS Server subclass throw; each constructor
 * hands its message and cause straight to RuntimeException.
 */
package com.esri.adf.web;

/**
 * Unchecked exception thrown by the framework classes.
 */
public class ADFException extends RuntimeException {

    public ADFException() {
        super();
    }

    public ADFException(String message) {
        super(message);
    }

    public ADFException(Throwable t) {
        super(t);
    }

    public ADFException(String message, Throwable t) {
        super(message, t);
    }
}
