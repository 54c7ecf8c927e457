// Stand-in for the GIS server's object model: a scale line stepping up and down at every division.
package com.esri.arcgis.carto;

import com.esri.arcgis.display.ILineSymbol;

import java.awt.Graphics2D;
import java.io.IOException;

public class SteppedScaleLine extends ScaleBarBase {
    public static String getClsid() {
        return SteppedScaleLine.class.getName();
    }

    public SteppedScaleLine() {
    }

    public ILineSymbol getLineSymbol() {
        return lineSymbol;
    }

    public void setLineSymbol(ILineSymbol symbol) {
        lineSymbol = symbol;
    }

    public ILineSymbol getDivisionMarkSymbol() {
        return divisionMarkSymbol;
    }

    public void setDivisionMarkSymbol(ILineSymbol symbol) {
        divisionMarkSymbol = symbol;
    }

    public ILineSymbol getSubdivisionMarkSymbol() {
        return subdivisionMarkSymbol;
    }

    public void setSubdivisionMarkSymbol(ILineSymbol symbol) {
        subdivisionMarkSymbol = symbol;
    }

    public int getMarkFrequency() {
        return markFrequency;
    }

    /**
     * Only stored: drawing ignores it, unlike the library, where the mark frequency picks which
     * division and subdivision marks are drawn.
     */
    public void setMarkFrequency(int frequency) {
        markFrequency = frequency;
    }

    void drawBar(Graphics2D g, double x, double y, double width, double height, double x0, double divPx, double f)
            throws IOException {
        drawScaleLine(g, x, y, width, height, x0, divPx, f, true);
    }
}
