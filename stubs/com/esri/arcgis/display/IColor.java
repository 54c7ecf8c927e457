// Stand-in for the GIS server's object model: a colour; getRGB packs it as 0xBBGGRR.
package com.esri.arcgis.display;

public interface IColor {
    int getRGB() throws java.io.IOException;
}
