package com.esri.adf.web.ags.tasks;

import com.esri.adf.web.ags.data.AGSLocalMapResource;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.WebApplication;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebContextInitialize;
import com.esri.adf.web.data.WebGraphics;
import com.esri.adf.web.data.WebMap;
import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.data.geometry.WebGeometry;
import com.esri.adf.web.data.geometry.WebPath;
import com.esri.adf.web.data.geometry.WebPoint;
import com.esri.adf.web.data.geometry.WebPolygon;
import com.esri.adf.web.data.geometry.WebPolyline;
import com.esri.adf.web.data.geometry.WebRing;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.data.symbol.WebSimpleMarkerSymbol;
import com.esri.adf.web.data.tasks.SimpleTaskInfo;
import com.esri.adf.web.data.tasks.TaskParamDescriptor;
import com.esri.adf.web.faces.event.MapEvent;
import com.esri.adf.web.util.XMLUtil;
import com.esri.arcgis.carto.IMap;
import com.esri.arcgis.carto.IMapServerObjects;
import com.esri.arcgis.geodatabase.FeatureClass;
import com.esri.arcgis.geodatabase.IField;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgisws.EnvelopeN;
import com.esri.arcgisws.SpatialReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * EditingTask class provides methods to use the supported editing functions on local ArcGIS map resources.
 * It covers starting and stopping the editing session, creating and editing features, vertices and attributes,
 * undo and redo, and saving or discarding the edits.
 * <p>
 * The task uses EditingResource class to manipulate the features.
 * 
 * @see EditingResource
 */
public class EditingTask implements WebContextInitialize{
    private WebContext webContext=null;
    private String verticesColor=STRINGS[30];//Default vertices color
    private String verticesOutline=STRINGS[29];//Default vertices outline color
    private int verticesSize=8;//Default vertices point size
    private int verticesShape=1;//Default vertices shape
    //ArcObjects wrapper class for objects that manage editing
    protected EditingWorkspace workspace=null;//Initiated on first edit by getWorkspace method
    protected EditingResource editingResource=null;
    protected String currentActionID=null;
    //Status variables 
    private int layerId=0;
    private int featureIndex=0;
    private String statusMessage="";
    //Some geographic task configuration
    protected EditingTaskInfo taskInfo=new EditingTaskInfo(this);
    protected EditingSettings taskSettings=new EditingSettings();//Defined snapping layers
    private String mapVersionId=null;
    private LinkedHashMap mapVersionList=null;
    private String taskName=STRINGS[32];
    //Task custom configuration
    private EditingConfig taskConfig=null;
    private Set layerNames=null;
    private Set versionNames=null;
    private String workspaceId=null;       
    private boolean editFeatures=true;
    private boolean editAttributes=true;
    private boolean addFeatures=true;
    private Boolean conflictWin=null;
    private Boolean conflictMode=null;
    //Some XYInput data
    private String valueX="";
    private String valueY="";
    private XYGeometry xyInput=null;
    private String helpInfo="";
    //Snap tooltip config
    private boolean snapCircle=false;
    private String snapTipsColor=STRINGS[31];

