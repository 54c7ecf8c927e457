// Stand-in for the GIS server's object model: a scale bar: units, divisions, labels and their symbols; getters return what the setters stored.
package com.esri.arcgis.carto;

import com.esri.arcgis.display.ITextSymbol;
import com.esri.arcgis.system.NumericFormat;

/**
 * This stub declares fewer members than the library's IScaleBar, which also has bar color among
 * its properties.
 */
public interface IScaleBar {
    int getUnits() throws java.io.IOException;

    void setUnits(int units) throws java.io.IOException;

    String getUnitLabel() throws java.io.IOException;

    void setUnitLabel(String unitLabel) throws java.io.IOException;

    double getLabelGap() throws java.io.IOException;

    void setLabelGap(double gap) throws java.io.IOException;

    int getLabelPosition() throws java.io.IOException;

    void setLabelPosition(int position) throws java.io.IOException;

    int getUnitLabelPosition() throws java.io.IOException;

    void setUnitLabelPosition(int position) throws java.io.IOException;

    double getUnitLabelGap() throws java.io.IOException;

    void setUnitLabelGap(double gap) throws java.io.IOException;

    double getBarHeight() throws java.io.IOException;

    void setBarHeight(double height) throws java.io.IOException;

    double getDivision() throws java.io.IOException;

    void setDivision(double division) throws java.io.IOException;

    short getDivisions() throws java.io.IOException;

    void setDivisions(short divisions) throws java.io.IOException;

    short getSubdivisions() throws java.io.IOException;

    void setSubdivisions(short subdivisions) throws java.io.IOException;

    short getDivisionsBeforeZero() throws java.io.IOException;

    void setDivisionsBeforeZero(short divisions) throws java.io.IOException;

    int getLabelFrequency() throws java.io.IOException;

    void setLabelFrequency(int frequency) throws java.io.IOException;

    int getResizeHint() throws java.io.IOException;

    void setResizeHint(int hint) throws java.io.IOException;

    ITextSymbol getUnitLabelSymbol() throws java.io.IOException;

    void setUnitLabelSymbol(ITextSymbol symbol) throws java.io.IOException;

    ITextSymbol getLabelSymbol() throws java.io.IOException;

    void setLabelSymbol(ITextSymbol symbol) throws java.io.IOException;

    NumericFormat getNumberFormat() throws java.io.IOException;

    void setNumberFormat(NumericFormat format) throws java.io.IOException;
}
