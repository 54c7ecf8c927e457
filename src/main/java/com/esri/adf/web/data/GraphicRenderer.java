package com.esri.adf.web.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.esri.adf.web.data.renderer.WebRenderer;

/**
 * A set of geometries drawn with a renderer: the value at index i of {@link #getValues()} is the
 * value the renderer uses to pick the symbol of the geometry at index i of
 * {@link #getGeometries()}. Graphic renderers are added to the {@link WebGraphics} of a context.
 */
public class GraphicRenderer implements Serializable {

    private static final long serialVersionUID = 1L;

    protected WebRenderer renderer = null;

    protected List geometries = new ArrayList();

    protected List values = new ArrayList();

    public GraphicRenderer() {
    }

    public WebRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(WebRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * @return the geometries, a list of {@link com.esri.adf.web.data.geometry.WebGeometry}
     */
    public List getGeometries() {
        return geometries;
    }

    public void setGeometries(List geometries) {
        this.geometries = (geometries != null) ? geometries : new ArrayList();
    }

    /**
     * @return the renderer values, one per geometry
     */
    public List getValues() {
        return values;
    }

    public void setValues(List values) {
        this.values = (values != null) ? values : new ArrayList();
    }

    /**
     * @param index the index of a geometry
     * @return the value of the geometry at that index, or null if there is none
     */
    public Object getValue(int index) {
        return (index >= 0 && index < values.size()) ? values.get(index) : null;
    }
}