    //Encoded string table, decoded at class initialization
    private static String[] STRINGS = {
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //0
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //5
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //10
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //15
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //20
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //25
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //30
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //35
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //40
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //45
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //50
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //55
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //60
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //65
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //70
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //75
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //80
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //85
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //90
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //95
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //100
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //105
        decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), //110
        decode(unmask("")), decode(unmask(""))}; //115

    /**
     * Implementation of WebContextInitialize.init method - takes over the web context and calls init method.
     * If the parameter is null description is set as disabled.
     * 
     * @param context WebContext instance
     */
    public void init(WebContext context) {
        setWebContext(context);
    }

    /**
     * Implementation of WebContextInitialize.destroy method - stops current editing session, when the page is being destroyed,
     * saving all edits in progress (stopEditingSave).
     */
    public void destroy() {
        logFine(STRINGS[36]);
        try{executeStopEditingSave();}catch(Throwable t){logWarning (t.toString());}                
    }
    
    /**
     * Finalize in case forgotten reference
     */
    protected void finalize() throws Throwable {
        super.finalize();
        logFine(STRINGS[46]);
        try{executeStopEditingSave();}catch(Throwable t){logWarning (t.toString());}  
    }
    
    /* Public properties */

    /**
     * Returns status of circle snap tips
     * @return true - if circle is displayed around vertex in which area snapping will be performed. 
     * False - otherwise.
     */    
    public boolean isSnapCircle() {
        return snapCircle;
    }

    /**
     * Set true if circle is displayed around vertex in which area snapping will be performed. 
     * Default false.
     * @param snapCircle true - if circle is displayed. False - otherwise.
     */    
    public void setSnapCircle(boolean snapCircle) {
        this.snapCircle = snapCircle;
    }

    /**
     * Returns whether snapping is enabled.
     * Snapping is enabled when at least one target layer is defined in task settings.
     * @return true - if depending layer settings snapping is enabled otherwise false
     */
    public boolean isSnapEnabled(){
        boolean result=false;
        if(taskSettings!=null){
            ArrayList layers=taskSettings.getTargetLayers();
            if(layers!=null&&layers.size()>0){
                result=true;
            }
        }
        return result;
    }
 
    /**
     * This method has no effect because snapping is enabled depending on target layers selection.
     * @param snapEnabled ignored
     * @see #isSnapEnabled
     */
    public void setSnapEnabled(boolean snapEnabled) {
        //Not used now snapping depends on layer selection
        return;
    }

    /**
     * Returns color of snap tips
     * @return color of vertex circle and string.
     */
    public String getSnapTipsColor() {
        return snapTipsColor;
    }

    /**
     * Set color of snap tips vertex circle
     * @param snapTipsColor Color of vertex circle.
     * @see #setSnapCircle
     */
    public void setSnapTipsColor(String snapTipsColor) {
        this.snapTipsColor = snapTipsColor;
    }

    /**
     * Returns current task settings. Task settings contain selection of layers used as snap layers.
     * @see EditingSettings
     * @return EditingSettings instance
     */
    public EditingSettings getTaskSettings(){return taskSettings;}

    
    /**
     * Returns task information.
     * @return SimpleTaskInfo instance
     * @see com.esri.adf.web.data.tasks.SimpleTaskInfo
     */
    public SimpleTaskInfo getTaskInfo(){return taskInfo;}

    /**
     * Gets webContext instance
     * @return webContext task context
     */
    public WebContext getWebContext(){return webContext;}
    
    
    /**
     * Set webContext instance
     * @param webCtx webContext instance.
     */
    public void setWebContext(WebContext webCtx){
        if(webCtx!=null){
            webContext=webCtx;
            init();
        }else{
            taskInfo.getTaskDescriptor().setDisabled(true);
        }
    }
    
    
    /**
     * Returns task name
     * @return Task name 
     */
    public String getTaskName(){ return taskName;}

    
    /**
     * Sets task name
     * @param taskName the name of the task
     */
    public void setTaskName(String taskName){
        this.taskName=taskName; 
        taskInfo.getTaskDescriptor().setDisplayName(taskName);
    }

    /**
     * Initialize local data
     */    
    protected void init(){
        logFine(STRINGS[20]);
        try{
            AGSLocalMapResource mapResource=null;//Map resource for editing
            
            //Find map resource for editing based on layer config data
            mapVersionList=new LinkedHashMap();
            Iterator it=null;
            int ii=0;
            boolean mapFound=false;//Map model found flag
            //Get resource settings
            GISResource layerResource=(taskConfig==null) ? null : taskConfig.getResource();
            for(it=(webContext.getResources().values().iterator());it.hasNext()&&!mapFound;){
                Object mapRes=it.next();
                if(mapRes instanceof AGSLocalMapResource){
                    mapResource=(AGSLocalMapResource)mapRes;
                    if(layerResource==null || layerResource.equals(mapResource)){
                        IMap map=((IMapServerObjects)mapResource.getLocalMapServer()).getMap(mapResource.getMapName());
                        Set vids=new HashSet();//Set of all version ID-s fetched from editable layers - produces unique list using Set functionality
                        EditingTaskUtil.getVersionID(vids, map, versionNames, mapResource.getServerContext(), workspaceId);
                        for(Iterator vit=(vids.iterator());vit.hasNext();){
                            mapVersionList.put(new Integer(ii++),mapResource.getServerObjectName()+
                                    STRINGS[0]+vit.next());
                        }
                        mapFound=true;
                    }
                }
            }
            //Check map resource for editing or set the task as disabled
            if(!mapFound){
                taskInfo.getTaskDescriptor().setDisabled(true);
                logSevereMessage(toLocalMessage(STRINGS[19]), null);
            }
            //Check spatial reference
            if(webContext.getSpatialReference()==null){
                taskInfo.getTaskDescriptor().setDisabled(true);
                logSevereMessage(toLocalMessage(STRINGS[18]), null);
            }
            selectMapVersion();
        }catch(Throwable t){
            logSevereMessage(toLocalMessage(STRINGS[17]), t);
        }
    }

    /**
     * This method automatically starts editing if at most one version is available
     */
    private void selectMapVersion(){
        int mapsiz=mapVersionList.size();
        if(mapsiz<2){
            if(mapsiz<1){
                logFine(STRINGS[28]);
                executeStartEditing();
                return;
            }
            logFine(STRINGS[27]);
            setMapVersionID(((Integer)mapVersionList.keySet().iterator().next()).toString());
            executeStartEditing();
        }        
    }
    
    
    /**
     * Returns current layer ID
     * @return layer id
     */
    public int getLayerId(){
        return layerId;
    }

    
    /**
     * Sets current layer ID
     * @param layerID ID of layer
     */
    public void setLayerId(int layerID){
        if(layerId==layerID||editingResource==null||!editingResource.hasSelection(layerId)){
            layerId=layerID;
            return;
        }
        //Clear selection when layer is changed
        editingResource.clearAllSelection();
        layerId=layerID;
        currentActionID=null;
        xyInput=null;
        webContext.refresh();
    }

    
    /**
     * Returns map containing editable layers
     * @return layer name and ID map
     */
    public Map getLayers(){
        return (editingResource==null) ? null : editingResource.getLayers();
    }
    
    /**
     * Service method for getting name of current layer
     * @return current layer name
     */
    private String getLayerName(){
        return (editingResource==null) ? 
            toLocalMessage(STRINGS[87]) : (String)editingResource.getLayers().get(new Integer(layerId));
    }
    
    
    /**
     * Returns latest message status
     * @return latest message status
     */
    public String getStatusMessage(){
        return statusMessage;
    }

    /**
     * Gets String representing type of geometry of current layer.
     * @return a String representing current layer type of geometry
     * @see EditingResource
     */
    public String getShapeType(){
        return (editingResource==null) ? STRINGS[69] : editingResource.getLayerShapeType(layerId);
    }    
    
    /**
     * Gets xy input geometry type name
     * @return Localized XY Geometry name or empty String
     */
    public String getXyGeometyType(){
        return (xyInput==null) ? "" : xyInput.geomType;
    }
    
    /**
     * Gets xy input latest point string for test display
     * @return Latest xy input as String
     * @see XYGeometry
     */
    public String getXyLastPoint(){
        return (xyInput==null) ? "" : xyInput.lastPoint;
    }
    
    /**
     * Get name of current version
     * @return Name of the current version
     */
    private String getMapVersionName(){
        String vName=null;
        String mapVer=(mapVersionList==null||mapVersionList.size()<1) ? null : (String)mapVersionList.get(new Integer(getMapVersionID()));
        if(mapVer!=null){//Version found
            int ii=mapVer.indexOf(STRINGS[0]);
            vName=(ii>=0) ? mapVer.substring(ii+2) : null;
        }
        return (vName!=null && vName.trim().length()==0) ? null : vName;
    }
    
    
    /**
     * Get name of current server
     * @return Name of the current server
     */
    private String getServerName(){
        String sName="";
        String mapVer=(mapVersionList==null||mapVersionList.size()<1) ? null : (String)mapVersionList.get(new Integer(getMapVersionID()));
        if(mapVer!=null){//Version found
            int ii=mapVer.indexOf(STRINGS[0]);
            sName=(ii>=0) ? mapVer.substring(0,ii) : "";
        }
        return sName;
    }

    /**
     * Get title for feature creation followed by the current layer name.
     * @return Title as string.
     */    
    public String getCreateFeatureTitle(){
        return toLocalMessage(STRINGS[113])+ " "+getLayerName();        
    }
        
    /**
     * Get the current edit window title followed by the current layer name.
     * @return Edit feature title as string.
     */    
    public String getEditFeatureTitle(){
        return toLocalMessage(STRINGS[22])+ " "+getLayerName();        
    }
        
    /**
     * Get the current edit attributes window title containing the current layer name.
     * @return Edit attributes title as string
     */
    public String getEditAttributesTitle(){
        return toLocalMessage(STRINGS[22]) + " "+ getLayerName()+" "+toLocalMessage(STRINGS[21]);                
    }
    
       
    /**
     * Get the position of the displayed feature within the current selection followed by the selection count.
     * If current selection does not exists empty string is returned
     * @return count of selected feature as string
     */
    public String getEditAttributesIndTitle(){
        return (editingResource==null||!editingResource.hasSelection(layerId)) ? "" : (featureIndex+1) + " " + toLocalMessage(STRINGS[47]) + " " +editingResource.getFIDCount(layerId);
    }

    
    /**
     * Returns localized version label
     * @return version label as string
     */
    public String getVersionTitle(){
        return toLocalMessage(STRINGS[75]);
    } 
    
    /**
     * Get the current attribute window single selection title.
     * Suppose array of selected FID-s [1,2,4,6]. For the window displaying feature with ID=2 
     * this method will return 'Layer_name 2'.
     * If current selection does not exists empty string is returned
     * @return current selection title as string
     */
    public String getAttributIDTitle(){
        String out="";
        if (editingResource!=null && editingResource.getFIDCount(layerId)>0){
            out=getLayerName() + " " + editingResource.getFID(layerId,featureIndex) ;
        }
        return out;
    }
    

    /**
     * Returns localized task unit label
     * @return localized unit label.
     */
    public String getUnitLabel(){
        return toLocalMessage(STRINGS[10]);
    }
    
    /**
     * Returns localized task snapping label
     * @return localized snapping label.
     */
    public String getSnappingLabel(){
        return toLocalMessage(STRINGS[70]);
    }

    /**
     * Returns localized task snapping rules label
     * @return localized snapping rules label.
     */
    public String getSnappingRulesLabel(){
        return toLocalMessage(STRINGS[44]);
    }

    /**
     * Returns localized snapping vertex label
     * @return localized vertex label.
     */
    public String getVertexLabel(){
        return toLocalMessage(STRINGS[43]);
    }

    /**
     * Returns localized snapping edge label
     * @return localized edge label.
     */
    public String getEdgeLabel(){
        return toLocalMessage(STRINGS[14]);
    }

    /**
     * Returns localized snapping end label
     * @return localized end label.
     */
    public String getEndLabel(){
        return toLocalMessage(STRINGS[74]);
    }
    
    
    /**
     * Returns tolerance
     * @return current tolerance
     * @see EditingSettings#getTolerance()
     */
    public int getTolerance(){return taskSettings.getTolerance();}

    /**
     * Sets current tolerance.
     * @param tolerance tolerance
     * @see EditingSettings#setTolerance(int) 
     */
    public void setTolerance(int tolerance){taskSettings.setTolerance(tolerance);}
    
    
    /**
     * Returns snap tolerance
     * @return current snap tolerance
     * @see EditingSettings#getSnappingtolerance()
     */
    public int getSnapTolerance(){return taskSettings.getSnappingtolerance();}

    /**
     * Sets current snap tolerance.
     * @param tolerance snap tolerance
     * @see EditingSettings#setSnappingtolerance(int) 
     */
    public void setSnapTolerance(int tolerance){taskSettings.setSnappingtolerance(tolerance);}
    
     /**
     * Returns current vertices color.
     * This value can be changed in task config.
     * @return current vertices color.    
     */
    public String getVerticesColor(){
        return verticesColor;
    }
    
     /**
     * Sets current vertices color.
     * @param hexString color of vertices.
     */
    public void setVerticesColor(String hexString){
        verticesColor=hexString;
    }
    
    /**
     * Returns vertices outline color.
     * May be set using {@link EditingTask#setVerticesOutline(String)}.
     * @return outline color
     */    
    public String getVerticesOutline() {
        return verticesOutline;
    }

    /**
     * Set vertices outline color.
     * @param verticesOutline outline color
     */    
    public void setVerticesOutline(String verticesOutline) {
        this.verticesOutline = verticesOutline;
    }
    
    /**
     * Returns vertices shape. Default shape is 1.
     * 
     * @see com.esri.adf.web.data.symbol.WebSimpleMarkerSymbol
     * @return vertex shape
     */
    public int getVerticesShape() {
        return verticesShape;
    }

    /**
     * Sets vertices shape.
     * 
     * @see com.esri.adf.web.data.symbol.WebSimpleMarkerSymbol
     * @param verticesShape vertices shape
     */
    public void setVerticesShape(int verticesShape) {
        this.verticesShape = verticesShape;
    }

    /**
     * Returns size of vertex point.
     * Default is 8.
     * @return size of vertex point
     * @see com.esri.adf.web.data.symbol.WebSimpleMarkerSymbol
     */
    public int getVerticesSize() {
        return verticesSize;
    }

    /**
     * Sets size of vertex point.
     * Default is 8.
     * @param verticesSize size of vertice point
     * @see com.esri.adf.web.data.symbol.WebSimpleMarkerSymbol
     */
    public void setVerticesSize(int verticesSize) {
        this.verticesSize = verticesSize;
    }
    
    
    /**
     * Returns current highlight color.
     * @return highlight color built from its red, green and blue parts
     */
    public String getHighlightColor(){
        String out="";
        if(editingResource!=null){
            int[] rgb=editingResource.getHighlightColor();
            if(rgb!=null&&rgb[0]>=0&&rgb[1]>=0&&rgb[2]>=0){
                StringBuffer sb=new StringBuffer();
                sb
                .append(rgb[0]).append("")
                .append(rgb[1]).append("")
                .append(rgb[2]);
                out=sb.toString();
            }
        }
        return out;
    }

    /*
     * Public Custom Task configuration methods
     */
    
    /**
     * Returns the task configuration.
     * @return instance of com.esri.adf.web.ags.tasks.EditingConfig; 
     * @see EditingConfig
     */    
    public EditingConfig getTaskConfig(){
        return taskConfig;
    }
    
    /**
     * Sets the task configuration.
     * @param taskConfig instance of com.esri.adf.web.ags.tasks.EditingConfig;
     */
    public void setTaskConfig(EditingConfig taskConfig){
        logFine(STRINGS[35]+taskConfig);
        this.taskConfig=taskConfig;
        //Set layerNames array
        layerNames=null;
        versionNames=null;
        workspaceId=null;
        if(taskConfig!=null){//Set other configuration properties
            //Layers
            layerNames=parseIntSet(taskConfig.getLayers());
            //Other 
            versionNames=parseVersionSet(taskConfig.getVersions());
            workspaceId=taskConfig.getWorkspaceID();
            //Override defaults from config
            setHighlightColor(taskConfig.getHlColor());
            setVerticesColor(taskConfig.getVerticesColor());
            setTolerance(taskConfig.getTolerance());
            setSnapTolerance(taskConfig.getSnapTolerance());
            addFeatures=taskConfig.isAddFeatures();//Enables add feature
            editAttributes=taskConfig.isEditAttributes();//Enables edit attributes
            editFeatures=taskConfig.isEditFeatures();//Enables edit features
            //Snap layers config
            fillIntKeyMap(taskSettings.vertexMap,taskConfig.getSvLayers());
            fillIntKeyMap(taskSettings.edgeMap,taskConfig.getSdLayers());
            fillIntKeyMap(taskSettings.endMap,taskConfig.getSeLayers());
            //Logical task name
            if(taskConfig.getTaskName()!=null){
                setTaskName(taskConfig.getTaskName());
            }
            //Init editing resource
            if(editingResource==null){
                init();
            }
            //Conflict detection
            String win=taskConfig.getConflictWin();
            conflictWin=null;
            if(win!=null){
                conflictWin= (Integer.parseInt(win)==1) ? Boolean.TRUE : Boolean.FALSE;
            }
            String modeconflict=taskConfig.getConflictMode();
            conflictMode=null;
            if(modeconflict!=null){
                conflictMode= (Integer.parseInt(modeconflict)==1) ? Boolean.TRUE : Boolean.FALSE;
            }
        }
    }

    /**
     * Fill map with layer ID being a key and a fixed description as a value
     * @param map Keys are Integer and values are descriptions
     * @param intSet delimited list of integers corresponding to layer IDs
     */
    private static void fillIntKeyMap(Map map,String intSet){
        if(intSet!=null){
            String[] in=intSet.split("");
            if(in!=null && in.length>0){
                for(int ii=0;ii<in.length;ii++){
                    map.put(new Integer(in[ii]), STRINGS[16]);
                }
            }
        }
    }
    
    /**
     * Converts delimited list of integers to a Set of Integer objects,
     * ie. builds a set from a list of layer IDs
     * @param stringList delimited list of integers corresponding to layer IDs
     * @return Set of integers containing layer id's or empty set if string was empty or null.
     */
    private static Set parseIntSet(String stringList){
        Set ids=new HashSet();
        if(stringList!=null){
            String[] in=stringList.split("");
            if(in!=null && in.length>0){
                for(int ii=0;ii<in.length;ii++){
                    ids.add(new Integer(in[ii]));
                }
            }
        }
        return ids;
    }
    
    /**
     * Converts delimited list of versions to a Set of upper-cased version IDs
     * @param stringList delimited list of version IDs
     * @return Set of strings containing version IDs or empty if string was empty or null.
     */
    private static Set parseVersionSet(String stringList){
        Set ids=new HashSet();
        if(stringList!=null){
            String[] in=stringList.split("");
            if(in!=null && in.length>0){
                for(int ii=0;ii<in.length;ii++){
                    ids.add(in[ii].trim().toUpperCase());
                }
            }
        }
        return ids;
    }
    
    
    /**
     * Set the highlight color
     * @param hlColor color string. If hlColor is null or too short the highlight color is reset.
     */
    public void setHighlightColor(String hlColor){
        if(hlColor!=null && hlColor.length()>4){
            if(editingResource != null){
                String[] colrgb=hlColor.split("");
                if(colrgb!=null && colrgb.length==3){
                    try{
                        editingResource.setHighlightColor(colrgb);
                    }catch(NumberFormatException e){
                        editingResource.setHighlightColor(null);
                    }
                }
            }
        }else if(editingResource != null){
            editingResource.setHighlightColor(null);
        }
        //Update the page
        webContext.refresh();
    }
    
    /*
     * Page navigation of selected features
     */

    /**
     * Returns true if next feature exists.
     * Next feature is the element in the array of selected FID-s beyond the current element.
     * @return true if next exists otherwise false
     */
    public boolean hasNext(){
        boolean out=false;
        if(editingResource!=null && editingResource.getFIDCount(layerId) > featureIndex+1){
            out=true;
        }
        return out;
    }
    
     /**
     * Returns true if previous feature exists.
     * Previous feature is the element in the array of selected FID-s before the current element.
     * @return true if previous exists otherwise false
     */   
    public boolean hasPre(){
        boolean out=false;
        if(editingResource!=null && editingResource.getFIDCount(layerId) > 0 && featureIndex > 0){
            out=true;
        }
        return out;
    }
    
    
     /**
     * Sets the index of a feature being displayed to the first element in the array of selected FID-s.
     * @see #toLast()
     */    
    public void toFirst(){ featureIndex=0;}
    
    /**
     * Sets the index of a feature being displayed to the last element in the array of selected FID-s or 0 if array is empty.
     * @see #toFirst()
     */    
    public void toLast(){if(editingResource != null){
            featureIndex=editingResource.getFIDCount(layerId)-1;
            featureIndex=(featureIndex<0) ? 0 : featureIndex;
        }else{
            featureIndex=0;
        }
    }
    
    
    /**
     * Executed on page navigation to the last feature in the array of selected FID-s.
     * @see #toLast()
     */
    public void executeLast(){  
        toLast();
    }
    
    /**
     * Executed on page navigation to the first feature in the array of selected FID-s.
     * @see #toFirst()
     */
    public void executeFirst(){  
        toFirst();
    }
    
    public void executeNext(){
        if (editingResource!=null){
            int fidCount=editingResource.getFIDCount(layerId);
            featureIndex++;
            if(featureIndex >= fidCount){
                toLast();
            }
        }else
            featureIndex=0;
    }
    
    public void executePre(){
        if (editingResource!=null){
            featureIndex--;
            if(featureIndex < 0 ){
                toFirst();
            }
        }else
            featureIndex=0;
    }
    
    /**
     * Method executed on help
     */
    public void executeHelp(){
    }

    /*
     * Public methods for versioning 
     */
    
     /**
     * Returns selected map version ID.
     * It is the key of the version in the map version list.
     * @return String representing selected map version ID
     */
    public String getMapVersionID(){return mapVersionId;}
    
     /**
     * Sets version ID.
     * It is the key of the version in the map version list.
     * @param id new version id
     */
    public void setMapVersionID(String id){mapVersionId=id;}
    
     /**
     * Each element has a String value displayed in application front end and its corresponding Integer index used internally by application 
     * to set the version name
     * @return a Map of strings representing versions names keyed by an object representing their order in map
     */
    public Map getMapVersionList(){return mapVersionList;}

    /*
     * Editing main control panel methods
     */
    
    /**
     * Executed from Edit button. 
     * Opens the editing resource for the selected version.
     */
    public void executeStartEditing(){
        try{
            openEditingResource(getMapVersionName());
            statusMessage=toLocalMessage(STRINGS[52]);
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[51]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }
    }

    /**
     * Service method for starting editing, encapsulated inside executeStartEditing to handle any exception
     */    
    private void openEditingResource(String version)throws Exception{
        //Get the first available layer resource with main editable layer or identified by configuration
        AGSLocalMapResource agsLocalLayerResource=null;
        editingResource=null;
        //Get resource settings
        GISResource res=(taskConfig==null) ? null :taskConfig.getResource();
        for(Iterator it=(webContext.getResources().values().iterator());it.hasNext();){
            Object mapRes=it.next();
            if(mapRes instanceof AGSLocalMapResource){
                agsLocalLayerResource=(AGSLocalMapResource)mapRes;
                if(res!=null && res.equals(agsLocalLayerResource)){
                    break;
                }
                String serverName=getServerName();
                if(serverName==null || serverName.length()==0 || (agsLocalLayerResource.getServerObjectName()!=null &&
                        agsLocalLayerResource.getServerObjectName().equalsIgnoreCase(serverName))){
                    break;
                }
            }
        }
        //Set  the version on resource
        if(version!=null){
            EditingVersionUtil.setVersion(agsLocalLayerResource,version);
        }
        if(agsLocalLayerResource!=null){     
            //Create editing resource instance
            editingResource=new EditingResource(agsLocalLayerResource,version,layerNames);
            layerId=editingResource.getDefaultLayerID();
            //Fill snap layers map
            taskSettings.setSnapLayers(editingResource.getFullLayers());
        }
        if(editingResource==null){
            throw new Exception(toLocalMessage(STRINGS[42]));
        }
        //Override default highlight color
        if(taskConfig!=null){
            setHighlightColor(taskConfig.getHlColor());
        }
    }

    /**
     * Executed from Save button click.
     * Stop any operations, save changes and release the workspace.
     */    
    public void executeStopEditingSave(){
        try{
            featureIndex=0;
            if(editingResource != null){
                //Stop any operations being in progress order does matter
                editingResource.clearAllVertices(webContext.getWebGraphics());
                editingResource.clearAllSelection();
            }
            if(workspace!=null){
                //Save changes and detach
                workspace.save();
                workspace=null;
                statusMessage=toLocalMessage(STRINGS[6]);
            }else{
                statusMessage=toLocalMessage(STRINGS[5]);
            }
        }catch(IllegalAccessError iae){
            statusMessage=iae.getMessage();
            logWarning(statusMessage);
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[4]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }
    }
    
    
    /**
     * Executed from Discard button click.
     * Stop any operations, discard changes and release the workspace.
     */    
    public void executeStopEditingDiscard(){
        try{
            featureIndex=0;
            if(editingResource != null){
                //Stop any operations being in progress order does matter
                editingResource.clearAllVertices(webContext.getWebGraphics());
                editingResource.clearAllSelection();
            }
            if(workspace!=null){
                //Discard changes and detach
                workspace.discard();
                workspace=null;
                statusMessage=toLocalMessage(STRINGS[80]);
            }else{
                statusMessage=toLocalMessage(STRINGS[81]);
            }
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[79]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }        
    }

    /**
     * Method executed on Undo button click.
     * @see EditingWorkspace#undo()
     */    
    public void executeUndo(){
        try{
            EditingWorkspace ws=getWorkspace(false);
            if (ws != null && ws.hasUndo()){
                ws.undo();
                if(editingResource != null){
                    editingResource.clearAllSelection();
                    if(editingResource.hasVertices(layerId)){
                        WebGraphics graphics=webContext.getWebGraphics();
                        editingResource.clearAllVertices(graphics);
                        executeShowVertices();
                    }
                }
                statusMessage=toLocalMessage(STRINGS[78]);
            }else{
                statusMessage=toLocalMessage(STRINGS[76]);
            }
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[77]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }   
    }


    /**
     * Method executed on Redo button click.
     * @see EditingWorkspace#redo()
     */        
    public void executeRedo(){
        try{
            EditingWorkspace ws=getWorkspace(false);
            if (ws != null && ws.hasRedo()){
                ws.redo();
                if(editingResource != null){
                    editingResource.clearAllSelection();
                    if(editingResource.hasVertices(layerId)){
                        WebGraphics graphics=webContext.getWebGraphics();
                        editingResource.clearAllVertices(graphics);
                    }
                }
                statusMessage=toLocalMessage(STRINGS[12]);
            }else{
                statusMessage=toLocalMessage(STRINGS[13]);
            }
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[11]);
            logSevereMessage(statusMessage, t);
        }finally{
                webContext.refresh();
        }   
    }
    
    
    /**
     * Method executed on Delete Feature.
     * Delete selected feature from a map
     * @see EditingResource#deleteFeature(int, EditingWorkspace) 
     */        
    public void executeDeleteFeature(){
        try{
            featureIndex=0;
            if(editingResource == null){
                statusMessage=toLocalMessage(STRINGS[86]);
                return;
            }
            if(!editingResource.hasSelection(layerId)){
                statusMessage=toLocalMessage(STRINGS[84]);
                return;
            }
            
            editingResource.clearVertices(layerId,webContext.getWebGraphics());
            statusMessage=editingResource.deleteFeature(layerId,getWorkspace(true));
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[85]);
            logSevereMessage(statusMessage, t);
        }finally{
              webContext.refresh();
        }   
    }
    
    /*
     * Public service methods
     */ 
    
    /**
     * Create new workspace on demand or return existing.
     * If the current layer differs from the workspace layer, a new workspace for the current layer replaces it.
     * 
     * @param create true if should create workspace if it does not exist otherwise false
     * @return EditingWorkspace instance where the edits are collected. The workspace has to be saved to apply edits.
     * @see EditingWorkspace
     */
    private EditingWorkspace getWorkspace(boolean create) throws AutomationException, IOException{
        if(workspace==null||!workspace.isValid()){
            if(!create){
                return workspace;
            }
            featureIndex=0;
            workspace = new EditingWorkspace(editingResource,layerId,workspaceId,conflictWin,conflictMode);
            return workspace;
        }
        //The case of working on an other layer
        if(workspace.getLayerID()!=layerId){
            featureIndex=0;
            EditingWorkspace newws=new EditingWorkspace(editingResource,layerId,workspaceId,conflictWin,conflictMode);
            if(workspace.equals(newws)){
                if(editingResource != null){
                    editingResource.clearAllVertices(webContext.getWebGraphics());
                    editingResource.clearAllSelection();
                }
            }else{
                executeStopEditingDiscard();
            }
            workspace=newws;
            webContext.refresh();
        }
        return workspace;
    }    

    
    /**
     * Method executed on Merge Features
     * Merge selected features of the current layer
     * @see EditingResource#mergeFeature(int, EditingWorkspace, WebGraphics)
     */        
    public void executeMergeFeature(){
        try{
            featureIndex=0;
            if(editingResource == null){
                statusMessage=toLocalMessage(STRINGS[33]);
                return;
            }
            statusMessage=editingResource.mergeFeature(layerId,getWorkspace(true),webContext.getWebGraphics());
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[34]);
            logSevereMessage(statusMessage, t);
        }finally{
              webContext.refresh();
        }   
    }
    

    /**
     * Snap given point to geometry.
     * @param point point to snap
     * @return Object array returned by the editing resource snapping or null
     * @see EditingResource#snapPoint(com.esri.adf.web.ags.tasks.EditingSettings, com.esri.adf.web.data.geometry.WebPoint, int, com.esri.adf.web.data.WebMap) 
     */
    public Object[] snapPoint(WebPoint point){
        Object[] out=null;
        logFine(STRINGS[23]);
        try{
            if(point!=null&&editingResource!=null){
                WebMap webMap=webContext.getWebMap();
                point=(WebPoint)point.toMapGeometry(webMap);
                out=editingResource.snapPoint(taskSettings,point,-1,webMap);
            }
        }catch(Exception e){
            logWarning (e.toString());
        }
        return out;
    }

    
    /**
     * Event passing in case of adding polygon feature.
     * @param editEvent MapEvent representing event on the edit map
     */    
    public void addFeaturePolygon(MapEvent editEvent){
        WebGeometry geom=editEvent.getWebGeometry();
        addPolygonFeature(geom.toMapGeometry(webContext.getWebMap()));
    }  
    
    /**
     * Add new polygon geometry to current layer
     * @param geom polygon geometry to add
     * @see EditingResource#addFeaturePolygon(int, WebPolygon, EditingWorkspace, EditingSettings, WebMap)
     */
    private void addPolygonFeature(WebGeometry geom){
        try{
            if(editingResource == null){
                statusMessage=toLocalMessage(STRINGS[39]);
                return;
            }
            if (!editingResource.getLayerShapeType(layerId).equals(STRINGS[40])){
                statusMessage=toLocalMessage(STRINGS[38]);
                logWarning(statusMessage);
                return;
            }
            WebPolygon geomPol=(WebPolygon)geom;
            statusMessage=editingResource.addFeaturePolygon(layerId,geomPol,getWorkspace(true),getTaskSettings(),webContext.getWebMap());
            if(!editingResource.hasVertices(layerId)){
                return;
            }
            WebGraphics graphics=webContext.getWebGraphics();
            editingResource.clearAllVertices(graphics);
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[41]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }
    }
    
    
    /**
     * Creates simple symbol to display vertex from configured symbol parameters
     * @return CreateVertex symbol a simple symbol to display vertex
     */
    private WebSimpleMarkerSymbol createVertexSymbol(){
        WebSimpleMarkerSymbol symbol=new WebSimpleMarkerSymbol();
        symbol.setMarkerType(getVerticesShape());
        symbol.setColor(getVerticesColor());
        symbol.setOutlineColor(getVerticesOutline());
        symbol.setWidth(getVerticesSize());
        return symbol;
    }
    
    /**
     * Event passing in case of adding polyline feature.
     * @param editEvent map Event representing event on the edit map
     */    
    public void addFeaturePolyline(MapEvent editEvent){
        WebGeometry geom=editEvent.getWebGeometry();
        addPolylineFeature(geom.toMapGeometry(webContext.getWebMap()));
    } 
    
    /**
     * Add new polyline geometry to current layer
     * @param geom polyline geometry to add
     * @see EditingResource#addFeaturePolyline(int, WebPolyline, EditingWorkspace, EditingSettings, WebMap)
     */    
    private void addPolylineFeature(WebGeometry geom){
        if(editingResource == null){
            statusMessage=toLocalMessage(STRINGS[67]);
            return;
        }
        try{            
            if (!editingResource.getLayerShapeType(layerId).equalsIgnoreCase(STRINGS[69])){
                statusMessage=toLocalMessage(STRINGS[66]);
                logWarning(statusMessage);
                return;
            }
            WebPolyline geomLin=(WebPolyline)geom;
            statusMessage=editingResource.addFeaturePolyline(layerId,geomLin,getWorkspace(true),getTaskSettings(),webContext.getWebMap());
            if(!editingResource.hasVertices(layerId)){
                return;
            }
            WebGraphics graphics=webContext.getWebGraphics();
            editingResource.clearAllVertices(graphics);
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[68]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }
    }

    /**
     * Event passing in case of adding point feature.
     * @param editEvent map Event representing event on the edit map
     */
    public void addFeaturePoint(MapEvent editEvent){
        WebGeometry geom=editEvent.getWebGeometry();
        addPointFeature(geom.toMapGeometry(webContext.getWebMap()));
    } 
    
    /**
     * Add new Point geometry to current layer.
     * @param geom point geometry to add
     * @see EditingResource#addFeaturePoint(int, WebPoint, EditingWorkspace, EditingSettings, WebMap) 
     */
    private void addPointFeature(WebGeometry geom){
        if(editingResource == null){
            statusMessage=toLocalMessage(STRINGS[59]);
            return;
        }
        try{
            if (!editingResource.getLayerShapeType(layerId).equalsIgnoreCase(STRINGS[61])){
                statusMessage=toLocalMessage(STRINGS[62]);
                logWarning(statusMessage);
                return;
            }
            WebPoint pnt=(WebPoint)geom; 
            statusMessage=editingResource.addFeaturePoint(layerId,pnt,getWorkspace(true),getTaskSettings(),webContext.getWebMap());
            if(!editingResource.hasVertices(layerId)){
                return;
            }
            WebGraphics graphics=webContext.getWebGraphics();
            editingResource.clearAllVertices(graphics);
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[60]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }
    }
    
    
    /**
     * Event passing in case of feature(s) selection by extent.
     * @param editEvent map Event representing event on the view map
     */
    public void selectFeature(MapEvent editEvent){
        WebGeometry geom=editEvent.getWebGeometry();
        selectFeatureByExtent(geom.toMapGeometry(webContext.getWebMap()));
    } 
    
    /**
     * Select features by extent.
     * @param geom extent geometry
     * @see EditingResource#selectFeature(int, EnvelopeN)
     */
    private void selectFeatureByExtent(WebGeometry geom){
        try{
            featureIndex=0;
            WebExtent ext=((WebExtent)geom);
            EnvelopeN mapEnv=new EnvelopeN();
            mapEnv.setXMin(ext.getMinX());
            mapEnv.setXMax(ext.getMaxX());
            mapEnv.setYMin(ext.getMinY());
            mapEnv.setYMax(ext.getMaxY());
            mapEnv.setSpatialReference(toSpatialReference(geom.getSpatialReference()));
            statusMessage=editingResource.selectFeature(layerId,mapEnv);
            //Clear potencial vertices
            editingResource.clearAllVertices(webContext.getWebGraphics());
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[37]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }
    }
    
    
    /**
     * Converts WebSpatialReference to AGS SpatialReference
     * @param sr WebSpatialReference to convert
     * @return SpatialReference converted spatial reference or null
     * @see WebSpatialReference
     * @see SpatialReference
     */
    static SpatialReference toSpatialReference(WebSpatialReference sr){
        SpatialReference outsr=null;
        if(sr!=null){
            outsr=AGSUtil.toAGSSpatialReference(sr);
        }
        return outsr;
    }

    /**
     * Event passing in case of move selected feature.
     * @param editEvent map Event representing event on the edit map
     * @see #moveFeatureTo
     */    
    public void moveFeature(MapEvent editEvent){
        WebGeometry geom=editEvent.getWebGeometry();
        moveFeatureTo(geom.toMapGeometry(webContext.getWebMap()));
    } 
    
    
    /**
     * Move selected feature along the given polyline geometry.
     * Vertices are cleared when the method is executed.
     * @param geom polyline geometry of the move
     * @see EditingResource#moveFeature(int, WebPolyline, EditingWorkspace, EditingSettings, WebMap)
     */    
    private void moveFeatureTo(WebGeometry geom){
        if(editingResource == null){
            statusMessage=toLocalMessage(STRINGS[89]);
            return;
        }    
        if(!editingResource.hasSelection(layerId)){
            statusMessage=toLocalMessage(STRINGS[90]);
            return;
        }    
        try{
            editingResource.clearVertices(layerId,webContext.getWebGraphics());       
            WebPolyline geomLin=(WebPolyline)(geom);
            statusMessage=editingResource.moveFeature(layerId,geomLin,getWorkspace(true),getTaskSettings(),webContext.getWebMap());
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[88]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }
    }
    
     
    /**
     * Event passing in case of copy selected feature. Equivalent of {@link #moveFeature(MapEvent)}.
     * @param editEvent map the Event representing event on the edit map
     * @see #copyFeatureTo
     */    
    public void copyFeature(MapEvent editEvent){
        WebGeometry geom=editEvent.getWebGeometry();
        copyFeatureTo(geom.toMapGeometry(webContext.getWebMap()));
    } 
  

    /**
     * Copy selected feature along the given polyline geometry.
     * @param geom polyline geometry of the copy
     * @see #copyFeature(MapEvent)
     * @see EditingResource#copyFeature(int, WebPolyline, EditingWorkspace, EditingSettings, WebMap)
     */    
    private void copyFeatureTo(WebGeometry geom){
        if(editingResource == null){
            statusMessage=toLocalMessage(STRINGS[114]);
            return;
        }    
        if(!editingResource.hasSelection(layerId)){
            statusMessage=toLocalMessage(STRINGS[115]);
            return;
        }    
        try{
            WebPolyline geomLin=(WebPolyline)(geom);
            statusMessage=editingResource.copyFeature(layerId,geomLin,getWorkspace(true),getTaskSettings(),webContext.getWebMap());
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[116]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }
    } 


    /**
     * Event passing in case of split selected linear feature.
     * @param editEvent a map Event representing event on the edit map
     * @see #splitLineAt(WebGeometry) 
     */    
    public void splitLine(MapEvent editEvent){
        WebGeometry geom=editEvent.getWebGeometry();
        splitLineAt(geom.toMapGeometry(webContext.getWebMap()));
    } 
    
    
    /**
     * Split selected line geometry at geometry specified by geom parameter.
     * @param geom point geometry where geometry should be split
     * @see EditingResource#splitLine(int, WebPoint, EditingWorkspace, EditingSettings, WebMap)
     */    
    private void splitLineAt(WebGeometry geom){
        if(editingResource == null){
            statusMessage=toLocalMessage(STRINGS[3]);
            return;
        }    
        if(!editingResource.hasSelection(layerId)){
            statusMessage=toLocalMessage(STRINGS[2]);
            return;
        }    
        try{
            WebPoint geomPoint=(WebPoint)(geom);
            statusMessage=editingResource.splitLine(layerId,geomPoint,getWorkspace(true),taskSettings,webContext.getWebMap());
            //Split performed correctly show vertices
            if(editingResource.hasVertices(layerId)){
                editingResource.showVertices(layerId,webContext.getWebGraphics(),createVertexSymbol(),webContext.getSpatialReference());
            }
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[1]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }         
    }
     
    /**
     * Event passing in case of split selected polygon feature.
     * @param editEvent map Event representing event on the edit map
     * @see #splitPolygonAt(WebGeometry) 
     */    
    public void splitPolygon(MapEvent editEvent){
        WebGeometry geom=editEvent.getWebGeometry();
        splitPolygonAt(geom.toMapGeometry(webContext.getWebMap()));
    } 
    
    
    /**
     * Split selected polygon geometry at geometry specified by geom parameter.
     * @param geom Polyline geometry where geometry should be split
     * @see EditingResource#splitPolygon(int, WebPolyline, EditingWorkspace) 
     */    
    private void splitPolygonAt(WebGeometry geom){
        if(editingResource == null){
            statusMessage=toLocalMessage(STRINGS[49]);
            return;
        }    
        if(!editingResource.hasSelection(layerId)){
            statusMessage=toLocalMessage(STRINGS[48]);
            return;
        }    
        try{
            WebPolyline geomLin=(WebPolyline)(geom);
            statusMessage=editingResource.splitPolygon(layerId,geomLin,getWorkspace(true));
            //Split performed correctly show vertices
            if(editingResource.hasVertices(layerId)){
                editingResource.showVertices(layerId,webContext.getWebGraphics(),createVertexSymbol(),webContext.getSpatialReference());
            }
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[50]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }         
    }
    
    /**
     * Clear selection and vertices
     * @see EditingResource#clearAllVertices(WebGraphics) 
     * @see EditingResource#clearAllSelection() 
     */
    public void executeClearSelection(){
        try{
            if(editingResource != null){
                featureIndex=0;
                //Stop any operation in progress order does matter
                editingResource.clearAllVertices(webContext.getWebGraphics());
                editingResource.clearAllSelection();
                statusMessage=toLocalMessage(STRINGS[26]);
            }else{
              statusMessage=toLocalMessage(STRINGS[25]);
            }
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[24]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }
    }
    
    /*
     * Public methods for vertex movements
     */    

    /**
     * Event passing in case of add vertex.
     * @param editEvent map Event representing event on the edit map
     * @see #addVertexAt
     */    
    public void addVertex(MapEvent editEvent){
        WebGeometry geom=editEvent.getWebGeometry();
        addVertexAt(geom.toMapGeometry(webContext.getWebMap()));
    }

    /**
     * Adds a vertex to the selected feature with shown vertices.
     * @param geom point geometry of added vertice
     * @see EditingResource#addVertex(int, WebPoint, EditingWorkspace, EditingSettings, WebMap)
     */    
    private void addVertexAt(WebGeometry geom){
        try{
            //Add vertex can operate on vertices geometry
            if(editingResource != null && editingResource.hasSelection(layerId) && editingResource.hasVertices(layerId)){
                WebMap webMap=webContext.getWebMap();
                WebPoint geomPoint=(WebPoint)(geom);
                editingResource.addVertex(layerId,geomPoint,getWorkspace(true),getTaskSettings(),webMap);
                editingResource.showVertices(layerId,webContext.getWebGraphics(),createVertexSymbol(),webContext.getSpatialReference());
                statusMessage=toLocalMessage(STRINGS[72]);
            }else{
                statusMessage=toLocalMessage(STRINGS[71]);
            }
        }catch(Throwable t){
            t.printStackTrace();
            statusMessage=toLocalMessage(STRINGS[73]);
            logSevereMessage(statusMessage, t);
        }finally{
              webContext.refresh();
        }   
    }

    
    /**
     * Event passing in case of move selected vertex.
     * @param editEvent map Event representing event on the edit map
     * @see #moveVertexTo
     */    
    public void moveVertex(MapEvent editEvent){
        WebGeometry geom=editEvent.getWebGeometry();
        moveVertexTo(geom.toMapGeometry(webContext.getWebMap()));
    } 
    
    /**
     * Move vertex along the given polyline geometry.
     * @param geom polyline geometry of the move
     * @see EditingResource#moveVertex(int, WebPolyline, EditingWorkspace,EditingSettings,WebMap)
     */    
    private void moveVertexTo(WebGeometry geom){
        //Move vertex can operate on vertice geometry
        try{
            if(editingResource != null && editingResource.hasSelection(layerId) && editingResource.hasVertices(layerId)){
                WebMap webMap=webContext.getWebMap();
                WebPolyline geomLin=(WebPolyline)(geom);
                editingResource.moveVertex(layerId,geomLin,getWorkspace(true),getTaskSettings(),webMap);
                editingResource.showVertices(layerId,webContext.getWebGraphics(),createVertexSymbol(),webContext.getSpatialReference());
                statusMessage=toLocalMessage(STRINGS[56]);
            }else{
                statusMessage=toLocalMessage(STRINGS[54]);
            }
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[55]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }   
    }
    

    /**
     * Event passing in case of delete vertex.
     * @param editEvent map Event representing event on the edit map
     * @see #deleteVertexAt
     */    
    public void deleteVertex(MapEvent editEvent){
        WebGeometry geom=editEvent.getWebGeometry();
        deleteVertexAt(geom.toMapGeometry(webContext.getWebMap()));
    } 
    
    
    /**
     * Deletes a vertex of the selected feature.
     * The vertex to delete is specified by point geometry.
     * @param geom point geometry of deleted vertice
     * @see EditingResource#deleteVertex(int, WebPoint, EditingWorkspace,EditingSettings,WebMap)
     */    
    private void deleteVertexAt(WebGeometry geom){
        try{
            if(editingResource != null && editingResource.hasSelection(layerId) && editingResource.hasVertices(layerId)){
                WebPoint geomPoint=(WebPoint)(geom);
                editingResource.deleteVertex(layerId,geomPoint,getWorkspace(true),taskSettings,webContext.getWebMap());
                editingResource.showVertices(layerId,webContext.getWebGraphics(),createVertexSymbol(),webContext.getSpatialReference());
                statusMessage=toLocalMessage(STRINGS[7]); 
            }else{
                statusMessage=toLocalMessage(STRINGS[9]);
            }
        }catch(IllegalAccessException iae){
            statusMessage=iae.getMessage();
            logWarning(statusMessage);
        }
        catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[8]);
            logSevereMessage(statusMessage, t);
        }finally{
            webContext.refresh();
        }   
   }

    
    /**
     * Executed by clicking ShowVertices button
     * @see EditingResource#showVertices(int, WebGraphics, WebSimpleMarkerSymbol,WebSpatialReference)
     */
    public void executeShowVertices(){
        try{
            if(editingResource != null && editingResource.hasSelection(layerId)){
                //Vertices are displayed correctly
                editingResource.showVertices(layerId,webContext.getWebGraphics(),createVertexSymbol(),webContext.getSpatialReference());
                statusMessage=toLocalMessage(STRINGS[64]);
            }else{
                statusMessage=toLocalMessage(STRINGS[65]);
            }
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[63]);
            logSevereMessage(statusMessage, t);
        }finally{
              webContext.refresh();
        }   
    }
    
    
    /*
     * Public methods for xy primitive input
     */  

    /**
     * Event representing point input from keyboard. Does nothing.
     * @param editEvent map Event representing event from keyboard.
     * @see #executeEnterXY
     */
    public void enterXY(MapEvent editEvent){
    }

    /**
     * Perform initialization of XY input.
     * Creates and initiates instance of {@link XYGeometry} class.
     * @see XYGeometry
     */
    public void executeEnterXY(){
        logFine(STRINGS[83] + currentActionID);
        xyInput=createXYInput();
    }
    
    
    /**
     * Add the input coordinates to the XY input.
     * @see XYGeometry
     * @see #executeEnterFinalXY 
     */
    public void executeContinueEnterXY(){
        double x=Double.NaN;
        double y=Double.NaN;
        try{
            if(xyInput!=null){
                x=Double.parseDouble(valueX);
                y=Double.parseDouble(valueY);
                xyInput.append(x,y);
            }
        } catch(NumberFormatException e) {
            if(Double.isNaN(x)){
                valueX=null;
            }
            if(Double.isNaN(y)){
                valueY=null;
            }
        }
    }
            
    
    /**
     * Adds the last input coordinates and, if the XY input geometry is valid,
     * performs the operation associated with the XY input. Resets the XY input afterwards.
     */
    public void executeEnterFinalXY(){
        executeContinueEnterXY();
        if(xyInput!=null && xyInput.isValid()){
            switch(xyInput.methodID){
            case XYGeometry.ADD_POLYGON :
                addPolygonFeature(xyInput.geometry);
                break;
            case XYGeometry.ADD_POLYLINE :
                addPolylineFeature(xyInput.geometry);
                break;
            case XYGeometry.ADD_POINT :
                addPointFeature(xyInput.geometry);
                break;
            case XYGeometry.MOVE_FEATURE :
                moveFeatureTo(xyInput.geometry);
                break;
            case XYGeometry.COPY_FEATURE :
                copyFeatureTo(xyInput.geometry);
                break;
            case XYGeometry.SELECT_EXTENT :
                selectFeatureByExtent(xyInput.geometry);
                break;
            case XYGeometry.SPLIT_LINE :
                splitLineAt(xyInput.geometry);
                break;
            case XYGeometry.SPLIT_POLYGON :
                splitPolygonAt(xyInput.geometry);
                break;
            case XYGeometry.ADD_VERTEX :
                addVertexAt(xyInput.geometry);
                break;
            case XYGeometry.DELETE_VERTEX :
                deleteVertexAt(xyInput.geometry);
                break;
            case XYGeometry.MOVE_VERTEX :
                moveVertexTo(xyInput.geometry);
                break;
            }
        }
        currentActionID=null;
        xyInput=null;
        helpInfo=null;
    }
       
    /**
     * Creates and initiates instance of XYGeometry class.
     * The instance init is depending on string holding ID of pressed button.
     * @return XYGeometry a object represents geometry input from keyboard
     */
    private XYGeometry createXYInput(){
        XYGeometry out=null;
        //Order defines the geometry and operation types
        String[] orders={
            STRINGS[109],
            STRINGS[104],
            STRINGS[94],
            STRINGS[95],
            STRINGS[112],
            STRINGS[101],
            STRINGS[103],
            STRINGS[93],
            STRINGS[106],
            STRINGS[96],
            STRINGS[91]};
        int[] geoms=new int[]{XYGeometry.POLYGON,XYGeometry.LINE,XYGeometry.POINT,XYGeometry.SEGMENT,XYGeometry.SEGMENT,XYGeometry.BBOX,XYGeometry.POINT,XYGeometry.LINE,XYGeometry.POINT,XYGeometry.POINT,XYGeometry.SEGMENT};
        int[] methods=new int[]{
            XYGeometry.ADD_POLYGON,
            XYGeometry.ADD_POLYLINE,
            XYGeometry.ADD_POINT,
            XYGeometry.MOVE_FEATURE,
            XYGeometry.COPY_FEATURE,
            XYGeometry.SELECT_EXTENT,
            XYGeometry.SPLIT_LINE,
            XYGeometry.SPLIT_POLYGON,
            XYGeometry.ADD_VERTEX,
            XYGeometry.DELETE_VERTEX,
            XYGeometry.MOVE_VERTEX};
        String[] helps=new String[]{
            toLocalMessage(STRINGS[98]),
            toLocalMessage(STRINGS[97]),
            toLocalMessage(STRINGS[100]),
            toLocalMessage(STRINGS[105]),
            toLocalMessage(STRINGS[92]),
            toLocalMessage(STRINGS[108]),
            toLocalMessage(STRINGS[99]),
            toLocalMessage(STRINGS[110]),
            toLocalMessage(STRINGS[111]),
            toLocalMessage(STRINGS[102]),
            toLocalMessage(STRINGS[107])};
        if(currentActionID!=null && currentActionID.length()>0){
            for(int ii=0;ii<orders.length;ii++){
                if(currentActionID.endsWith(orders[ii])){
                    out=new XYGeometry(geoms[ii],methods[ii]);
                    setHelpInfo(helps[ii]);
                    break;
                }
            }
        }else{
            return out;
        }
        return out;
    }
    
    /**
     * Returns X coordinate input string
     * @return X coordinate as string
     */
    public String getValueX(){
        return valueX;
    }

    /**
     * Sets X coordinate input string
     * @param valueX X coordinate as string
     */
    public void setValueX(String valueX){
        this.valueX = valueX;
    }

    /**
     * Returns Y coordinate input string 
     * @return Y coordinate as string
     */
    public String getValueY(){
        return valueY;
    }
    
    /**
     * Sets Y coordinate input string
     * @param y Y coordinate as string
     */
    public void setValueY(String y){
        this.valueY = y;
    }
    
    
    /*
     * Public property controlled by toolbar buttons status - logic
     */ 
    
    /**
     * Returns true if we are in editing mode
     * @return true if editing resource is accessible or editing mode is enabled otherwise false
     */    
    public boolean isEditableStatus(){
        return (editingResource != null);
    }
    
    /**
     * Returns true if pooled editing mode is enabled
     * @return true if pooled editing mote is enabled
     */
    public boolean pooledEditing(){
        return (editingResource == null) ? false : editingResource.isPooled();
    }

    
    /**
     * Returns true if any feature is selected, otherwise false
     * @return true of there are any features selected, otherwise false
     */
    public boolean hasSelection(){
        return (editingResource == null) ? false : editingResource.hasSelection(layerId);
    }
    
     /**
     * Returns true if more points may be input into current xyInput.
     * @return true if more points may be input into current xyInput otherwise false
     */
    public boolean continueEnterXY(){
        return (xyInput == null) ? false : xyInput.canContinue();
    }
    
     /**
     * Returns true if xy input is started to enter new point sequence can be finished.
     * @return true if the the geometry can be finished
     */
    public boolean canEnterFinalXY(){
        return (xyInput == null) ? false : xyInput.canBeFinal();
    }

     /**
     * Returns true if any vertices are shown for selected geometry
     * @return true if any vertices are shown for selected geometry otherwise false
     */
    public boolean hasVertices(){
        return (editingResource == null) ? false : editingResource.hasVertices(layerId);
    }
    
     /**
     * Returns true if any undo exists
     * @return true if any undo is available otherwise false
     */
    public boolean hasUndo(){
        EditingWorkspace ws=null;
        try{ws=getWorkspace(false);}catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[15]);logSevereMessage(statusMessage, t);}
        return (ws == null) ? false : ws.hasUndo();
    }
    
     /**
     * Returns true if any redo exist
     * @return true if any redo is available otherwise false
     */
    public boolean hasRedo(){
        EditingWorkspace ws=null;
        try{ws=getWorkspace(false);}catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[82]);logSevereMessage(statusMessage, t);}
        return (ws == null) ? false : ws.hasRedo();
    }
    
    /**
     * Returns true if there are any edits applied
     * @return true if there are any edits applied otherwise false
     */
    public boolean hasEdits(){
        EditingWorkspace ws=null;
        try{ws=getWorkspace(false);}catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[45]);logSevereMessage(statusMessage, t);}
        return (ws == null) ? false : ws.hasEdits();
    }
    
     /**
     * Returns true if xy input started the XY mode
     * @return true if xy input started the XY mode otherwise false
     */
    public boolean xyMode(){
        return (currentActionID == null || xyInput==null||xyInput.geomType==null) ? false : true;
    }


    /*
     * Public methods for editing main control panel destroy
     */
    
    /**
     * Executed when close button is pressed
     * Discards edits in progress and frees version related objects.
     */
    public void executeCloseEditWindows(){
        executeStopEditingDiscard();
        //Free version related objects
        if(mapVersionList!=null&&mapVersionList.size()>0){
            workspace=null;
            xyInput=null;
            currentActionID=null;
            if(mapVersionList.size()!=1){
                editingResource=null;
            }
        }
    }
    
    
    /**
     * Invoked when settings are applied. Does nothing.
     */
     public void executeApplySettings(){
         
     }
    
    

    /**
     * Return if client is allowed to use add feature option
     * Defined by task configuration
     * @return true if client allowed to use add feature option otherwise false
     */
    public boolean canAddFeatures(){
        return addFeatures;
    }

    
    /**
     * Return if client is allowed to use Edit attributes option
     * Defined by task configuration
     * @return true if client allowed to use edit attributes option  otherwise false
     */
    public boolean canEditAttributes() {
        return editAttributes;
    }

    /**
     * Return if client is allowed to use Edit Feature option
     * Defined by task configuration
     * @return true if client allowed to use edit features option  otherwise false
     */
    public boolean canEditFeatures() {
        return editFeatures;
    }
    
    /**
     * Method executed to obtain list of attribute settings for the Edit Attributes tab.
     * @return array of TaskParamDescriptors
     * @see EditingParamDescriptior
     */
    public TaskParamDescriptor[] getAttributesParams(){
        return getAttributesParms();
    }

    /**
     * Returns the attribute parameters of the feature currently being edited
     * @return array of attribute parameters or null if there is no selection
     */
    public EditingParamDescriptior[] getAttributesParms(){
        logFine(STRINGS[57]);
        EditingParamDescriptior[] out=null;
        try{
            if(editingResource != null && editingResource.hasSelection(layerId)){
                //Fetch fields tables - attribute name descriptor array and choice list value array
                Object[] ffs=editingResource.getFieldsOfSelection(layerId,featureIndex);
                if(ffs==null||ffs.length!=4){
                    return out;}
                //All array indexed by field id
                IField[] pfields=(IField[])ffs[0];
                Integer[] pfieldIndexes=(Integer[])ffs[1];
                LinkedHashMap[] pdomoptions=(LinkedHashMap[])ffs[2];
                int subtypeFieldIx=((FeatureClass)ffs[3]).getSubtypeFieldIndex();
                if(pfields!=null){
                    out=new EditingParamDescriptior[pfields.length];
                    for (int ii=0;ii<pfields.length;ii++){
                        int fieldIndex=pfieldIndexes[ii];
                        if(pdomoptions[ii]==null){
                            out[ii]=new EditingParamDescriptior(this,pfields[ii], fieldIndex);
                        }else{
                            boolean isSubTypeField=(subtypeFieldIx==fieldIndex);
                            out[ii]=new EditingParamDescriptior(this,pfields[ii], fieldIndex, pdomoptions[ii],isSubTypeField);
                        }
                    }
                }
            }
        }catch(Throwable t){
            statusMessage=toLocalMessage(STRINGS[58]);
            logSevereMessage(statusMessage, t);
        }
        return out;
    }
    
    /*
     * Public  properties
     */
    
    /**
     * Get ID of button pressed in task Main window.
     * The ID is used internally by application to associate button event with particular geometry or operation show XY input.
     * @return ID of pressed button
     */
    public String getCurrentActionID(){return currentActionID;}
    
    /**
     * Set ID of button pressed in task Main window.
     * @param pressedID ID of button pressed
     */
    public void setCurrentActionID(String pressedID){currentActionID=pressedID;}
    
    /**
     * Returns a String from localized message resource
     * @return localized description of an action performed by application
     * @see EditingTask#toLocalMessage for details about localized message resource
     */
    public String getHelpInfo(){return helpInfo;}
    
    /**
     * Sets helpInfo
     * @param info Localized description of a curently performed action
     */
    public void setHelpInfo(String info){helpInfo=info;}

    
    /*
     * Dummy properties
     */

    /**
     * Dummy setter - the value is ignored
     * @param aText text
     */    
    public void setDummy(String aText){        
    }
    
    /**
     * Dummy getter
     * @return always null
     */    
    public String getDummy(){
        return null;
    }
    
     /**
     * Dummy list
     * @return an empty Map
     */   
    public Map getDummyList(){
        return new LinkedHashMap();
    }

    /**
     * Logs a severe message with details of the throwable
     * @param logMessage message to log
     * @param t Throwable instance
     */    
    static void logSevereMessage(String logMessage, Throwable t) {
        if (logMessage == null) {
            logMessage = "";
        } else {
            logMessage = logMessage + " ";
        }
        if (t != null) {
            if (t instanceof AutomationException) {
                int errorCode = (int) ((AutomationException) t).getCode();
                logMessage += STRINGS[53] + errorCode + " ";
            }
            String throwableString = t.toString();
            if (throwableString != null) {
                logMessage += throwableString + " ";
            }
        }
        logger.severe(logMessage);
    }
    
    /**
     * Logs a fine message
     * @param message message to log
     */    
    static void logFine(String message){
        logger.fine(message);
    }

    /**
     * Logs a warning message
     * @param message message to log
     */   
    static void logWarning(String message){
        logger.warning(message);
    }

    /**
     * Uses WebApplication to translate message keys via the current application's resource bundle.
     * @param key resource bundle key
     * @return localized message String
     */
    static String toLocalMessage(String key){
        return WebApplication.getResourceString(key);
    }

    /**
     * Translates a message key for the other editing classes, via the current application's resource bundle.
     * @param key resource bundle key
     * @return localized message String, or the key itself if the bundle has no such message
     * @see #toLocalMessage(String)
     */
    static String getLocalizedString(String key){
        return toLocalMessage(key);
    }

    /**
     * Logs a severe message with details of the throwable, for the other editing classes.
     * @param message message to log
     * @param t Throwable instance
     * @see #logSevereMessage(String, Throwable)
     */
    static void logSevere(String message, Throwable t){
        logSevereMessage(message, t);
    }

    /**
     * First step of string table decoding: a single character gets an extra mask.
     */
    private static char[] unmask(String s){
        char[] chars=s.toCharArray();
        if (chars.length == 1){
            chars[0]^=5;
        }
        return chars;
    }

    /**
     * Second step of string table decoding: each character is masked with a key repeating every five characters.
     */
    private static String decode(char[] chars){
        for(int ii=0;ii<chars.length;ii++){
            int mask;
            switch(ii%5){
            case 0:
                mask=93;
                break;
            case 1:
                mask=64;
                break;
            case 2:
                mask=58;
                break;
            case 3:
                mask=100;
                break;
            default:
                mask=5;
                break;
            }
            chars[ii]=(char)(chars[ii]^mask);
        }
        return new String(chars).intern();
    }
    
    private static final Logger logger = Logger.getLogger(EditingTask.class.getName());
    
    private class XYGeometry{
        //Geometry type constants
        private static final int POINT=1;
        private static final int LINE=2;
        private static final int POLYGON=3;
        private static final int BBOX=4;
        private static final int SEGMENT=5;//Two point line which cannot be continued
        //Method type constants
        private static final int ADD_POLYGON=1;
        private static final int ADD_POLYLINE=2;
        private static final int ADD_POINT=3;
        private static final int MOVE_FEATURE=4;
        private static final int COPY_FEATURE=5;
        private static final int SELECT_EXTENT=6;
        private static final int SPLIT_LINE=7;
        private static final int SPLIT_POLYGON=8;
        private static final int ADD_VERTEX=9;
        private static final int DELETE_VERTEX=10;
        private static final int MOVE_VERTEX=11;
        int type=-1;
        int methodID=-1;
        WebGeometry geometry=null;
        boolean canContinue=true;
        int pathLength=0;
        String lastPoint="";
        String geomType="";//Human readable geometry type
        
        public XYGeometry(int type,int method){
            this.type=type;
            this.methodID=method;
            switch(type){
            case POINT : 
                geometry=new WebPoint();
                //Point geom does not use to be added
                canContinue=false;
                geomType=toLocalMessage("");
                break;
            case LINE : 
                geometry=new WebPolyline();
                geomType=toLocalMessage("");
                break;
            case POLYGON : 
                geometry=new WebPolygon();
                geomType=toLocalMessage("");
                break;
            case BBOX :
                geometry=new WebExtent();
                geomType=toLocalMessage("");
                break;
            case SEGMENT : 
                geometry=new WebPolyline();
                geomType=toLocalMessage("");
                break;
            }
            if(geometry!=null){
                geometry.setSpatialReference(webContext.getSpatialReference());
            }
        }
        
        /**
         * Returns true if current geometry can continue to enter next parts of geometry.
         */
        public boolean canContinue(){
            return canContinue;
        }
        
        /**
         * Returns true if xy input geometry is valid. XY input geometry is valid if contains minimal number of vertices.<br>
         * Number of vertices required:<br>
         * POINT -1<br>
         * LINE -2<br>
         * POLYGON -3<br>
         * BBOX -2<br>
         * SEGMENT -2
         */
        public boolean isValid(){
            boolean canDo=false;
            switch(type){
            case POINT : 
                if(pathLength==1) canDo=true;
                break;
            case LINE : 
                if(pathLength>1) canDo=true;
                break;
            case POLYGON : 
                if(pathLength>2) canDo=true;
                break;
            case BBOX :
                if(pathLength==2) canDo=true;
                break;
            case SEGMENT : 
                if(pathLength==2) canDo=true;
                break;
            }
            return canDo;
        }
        
        /**
         * Returns true if the input may be finished with the next entered vertex.<br>
         * Number of vertices already entered required:<br>
         * POINT -0<br>
         * LINE -1<br>
         * POLYGON -2<br> 
         * BBOX -1<br>
         * SEGMENT -1
         */
        public boolean canBeFinal(){
            boolean out=false;
            switch(type){
            case POINT : 
                out=true;
                break;
            case LINE : 
                if(pathLength>0) out=true;
                break;
            case POLYGON : 
                if(pathLength>1) out=true;
                break;
            case BBOX :
                if(pathLength>0) out=true;
                break;
            case SEGMENT : 
                if(pathLength>0) out=true;
                break;
            }
            return out;
        }
        
        /**
         * Creates a new point and appends it to result geometry.
         * @param x the x coordinate of point to add
         * @param y the y coordinate of point to add
         */
        public void append(double x,double y){
              switch(type){
              case POINT : {
                  WebPoint pnt=(WebPoint)geometry;
                  pnt.setX(x);
                  pnt.setY(y);
                  canContinue=false;
                  break;
                  }
              case LINE : {
                  WebPolyline pol=(WebPolyline)geometry;
                  WebPoint pnt=new WebPoint();
                  pnt.setX(x);
                  pnt.setY(y);
                  if(pathLength==0){
                      WebPath path=new WebPath();
                      path.addPoint(pnt);
                      pol.addPath(path);
                      canContinue=true;
                  }else{
                      pol.getPath(0).addPoint(pnt);
                      canContinue=true;
                  }
                  break;
                  }
              case POLYGON : {
                  WebPolygon pol=(WebPolygon)geometry;
                  WebPoint pnt=new WebPoint();
                  pnt.setX(x);
                  pnt.setY(y);
                  if(pathLength==0){
                      WebRing ring=new WebRing();
                      ring.addPoint(pnt);
                      pol.addRing(ring);
                      canContinue=true;
                  }else{
                      pol.getRing(0).addPoint(pnt);
                      canContinue=true;
                  }
                  break;
                  }
              case BBOX : {
                  WebExtent ext=(WebExtent)geometry;
                  if(pathLength==0){
                      ext.setMinX(x);
                      ext.setMinY(y);
                      canContinue=false;
                  }else{
                      ext.setMaxX(x);
                      ext.setMaxY(y);
                      canContinue=false;
                  }
                  break;
                  }
              case SEGMENT : {
                  WebPolyline pol=(WebPolyline)geometry;
                  WebPoint pnt=new WebPoint();
                  pnt.setX(x);
                  pnt.setY(y);
                  if(pathLength==0){
                      WebPath path=new WebPath();
                      path.addPoint(pnt);
                      pol.addPath(path);
                      canContinue=false;
                  }else{
                      pol.getPath(0).addPoint(pnt);
                      canContinue=false;
                  }
                  break;
                  }
              }
                 lastPoint=""+pathLength+""+x+""+y;
                 pathLength++;
        }
    }
    
    /**
     * Descriptor of one editable attribute field of the selected feature.
     * {@link EditingParamDescriptior#setParamValue}
     */
    private static class EditingParamDescriptior extends TaskParamDescriptor{
        private final EditingTask owner;
        int index;
        int fieldType;
        String fieldName;
        LinkedHashMap map;
        boolean isSubtype;
        String rendererType;
        /**
         * Constructor used for fields without domain
         */
        public EditingParamDescriptior(EditingTask parent,IField field,int index) throws Exception{
            super(EditingTask.class,"","","","");
            owner=parent;
            isSubtype=false;
            setField(field);
            this.index=index;
            this.map=null;
            setRendererType();
        }
        /**
         * Constructor used for fields with domain
         */
        public EditingParamDescriptior(EditingTask parent,IField field, int index, LinkedHashMap map,boolean isSubtype) throws Exception{
            super(EditingTask.class,"","","");
            owner=parent;
            this.isSubtype=false;
            setField(field);
            this.index=index;
            this.map=map;
            this.isSubtype=isSubtype;
            setRendererType();
        }
        
        private void setRendererType(){
             if(map!=null&&map.size()>0){
                 rendererType="";
             }else{
                 rendererType="";
             }
        }

        
        private void setField(IField field) throws Exception{
                fieldName=field.getName();
                fieldType=field.getType();
        }

        /**
         * Returns field name or empty string.
         */
        public String getName(){
            String out="";
            try{
                String pref="";
                if(isSubtype) pref="";
                out=(fieldName==null) ? "" : pref+fieldName;
            }catch(Exception e){
                owner.statusMessage=toLocalMessage("");
                logSevereMessage(owner.statusMessage, e);
            }
            return out;
        }
        
        /**
         * Returns field name or empty string.
         */
        public String getDisplayName(){
            String out="";
            try{
                out=(fieldName==null) ? "" : fieldName;
            }catch(Exception e){
                owner.statusMessage=toLocalMessage("");
                logSevereMessage(owner.statusMessage, e);
            }
            return out;
        }
     
       /**
         * Returns renderer type.
         */ 
        public String getRendererType(){
            return rendererType;
        }
        
        /**
         * Invoked when selected parameter values are changed. Sets values into Feature Selection in EditingResource.
         * {@link EditingResource#setSelectionFieldValue} 
         */
        public Object setParamValue(Object source,String value){
            try{
                value="".equals(value)?null:value;
                if(owner.editingResource != null && fieldType!=-1){ 
                    owner.editingResource.setSelectionFieldValue(fieldType,index,value,owner.layerId,owner.featureIndex,owner.getWorkspace(true));
                }
            }catch(Exception e){
                owner.statusMessage=toLocalMessage("");
                logSevereMessage(owner.statusMessage, e);
            }
            return value;
        }
        
     
       /**
         * Returns the value of this field of the selected feature or empty string.
         * {@link EditingResource#getSelectionFieldValue} 
         */
        public Object getParamValue(Object source){
            Object out=null;
            try{
                out = (owner.editingResource!=null && fieldName!=null) ? 
                    owner.editingResource.getSelectionFieldValue(index,owner.layerId,owner.featureIndex) : null;  
            }catch(Exception e){
                owner.statusMessage=toLocalMessage("");
                logSevereMessage(owner.statusMessage, e);
            }
            return out==null?"":out;
        }
        

        
        /**
         * Parameter value is placed into an Element. If options are available the function generates options and puts them into Element.
         * @param parent a parent object passed to getParamValue
         */
        public Element generateXML(Object parent) {
    		Document document = XMLUtil.newDocument();
    		Element element = XMLUtil.createElement(document, "", null, null); 
                //Put field descriptor meaning all field related attributes excluding values
                element.setAttribute("", getRendererType()); 
                element.setAttribute("", getName()); 
                element.setAttribute("", Boolean.toString(!isHidden())); 
                element.setAttribute("", Boolean.toString(isDisabled())); 
                //Put attribute value into value node
                XMLUtil.createElement(document, "", (String)getParamValue(parent), element); 
                //Put header/description
                XMLUtil.createElement(document, "", getDisplayName(), element); 
                //Put options if available      
                if(getRendererType()==""){
                    Element choice=XMLUtil.createElement(document, "", null, element);
                    for(Iterator it=map.keySet().iterator();it.hasNext();){
                        Object key=it.next();
                        Element opElement=XMLUtil.createElement(document, "", null, choice);
                        opElement.setAttribute("", map.get(key).toString());
                        opElement.setAttribute("", key.toString());
                   }
                }
                return element;
        }
    }
}
