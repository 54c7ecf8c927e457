package com.esri.adf.web.ags.tasks;

import com.esri.adf.web.ags.data.AGSLocalMapResource;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.WebMap;
import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.data.geometry.WebPoint;
import com.esri.adf.web.data.geometry.WebPolyline;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.arcgis.carto.IEnumLayer;
import com.esri.arcgis.carto.IFeatureLayer;
import com.esri.arcgis.carto.IFeatureSelection;
import com.esri.arcgis.carto.ILayer;
import com.esri.arcgis.carto.IMap;
import com.esri.arcgis.geodatabase.FeatureClass;
import com.esri.arcgis.geodatabase.ICodedValueDomain;
import com.esri.arcgis.geodatabase.ICursor;
import com.esri.arcgis.geodatabase.IDataset;
import com.esri.arcgis.geodatabase.IDatasetProxy;
import com.esri.arcgis.geodatabase.IDomain;
import com.esri.arcgis.geodatabase.IEnumVersionInfo;
import com.esri.arcgis.geodatabase.IFeature;
import com.esri.arcgis.geodatabase.IFeatureClass;
import com.esri.arcgis.geodatabase.IFeatureCursor;
import com.esri.arcgis.geodatabase.IFeatureCursorProxy;
import com.esri.arcgis.geodatabase.IFeatureSimplify;
import com.esri.arcgis.geodatabase.IField;
import com.esri.arcgis.geodatabase.IFields;
import com.esri.arcgis.geodatabase.IGeoDataset;
import com.esri.arcgis.geodatabase.IGeoDatasetProxy;
import com.esri.arcgis.geodatabase.ISelectionSet;
import com.esri.arcgis.geodatabase.IVersionInfo;
import com.esri.arcgis.geodatabase.IVersionedObjectProxy;
import com.esri.arcgis.geodatabase.IWorkspace;
import com.esri.arcgis.geodatabase.IWorkspaceName;
import com.esri.arcgis.geodatabase.VersionedWorkspace;
import com.esri.arcgis.geodatabase.esriDomainType;
import com.esri.arcgis.geodatabase.esriFieldType;
import com.esri.arcgis.geometry.Envelope;
import com.esri.arcgis.geometry.IGeometry;
import com.esri.arcgis.geometry.ILine;
import com.esri.arcgis.geometry.IPoint;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.geometry.ITopologicalOperator2;
import com.esri.arcgis.geometry.IZ;
import com.esri.arcgis.geometry.IZAware;
import com.esri.arcgis.geometry.Line;
import com.esri.arcgis.geometry.Point;
import com.esri.arcgis.geometry.esriGeometryType;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgis.server.IServerContext;
import com.esri.arcgis.system.IPropertySet;
import com.esri.arcgis.system.UID;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Provides utility methods required to perform feature editing.
 *  
 */
public class EditingTaskUtil {

    private static final String sharedText = toDecodedString(xorToChars(""));

    private static final Logger LOG = Logger.getLogger(toDecodedString(xorToChars("")));

    public static String NULL_STRING = "";

    /**
     * Ctor
     */
    private EditingTaskUtil() {
        super();
    }

