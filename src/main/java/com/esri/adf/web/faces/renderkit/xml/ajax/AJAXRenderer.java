package com.esri.adf.web.faces.renderkit.xml.ajax;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.w3c.dom.Element;

/**
 * Writes the part of an AJAX response for the controls of one class.
 */
public interface AJAXRenderer
{
    /** Returns the class of the controls rendered. */
    Class getControlClass();

    /** Returns the state of the control before the request is handled (may be null). */
    Object getOriginalState(UIComponent control);

    /**
     * Writes the response part of the control below partialRoot.
     *
     * @param originalState what getOriginalState returned before the request was handled
     * @param bRenderContent whether an event of the request was aimed at the control
     */
    void renderAjaxResponse(FacesContext facesContext, UIComponent control, Object originalState,
            boolean bRenderContent, Element partialRoot);
}
