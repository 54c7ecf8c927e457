package com.esri.adf.web.data.renderer;

import java.io.Serializable;

/**
 * Base of the renderers that give the geometries of a
 * {@link com.esri.adf.web.data.GraphicRenderer} their symbols.
 */
public abstract class WebRenderer implements Serializable {

    private static final long serialVersionUID = 1L;
}