    /**
     * Adds a feature to the corresponding feature layer.
     * 
     * @param featureLayer The feature layer to add the feature to.
     * @param geometry The geometry of the feature.
     * @return The object ID of the newly added feature.
     */
    public static int addFeature(IFeatureLayer featureLayer, IGeometry geometry) {
        int oid = -1;
        try {
            FeatureClass featureClass = new FeatureClass(featureLayer.getFeatureClass());
            IFeature feature = featureClass.createFeature();

            IFeatureSimplify simplify = (IFeatureSimplify) feature;
            // must simplify the geometry before storing it into the feature
            simplify.simplifyGeometry(geometry);

            IFields fields = feature.getFields();

            Integer subTypeCode = null;
            if (fields != null) {
                // overriding default subtype value with value for subtypefield
                // if not applicable, the index is -1
                int index = featureClass.getSubtypeFieldIndex();
                if (index >= 0) {
                    IField subTypeField = fields.getField(index);
                    if (subTypeField != null) {
                        Object subTypeValue = subTypeField.getDefaultValue();
                        if (subTypeValue != null) {
                            subTypeCode = new Integer(subTypeValue.toString());
                            feature.setValue(index, subTypeValue);
                        }

                    }
                }
                for (int i = 0; i < fields.getFieldCount(); i++) {
                    IField field = fields.getField(i);
                    if (field.isEditable()) {
                        if (field.getType() != esriFieldType.esriFieldTypeGeometry) {
                            if (subTypeCode == null) {
                                Object value = field.getDefaultValue();
                                if (value == null) {
                                    continue;
                                }
                                feature.setValue(i, value);
                                continue;
                            }
                            Object value = featureClass.getDefaultValue(subTypeCode, field.getName());
                            if (value != null) {
                                feature.setValue(i, value);
                            }
                            IDomain domain = featureClass.getDomain(subTypeCode, field.getName());
                            if (domain != null && domain.getType() == esriDomainType.esriDTCodedValue) {
                                ICodedValueDomain codedValueDomain = (ICodedValueDomain) domain;
                                if (codedValueDomain.getCodeCount() > 0) {
                                    feature.setValue(i, codedValueDomain.getValue(0));
                                    continue;
                                }
                            }
                            continue;
                        }
                        if (field.getGeometryDef().isHasZ()) {
                            IZAware zAware = (IZAware) geometry;
                            zAware.setZAware(true);
                            int geometryType = geometry.getGeometryType();
                            if (geometryType == esriGeometryType.esriGeometryPoint) {
                                // to set z value for points
                                IPoint point = (IPoint) geometry;
                                point.setZ(0.0);
                            } else {
                                // setting the constant z for polylines or polygons
                                // geometry has to be z-aware to set constantZ value
                                IZ iz = (IZ) geometry;
                                iz.setConstantZ(0.0);
                            }
                        }
                        feature.setShapeByRef(geometry);
                    }
                }
            }
            feature.store();
            oid = feature.getOID();
        } catch (Exception e) {
            e.printStackTrace();
            LOG.severe(strings[0] + e);
        }

        return oid;
    }

    /**
     * Deletes feature(s) from a feature class associated with the selection.
     * 
     * @param selection The selection set of features.
     */
    public static void deleteFeature(ISelectionSet selection) throws AutomationException, IOException {
        ICursor[] cursor = new ICursor[1];
        selection.search(null, false, cursor);
        IFeatureCursor featureCursor = new IFeatureCursorProxy(cursor[0]);

        IFeature feature = featureCursor.nextFeature();
        while (feature != null) {
            feature.delete();
            feature = featureCursor.nextFeature();
        }
    }

    /**
     * Converts a tolerance value expressed in pixels to the map distance (in the spatial reference of the feature layer). 
     * 
     * @param toleranceInPixels The tolerance in pixels.
     * @param webMap The web map containing the layers.
     * @param featureLayerSpatialReference The spatial reference of the map. This value is used to project the extent of the web map to the spatial reference of the feature layers.
     * @param locaMapResource The AGSLocalMapResource. Used to access the ArcGIS Server context.
     * @return The same tolerance value expressed as a linear distance in the spatial reference of the feature layer. 
     */
    public static double convertPixelToleranceToDistance(int toleranceInPixels, WebMap webMap, ISpatialReference featureLayerSpatialReference, AGSLocalMapResource locaMapResource) {
        double result = 1.0;
        try {
            WebExtent webExtent = webMap.getCurrentExtent();

            // get envelope projected to feature layer spatial reference
            Envelope envelope = (Envelope) locaMapResource.createArcObject(Envelope.getClsid());
            envelope.putCoords(webExtent.getMinX(), webExtent.getMinY(), webExtent.getMaxX(), webExtent.getMaxY());
            envelope.setSpatialReferenceByRef(toISpatialReference(webExtent.getSpatialReference(), locaMapResource.getServerContext()));
            if (featureLayerSpatialReference != null) {
                envelope.project(featureLayerSpatialReference);
            }
            double mapWidth = webMap.getWidth();
            result = ((double) toleranceInPixels) * (envelope.getWidth() / mapWidth);
        } catch (Throwable t) {
            EditingTask.logSevere(t.getLocalizedMessage(), t);
        }
        return result;
    }

