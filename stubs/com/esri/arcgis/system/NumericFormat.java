// Stand-in for the GIS server's object model: number formatting options of scale bar labels.
package com.esri.arcgis.system;

public class NumericFormat {
    public int roundingOption, roundingValue = 6;
    public boolean zeroPad, showPlusSign, useSeparator;

    /**
     * Gives the Java class name rather than a CLSID GUID, so a server context in this stub can
     * create the object by loading the class by that name.
     */
    public static String getClsid() {
        return NumericFormat.class.getName();
    }

    public void setRoundingOption(int option) {
        roundingOption = option;
    }

    public void setRoundingValue(int value) {
        roundingValue = value;
    }

    public void setZeroPad(Boolean b) {
        zeroPad = b.booleanValue();
    }

    public void setShowPlusSign(Boolean b) {
        showPlusSign = b.booleanValue();
    }

    public void setUseSeparator(Boolean b) {
        useSeparator = b.booleanValue();
    }
}
