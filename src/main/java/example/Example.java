/*
 * Reads the managed-bean definitions from a faces-config file and builds the webContext bean from
 * them, outside any servlet container. It then prints the map layers, the extent, the scale and
 * the size of the exported image. The bean, value and convert methods recurse into each other: a
 * property value of #{name} builds that bean first. Beans whose scope is not "none" are cached in
 * created.
 */
package example;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.esri.adf.web.ags.data.AGSMapFunctionality;
import com.esri.adf.web.ags.data.AGSMapResource;
import com.esri.adf.web.data.WebContext;

/**
 * Does the host's part without a browser: starts the stand-in GIS server, builds the managed
 * bean <code>webContext</code> of the web application's faces-config.xml the way JSF does
 * (properties in order, <code>#{bean}</code> references, map and list entries, then
 * <code>@PostConstruct</code>), and prints the map resource's layers and exported map image.
 */
public class Example {

    /**
     * Maps each bean name to its managed-bean element; a later definition with the same name
     * replaces an earlier one.
     */
    private final Map beans = new HashMap();

    /**
     * Holds the instances of beans not declared with scope "none", so each one is built only once.
     */
    private final Map created = new HashMap();

    /**
     * Supplies the values for #{applicationScope['key']} expressions.
     */
    private final Map application = new HashMap();

    public static void main(String[] args) throws Exception {
        gisserver.Main.start();
        Example host = new Example(new File(args.length > 0 ? args[0] : "src/main/webapp/WEB-INF/faces-config.xml"));
        // This must be set before bean() is called, because property values that reference
        // gisserver.url are resolved while the beans are built.
        host.application.put("gisserver.url", "http://localhost:" + System.getProperty("gisserver.port", "8399") + "/arcgis/services");
        WebContext context = (WebContext) host.bean("webContext");
        AGSMapResource map = (AGSMapResource) context.getResource("map");
        // The map functionality is looked up under the empty key of the resource named "map".
        AGSMapFunctionality mf = (AGSMapFunctionality) map.getFunctionality("");
        for (int i = 0; i < mf.getLayerInfos().length; i++)
            System.out.println("layer " + mf.getLayerInfos()[i].getLayerID() + ": " + mf.getLayerInfos()[i].getName());
        System.out.println("map extent " + context.getWebMap().getCurrentExtent() + ", scale 1:" + Math.round(mf.getMapScale()));
        // exportImage returns a stream that ImageIO decodes to read the image size.
        java.awt.image.BufferedImage image = ImageIO.read(mf.exportImage());
        System.out.println("map image " + image.getWidth() + "x" + image.getHeight());
        context.destroy();
    }

    /**
     * Every managed-bean element is indexed by its trimmed name; nothing is instantiated until
     * bean() asks for it.
     */
    Example(File facesConfig) throws Exception {
        NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(facesConfig)
                .getElementsByTagName("managed-bean");
        for (int i = 0; i < list.getLength(); i++) {
            Element bean = (Element) list.item(i);
            beans.put(text(bean, "managed-bean-name"), bean);
        }
    }

    Object bean(String name) throws Exception {
        if (created.containsKey(name))
            return created.get(name);
        Element def = (Element) beans.get(name);
        Object bean = Class.forName(text(def, "managed-bean-class")).getDeclaredConstructor().newInstance();
        // The instance is cached before its properties are set, so a property that refers back to
        // this bean gets the same instance instead of recursing without end. A bean with no scope
        // element is cached too, because text() returns null, which is not "none".
        if (!"none".equals(text(def, "managed-bean-scope")))
            created.put(name, bean);
        NodeList props = def.getElementsByTagName("managed-property");
        for (int i = 0; i < props.getLength(); i++) {
            Element p = (Element) props.item(i);
            // PropertyDescriptor requires a matching getter and setter on the bean class and
            // throws IntrospectionException otherwise.
            PropertyDescriptor pd = new PropertyDescriptor(text(p, "property-name"), bean.getClass());
            Object value;
            // Map entries are checked first, then list entries, then a single value; these
            // searches look at all descendants of the property element.
            if (p.getElementsByTagName("map-entries").getLength() > 0) {
                Map map = new LinkedHashMap();
                NodeList entries = p.getElementsByTagName("map-entry");
                for (int j = 0; j < entries.getLength(); j++)
                    map.put(text((Element) entries.item(j), "key"), value(text((Element) entries.item(j), "value")));
                value = map;
            } else if (p.getElementsByTagName("list-entries").getLength() > 0) {
                List items = new ArrayList();
                NodeList values = p.getElementsByTagName("value");
                for (int j = 0; j < values.getLength(); j++)
                    items.add(value(values.item(j).getTextContent()));
                value = items;
            } else
                value = value(text(p, "value"));
            // Each property is written in document order, so a setter sees only the properties
            // listed before it.
            pd.getWriteMethod().invoke(bean, convert(value, pd.getPropertyType()));
        }
        // Public methods annotated with @PostConstruct, including inherited ones, run only after
        // every property has been set.
        for (Method m : bean.getClass().getMethods())
            if (m.isAnnotationPresent(PostConstruct.class))
                m.invoke(bean);
        return bean;
    }

    // a bean for #{name}, the application attribute for #{applicationScope['key']} within text, else the text
    private Object value(String text) throws Exception {
        // Only a whole value of the form #{word} becomes a bean; for example, "#{map}" calls
        // bean("map").
        if (text.matches("#\\{\\w+\\}"))
            return bean(text.substring(2, text.length() - 1));
        String scoped = "#{applicationScope['";
        while (text.contains(scoped)) {
            int start = text.indexOf(scoped), end = text.indexOf("']}", start);
            // Each application-scope expression is replaced by the stored value:
            // "#{applicationScope['gisserver.url']}/World/MapServer" becomes the URL set in main
            // followed by /World/MapServer. An unknown key inserts "null".
            text = text.substring(0, start) + application.get(text.substring(start + scoped.length(), end)) + text.substring(end + 3);
        }
        return text;
    }

    private static Object convert(Object value, Class type) {
        // Only strings are converted, and only to int or boolean types. Boolean.valueOf gives
        // false for anything but "true", and Integer.valueOf throws on text that is not a number.
        if (!(value instanceof String) || type == String.class || type == Object.class)
            return value;
        if (type == int.class || type == Integer.class)
            return Integer.valueOf((String) value);
        if (type == boolean.class || type == Boolean.class)
            return Boolean.valueOf((String) value);
        return value;
    }

    private static String text(Element parent, String name) {
        NodeList l = parent.getElementsByTagName(name);
        // Returns the trimmed text of the first matching descendant, or null when there is none.
        return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
    }
}
