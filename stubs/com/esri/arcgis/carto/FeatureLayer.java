// Stand-in for the GIS server's object model: a feature layer over an in-memory feature class, with its own selection.
package com.esri.arcgis.carto;

import com.esri.arcgis.geodatabase.IDataset;
import com.esri.arcgis.geodatabase.IFeatureClass;
import com.esri.arcgis.geodatabase.IFeatureCursor;
import com.esri.arcgis.geodatabase.IGeoDataset;
import com.esri.arcgis.geodatabase.IRelationshipClass;
import com.esri.arcgis.geodatabase.ISelectionSet;
import com.esri.arcgis.geodatabase.ISpatialFilter;
import com.esri.arcgis.geodatabase.ITable;
import com.esri.arcgis.geodatabase.IWorkspace;
import com.esri.arcgis.geodatabase.SelectionSet;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.system.IName;

import java.io.IOException;

public class FeatureLayer implements IFeatureLayer, IFeatureSelection, IDataset, IGeoDataset, IDisplayTable,
        IDisplayRelationshipClass {
    private String name;
    private IFeatureClass featureClass;
    private ISelectionSet selectionSet;
    private IRelationshipClass relationshipClass;
    private int joinType;

    /**
     * Returns the Java class name in this stub, where ArcObjects gives the layer's COM class id.
     */
    public static String getClsid() {
        return FeatureLayer.class.getName();
    }

    public FeatureLayer() {
    }

    /** A layer with the given name drawing the given feature class. */
    public FeatureLayer(String name, IFeatureClass featureClass) {
        this.name = name;
        setFeatureClassByRef(featureClass);
    }

    public String getName() throws IOException {
        if (name == null && featureClass instanceof IDataset)
            return ((IDataset) featureClass).getName();
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IFeatureClass getFeatureClass() {
        return featureClass;
    }

    /** Points the layer at another feature class; the selection starts empty. */
    public void setFeatureClassByRef(IFeatureClass featureClass) {
        this.featureClass = (IFeatureClass) Wrapper.unwrap(featureClass);
        selectionSet = null;
    }

    public IFeatureCursor search(ISpatialFilter filter, boolean recycling) throws IOException {
        return featureClass.search(filter, recycling);
    }

    public ISelectionSet getSelectionSet() {
        if (selectionSet == null && featureClass != null)
            selectionSet = new SelectionSet(featureClass);
        return selectionSet;
    }

    /** Nothing is drawn in-process: there is nothing to refresh. */
    public void selectionChanged() {
    }

    private IDataset dataset() {
        return (IDataset) featureClass;
    }

    public IName getFullName() throws IOException {
        return dataset().getFullName();
    }

    public IWorkspace getWorkspace() throws IOException {
        return featureClass == null ? null : dataset().getWorkspace();
    }

    public ISpatialReference getSpatialReference() throws IOException {
        return ((IGeoDataset) featureClass).getSpatialReference();
    }

    /**
     * Always returns the feature class itself, even after displayRelationshipClass. In ArcObjects,
     * a layer with a join shows the joined table as its display table.
     */
    public ITable getDisplayTable() {
        return (ITable) featureClass;
    }

    public void displayRelationshipClass(IRelationshipClass relationshipClass, int joinType) {
        this.relationshipClass = relationshipClass;
        this.joinType = joinType;
    }

    public int getJoinType() {
        return joinType;
    }
}