    /**
     * Returns the spatial reference associated with a feature layer. 
     * 
     * @param featureLayer The feature layer.
     * @return The spatial reference.
     * @throws IOException 
     * @throws AutomationException 
     */
    public static ISpatialReference getSpatialReference(IFeatureLayer featureLayer) throws IOException, AutomationException {
        ISpatialReference spatialRef = null;
        if (featureLayer != null) {
            IFeatureClass featureClass = featureLayer.getFeatureClass();
            if (featureClass != null) {
                try {
                    IGeoDataset geoDataset = new IGeoDatasetProxy(featureClass);
                    spatialRef = geoDataset.getSpatialReference();
                } catch (Throwable t) {
                    EditingTask.logWarning(t.toString());
                }
            }
        }
        return spatialRef;
    }

    /**
     * Merges all features contained in a given selection.
     * 
     * @param featureLayer The feature layer.
     * @throws AutomationException 
     * @throws IOException 
     */
    public static void mergeFeature(IFeatureLayer featureLayer) throws AutomationException, IOException {
        IFeatureSelection featureSelection = (IFeatureSelection) featureLayer;
        ISelectionSet selectionSet = featureSelection.getSelectionSet();
        ICursor[] cursor = new ICursor[1];
        selectionSet.search(null, false, cursor);
        IFeatureCursor featureCursor = new IFeatureCursorProxy(cursor[0]);

        IFeature feature = featureCursor.nextFeature();
        boolean firstFeature = true;
        IGeometry newGeometry = null;
        ITopologicalOperator2 topoOper2 = null;
        IFeature newFeature = featureLayer.getFeatureClass().createFeature();
        while (feature != null) {
            // copy the attributes of the first feature to the new feature
            if (firstFeature) {
                for (int index = 0; index < feature.getFields().getFieldCount(); index++) {
                    IField field = feature.getFields().getField(index);
                    if (field.isEditable()
                        && (field.getType() != esriFieldType.esriFieldTypeOID && field.getType() != esriFieldType.esriFieldTypeGeometry)) {
                        newFeature.setValue(index, feature.getValue(index));
                    }
                }
                IGeometry objGeometry = feature.getShapeCopy();
                topoOper2 = (ITopologicalOperator2) objGeometry;// first feature
                newGeometry = objGeometry;
                firstFeature = false;
            } else {
                // union the accumulated geometry with the geometry of the current feature
                topoOper2.setIsKnownSimple(false);
                topoOper2.simplify();
                IGeometry objGeometry = feature.getShapeCopy();
                ITopologicalOperator2 topoOper2Copy = (ITopologicalOperator2) objGeometry;
                topoOper2Copy.setIsKnownSimple(false);
                topoOper2Copy.simplify();
                newGeometry = topoOper2.union((IGeometry) topoOper2Copy);
                topoOper2 = (ITopologicalOperator2) newGeometry;
            }

            feature = featureCursor.nextFeature();
        }

        newFeature.setShapeByRef(newGeometry);
        newFeature.store();

        // repeat old features and delete them
        selectionSet.search(null, false, cursor);
        featureCursor = new IFeatureCursorProxy(cursor[0]);

        feature = featureCursor.nextFeature();
        while (feature != null) {
            feature.delete();
            feature = featureCursor.nextFeature();
        }
    }

    /**
     * Creates an ArcObjects line from the first two points of the first path of a web polyline.
     * 
     * @param locaMapResource The AGSLocalMapResource used to create the ArcObjects.
     * @param webLine The web polyline.
     * @return The line.
     */
    public static ILine getLinefromWebLine(AGSLocalMapResource locaMapResource, WebPolyline webLine) throws AutomationException, IOException {

        WebPoint webPoint1 = (WebPoint) webLine.getPath(0).getPoints().get(0);
        WebPoint webPoint2 = (WebPoint) webLine.getPath(0).getPoints().get(1);

        Point point1 = (Point) locaMapResource.createArcObject(Point.getClsid());
        Point point2 = (Point) locaMapResource.createArcObject(Point.getClsid());

        point1.putCoords(webPoint1.getX(), webPoint1.getY());
        point2.putCoords(webPoint2.getX(), webPoint2.getY());
        Line line = (Line) locaMapResource.createArcObject(Line.getClsid());
        line.putCoords(point1, point2);
        line.setSpatialReferenceByRef(toISpatialReference(webLine.getSpatialReference(), locaMapResource.getServerContext()));

        return line;
    }

