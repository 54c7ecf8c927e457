// Stand-in for the GIS server's object model: a scale bar of outlined divisions split along the middle.
package com.esri.arcgis.carto;

import com.esri.arcgis.display.IFillSymbol;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;

public class HollowScaleBar extends ScaleBarBase {
    /**
     * ArcGIS returns the COM class id here; this stub returns the Java class name.
     */
    public static String getClsid() {
        return HollowScaleBar.class.getName();
    }

    public HollowScaleBar() {
    }

    public IFillSymbol getFillSymbol1() {
        return fillSymbol1;
    }

    public void setFillSymbol1(IFillSymbol symbol) {
        fillSymbol1 = symbol;
    }

    public IFillSymbol getFillSymbol2() {
        return fillSymbol2;
    }

    public void setFillSymbol2(IFillSymbol symbol) {
        fillSymbol2 = symbol;
    }

    void drawBar(Graphics2D g, double x, double y, double width, double height, double x0, double divPx, double f)
            throws IOException {
        int n = (int) Math.round(width / divPx);
        double h = height / 2;
        for (int i = 0; i < n; i++) {
            fill(g, fillSymbol1, null, new Rectangle2D.Double(x + i * divPx, y, divPx, h), f);
            fill(g, fillSymbol2, null, new Rectangle2D.Double(x + i * divPx, y + h, divPx, h), f);
        }
    }
}
