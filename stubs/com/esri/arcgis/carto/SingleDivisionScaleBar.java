// Stand-in for the GIS server's object model: a scale bar of one filled box over the whole length.
package com.esri.arcgis.carto;

import com.esri.arcgis.display.IFillSymbol;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;

public class SingleDivisionScaleBar extends ScaleBarBase {
    public static String getClsid() {
        return SingleDivisionScaleBar.class.getName();
    }

    public SingleDivisionScaleBar() {
    }

    public IFillSymbol getFillSymbol() {
        return fillSymbol1;
    }

    public void setFillSymbol(IFillSymbol symbol) {
        fillSymbol1 = symbol;
    }

    void drawBar(Graphics2D g, double x, double y, double width, double height, double x0, double divPx, double f)
            throws IOException {
        fill(g, fillSymbol1, Color.BLACK, new Rectangle2D.Double(x, y, width, height), f);
    }
}