    /**
     * Converts from Web Spatial Reference to ArcObjects Spatial Reference.
     * 
     * @param webSpatialReference Web Spatial Reference value.
     * @param serverContext ArcGIS Server context.
     * @return ArcObjects SpatialReference.
     */
    public static ISpatialReference toISpatialReference(WebSpatialReference webSpatialReference, IServerContext serverContext) {
        ISpatialReference spatialReference = null;
        if (webSpatialReference != null) {
            try {
                spatialReference = (ISpatialReference) AGSUtil.createArcObjectFromStub(AGSUtil.toAGSSpatialReference(webSpatialReference), serverContext);
            } catch (Throwable t) {
                EditingTask.logWarning(t.toString());
            }
        }
        return spatialReference;
    }

    /**
     * Converts a domain to a LinkedHashMap object. 
     * 
     * @param domain The coded value domain.
     * @return The LinkedHashMap containing the coded values as keys and the description as values.
     * @throws IOException 
     * @throws AutomationException 
     */
    public static LinkedHashMap domainToMap(ICodedValueDomain domain) throws IOException, AutomationException {
        LinkedHashMap map = new LinkedHashMap();
        fillCodedValues(domain, map);
        return map;
    }

    /**
     * Fills in a LinkedHashMap object with the coded values from a coded vaue domain.
     * @param domain - [in - the domain containing the coded values
     * @param map - [in/out - the LinkedHashMap to receive the coded values and their associated descriptions]
     * @throws IOException
     * @throws AutomationException
     */
    static void fillCodedValues(ICodedValueDomain domain, LinkedHashMap map) throws IOException, AutomationException {
        // adding a default null value to signify an empty entry in the coded value domains when using select boxes to represent the coded value domains

        map.put(NULL_STRING, NULL_STRING);
        for (int i = 0; i < domain.getCodeCount(); i++) {
            map.put(domain.getValue(i), domain.getName(i));
        }
    }

    /**
    * Returns a unique key for a feature dataset that can be used
    * to determine if different feature data sets are equal.
    */
    public static String getDbAndFCRegistrationKey(IFeatureLayer featLayer) {
        String dbRegKey = null;
        try {
            IFeatureClass featureClass = featLayer.getFeatureClass();
            IDataset featureDataset = new IDatasetProxy(featureClass); // feature dataset is actually a feature class most of the time

            IDatasetProxy proxy = new IDatasetProxy(featureDataset.getWorkspace());
            IWorkspaceName workspaceName = (IWorkspaceName) proxy.getFullName();
            if (workspaceName != null) {
                IPropertySet props = workspaceName.getConnectionProperties();

                String databaseNameValue = getPropertyText(props, strings[12]);
                String serverNameValue = getPropertyText(props, strings[6]);
                String instanceNameValue = getPropertyText(props, strings[5]);
                String databaseTypeValue = getPropertyText(props, strings[7]);
                String clientVersionValue = getPropertyText(props, strings[13]);
                String user = getPropertyText(props, strings[1]);

                if ((getPropertyText(props, strings[9]) == null)
                    && (getPropertyText(props, strings[8]) == null)) {
                    boolean bVersioned = false;
                    IVersionedObjectProxy versionProxy = null;
                    try {
                        versionProxy = new IVersionedObjectProxy(featureDataset);
                        if (versionProxy.isRegisteredAsVersioned()) {
                            bVersioned = true;
                        }
                    } catch (Throwable t) {
                    }
                    dbRegKey = "";
                    if (clientVersionValue != null) {
                        dbRegKey += clientVersionValue;
                    }

                    if (bVersioned) {
                        // add versioned key prefix
                        dbRegKey += strings[3];
                    } else {
                        dbRegKey += sharedText;
                    }

                    if ((user != null) && (!user.equalsIgnoreCase(strings[11]))) { // adding user to key
                        dbRegKey += strings[10] + user + strings[4];
                    }

                    if (databaseTypeValue != null) {
                        dbRegKey += databaseTypeValue + "";
                    }
                    if (instanceNameValue != null) {
                        dbRegKey += instanceNameValue + strings[2];
                    }
                    if (databaseNameValue != null) {
                        dbRegKey += databaseNameValue;
                    }
                    if (serverNameValue != null) {
                        dbRegKey += "" + serverNameValue;
                    }

                    dbRegKey += "";

                    if (((dbRegKey == null) || (dbRegKey.length() < 1)) &&
                        ((workspaceName.getPathName() != null) &&
                         (workspaceName.getPathName().length() > 0))) {
                        dbRegKey = workspaceName.getPathName();
                    }

                }
            }
        } catch (Throwable t) {
        }
        return dbRegKey;
    }

