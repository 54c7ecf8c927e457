/*
 * Writes a DOM document, such as the one AJAXResponseRenderer builds, into the response of a JSF
 * request as UTF-8 XML. writeResponse sets the content type, encoding and no-cache headers, then
 * passes the writer to writeDocument, which runs an identity transform and reports any failure as
 * an IOException.
 */
package com.esri.adf.web.faces.renderkit.xml.ajax;

import java.io.IOException;
import java.io.Writer;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Helpers for AJAX responses.
 */
public class AJAXUtil
{
    /** Content type of the response. */
    public static final String CONTENT_TYPE = "text/xml; charset=UTF-8";

    /**
     * Private so the static helpers are never instantiated.
     */
    private AJAXUtil()
    {
    }

    /** Writes the document as the XML response of the request, not to be cached. */
    public static void writeResponse(FacesContext context, Document doc) throws IOException
    {
        ExternalContext ext = context.getExternalContext();
        // Content type and encoding are set before the writer is taken, because a response
        // writer's encoding is fixed once it has been obtained.
        ext.setResponseContentType(CONTENT_TYPE);
        ext.setResponseCharacterEncoding("UTF-8");
        ext.setResponseHeader("Cache-Control", "no-cache");
        ext.setResponseHeader("Pragma", "no-cache");
        Writer out = ext.getResponseOutputWriter();
        writeDocument(doc, out);
        out.flush();
    }

    /** Writes the document as XML to the writer. */
    public static void writeDocument(Document doc, Writer out) throws IOException
    {
        try
        {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.transform(new DOMSource(doc), new StreamResult(out));
        }
        catch (Exception e)
        {
            IOException io = new IOException("Cannot write the XML response");
            io.initCause(e);
            throw io;
        }
    }
}
