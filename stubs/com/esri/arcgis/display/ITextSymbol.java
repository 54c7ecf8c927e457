// Stand-in for the GIS server's object model: a symbol for text: colour, size (points), font, direction and angle.
package com.esri.arcgis.display;

import com.esri.arcgis.support.ms.stdole.Font;

public interface ITextSymbol {
    IColor getColor() throws java.io.IOException;

    void setColor(IColor color) throws java.io.IOException;

    double getSize() throws java.io.IOException;

    void setSize(double size) throws java.io.IOException;

    Font getFont() throws java.io.IOException;

    void setFont(Font font) throws java.io.IOException;

    boolean isRightToLeft() throws java.io.IOException;

    void setRightToLeft(boolean rightToLeft) throws java.io.IOException;

    double getAngle() throws java.io.IOException;

    void setAngle(double angle) throws java.io.IOException;
}
