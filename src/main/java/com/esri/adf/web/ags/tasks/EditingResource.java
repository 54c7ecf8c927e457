package com.esri.adf.web.ags.tasks;

import com.esri.adf.web.ADFException;
import com.esri.adf.web.ags.data.AGSLocalMapResource;
import com.esri.adf.web.ags.data.AGSMapFunctionality;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GraphicElement;
import com.esri.adf.web.data.WebGraphics;
import com.esri.adf.web.data.WebMap;
import com.esri.adf.web.data.geometry.WebPoint;
import com.esri.adf.web.data.geometry.WebPolygon;
import com.esri.adf.web.data.geometry.WebPolyline;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.data.symbol.WebSimpleMarkerSymbol;
import com.esri.arcgis.carto.ICompositeLayer;
import com.esri.arcgis.carto.IFeatureLayer;
import com.esri.arcgis.carto.IFeatureSelection;
import com.esri.arcgis.carto.ILayer;
import com.esri.arcgis.carto.IMap;
import com.esri.arcgis.carto.IMapServerObjects;
import com.esri.arcgis.geodatabase.FeatureClass;
import com.esri.arcgis.geodatabase.GeoDatabaseHelper;
import com.esri.arcgis.geodatabase.ICodedValueDomain;
import com.esri.arcgis.geodatabase.ICursor;
import com.esri.arcgis.geodatabase.IDataset;
import com.esri.arcgis.geodatabase.IDomain;
import com.esri.arcgis.geodatabase.IEnumSubtype;
import com.esri.arcgis.geodatabase.IFeature;
import com.esri.arcgis.geodatabase.IFeatureClass;
import com.esri.arcgis.geodatabase.IFeatureCursor;
import com.esri.arcgis.geodatabase.IFeatureCursorProxy;
import com.esri.arcgis.geodatabase.IFeatureEdit;
import com.esri.arcgis.geodatabase.IFeatureSimplify;
import com.esri.arcgis.geodatabase.IField;
import com.esri.arcgis.geodatabase.IFields;
import com.esri.arcgis.geodatabase.ISelectionSet;
import com.esri.arcgis.geodatabase.ISpatialFilter;
import com.esri.arcgis.geodatabase.IWorkspace;
import com.esri.arcgis.geodatabase.VersionedWorkspace;
import com.esri.arcgis.geodatabase.esriDomainType;
import com.esri.arcgis.geodatabase.esriFieldType;
import com.esri.arcgis.geometry.Envelope;
import com.esri.arcgis.geometry.GeometryEnvironment;
import com.esri.arcgis.geometry.ICurve;
import com.esri.arcgis.geometry.ICurveProxy;
import com.esri.arcgis.geometry.IGeometry;
import com.esri.arcgis.geometry.IGeometryBridge2;
import com.esri.arcgis.geometry.IGeometryCollection;
import com.esri.arcgis.geometry.IGeometryCollectionProxy;
import com.esri.arcgis.geometry.IGeometryProxy;
import com.esri.arcgis.geometry.IHitTest;
import com.esri.arcgis.geometry.IHitTestProxy;
import com.esri.arcgis.geometry.ILine;
import com.esri.arcgis.geometry.IPoint;
import com.esri.arcgis.geometry.IPointCollection;
import com.esri.arcgis.geometry.IPointCollection4Proxy;
import com.esri.arcgis.geometry.IPointCollectionProxy;
import com.esri.arcgis.geometry.IPointProxy;
import com.esri.arcgis.geometry.IPolygon;
import com.esri.arcgis.geometry.IPolygon3Proxy;
import com.esri.arcgis.geometry.ISegment;
import com.esri.arcgis.geometry.ISegmentCollection;
import com.esri.arcgis.geometry.ISegmentCollectionProxy;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.geometry.ITransform2D;
import com.esri.arcgis.geometry.ITransform2DProxy;
import com.esri.arcgis.geometry.Multipoint;
import com.esri.arcgis.geometry.Point;
import com.esri.arcgis.geometry.Polygon;
import com.esri.arcgis.geometry.Polyline;
import com.esri.arcgis.geometry.esriGeometryType;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgis.interop.NullVariant;
import com.esri.arcgis.system.ISet;
import com.esri.arcgisws.Color;
import com.esri.arcgisws.EnvelopeN;
import com.esri.arcgisws.EsriFieldType;
import com.esri.arcgisws.EsriGeometryType;
import com.esri.arcgisws.EsriSearchOrder;
import com.esri.arcgisws.EsriSpatialRelEnum;
import com.esri.arcgisws.Field;
import com.esri.arcgisws.MapDescription;
import com.esri.arcgisws.MapLayerInfo;
import com.esri.arcgisws.Record;
import com.esri.arcgisws.RecordSet;
import com.esri.arcgisws.RgbColor;
import com.esri.arcgisws.SpatialFilter;
import com.esri.arcgisws.SpatialReference;

import java.io.IOException;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.axis.types.UnsignedByte;

/**
 * This class encapsulates all of the map layer information pertinent to the
 * editing operations. It also serves as a central repository for selections,
 * vertices, etc.
 */
public class EditingResource {

    /**
     * Layer entries, indexed by layer ID; each feature layer entry is an
     * array of Strings containing the following - [0] the service name
     * [1] the layer ID [2] the layer shape type [3] mapping of the OID and
     * geometry fields - used in layer search. Non-feature layers hold an
     * empty String.
     */
    private ArrayList layerEntries;
    /**
     * The layer index paths of all layers in the map, indexed by layer ID;
     * empty for layers that are not feature layers.
     */
    private ArrayList layerPaths;
    /**
     * all available layers in the current map, with layer IDs as keys and
     * layer names as values
     */
    private LinkedHashMap selectableLayers;
    /**
     * all available layers in the current map, including non-editable layers,
     * with layer IDs as keys and layer names as values
     */
    private LinkedHashMap allLayers;
    /**
     * all feature selections in the current map for selectable layers and
     * selected by map description's selection layers
     */
    private Map selections;
    /**
     * vertices identified during the current interactive operation; each
     * interactive operation has one of more of these, mapped to by layer ID
     */
    private Map vertices;
    /**
     * paths of the layers that can be edited in the current version
     */
    private HashSet versionedLayerPaths;
    /**
     * true if the map server object is pooled
     */
    private boolean pooled;
    /**
     * the active map description object
     */
    private MapDescription mapDescription;
    /**
     * the map resource
     */
    private AGSLocalMapResource mapResource;
    /**
     * the version selected by the user or null if there is no version
     */
    private String version;
    /**
     * the layer name prefix for snap points
     */
    private static String snapLayerLabelPrefix;

