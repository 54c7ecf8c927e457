package com.esri.adf.web.data;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Application wide services; in particular the localized texts of the framework.
 */
public class WebApplication {

    /** Base name of the resource bundle holding the framework texts. */
    public static final String RESOURCE_BUNDLE = "com.esri.adf.web.data.messages";

    public WebApplication() {
    }

    /**
     * Looks up a localized text of the framework for the default locale.
     *
     * @param key the key of the text
     * @return the text, or the key itself if there is no such text
     */
    public static String getResourceString(String key) {
        return getResourceString(key, Locale.getDefault());
    }

    /**
     * Looks up a localized text of the framework.
     *
     * @param key the key of the text
     * @param locale the locale
     * @return the text, or the key itself if there is no such text
     */
    public static String getResourceString(String key, Locale locale) {
        if (key == null)
            return null;
        try {
            return ResourceBundle.getBundle(RESOURCE_BUNDLE, locale).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
