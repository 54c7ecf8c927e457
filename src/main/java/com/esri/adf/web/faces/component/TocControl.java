package com.esri.adf.web.faces.component;

import com.esri.adf.web.data.TocModel;

import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;

/**
 * JSF component showing a TOC. Its model is set directly or bound with the value expression
 * <code>tocModel</code> (e.g. <code>tocModel="#{ctx.webToc}"</code>).
 */
public class TocControl extends UIComponentBase
{
    public static final String COMPONENT_TYPE = "com.esri.adf.web.faces.component.TocControl";

    public static final String COMPONENT_FAMILY = "com.esri.adf.web.faces.Toc";

    private TocModel tocModel;

    public String getFamily()
    {
        return COMPONENT_FAMILY;
    }

    /** Returns the TOC model: the one set, else the value of the <code>value</code> binding. */
    public TocModel getTocModel()
    {
        if (tocModel != null)
            return tocModel;
        // the attribute map evaluates a value binding of this name
        Object value = getAttributes().get("value");
        return value instanceof TocModel ? (TocModel)value : null;
    }

    public void setTocModel(TocModel tocModel)
    {
        this.tocModel = tocModel;
    }

    public Object saveState(FacesContext context)
    {
        return new Object[] {super.saveState(context)};
    }

    public void restoreState(FacesContext context, Object state)
    {
        super.restoreState(context, ((Object[])state)[0]);
    }
}