    /**
     * Returns the text of a connection property, or null if it is missing or cannot be read.
     * 
     * @param props The property set.
     * @param key The property name.
     * @return The property value as text.
     */
    private static String getPropertyText(IPropertySet props, String key) {
        String result = null;
        try {
            Object prop = props.getProperty(key);
            if (prop != null) {
                result = prop.toString();
            }
        } catch (Throwable t) {
        }
        return result;
    }

    /**
     * Gets the Versions entries for the different feature datasets in the feature layers.
     * @param versionSet - The set to hold the version names
     * @param armap - The ArcObjects map (IMap) 
     * @param availableVersions - Only include versions whose upper-case names are in this set, or all if null
     * @param serverContext - to get the UID
     * @param keyForCachedVersions - Only include the feature layers whose registration key matches this key, or all if null
     * @throws IOException
     * @throws AutomationException */
    public static void getVersionID(Set versionSet, IMap armap, Set availableVersions, IServerContext serverContext,
                                    String keyForCachedVersions) throws IOException,
                                                                                                                   AutomationException {

        IEnumLayer enumLayer = null;
        IVersionInfo versionInfo;

        // need to get all the versions
        UID uid =
            (UID) serverContext.createObject(UID.getClsid());
        uid.setValue(strings[15]);
        enumLayer = armap.getLayers(uid, true);
        ILayer layer = enumLayer.next();
        while (layer != null) {
            if (layer instanceof IFeatureLayer) {

                IDataset dataset = (IDataset) layer;
                if (dataset != null) {
                    IWorkspace ws = dataset.getWorkspace();

                    if (ws != null) {
                        // skip layers that do not belong to the cached key
                        if ((keyForCachedVersions != null) &&
                            ((!keyForCachedVersions.equalsIgnoreCase(getDbAndFCRegistrationKey((IFeatureLayer) layer))) ||
                             (keyForCachedVersions.indexOf(sharedText) >= 0))) {

                            layer = enumLayer.next();
                            continue;
                        }

                        try {
                            VersionedWorkspace versionWorkspace =
                                new VersionedWorkspace(ws);
                            IEnumVersionInfo versions = versionWorkspace.getVersions();
                            if (versions != null) {
                                versions.reset();
                                versionInfo = versions.next();
                                while (versionInfo != null) {
                                    String info = versionInfo.getVersionName();

                                    if (info != null) {
                                        if ((availableVersions == null) ||
                                            (availableVersions.contains(info.trim().toUpperCase()))) {
                                            versionSet.add(versionInfo.getVersionName());
                                        }
                                    }
                                    versionInfo = versions.next();
                                }
                            }
                                                     
                           
                           // checking at the feature dataset level
                            if (!versionWorkspace.isRegisteredAsVersioned(dataset.getFullName())) {
                                versionSet.add(strings[14]);
                            }   
                            
                        } // the workspace is not a versioned workspace
                        catch (ClassCastException ce) {
                            // don't care - not versioned
                        }
                    }
                }

            }
            layer = enumLayer.next();
        }
    }


    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // first step of the string decoding: a single character is masked on its own
    private static char[] xorToChars(String s) {
        char[] achar = s.toCharArray();
        if (achar.length == 1) {
            achar[0] ^= 26;
        }

        return achar;
    }

    // second step of the string decoding: every character is masked with a rotating five-value key
    private static String toDecodedString(char[] achar) {
        for (int i = 0; i < achar.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 50;
                    break;
                case 1:
                    mask = 115;
                    break;
                case 2:
                    mask = 93;
                    break;
                case 3:
                    mask = 75;
                    break;
                default:
                    mask = 26;
                    break;
            }
            achar[i] ^= mask;
        }

        return new String(achar).intern();
    }

    private static String[] strings = {
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars("")),
        toDecodedString(xorToChars(""))
    };


}