    private static String[] strings = {decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars(""))};

    static {
        snapLayerLabelPrefix = EditingTask.getLocalizedString(decodeString(decodeChars("")));
    }
    /**
     * ID of the first selectable layer; zero if there is none
     */
    private int defaultLayerId;
    /**
     * the selection color requested in the active map description
     */
    private Color selectionColor;
    /**
     * the current highlight color components, or -1 if not used
     */
    private int highlightRed;
    private int highlightGreen;
    private int highlightBlue;

    /**
     * Creates a new instance of EditingResource.
     *
     * @param mapResource The local ADF map resource.
     * @param version     The version name.
     * @param allowedlayers a set indicating the layer ids for the layers that can be
     *             edited. null indicates that ALL available layers are editable.
     */
    public EditingResource(AGSLocalMapResource mapResource, String version, Set allowedlayers)
            throws AutomationException, IOException {
        this.layerEntries = new ArrayList();
        this.layerPaths = new ArrayList();
        this.selectableLayers = new LinkedHashMap();
        this.allLayers = new LinkedHashMap();
        this.selections = new HashMap();
        this.vertices = new HashMap();
        this.versionedLayerPaths = new HashSet();
        this.defaultLayerId = 0;
        this.selectionColor = null;
        this.highlightRed = -1;
        this.highlightGreen = -1;
        this.highlightBlue = -1;
        this.pooled = false;
        this.mapDescription = null;
        
        this.version = version;
        this.mapResource = mapResource;

        String sname = mapResource.getServerObjectName();
        MapLayerInfo[] layerInfo =
                mapResource.getMapServer().getServerInfo(mapResource.getMapName()).getMapLayerInfos();

        // loop over all layers in the map, adding layer info
        IMap amap = ((IMapServerObjects)mapResource.getLocalMapServer()).getMap(mapResource.getMapName());
        for (int i = 0; i < amap.getLayerCount(); i++) {
            addLayer(amap.getLayer(i), new Integer(i).toString());
        }

        for (int i = 0; i < layerInfo.length; i++) {
            addLayerInfo(sname + strings[12], layerInfo[i], allowedlayers);
        }
        
        // store the map description for later use
        mapDescription =
                ((AGSMapFunctionality)mapResource.getFunctionalities().get(strings[11])).getMapDescription();
        
        // make sure there is at least one editable layer in the database
        if (selectableLayers.size() == 0) {
            throw new ADFException(EditingTask.getLocalizedString(strings[13]));
        }
        
        selectionColor = mapDescription.getSelectionColor();
        
        pooled = mapResource.isPooled();

        try {
            RgbColor rgbColor = (RgbColor)selectionColor;
            highlightRed = rgbColor.getRed().intValue();
            highlightGreen = rgbColor.getGreen().intValue();
            highlightBlue = rgbColor.getBlue().intValue();
        } catch (Throwable t) {
            EditingTask.logFine(strings[10]);
        }
    }

    /**
     * Add the given layer info to this resources collection.
     * 
     * @param service
     *            The SOAP service name.
     * @param mli
     *            The MapLayerInfo for a layer.
     */
    private void addLayerInfo(String service, MapLayerInfo mli, Set allowedlayers) {
        if (mli.isIsFeatureLayer()) {
            String origin_fid = null;
            String oid = null;
            String geom_name = null;
            String oid_name = null;
            String layer_type = null;
            String mapping = null;

            Field[] fieldsArray = mli.getFields().getFieldArray();
            for (int j = 0; j < fieldsArray.length; j++) {
                if (fieldsArray[j].getType() == EsriFieldType.esriFieldTypeGeometry) {
                    EsriGeometryType type = fieldsArray[j].getGeometryDef().getGeometryType();
                    if (type.equals(EsriGeometryType.esriGeometryMultiPatch) || type.equals(EsriGeometryType.esriGeometryPolygon)) {
                        layer_type = strings[7];
                    } else if (type.equals(EsriGeometryType.esriGeometryMultipoint) || type.equals(EsriGeometryType.esriGeometryPoint)) {
                        layer_type = strings[6];
                    } else if (type.equals(EsriGeometryType.esriGeometryPolyline)) {
                        layer_type = strings[5];
                    }
                    origin_fid = new Integer(j).toString();
                    geom_name = fieldsArray[j].getName();
                } else if (fieldsArray[j].getType() == EsriFieldType.esriFieldTypeOID) {
                    oid = new Integer(j).toString();
                    oid_name = fieldsArray[j].getName();
                }
                if (oid != null && origin_fid != null && oid_name != null && geom_name != null) {
                    mapping = oid + "" + origin_fid + "" + oid_name + "" + geom_name;
                    break;
                }
            }

            int layerID = mli.getLayerID();
            String fullLayerPath = (String)layerPaths.get(layerID);
            if (fullLayerPath != null && (versionedLayerPaths.contains(fullLayerPath))) {
                if (allowedlayers == null || allowedlayers.contains(new Integer(layerID))) {
                    if (selectableLayers.size() == 0) {
                        defaultLayerId = layerID;
                    }
                    selectableLayers.put(new Integer(layerID), mli.getName());
                }
            }
            allLayers.put(new Integer(layerID), mli.getName());

            layerEntries.add(new String[] {
                                 service, new Integer(mli.getLayerID()).toString(),
                                 layer_type, mapping});
        } else {
            layerEntries.add("");
        }
    }
    
    public int getDefaultLayerID() {
        return defaultLayerId;
    }

    public boolean isPooled() {
        return pooled;
    }
    
    /**
     * Adds the given layer and all its subordinate layers to arrays that are
     * stored in this resource.
     * 
     * @param aLayer
     *            The top layer.
     * @param layerindex
     *            The layer index.
     */
    private void addLayer(ILayer aLayer, String layerindex) throws AutomationException, IOException {

        if (aLayer instanceof ICompositeLayer) {
            layerPaths.add("");
            ICompositeLayer compLayer = (ICompositeLayer)aLayer;
            for (int j = 0; j < compLayer.getCount(); j++) {
                ILayer the_layer = compLayer.getLayer(j);

                if (the_layer instanceof ICompositeLayer) {
                    addLayer(the_layer, layerindex + "" + j);
                } else if (the_layer instanceof IFeatureLayer) {
                    String thisLayerIndex = layerindex + "" + j;
                    addFeatureLayer((IFeatureLayer)the_layer, thisLayerIndex);
                } else {
                    layerPaths.add("");
                }
            }
            return;
        }

        if (aLayer instanceof IFeatureLayer) {
            addFeatureLayer((IFeatureLayer)aLayer, layerindex);
        } else {
            layerPaths.add("");
        }
    }
    
    private void addFeatureLayer(IFeatureLayer layer, String layerIndex) throws AutomationException, IOException {
        layerPaths.add(layerIndex);
        checkVersioned(layer, layerIndex);
    }
    
    private void checkVersioned(IFeatureLayer featurelayer, String layerIndex) throws AutomationException, IOException {
        IDataset dataset = (IDataset)featurelayer;

        if (dataset != null) {
            IWorkspace workspace = dataset.getWorkspace();
            if (workspace != null) {

                try {
                    VersionedWorkspace vw = new VersionedWorkspace(workspace);
                    if (vw != null) {
                        if (version == null) {
                            // without a version only layers not registered as versioned are editable
                            try {
                                if (!vw.isRegisteredAsVersioned(dataset.getFullName())) {
                                    versionedLayerPaths.add(layerIndex);
                                }
                            } catch (Throwable t) {
                                versionedLayerPaths.add(layerIndex);
                            }
                            return;
                        }
                        if (vw.findVersion(version) != null && vw.isRegisteredAsVersioned(dataset.getFullName())) {
                            versionedLayerPaths.add(layerIndex);
                        }
                    }
                } catch (Throwable t) {
                    EditingTask.logWarning(EditingTask.getLocalizedString(strings[19]) + featurelayer.getName() + "" + version + "" + t.getLocalizedMessage());
                }
            }
        }
    }    
    
    /**
     * Returns the layer ids and layer names for the user selectable layers for this map
     * @return LinkedHashMap
     */
    public Map getLayers() {
        return selectableLayers;
    }

    /**
     * Finds the IFeatureLayer object for the given layer ID, of any depth.
     * 
     * @param layerID
     *            The layer ID whose layer index path is resolved.
     * @return The IFeatureLayer.
     */
    public IFeatureLayer getLayerfromID(int layerID) {
        IFeatureLayer layer = null;
        try {
            String[] layer_indexes = layerPaths.get(layerID).toString().replace('|', ':').split("");
            IMap map = ((IMapServerObjects)mapResource.getLocalMapServer()).getMap(mapResource.getMapName());
            if (layer_indexes.length != 1) {
                ICompositeLayer comp_layer = null;
                for (int k = 0; k < layer_indexes.length; k++) {
                    if (k == 0) {
                        comp_layer = (ICompositeLayer)map.getLayer(new Integer(layer_indexes[k]));
                    } else if (k == (layer_indexes.length - 1)) {
                        layer = (IFeatureLayer)comp_layer.getLayer(new Integer(layer_indexes[k]));
                    } else {
                        comp_layer = (ICompositeLayer)comp_layer.getLayer(new Integer(layer_indexes[k]));
                    }
                }
            } else {
                layer = (IFeatureLayer)map.getLayer(new Integer(layer_indexes[0]));
            }
        } catch (Exception e) {
            EditingTask.logSevere(strings[22], e);
        }
        return layer;
    }

    /**
     * Return the shape type for this layer.
     * 
     * @param id
     *            The layer id.
     * @return The shape type.
     */
    public String getLayerShapeType(int id) {
        String shape_type = null;
        String[] entry = (String[])layerEntries.get(id);
        if (entry.length > 1) {
            shape_type = entry[2];
        }
        return shape_type;
    }

    /**
     * Check if there is a selection set for this layer.
     * 
     * @param layerID
     *            The layer index.
     * @return True if there is a selection set.
     */
    public boolean hasSelection(int layerID) {
        return selections.get(new Integer(layerID)) != null;
    }

    /**
     * Check to see if there are currently any vertices for this layer.
     * 
     * @param layerID
     *            The layer index to find.
     * @return True if one of more vertices found.
     */
    public boolean hasVertices(int layerID) {
        return vertices.get(new Integer(layerID)) != null;
    }

    /**
     * Removes all vertices from the map for this layer.
     * 
     * @param layerID
     *            The layer index to find.
     * @param wg
     *            The associated WebGraphics object.
     */
    public void clearVertices(int layerID, WebGraphics wg) {
        GraphicElement[] ges = (GraphicElement[])vertices.get(new Integer(layerID));
        if (ges != null) {
            for (int k = 0; k < ges.length; k++) {
                try {
                    wg.removeGraphics(ges[k]);
                } catch (Throwable t) {}
            }
        }
        vertices.remove(new Integer(layerID));
    }

    /**
     * Removes all selections for all selectable layers in the map.
     */
    public void clearAllSelection() {
        Iterator iter = selectableLayers.keySet().iterator();
        while (iter.hasNext()) {
            int layerID = ((Integer)iter.next()).intValue();
            mapDescription.getLayerDescriptions()[layerID].setSelectionFeatures(null);
        }
        selections.clear();
    }

    /**
     * Removes all vertices from the map for all selectable layers.
     * 
     * @param wg
     *            The associated WebGraphics object.
     */
    public void clearAllVertices(WebGraphics wg) {
        Iterator iter = selectableLayers.keySet().iterator();
        while (iter.hasNext()) {
            int layerID = ((Integer)iter.next()).intValue();
            clearVertices(layerID, wg);
        }
    }

    /**
     * Finds all features that intersect with the given envelope and selects
     * them.
     * 
     * @param layerID
     *            The layer index.
     * @param env
     *            The envelope to test.
     * @return A user's message indicating success or failure.
     */
    public String selectFeature(int layerID, EnvelopeN env) throws Exception {
        String msg = "";
        String[] entry = (String[])layerEntries.get(layerID);
        if (entry != null && entry.length > 0) {
            String mapping = entry[3];
            int actual_id = new Integer(entry[1]);
            if (mapping != null && actual_id != -1) {
                SpatialFilter sf = new SpatialFilter();
                sf.setFilterGeometry(env);
                sf.setSpatialRel(EsriSpatialRelEnum.esriSpatialRelIntersects);
                sf.setGeometryFieldName("");
                sf.setSubFields((mapping.split(""))[1]);
                sf.setWhereClause("");
                sf.setSpatialReferenceFieldName("");
                sf.setSpatialRelDescription("");
                sf.setSearchOrder(EsriSearchOrder.esriSearchOrderSpatial);

                int[] selection = null;
                RecordSet rs =
                        mapResource.getMapServer().queryFeatureData(mapDescription.getName(),
                                actual_id, sf);
                int oidColumn = new Integer((mapping.split(""))[0].split("")[0]);
                if (rs != null) {
                    Record[] records = rs.getRecords();
                    selection = new int[records.length];
                    for (int i = 0; i < records.length; i++) {
                        Object[] values = records[i].getValues();
                        int oid = new Integer(values[oidColumn].toString());
                        selection[i] = oid;
                    }
                }
                if (selection != null && selection.length > 0) {
                    storeSelection(layerID, selection);
                    msg = EditingTask.getLocalizedString(strings[0]);
                } else {
                    msg = EditingTask.getLocalizedString(strings[1]);
                }
            }
        } else {
            throw new Exception(EditingTask.getLocalizedString(strings[2]));
        }
        return msg;
    }
    
    /**
     * Sets the selection for a layer.
     * This also sets the map description's selection array for that layer.
     * 
     * @param layerId
     * @param selection
     */
    private void storeSelection(int layerId, int[] selection) {
        selections.put(new Integer(layerId), selection);
        mapDescription.getLayerDescriptions()[layerId].setSelectionFeatures(selection);
    }

    /**
     * Copies the currently selected features for the given layer, displaced
     * by the given displacement line.
     * 
     * @param layerID
     *            The layer index.
     * @param total_polyline
     *            The polyline describing the features displacement in the map.
     * @return A user's message indicating success or failure.
     */
    public String copyFeature(int layerID, WebPolyline total_polyline, EditingWorkspace workspaceHandler, EditingSettings editingSettings, WebMap webMap) throws Exception {
        String msg = EditingTask.getLocalizedString(strings[25]);
        IFeatureLayer featureLayer = getLayerfromID(layerID);
        IFeatureSelection featureSelection = (IFeatureSelection)featureLayer;
        ISelectionSet selectionSet = featureSelection.getSelectionSet();
        GeoDatabaseHelper geoDatabaseHelper =
                (GeoDatabaseHelper)mapResource.createArcObject(GeoDatabaseHelper.getClsid());
        geoDatabaseHelper.addList(selectionSet,
                                  (int[])selections.get(new Integer(layerID)));
        featureSelection.selectionChanged();

        ILine displacement_line =
                EditingTaskUtil.getLinefromWebLine(mapResource, total_polyline);

        workspaceHandler.startEditOperation();
        ICursor[] ca = new ICursor[1];
        selectionSet.search(null, false, ca);
        IFeatureClass featureClass = featureLayer.getFeatureClass();
        IFeatureCursor selectedFeatures = new IFeatureCursorProxy(ca[0]);

        IFeature selectedFeature = selectedFeatures.nextFeature();
        while (selectedFeature != null) {
            IFeature newFeature = featureClass.createFeature();
            IGeometry geometry = selectedFeature.getShapeCopy();
            ITransform2D trans = new ITransform2DProxy(geometry);
            trans.moveVector(displacement_line);
            geometry = snapGeometry(editingSettings, geometry, selectedFeature.getOID(), webMap);
            newFeature.setShapeByRef(geometry);

            // copy the editable attribute values, skipping the OID and geometry fields
            for (int i = 0; i < selectedFeature.getFields().getFieldCount(); i++) {
                IField field = selectedFeature.getFields().getField(i);
                if (field.isEditable() &&
                    !(((field.getType() == esriFieldType.esriFieldTypeOID) ||
                       (field.getType() == esriFieldType.esriFieldTypeGeometry)))) {
                    newFeature.setValue(i, selectedFeature.getValue(i));
                }
            }
            newFeature.store();
            selectedFeature = selectedFeatures.nextFeature();
        }
        geoDatabaseHelper.removeList(selectionSet,
                                     (int[])selections.get(new Integer(layerID)));
        workspaceHandler.stopEditOperation();
        return msg;
    }

    /**
     * Moves the currently selected features for the given layer using the given
     * displacement line.
     * 
     * @param layerID
     *            The layer index.
     * @param total_polyline
     *            The polyline describing the features displacement in the map.
     * @return A user's message indicating success or failure.
     */
    public String moveFeature(int layerID, WebPolyline total_polyline, EditingWorkspace workspaceHandler, EditingSettings editingSettings, WebMap webMap) throws Exception {
        String msg = EditingTask.getLocalizedString(strings[14]);
        IFeatureSelection fs = (IFeatureSelection)getLayerfromID(layerID);
        ISelectionSet selectionSet = fs.getSelectionSet();
        GeoDatabaseHelper gdh =
                (GeoDatabaseHelper)mapResource.createArcObject(GeoDatabaseHelper.getClsid());
        gdh.addList(selectionSet, (int[])selections.get(new Integer(layerID)));
        fs.selectionChanged();

        ILine displacement_line =
                EditingTaskUtil.getLinefromWebLine(mapResource, total_polyline);

        workspaceHandler.startEditOperation();
        ICursor[] ca = new ICursor[1];
        selectionSet.search(null, false, ca);
        IFeatureCursor fc = new IFeatureCursorProxy(ca[0]);

        IFeature feature = fc.nextFeature();
        while (feature != null) {
            IGeometry geometry = feature.getShapeCopy();
            ITransform2D trans = new ITransform2DProxy(geometry);

            trans.moveVector(displacement_line);
            geometry = snapGeometry(editingSettings, geometry, feature.getOID(), webMap);
            feature.setShapeByRef(geometry);
            feature.store();
            feature = fc.nextFeature();
        }
        gdh.removeList(selectionSet, (int[])selections.get(new Integer(layerID)));
        workspaceHandler.stopEditOperation();
        return msg;
    }

    /**
     * Deletes the currently selected features for the given layer.
     * 
     * @param layerID
     *            The layer index.
     * @return A user's message indicating success or failure.
     */
    public String deleteFeature(int layerID, EditingWorkspace workspaceHandler) throws Exception {
        String msg;
        IFeatureSelection fs = (IFeatureSelection)getLayerfromID(layerID);
        ISelectionSet selectionSet = fs.getSelectionSet();
        GeoDatabaseHelper gdh =
                (GeoDatabaseHelper)mapResource.createArcObject(GeoDatabaseHelper.getClsid());
        gdh.addList(selectionSet, (int[])selections.get(new Integer(layerID)));
        fs.selectionChanged();
        if (selectionSet.getCount() > 0) {
            workspaceHandler.startEditOperation();
            EditingTaskUtil.deleteFeature(selectionSet);
            gdh.removeList(selectionSet,
                           (int[])selections.get(new Integer(layerID)));
            msg = EditingTask.getLocalizedString(strings[21]);
            clearAllSelection();
            workspaceHandler.stopEditOperation();
        } else {
            msg = EditingTask.getLocalizedString(strings[20]);
            EditingTask.logWarning(msg);
        }
        return msg;
    }

    /**
     * Merges the selected features into one new single feature.
     * 
     * @param layerID
     *            The layer index.
     * @return A user's message indicating success or failure.
     */
    public String mergeFeature(int layerID, EditingWorkspace workspaceHandler, WebGraphics g) throws Exception {
        int[] selection = (int[])selections.get(new Integer(layerID));
        if (selection == null) {
            return EditingTask.getLocalizedString(strings[17]);
        } else if (selection.length <= 1) {
            return EditingTask.getLocalizedString(strings[18]);
        }
        IFeatureLayer fl = getLayerfromID(layerID);
        IFeatureSelection fs = (IFeatureSelection)fl;
        ISelectionSet selectionSet = fs.getSelectionSet();
        GeoDatabaseHelper gdh =
                (GeoDatabaseHelper)mapResource.createArcObject(GeoDatabaseHelper.getClsid());
        gdh.addList(selectionSet, (int[])selections.get(new Integer(layerID)));
        fs.selectionChanged();
        workspaceHandler.startEditOperation();

        EditingTaskUtil.mergeFeature(fl);

        gdh.removeList(selectionSet, (int[])selections.get(new Integer(layerID)));
        String msg = EditingTask.getLocalizedString(strings[16]);
        clearAllSelection();
        clearAllVertices(g);
        workspaceHandler.stopEditOperation();
        return msg;
    }

    /**
     * Splits the selected features at the given point.
     * 
     * @param layerID
     *            The layer index.
     * @param webPoint
     *            The split position in the map.
     * @return A user's message indicating success or failure.
     */
    public String splitLine(int layerID, WebPoint webPoint, EditingWorkspace workspaceHandler, EditingSettings editingSettings, WebMap webMap) throws Exception {
        String msg = EditingTask.getLocalizedString(strings[4]);
        IFeatureLayer fl = getLayerfromID(layerID);
        IFeatureSelection fs = (IFeatureSelection)fl;
        ISelectionSet selectionSet = fs.getSelectionSet();
        GeoDatabaseHelper gdh =
                (GeoDatabaseHelper)mapResource.createArcObject(GeoDatabaseHelper.getClsid());
        gdh.addList(selectionSet,
                    (int[])selections.get(new Integer(layerID)));
        fs.selectionChanged();

        Point split_point = (Point)mapResource.createArcObject(Point.getClsid());
        split_point.putCoords(webPoint.getX(), webPoint.getY());
        split_point.setSpatialReferenceByRef(EditingTaskUtil.toISpatialReference(webPoint.getSpatialReference(), mapResource.getServerContext()));

        workspaceHandler.startEditOperation();
        ArrayList new_oids = new ArrayList();

        ICursor[] ca = new ICursor[1];
        selectionSet.search(null, false, ca);
        IFeatureCursor fc = new IFeatureCursorProxy(ca[0]);
        IFeature feature = fc.nextFeature();

        double[] distance = new double[1];
        int[] partIndex = new int[1];
        int[] vertexIndex = new int[1];
        boolean[] rightSide = new boolean[1];
        IPoint pClosestPointOnGeom =
                (IPoint)mapResource.getServerContext().createObject(Point.getClsid());
        // get distance of pixel on screen converted to same units as layer
        ISpatialReference layerSpatialReference = EditingTaskUtil.getSpatialReference(fl);
        double layerTolerance = EditingTaskUtil.convertPixelToleranceToDistance(editingSettings.getTolerance(), webMap, layerSpatialReference, mapResource);
        
        while (feature != null) {
            IHitTest hitTest;
            boolean hit = false;
            IGeometry featureGeometry =  feature.getShapeCopy(); 
            if (featureGeometry != null) {
                
                // get the feature's spatial reference and project to it
                ISpatialReference geomSPR = featureGeometry.getSpatialReference();
                if (geomSPR != null) {
                    split_point.project(geomSPR);
                }

                // do the hit test to verify that the split happened within the tolerance
                hitTest = new IHitTestProxy(featureGeometry);
                if (hitTest.hitTest(split_point, layerTolerance, 4, pClosestPointOnGeom, 
                                    distance, partIndex, vertexIndex, rightSide)) {
                    hit = true;
                }
            }            
            if (!hit) {
                feature = fc.nextFeature();
                continue;
            }
            // try using the split operation
            IFeatureEdit fEdit = (IFeatureEdit)feature;
            try {
                ISet nset = fEdit.split(split_point);
                if (nset != null && nset.getCount() > 0) {
                    nset.reset();
                    for (int j = 0; j < nset.getCount(); j++) {
                        IFeature nf = (IFeature)nset.next();
                        IGeometry nfg = nf.getShape();
                        // need to deal with generating a closed polygon
                        if (nfg != null && 
                            !nfg.isEmpty()    &&
                            nfg.getGeometryType() == esriGeometryType.esriGeometryPolygon) {
                            IPolygon part = new IPolygon3Proxy(nfg);
                            if (!part.isClosed()) {
                                part.close();
                            }
                        }
                        new_oids.add(new Integer(nf.getOID()));
                    }
                }
                feature = fc.nextFeature();
            } catch (Exception e) {
                feature = fc.nextFeature();
            }
        }

        int[] new_sids = null;
        if (new_oids != null && new_oids.size() > 0) {
            new_sids = new int[new_oids.size()];
            for (int i = 0; i < new_oids.size(); i++) {
                new_sids[i] = (Integer)new_oids.get(i);
            }
        }
        
        gdh.removeList(selectionSet,
                       (int[])selections.get(new Integer(layerID)));
        if (new_sids != null) {
            storeSelection(layerID, new_sids);
        }

        workspaceHandler.stopEditOperation();
        return msg;
    }

    /**
     * Splits the selected feature along the given polyline.
     * 
     * @param layerID
     *            The layer index.
     * @param full_polyline
     *            The polyline describing the split position in the map.
     * @return A user's message indicating success or failure.
     */
    public String splitPolygon(int layerID, WebPolyline full_polyline, EditingWorkspace workspaceHandler) throws Exception {
        String msg = EditingTask.getLocalizedString(strings[8]);
        IFeatureSelection fs = (IFeatureSelection)getLayerfromID(layerID);
        ISelectionSet selectionSet = fs.getSelectionSet();
        GeoDatabaseHelper gdh =
                (GeoDatabaseHelper)mapResource.createArcObject(GeoDatabaseHelper.getClsid());
        gdh.addList(selectionSet,
                    (int[])selections.get(new Integer(layerID)));
        fs.selectionChanged();

        IPointCollection cutter_points =
                (IPointCollection)mapResource.createArcObject(Multipoint.getClsid());
        for (int i = 0; i < full_polyline.getPath(0).getPoints().size(); i++) {
            WebPoint point = (WebPoint)full_polyline.getPath(0).getPoints().get(i);
            Point cp = (Point)mapResource.createArcObject(Point.getClsid());
            cp.putCoords(point.getX(), point.getY());
            cutter_points.addPoint(cp, null, null);
        }

        Polyline cutter_line = (Polyline)mapResource.createArcObject(Polyline.getClsid());
        cutter_line.setPointCollection(cutter_points);
        cutter_line.setSpatialReferenceByRef(EditingTaskUtil.toISpatialReference(full_polyline.getSpatialReference(), mapResource.getServerContext()));
        workspaceHandler.startEditOperation();
        ArrayList new_oids = new ArrayList();

        ICursor[] ca = new ICursor[1];
        ISpatialFilter spatialFilter =  (ISpatialFilter)mapResource.createArcObject(com.esri.arcgis.geodatabase.SpatialFilter.getClsid());
        spatialFilter.setGeometryByRef(cutter_line);
        spatialFilter.setSpatialRel(1);
        
        selectionSet.search(spatialFilter, false, ca);
        IFeatureCursor fc = new IFeatureCursorProxy(ca[0]);
        IFeature feature = fc.nextFeature();

        while (feature != null) {
            // using the split operation
            IFeatureEdit fEdit = (IFeatureEdit)feature;
            try {
                ISet nset = fEdit.split(cutter_line);
                if (nset != null && nset.getCount() > 0) {
                    nset.reset();
                    for (int j = 0; j < nset.getCount(); j++) {
                        IFeature nf = (IFeature)nset.next();
                        IGeometry nfg = nf.getShape();
                        // deal with closing inner rings of polygon parts
                        if (nfg != null && 
                            !nfg.isEmpty()    &&
                            nfg.getGeometryType() == esriGeometryType.esriGeometryPolygon) {
                            IPolygon part = new IPolygon3Proxy(nfg);
                            if (!part.isClosed()) {
                                part.close();
                            }
                        }
                        new_oids.add(new Integer(nf.getOID()));
                    }
                }
                feature = fc.nextFeature();
            } catch (Exception e) {
                feature = fc.nextFeature();
            }
        }

        int[] new_sids = null;
        if (new_oids != null && new_oids.size() > 0) {
            new_sids = new int[new_oids.size()];
            for (int i = 0; i < new_oids.size(); i++) {
                new_sids[i] = (Integer)new_oids.get(i);
            }
        }
        
        gdh.removeList(selectionSet,
                                     (int[])selections.get(new Integer(layerID)));
        if (new_sids != null) {
            storeSelection(layerID, new_sids);
        }
        
        workspaceHandler.stopEditOperation();
        return msg;
    }

    /**
     * Adds the new feature polygon to the layer.
     * 
     * @param layerID
     *            The associated layer index.
     * @param poly
     *            The WebPolygon from the vertices.
     * @return A user's message indicating success or failure.
     */
    public String addFeaturePolygon(int layerID, WebPolygon poly, EditingWorkspace workspaceHandler, EditingSettings editingSettings, WebMap webMap) throws Exception {
        String msg = EditingTask.getLocalizedString(strings[3]);
        IPointCollection lpoly =
                (IPointCollection)mapResource.createArcObject(Polygon.getClsid());
        List rings = poly.getRings();
        if (rings.size() > 0) {

            for (int i = 0; i < rings.size(); i++) {
                for (int j = 0; j < poly.getRing(i).getPoints().size(); j++) {
                    WebPoint p = (WebPoint)poly.getRing(i).getPoints().get(j);
                    Point cp =
                        (Point)mapResource.createArcObject(Point.getClsid());
                    cp.putCoords(p.getX(), p.getY());
                    lpoly.addPoint(cp, null, null);
                }
            }
            // ensure that the polygon is closed
            if (lpoly instanceof IPolygon) {
                IPolygon polygon = (IPolygon) lpoly;
                if (!polygon.isClosed() && !polygon.isEmpty()) {
                    polygon.close();
                }
            }
            ((IGeometry) lpoly).setSpatialReferenceByRef(toSpatialReference(poly.getSpatialReference()));

            // snap to targets if configured to use snapping
            lpoly = (IPointCollection) snapGeometry(editingSettings, (IGeometry) lpoly, -1, webMap);
            
            workspaceHandler.startEditOperation();
            int fid =
                    EditingTaskUtil.addFeature(getLayerfromID(layerID),
                                               (IGeometry)lpoly);
            if (fid != -1) {
                storeSelection(layerID, new int[] {fid});
            }
            workspaceHandler.stopEditOperation();
        }
        return msg;
    }
    
    /**
     * Get an esri spatial reference (ArcObject) from a web spatial reference.
     * 
     * @param spatialReference The web spatial reference.
     * @return The esri spatial reference.
     */
    private ISpatialReference toSpatialReference(WebSpatialReference spatialReference) {
        ISpatialReference esSPR = null;
        if (spatialReference != null) {
            SpatialReference sr = EditingTask.toSpatialReference(spatialReference);
            if (sr != null) {
                esSPR = (ISpatialReference)AGSUtil.createArcObjectFromStub(sr, mapResource.getServerContext());
            }
        }
        return esSPR;
    }

    /**
     * Adds the new feature polyline to the layer.
     * 
     * @param layerID
     *            The associated layer index.
     * @param line
     *            The WebPolyine from the vertices.
     * @return A user's message indicating success or failure.
     */
    public String addFeaturePolyline(int layerID, WebPolyline line, EditingWorkspace workspaceHandler, EditingSettings editingSettings, WebMap webMap) throws Exception {
        String msg = EditingTask.getLocalizedString(strings[15]);
        IPointCollection ml =
                (IPointCollection)mapResource.createArcObject(Multipoint.getClsid());
        List paths = line.getPaths();
        if (paths.size() > 0) {
            for (int i = 0; i < paths.size(); i++) {
                for (int j = 0; j < line.getPath(i).getPoints().size(); j++) {
                    WebPoint p = (WebPoint)line.getPath(i).getPoints().get(j);
                    Point cp =
                        (Point)mapResource.createArcObject(Point.getClsid());
                    cp.putCoords(p.getX(), p.getY());
                    ml.addPoint(cp, null, null);
                }
            }
            Polyline p =
                (Polyline)mapResource.createArcObject(Polyline.getClsid());
            p.addPointCollection(ml);
            
            p.setSpatialReferenceByRef(toSpatialReference(line.getSpatialReference()));
            // snap to targets if configured to use snapping
            p = (Polyline) snapGeometry(editingSettings, p, -1, webMap);

            workspaceHandler.startEditOperation();
            int fid =
                    EditingTaskUtil.addFeature(getLayerfromID(layerID), p);
            if (fid != -1) {
                storeSelection(layerID, new int[] {fid});
            }
            workspaceHandler.stopEditOperation();
        }
        return msg;
    }

    /**
     * Adds the new feature point to the layer.
     * 
     * @param layerID
     *            The associated layer index.
     * @param webpoint
     *            The WebPoint to use.
     * @return A user's message indicating success or failure.
     */
    public String addFeaturePoint(int layerID, WebPoint webpoint, EditingWorkspace workspaceHandler, EditingSettings editingSettings, WebMap webMap) throws Exception {
        String msg = EditingTask.getLocalizedString(strings[23]);
        IPoint point = (Point)mapResource.createArcObject(Point.getClsid());
        point.putCoords(webpoint.getX(), webpoint.getY());
        point.setSpatialReferenceByRef(toSpatialReference(webpoint.getSpatialReference()));

        // snap to targets if configured to use snapping
        point = snapSinglePoint(editingSettings, point, -1, webMap);

        workspaceHandler.startEditOperation();
        int fid =
                EditingTaskUtil.addFeature(getLayerfromID(layerID), point);
        if (fid != -1) {
            storeSelection(layerID, new int[] {fid});
        }
        workspaceHandler.stopEditOperation();
        return msg;
    }

    /**
     * Gets the user's version.
     * 
     * @return The version or null.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Populates a list of vertices for the selected feature in the given layer.
     * 
     * @param layerID
     *            The associated layer index to query.
     * @param webGraphics
     *            The existing WebGraphics object to add vertices to.
     * @param markerSymbol
     *            The symbol to display with the vertices.
     * @param spatialReference
     *            The spatial reference for the WebGraphics vertices.
     */
    public void showVertices(int layerID, WebGraphics webGraphics, WebSimpleMarkerSymbol markerSymbol, WebSpatialReference spatialReference) throws AutomationException, IOException {

        IFeatureSelection featureSel = (IFeatureSelection)getLayerfromID(layerID);
        ISelectionSet selectionSet = featureSel.getSelectionSet();
        GeoDatabaseHelper gdh =
                (GeoDatabaseHelper)mapResource.createArcObject(GeoDatabaseHelper.getClsid());
        int[] selected_ids = (int[])selections.get(new Integer(layerID));
        if(selected_ids != null && selected_ids.length > 0) {
            gdh.addList(selectionSet, selected_ids);
            featureSel.selectionChanged();

            ICursor[] ca = new ICursor[1];
            selectionSet.search(null, false, ca);
            IFeatureCursor fc = new IFeatureCursorProxy(ca[0]);
            IFeature feature = fc.nextFeature();

            clearVertices(layerID, webGraphics);

            ArrayList tmp = new ArrayList();
            while (feature != null) {
                IGeometry geometry = feature.getShapeCopy();
                if (geometry != null) {
                    IPointCollection pointcollection;

                    ISpatialReference clientSpatialReference = EditingTaskUtil.toISpatialReference(spatialReference, mapResource.getServerContext());
                    if (clientSpatialReference != null) {
                        geometry.project(clientSpatialReference);
                    }
                    pointcollection = new IPointCollectionProxy(geometry);

                    for (int j = 0; j < pointcollection.getPointCount(); j++) {
                        IPoint point = pointcollection.getPoint(j);
                        WebPoint webPoint = new WebPoint(point.getX(), point.getY());
                        webPoint.setSpatialReference(spatialReference);
                        GraphicElement graphicElement =  new GraphicElement();
                        graphicElement.setGeometry(webPoint);
                        graphicElement.setSymbol(markerSymbol);
                        webGraphics.addGraphics(graphicElement);
                        
                        tmp.add(graphicElement);
                    }
                }
                feature = fc.nextFeature();
            }
            gdh.removeList(selectionSet, (int[])selections.get(new Integer(layerID)));
            GraphicElement[] ges = (GraphicElement[])tmp.toArray(new GraphicElement[0]);
            if (ges != null) {
                vertices.put(new Integer(layerID), ges);
            }
        }
    }

    /**
     * Moves a vertex for a selected feature to a new location.
     * 
     * @param layerID
     *            The associated layer index to query.
     * @param vertexLine
     *            The move vector for the vertex.
     */
    public void moveVertex(int layerID, WebPolyline vertexLine, EditingWorkspace workspaceHandler, EditingSettings editingSettings, WebMap webMap) throws Exception {

        IFeatureLayer featureLayer = getLayerfromID(layerID);
        IFeatureSelection featureSelection = (IFeatureSelection)featureLayer;
        ISelectionSet selectionSet = featureSelection.getSelectionSet();
        GeoDatabaseHelper gdh =
                (GeoDatabaseHelper)mapResource.createArcObject(GeoDatabaseHelper.getClsid());
        gdh.addList(selectionSet, (int[])selections.get(new Integer(layerID)));
        featureSelection.selectionChanged();

        ICursor[] ca = new ICursor[1];
        selectionSet.search(null, false, ca);
        IFeatureCursor fc= new IFeatureCursorProxy(ca[0]);
        IFeature feature = fc.nextFeature();

        double[] distance = new double[1];
        int[] partIndex = new int[1];
        int[] vertexIndex = new int[1];
        boolean[] rightSide = new boolean[1];

        // get distance of pixel on screen converted to same units as layer
        ISpatialReference layerSpatialReference = EditingTaskUtil.getSpatialReference(featureLayer);
        double layerTolerance = EditingTaskUtil.convertPixelToleranceToDistance(editingSettings.getTolerance(), webMap, layerSpatialReference, mapResource);
        
        IPoint nearestPoint = (IPoint)mapResource.getServerContext().createObject(Point.getClsid());
        ILine displacement_line = EditingTaskUtil.getLinefromWebLine(mapResource, vertexLine);

        workspaceHandler.startEditOperation();
        while (feature != null) {
            IGeometry geometry = feature.getShapeCopy();
            IHitTest hitTest;
            if (geometry != null) {
                // get the feature's spatial reference and project to it
                ISpatialReference geomSPR = geometry.getSpatialReference();
                if (geomSPR != null) {
                    displacement_line.getFromPoint().project(geomSPR);
                    displacement_line.getToPoint().project(geomSPR);
                    displacement_line.setSpatialReferenceByRef(geomSPR);
                }

                hitTest = new IHitTestProxy(geometry);
                if (hitTest.hitTest(displacement_line.getFromPoint(), layerTolerance,
                                    1, nearestPoint, distance, partIndex,
                                    vertexIndex, rightSide)) {
                    IGeometryCollection gc = new IGeometryCollectionProxy(geometry);
                    IPointCollection pc = new IPointCollectionProxy(gc.getGeometry(partIndex[0]));
                    ITransform2D trans = new ITransform2DProxy(pc.getPoint(vertexIndex[0]));
                    trans.moveVector(displacement_line);
                    IPoint point = new IPointProxy(trans);
                    point = snapSinglePoint(editingSettings, point, feature.getOID(), webMap);
                    pc.updatePoint(vertexIndex[0], point);
                    // clean up the geometry after the editing
                    IFeatureSimplify featureSimplify = (IFeatureSimplify) feature; 
                    featureSimplify.simplifyGeometry(geometry);     
                    feature.setShapeByRef(geometry);
                    feature.store();
                }
            }
            feature = fc.nextFeature();
        }
        gdh.removeList(selectionSet, (int[])selections.get(new Integer(layerID)));
        workspaceHandler.stopEditOperation();
    }

    /**
     * Adds a vertex to the selected feature.
     * 
     * @param layerID
     *            The associated layer index to query.
     * @param webpoint
     *            The WebPoint for the handle.
     */
    public void addVertex(int layerID, WebPoint webpoint, EditingWorkspace workspaceHandler, EditingSettings editingSettings, WebMap webMap) throws Exception {

        IFeatureLayer featureLayer = getLayerfromID(layerID);
        IFeatureSelection featureSelection = (IFeatureSelection)featureLayer;
        ISelectionSet selectionSet = featureSelection.getSelectionSet();
        GeoDatabaseHelper gdh =
                (GeoDatabaseHelper)mapResource.createArcObject(GeoDatabaseHelper.getClsid());
        gdh.addList(selectionSet, (int[])selections.get(new Integer(layerID)));
        featureSelection.selectionChanged();

        ICursor[] ca = new ICursor[1];
        selectionSet.search(null, false, ca);
        IFeatureCursor fc = new IFeatureCursorProxy(ca[0]);
        IFeature feature = fc.nextFeature();

        double[] distance = new double[1];
        int[] partIndex = new int[1];
        int[] vertexIndex = new int[1];
        boolean[] rightSide = new boolean[1];
        double[] distFromFromPoint = new double[1];
        double[] distFromLine = new double[1];

        // get distance of pixel on screen converted to same units as layer
        ISpatialReference layerSpatialReference = EditingTaskUtil.getSpatialReference(featureLayer);
        double layerTolerance = EditingTaskUtil.convertPixelToleranceToDistance(editingSettings.getTolerance(), webMap, layerSpatialReference, mapResource);
        
        IPoint nearestPoint = (IPoint)mapResource.getServerContext().createObject(Point.getClsid());
        IGeometryBridge2 geomb = (IGeometryBridge2)
            mapResource.getServerContext().createObject(GeometryEnvironment.getClsid());
        IPoint pClosestPointOnGeom =  (IPoint)mapResource.getServerContext().createObject(Point.getClsid());
        IPoint positionPoint = (IPoint)mapResource.getServerContext().createObject(Point.getClsid());
        positionPoint.setX(webpoint.getX());
        positionPoint.setY(webpoint.getY());
        positionPoint.setSpatialReferenceByRef(
                EditingTaskUtil.toISpatialReference(webpoint.getSpatialReference(), mapResource.getServerContext()));
        IPoint[] ip = new IPoint[1];
        ISegment[] pipSeg = new ISegment[1];
        ISegment[] npipSeg = new ISegment[1];

        workspaceHandler.startEditOperation();
        while (feature != null) {
            IGeometry geometry = feature.getShapeCopy();
            IHitTest hitTest;
            ISegmentCollection segmentCollection;
            if (geometry != null) {
                // get the feature's spatial reference and project the position point to it
                ISpatialReference geomSPR = geometry.getSpatialReference();
                if (geomSPR != null) {
                    positionPoint.project(geomSPR);
                }
                
                hitTest = new IHitTestProxy(geometry);
                segmentCollection = new ISegmentCollectionProxy(geometry);
                if (hitTest.hitTest(positionPoint, layerTolerance, 4,
                                    pClosestPointOnGeom, distance, partIndex,
                                    vertexIndex, rightSide)) {
                    ISegment segment = segmentCollection.getSegment(vertexIndex[0]);
                    ICurve curve = new ICurveProxy(segment);
                    curve.queryPointAndDistance(0, pClosestPointOnGeom, false,
                                                nearestPoint, distFromFromPoint, distFromLine,
                                                rightSide);
                    segment.splitAtDistance(distFromFromPoint[0], false, pipSeg, npipSeg);
                    // insert the split point as a new vertex after the hit segment's start
                    IPointCollection4Proxy pc4 = new IPointCollection4Proxy(geometry);
                    ip[0] = pipSeg[0].getToPoint();
                    ip[0] = snapSinglePoint(editingSettings, ip[0], feature.getOID(), webMap);
                    geomb.insertPoints(pc4, vertexIndex[0] + 1, ip);
                    feature.setShapeByRef(new IGeometryProxy(pc4));
                    feature.store();
                }
            }
            feature = fc.nextFeature();
        }
        gdh.removeList(selectionSet, (int[])selections.get(new Integer(layerID)));
        workspaceHandler.stopEditOperation();
    }

    /**
     * Removes a vertex from the selected feature.
     * 
     * @param layerID
     *            The associated layer index to query.
     * @param webpoint
     *            The WebPoint for the handle.
     */
    public void deleteVertex(int layerID, WebPoint webpoint, EditingWorkspace workspaceHandler, EditingSettings editingSettings, WebMap webMap) throws Exception {

        IFeatureLayer featureLayer = getLayerfromID(layerID);
        IFeatureSelection featureSelection = (IFeatureSelection)featureLayer;
        ISelectionSet selectionSet = featureSelection.getSelectionSet();
        GeoDatabaseHelper gdh =
                (GeoDatabaseHelper)mapResource.createArcObject(GeoDatabaseHelper.getClsid());
        gdh.addList(selectionSet, (int[])selections.get(new Integer(layerID)));
        featureSelection.selectionChanged();

        ICursor[] ca = new ICursor[1];
        selectionSet.search(null, false, ca);
        IFeatureCursor fc = new IFeatureCursorProxy(ca[0]);
        IFeature feature = fc.nextFeature();

        // get the layer spatial reference
        ISpatialReference layerSpatialReference = EditingTaskUtil.getSpatialReference(featureLayer);
        // get distance of pixel on screen converted to same units as layer
        double layerTolerance = EditingTaskUtil.convertPixelToleranceToDistance(editingSettings.getTolerance(), webMap, layerSpatialReference, mapResource);
        
        double[] distance = new double[1];
        int[] partIndex = new int[1];
        int[] vertexIndex = new int[1];
        boolean[] rightSide = new boolean[1];
        IPoint nearestPoint = (IPoint)mapResource.getServerContext().createObject(Point.getClsid());
        IPoint positionPoint = (IPoint)mapResource.getServerContext().createObject(Point.getClsid());
        positionPoint.setX(webpoint.getX());
        positionPoint.setY(webpoint.getY());
        positionPoint.setSpatialReferenceByRef(
                EditingTaskUtil.toISpatialReference(webpoint.getSpatialReference(), mapResource.getServerContext()));

        workspaceHandler.startEditOperation();
        while (feature != null) {
            IGeometry geometry = feature.getShapeCopy();
            IHitTest hitTest;
            IPointCollection aPC;
            if (geometry != null) {
                // get the feature's spatial reference and project the position point to it
                ISpatialReference geomSPR = geometry.getSpatialReference();
                if (geomSPR != null) {
                    positionPoint.project(geomSPR);
                }
                
                hitTest = new IHitTestProxy(geometry);
                if (hitTest.hitTest(positionPoint, layerTolerance, 1,
                                    nearestPoint, distance, partIndex,
                                    vertexIndex, rightSide)) {
                    IGeometryCollection gc = new IGeometryCollectionProxy(geometry);
                    aPC = new IPointCollectionProxy(gc.getGeometry(partIndex[0]));

                    aPC.removePoints(vertexIndex[0], 1);
                    // deal with closing ring of polygon parts
                    if (geometry.getGeometryType() == esriGeometryType.esriGeometryPolygon) {
                        IPolygon part = new IPolygon3Proxy(geometry);
                        if (!part.isClosed()) {
                            part.close();
                        }
                    }
                    feature.setShapeByRef(geometry);
                    feature.store();
                }
            }
            feature = fc.nextFeature();
        }
        gdh.removeList(selectionSet, (int[])selections.get(new Integer(layerID)));
        workspaceHandler.stopEditOperation();
    }

    public Object[] getFieldsOfSelection(int layerID, int selectionID) {
        IFeatureLayer flayer = getLayerfromID(layerID);
        FeatureClass featureClass = null;
        int subtypeFieldIndex = -1;
        ArrayList returnFieldArray = new ArrayList();
        ArrayList returnIndexArray = new ArrayList();
        ArrayList returnDomEnabledArray = new ArrayList();

        try {
            // retrieve the field info for the layer
            featureClass = new FeatureClass(flayer.getFeatureClass());
            IFields flds = featureClass.getFields();

            if (flds != null) {
                subtypeFieldIndex = featureClass.getSubtypeFieldIndex();
                // if the layer has subtypes, get them
                String subtypeCode = null; 
                Map subtypeMap = new LinkedHashMap();
                if (subtypeFieldIndex >= 0) {
                    IEnumSubtype enumSubtype = featureClass.getSubtypes();
                    int[] codeArray = new int[1];
                    String subtypeName = enumSubtype.next(codeArray);
                    while(subtypeName != null && subtypeName.length() > 0) {
                        subtypeMap.put(new Integer(codeArray[0]), subtypeName);
                        subtypeName = enumSubtype.next(codeArray);
                    }
                    subtypeCode = getSelectionFieldValue(subtypeFieldIndex, layerID, selectionID);
                }
                
                IDomain domain = null;
                // only return the editable fields, skipping field types 6 to 12
                for (int i = 0; i < flds.getFieldCount(); i++) {
                    IField fld = flds.getField(i);
                    if (fld.isEditable()) {
                        if (!(((fld.getType() == 6) ||
                               (fld.getType() == 7) ||
                               (fld.getType() == 8) ||
                               (fld.getType() == 9) ||
                               (fld.getType() == 12) ||
                               (fld.getType() == 11) ||
                               (fld.getType() == 10)))) {
                            returnFieldArray.add(fld);
                            returnIndexArray.add(new Integer(i));
                            if (i == subtypeFieldIndex) {
                                returnDomEnabledArray.add(subtypeMap);                        
                            }else if ((fld.getDomain() != null) &&
                                (fld.getDomain().getType() == esriDomainType.esriDTCodedValue)) {
                                domain = null;
                                if (subtypeCode != null) {
                                    domain = featureClass.getDomain(Integer.parseInt(subtypeCode), fld.getName());
                                }
                                if (domain == null) {
                                    domain = fld.getDomain();
                                }
                                if (domain != null && domain instanceof ICodedValueDomain) {
                                    returnDomEnabledArray.add(EditingTaskUtil.domainToMap((ICodedValueDomain)domain));
                                }
                            }else{
                                returnDomEnabledArray.add(null);                                                            
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            EditingTask.logSevere(e.getMessage(),e);
        }

        return new Object[] {
                   (IField[])returnFieldArray.toArray(new IField[0]) ,
                   (Integer[])returnIndexArray.toArray(new Integer[0]) ,
                   (LinkedHashMap[])returnDomEnabledArray.toArray(new LinkedHashMap[0]) ,
                   featureClass};
    }

    public void setSelectionFieldValue(
        int type, int usedFieldIndex, String newFieldValue, int layerID,
        int selectionID, EditingWorkspace workspaceHandler) throws Exception {
        // retrieve the selected feature orginally selected and change field value
        IFeatureSelection fs = (IFeatureSelection)getLayerfromID(layerID);
        ISelectionSet selectionSet = fs.getSelectionSet();
        GeoDatabaseHelper gdh =
            (GeoDatabaseHelper)mapResource.createArcObject(GeoDatabaseHelper.getClsid());
        int fid = getFID(layerID, selectionID);
    
        int[] fid_int = new int[] { fid };
        gdh.addList(selectionSet, fid_int);
        fs.selectionChanged();
    
        ICursor[] ca = new ICursor[1];
        selectionSet.search(null, false, ca);
        IFeatureCursor fc = new IFeatureCursorProxy(ca[0]);
        IFeature feature = fc.nextFeature();
    
        if (feature != null) {
            Object value = feature.getValue(usedFieldIndex);
            
            if (EditingTaskUtil.NULL_STRING.equals(newFieldValue)) {
                newFieldValue = null;
            }
            if ((newFieldValue == null && value != null) ||
                (newFieldValue != null && 
                 !newFieldValue.equals((value == null) ? null : value.toString()))) {
                boolean goodChange = true;
                // field type 5 holds dates
                if (type == 5) {
                    try {
                        Date newDate = DateFormat.getDateInstance(DateFormat.SHORT).parse(newFieldValue);
                        // an equal date is no change
                        if ((((Date)value).compareTo(newDate)) == 0) {
                            goodChange = false;
                        }
                    }catch (Throwable t) {
                        //treat as new date
                        EditingTask.logFine(t.getLocalizedMessage());
                        goodChange = true;
                    }
                }
                if (goodChange) {
                    workspaceHandler.startEditOperation();
                    try {
                        if (newFieldValue != null) {
                            Object newValue;
                            switch (type) {
                                case 0:
                                    newValue = new Short(newFieldValue);
                                    break;                    
                                case 1:
                                    newValue = new Integer(newFieldValue);
                                    break;
                                case 2:
                                    newValue = new Float(newFieldValue);
                                    break;
                                case 3:
                                    newValue = new Double(newFieldValue);
                                    break;
                                case 4:
                                    newValue = newFieldValue;
                                    break;
                                case 5:
                                    newValue = newFieldValue;
                                    break;
                                default:
                                    throw new Exception(EditingTask.getLocalizedString(strings[9]));
                            }
                            feature.setValue(usedFieldIndex, newValue);                            
                            feature.store();
                        } else {
                            feature.setValue(usedFieldIndex, NullVariant.TYPE);
                            feature.store();
                        }
                    } catch (NumberFormatException e) {
                        // do nothing if the newFieldValue does not match an appropriate type
                        // stopping the edit operation has the affect of rolling back
                        workspaceHandler.stopEditOperation();
                        int[] FIDArray = new int[1];
                        FIDArray[0] = getFID(layerID, selectionID);
                        gdh.removeList(selectionSet, FIDArray);
                        return;
                    } catch (Throwable t) {
                        workspaceHandler.stopEditOperation();
                        throw t;
                    }
                    workspaceHandler.stopEditOperation();
                }
            }
        }
    
        int[] FIDArray = new int[1];
        FIDArray[0] = getFID(layerID, selectionID);
        gdh.removeList(selectionSet, FIDArray);
    }
    
    public String getSelectionFieldValue(
        int usedFieldIndex, int layerID, int selectionID) throws AutomationException, IOException {
        String retVal = null;
        IFeatureSelection fs = (IFeatureSelection)getLayerfromID(layerID);
        ISelectionSet selectionSet = fs.getSelectionSet();
        GeoDatabaseHelper gdh =
            (GeoDatabaseHelper)mapResource.createArcObject(GeoDatabaseHelper.getClsid());
        int fid = getFID(layerID, selectionID);
    
        int[] fid_int = new int[] { fid };
        gdh.addList(selectionSet, fid_int);
        fs.selectionChanged();
    
        ICursor[] ca = new ICursor[1];
        selectionSet.search(null, false, ca);
        IFeatureCursor fc = new IFeatureCursorProxy(ca[0]);
        IFeature feature = fc.nextFeature();
    
        if (feature != null) {
            Object value = feature.getValue(usedFieldIndex);
            if (value instanceof java.util.Date) {
                try {
                    retVal =
                        DateFormat.getDateInstance(DateFormat.SHORT).format((java.util.Date)value);
                }catch (Throwable t) {
                    EditingTask.logSevere(EditingTask.getLocalizedString(strings[24]), t);
                    retVal = value.toString();
                }
            }else if (value != null) {
                retVal = value.toString();
            }
        }
    
        int[] FIDArray = new int[1];
        FIDArray[0] = getFID(layerID, selectionID);
        gdh.removeList(selectionSet, FIDArray);
        
        return retVal;
    }
    
    public int getFIDCount(int layerID) {
        int[] layerSelectedFIDs = (int[])selections.get(new Integer(layerID));
        return ((layerSelectedFIDs != null) ? layerSelectedFIDs.length : 0);
    }
    
    public int getFID(int layerID, int forID) {
        if (forID < 0) {
            forID = 0;
        }
        int[] layerSelectedFIDs = (int[])selections.get(new Integer(layerID));
        return (((layerSelectedFIDs != null) && (forID < layerSelectedFIDs.length)) ?
                layerSelectedFIDs[forID] : 0);
    }
    
    public int[] getHighlightColor() {
        return new int[] {highlightRed, highlightGreen, highlightBlue};
    }
    
    public void setHighlightColor(String[] rgb) throws NumberFormatException {
        int red = -1;
        int green = -1;
        int blue = -1;
        if (rgb != null && rgb.length == 3) {
            red = Integer.parseInt(rgb[0]);
            green = Integer.parseInt(rgb[1]);
            blue = Integer.parseInt(rgb[2]);
        }

        //validate the rgb values (int must be in range 0 to 255)
        if (red < 0 || green < 0 || blue < 0 || 
            red > 255 || green > 255 || blue > 255) {
            
            highlightRed = -1;
            highlightGreen = -1;
            highlightBlue = -1;
            // use the original selection color from the map description
            mapDescription.setSelectionColor(selectionColor);
            return;
        }
        
        RgbColor selectedColor = new RgbColor();
        selectedColor.setRed(new UnsignedByte(red));
        highlightRed = red;
        selectedColor.setGreen(new UnsignedByte(green));
        highlightGreen = green;
        selectedColor.setBlue(new UnsignedByte(blue));
        highlightBlue = blue;
        
        // change the selection color in the map description to the new color
        mapDescription.setSelectionColor(selectedColor);
    }
    /**
     * returns all the layers, including non-editable layers, with layer IDs as keys and
     * layer names as values
     * @return Map
     */
    public LinkedHashMap getFullLayers() {
        return allLayers;
    }
    
    /**
     * Snaps the given geometry to the configured target layers; a point is
     * snapped as a whole, any other geometry point by point.
     *
     * @param oid the Id of the currently selected feature
     * @return the snapped geometry, or the given geometry if no snapping is configured
     */
    private IGeometry snapGeometry(EditingSettings editingSettings, IGeometry geometry, int oid, WebMap webMap) throws Exception {
        IGeometry returnGeometry = geometry;
        if(editingSettings != null && geometry != null) {  
            ArrayList snapLayerkeys = editingSettings.getTargetLayers();
            if(snapLayerkeys != null && snapLayerkeys.size() > 0) {
                if(geometry.getGeometryType() == esriGeometryType.esriGeometryPoint) {
                    IPoint pge = new IPointProxy(geometry);
                    returnGeometry = (IPoint) findSnapTarget(editingSettings, pge, snapLayerkeys, oid, false, webMap)[0];
                } else {
                    IPointCollection ptcollection = new IPointCollectionProxy(geometry);
                    for (int i = 0, c = ptcollection.getPointCount(); i < c; i++) {
                        IPoint pts = ptcollection.getPoint(i);
                        pts.setSpatialReferenceByRef(geometry.getSpatialReference());            
                        ptcollection.updatePoint(i, (IPoint) findSnapTarget(editingSettings, pts, snapLayerkeys, oid, false, webMap)[0]);
                    }
                }
            }
        }
        return returnGeometry;
    }

    /**
     * Finds the snap location for the given web point on the configured
     * target layers.
     *
     * @param oid the Id of the currently selected feature
     * @return the snapped web point and the label of the snap layer, or null
     * if nothing was snapped to.
     */
    protected Object[] snapPoint(EditingSettings editingSettings, WebPoint webPoint, int oid, WebMap webMap) throws Exception {
        WebPoint webpoint = null;
        String snapLayerLabel = null;
        IPoint positionPoint = (Point)mapResource.createArcObject(Point.getClsid());
        positionPoint.putCoords(webPoint.getX(), webPoint.getY());
        positionPoint.setSpatialReferenceByRef(EditingTaskUtil.toISpatialReference(webPoint.getSpatialReference(), mapResource.getServerContext()));
        IPoint snappingPoint = null;

        if(editingSettings != null) {  
            ArrayList snapLayerkeys = editingSettings.getTargetLayers();
            if(snapLayerkeys != null && snapLayerkeys.size() > 0) {
                Object[] snapData = findSnapTarget(editingSettings, positionPoint, snapLayerkeys, oid, true, webMap);
                if(snapData != null && snapData.length == 2) {
                    snappingPoint = (IPoint) snapData[0];
                    Integer snapLayerId = (Integer)snapData[1];
                    if(snapLayerId != null) {
                        snapLayerLabel = snapLayerLabelPrefix + editingSettings.getSnapLayers().get(snapLayerId);
                    }
                }
            }
        }
        if (snappingPoint != null) {
            // get the esri spatial reference object associated with the webSpatialReference
            final ISpatialReference arcSpatialReference = EditingTaskUtil.toISpatialReference(webPoint.getSpatialReference(), mapResource.getServerContext());
            // project the new location back to the original web spatial reference
            snappingPoint.project(arcSpatialReference);
            webpoint = (WebPoint)(new WebPoint(snappingPoint.getX(), snappingPoint.getY(), webPoint.getSpatialReference())).fromMapGeometry(webMap);
        }
        return webpoint == null ? null : new Object[] {webpoint, snapLayerLabel};
    }

    private IPoint snapSinglePoint(EditingSettings editingSettings, IPoint pntgeometry, int oid, WebMap webMap) throws Exception {
        IPoint returnpoint = pntgeometry;
        if(editingSettings != null) {  
            ArrayList snapLayerkeys = editingSettings.getTargetLayers();
            if(snapLayerkeys != null && snapLayerkeys.size() > 0) {
                returnpoint = (IPoint) findSnapTarget(editingSettings, pntgeometry, snapLayerkeys, oid, false, webMap)[0];
            }
        }
        return returnpoint;
    }

    private Object[] findSnapTarget(EditingSettings editingSettings, IPoint pntgeometry, ArrayList snapLayerkeys, int oid, boolean dosnapping, WebMap webMap) throws IOException, AutomationException, Exception, RemoteException {
        IPoint snappingPoint = dosnapping ? null : pntgeometry;
        ISpatialReference clientSpatialReference = pntgeometry.getSpatialReference();
        Integer snapLayerId = null;
        Envelope boundingEnvelope = (Envelope) mapResource.createArcObject(Envelope.getClsid());
        ISpatialFilter spatialFilter =  (ISpatialFilter)mapResource.createArcObject(com.esri.arcgis.geodatabase.SpatialFilter.getClsid());
        spatialFilter.setGeometryByRef(boundingEnvelope);
        spatialFilter.setSpatialRel(1);
        double dClosestDistance = -1;
        double dClosestX = 0;
        double dClosestY = 0;
        ISpatialReference dClosestSpatialReference = null;

        for(int i = 0; i < snapLayerkeys.size(); i++) {
            Integer snaplayerid = (Integer)snapLayerkeys.get(i);
            //get the esri feature layer object for the given layer id
            IFeatureLayer featureLayer = getLayerfromID(snaplayerid);
            // project the point to the feature layer's spatial reference
            ISpatialReference layerSpatialReference = EditingTaskUtil.getSpatialReference(featureLayer);
            if (layerSpatialReference != null) {
                pntgeometry.project(layerSpatialReference);
            }
            // get distance of pixel on screen converted to same units as layer
            double layerTolerance = EditingTaskUtil.convertPixelToleranceToDistance(editingSettings.getSnappingtolerance(), webMap, layerSpatialReference, mapResource);

            // Create a bounding envelope around the input point
            boundingEnvelope.setXMin(pntgeometry.getX() - layerTolerance);
            boundingEnvelope.setYMin(pntgeometry.getY() - layerTolerance);
            boundingEnvelope.setXMax(pntgeometry.getX() + layerTolerance);
            boundingEnvelope.setYMax(pntgeometry.getY() + layerTolerance);
            // set the envelope spatial reference to the layer spatial reference and do the search
            boundingEnvelope.setSpatialReferenceByRef(layerSpatialReference);  
    
            IFeatureCursor cursor = featureLayer.search(spatialFilter, false);
            IFeature feature = cursor.nextFeature();
    
            if (feature != null) {
              // get the hit test settings for the layer's shape type
              int layerShapeType = featureLayer.getFeatureClass().getShapeType();
              int hitType = getSnapHitFlags(editingSettings, snaplayerid, layerShapeType);

                // if no snap types checked, pntgeometry will be returned as is
                if (hitType != 0) {
                  //
                  // do the hit test for the closest nearby  
                  //
                  double[] distance = new double[1];
                  int[] partIndex = new int[1];
                  int[] vertexIndex = new int[1];
                  boolean[] rightSide = new boolean[1];
                  
                  while (feature != null) {
                      IGeometry featureGeometry =  feature.getShapeCopy(); 
                      IPoint nearestPoint = (IPoint)mapResource.getServerContext().createObject(Point.getClsid());
                      IHitTest hitTest = new IHitTestProxy(featureGeometry);
                      
                      // do the hit test, skipping the edited feature itself (only its layer holds a selection)
                      if (hitTest != null && !(feature.getOID() == oid && hasSelection(snaplayerid))) {
                          if (hitTest.hitTest(pntgeometry, layerTolerance, hitType, nearestPoint, distance, partIndex, vertexIndex, rightSide)) {
                              if (dClosestDistance == -1 || distance[0] < dClosestDistance) {
                                  // set the snapping point to the hit point
                                  dClosestDistance = distance[0];
                                  dClosestX = nearestPoint.getX();
                                  dClosestY = nearestPoint.getY();
                                  dClosestSpatialReference = nearestPoint.getSpatialReference();
                                  // save the layer as has the snap point
                                  snapLayerId = snaplayerid;
                              }
                          }
                      }
                      feature = cursor.nextFeature();
                  }
                }
            }
        }
        
        // have the closest x,y - set the point
        if  (dClosestDistance != -1) {
            snappingPoint = pntgeometry;
            snappingPoint.setX(dClosestX);
            snappingPoint.setY(dClosestY);
            snappingPoint.setSpatialReferenceByRef(dClosestSpatialReference);
        }

        // project the new location back to the spatial reference of the input point
        if (snappingPoint != null && clientSpatialReference != null) {
            snappingPoint.project(clientSpatialReference);
        }
                    
        return new Object[] { snappingPoint, snapLayerId };
    }

    /**
     * Determine the hit test flags to use.
     * 
     * @param  editingSettings the Editing settings
     * @param  snapLayerId the snap layer id
     * @param  layerShapeType the layer shape type
     * @return int the hit test settings
     */
    private static int getSnapHitFlags(EditingSettings editingSettings, Integer snapLayerId, int layerShapeType) {
        int hitType = 0;
        boolean[] hitSettings = editingSettings.getSnapType(snapLayerId);
        if (layerShapeType == esriGeometryType.esriGeometryPoint || layerShapeType == esriGeometryType.esriGeometryMultipoint) {
            if (hitSettings[0] || hitSettings[1]) {
                return 1;
            }
            return 0;
        }
        if (hitSettings[1]) {
            return 4;
        }
        if (hitSettings[0]) {
            return 1;
        }
        if (hitSettings[2]) {
            hitType = 16;
        }
        return hitType;
    }

    /**
     * First step of the string decoding: flips the first char of short strings.
     */
    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length != 1) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 4;
        return chars;
    }

    /**
     * Second step of the string decoding: xors each char with a rotating key.
     */
    private static String decodeString(char[] chars) {
        int length = chars.length;
        int index = 0;
        while (index < length) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 59;
                    break;
                case 1:
                    key = 26;
                    break;
                case 2:
                    key = 26;
                    break;
                case 3:
                    key = 57;
                    break;
                default:
                    key = 4;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }
}
