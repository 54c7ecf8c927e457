package com.esri.adf.web.util;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.esri.adf.web.ADFException;

/**
 * Helpers that build and read the DOM documents of the AJAX responses and saved task states.
 */
public class XMLUtil {

    private XMLUtil() {
    }

    /** @return a new, empty document */
    public static Document newDocument() {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (Exception e) {
            throw new ADFException("Cannot create an XML document", e);
        }
    }

    /**
     * Creates an element of the document, with the text as its content when the text is not null,
     * and appends it to the parent, or makes it the document element when the parent is null.
     */
    public static Element createElement(Document doc, String name, String text, Element parent) {
        Element element = doc.createElement(name);
        if (text != null)
            element.appendChild(doc.createTextNode(text));
        if (parent != null)
            parent.appendChild(element);
        else
            doc.appendChild(element);
        return element;
    }

    /** Creates an element in the document of the parent and appends it to the parent. */
    public static Element createElement(String name, String text, Element parent) {
        return createElement(parent.getOwnerDocument(), name, text, parent);
    }

    /** @return the text of the first element of that name below the parent, or null if there is none */
    public static String getElementValue(String name, Element parent) {
        NodeList nodes = parent.getElementsByTagName(name);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }

    /**
     * Writes the node as XML text, transformed by the style sheet if one is given.
     */
    public static String transform(Node node, Source styleSheet) {
        try {
            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer t = styleSheet == null ? factory.newTransformer() : factory.newTransformer(styleSheet);
            StringWriter out = new StringWriter();
            t.transform(new DOMSource(node), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            throw new ADFException("Cannot write the XML node", e);
        }
    }
}
