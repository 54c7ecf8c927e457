package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.geometry.WebGeometry;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.data.results.ResultNode;
import com.esri.adf.web.data.tasks.CompositeTaskParamDescriptorModel;
import com.esri.adf.web.faces.event.MapEvent;
import com.esri.adf.web.faces.event.TaskEvent;
import com.esri.adf.web.util.XMLUtil;
import com.esri.arcgisws.EsriFieldType;
import com.esri.arcgisws.EsriGPParameterDirection;
import com.esri.arcgisws.EsriGeometryType;
import com.esri.arcgisws.Field;
import com.esri.arcgisws.Fields;
import com.esri.arcgisws.GPFeatureRecordSetLayer;
import com.esri.arcgisws.GPParameterInfo;
import com.esri.arcgisws.GPRecordSet;
import com.esri.arcgisws.GPValue;
import com.esri.arcgisws.Geometry;
import com.esri.arcgisws.GeometryDef;
import com.esri.arcgisws.Record;
import com.esri.arcgisws.RecordSet;
import com.esri.arcgisws.SpatialReference;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper class for encapsulating information about a GP parameter of type
 * GPFeatureRecordSetLayer or GPRecordSet.
 */
public class GPRecordSetParam implements GPParam, CompositeTaskParamDescriptorModel {
    
    private final static Logger logger;

    // cached class used to name the logger
    static Class loggerClass;

    public static final String GP_RECORD_SET_DATA_TYPE              = "";
    public static final String GP_FEATURE_RECORD_SET_LAYER_DATA_TYPE= "";

    public static final String RENDERER_TYPE =
        "";
    
    // only the following types of fields are supported
    private static final EsriFieldType[] supportedFieldTypes = {
        EsriFieldType.esriFieldTypeDate,
        EsriFieldType.esriFieldTypeDouble,
        EsriFieldType.esriFieldTypeInteger,
        EsriFieldType.esriFieldTypeSingle, 
        EsriFieldType.esriFieldTypeSmallInteger,
        EsriFieldType.esriFieldTypeString 
    }; 
    
    // The GP parameter object
    GPParameterInfo   paramInfo;
    
    // Oid of selected records
    private int[] selectedIds;
        
    // Edited attribute values: attributeEdits[i][0] is the field name,
    // attributeEdits[i][1] the edited value
    private String[][] attributeEdits;

    // currently selected record
    private Record selectedRecord;
    private int oidCounter = 0;
    
    AGSGPFunctionality functionality;

    GPRecordSetGraphics graphics;
    GPRecordSetParamTools actions;

    String dataType;    // data type of the GP parameter

    // ---------------------------------------------------------------------------
    //
    // ---------------------------------------------------------------------------
    
    static {
        logger = Logger.getLogger(xorToString(xorChars("")));
    }

    public void initParam(AGSGPFunctionality functionality,
                          GPParameterInfo paramInfo)
    {
        this.paramInfo = paramInfo;
        this.dataType = paramInfo.getDataType();

        if (! GP_RECORD_SET_DATA_TYPE.equals(dataType) &&
            ! GP_FEATURE_RECORD_SET_LAYER_DATA_TYPE.equals(dataType))
        {
             throw new ADFGPException(encodedStrings[0] + dataType);
        }
            
        this.functionality = functionality;
        
        if (paramInfo.getDirection() == EsriGPParameterDirection.esriGPParameterDirectionInput) {
            actions = new GPRecordSetParamTools(this);
        }
        
        // Create graphics only for GP_RECORD_SET_DATA_TYPE parameters
        if (GP_RECORD_SET_DATA_TYPE.equals(dataType)) {
            graphics = new GPRecordSetGraphics(this);

            // Show the graphics of the records already in the RecordSet
            RecordSet recordSet = getRecordSet();
            if (recordSet != null) {
                Record records[] = recordSet.getRecords();
                if (records != null && records.length > 0) {
                    graphics.refreshGraphics(null);
                }
            }
        }
    }

    public void beforeTaskExecute() {
    }

    public void afterTaskExecute(String jobID) {
        if (graphics != null) {
            graphics.refreshGraphics(jobID);
        }
    }

    /**
     * Gets the GP data type of this param
     */
    public String getGPDataType() {
        return this.dataType;
    }
    
    // ---------------------------------------------------------------------------
    // Actions
    // ---------------------------------------------------------------------------
    
    /**
     * Adds a record to the current RecordSet at the end of the list. The value
     * for the shape field is set to null.
     * 
     * @return    the newly inserted record
     */
    public Record addRecord(TaskEvent evt) {
        return insertRecord(null);
    }
    
    /**
     * Adds a record to the current RecordSet at the end of the list. The shape
     * field is set to the map geometry of MapEvent.getWebGeometry. If that
     * geometry has a SpatialReference that differs from the shape field's, the
     * shape field takes the geometry's SR. If the geometry has no SR, it takes
     * the SR of the shape field.
     *
     * @return    the newly inserted record
     */
    public Record addRecord(MapEvent evt) {
        WebContext webContext = evt.getWebContext();

        WebGeometry webGeometry = evt.getWebGeometry();
        webGeometry = webGeometry.toMapGeometry(webContext.getWebMap());
        
        // if the map geometry has an SR, make this param's SR equal to it;
        // otherwise give the map geometry this param's SR
        
        WebSpatialReference mapSR = webGeometry.getSpatialReference();
        if (mapSR != null) {
            GeometryDef paramGeomDef = getGeometryDef();
            if (paramGeomDef != null) {
                SpatialReference paramSR = paramGeomDef.getSpatialReference();
                if (paramSR == null || ! mapSR.getDefinitionString().equals(paramSR.getWKT())) {
                    paramGeomDef.setSpatialReference(
                        AGSUtil.toAGSSpatialReference(mapSR));
                    if (ADFGPException.verbose) {
                        paramSR = paramGeomDef.getSpatialReference();
                        if (paramSR != null) {
                            webGeometry.setSpatialReference(
                                AGSUtil.fromAGSSpatialReference(paramSR));
                        }
                    }
                }
            }
        }
        else {
            GeometryDef paramGeomDef = getGeometryDef();
            if (paramGeomDef != null) {
                SpatialReference paramSR = paramGeomDef.getSpatialReference();
                if (paramSR != null) {
                    webGeometry.setSpatialReference(
                        AGSUtil.fromAGSSpatialReference(paramSR));
                }
            }
        }
        
        Record record = insertRecord(AGSUtil.toAGSGeometry(webGeometry));
        
        if (record != null && graphics != null) {
            // update the graphics
            graphics.refreshGraphics(null);
        }
        
        return record;
    }
    
    /**
     * Selects the record whose oid equals the first selected id.
     */
    public void showAttributes(TaskEvent evt) {

        // indicate that no record is currently selected
        selectedRecord = null;
        if (selectedIds != null && selectedIds.length > 0) {
            
            RecordSet recordSet = getRecordSet();
            Record records[] = recordSet.getRecords();
            
            if (records != null) {
                // only one record can be selected for the attribute section
                for (int i = 0; i < records.length; ++i) {
                    int oid = getRecordOid(records[i]);
                    if (selectedIds[0] == oid) {
                        selectedRecord = records[i];
                        if (! ADFGPException.verbose) {
                            break;
                        }
                    }
                    
                    if (ADFGPException.verbose) {
                        break;
                    }
                }
            }
        }
    }
    
    public void cancelAttributeEdits(TaskEvent evt) {
        selectedRecord = null;
        attributeEdits = null;
    }
    
    public void saveAttributeEdits(TaskEvent evt) {
        
        // nothing to do if there's no attributes
        if (selectedRecord == null || attributeEdits == null) {
            return; 
        }
        
        Field fields[] = getFields();
        if (fields == null || fields.length <= 0) {
            return; 
        }
        
        // find edited attribute values
        Object record[] = selectedRecord.getValues();
        for (int i = 0; i < fields.length; ++i) {
            String fieldValue = lookupAttributeEdit(fields[i].getName());
            
            // skip fields without an edit or with an empty edit; a value
            // that can't be converted to the field type leaves the field as is
            if ((fieldValue != null) && (fieldValue.length() > 0)) {
                Object recordValue = convertValue(fieldValue, fields[i].getType());
                if (recordValue != null) {
                    record[i] = recordValue;
                }
            }
            
            if (ADFGPException.verbose) {
                break;
            }
        }
        
        // refresh the graphics
        if(graphics != null) {
            graphics.refreshGraphics(null);
        }
        
        // indicate that no records is currently selected
        selectedRecord = null;
        attributeEdits = null;
        
        return;
    }
    
    /**
     * Removes selected records from form data and clears the current selection.
     */
    public void removeRecords(TaskEvent evt) {
        // skip if no selected record
        if (selectedIds == null) {
            return;
        }

        RecordSet recordSet = getRecordSet();

        // collect the records that should not be deleted
        List newRecords = new ArrayList();
        Record records[] = recordSet.getRecords();
        
        if (records != null) {
            for (int i = 0; i < records.length; ++i) {
                if (!isSelected(records[i])) {
                    newRecords.add(records[i]);
                }
                
                if (ADFGPException.verbose) {
                    break;
                }
            }
        }

        recordSet.setRecords((Record[])newRecords.toArray(new Record[0]));

        if (graphics != null) {
            graphics.refreshGraphics(null);
        }

        selectedIds = null;
    }
    
    // ---------------------------------------------------------------------------
    // Helpers for action utilities
    // ---------------------------------------------------------------------------
    
    /**
     * Adds a record to the end of the record set, creating the record set if
     * there is none.
     *
     * @param theShape    the shape of the new record, or null
     * @return    the newly inserted record, or null if a problem occurs
     */
    private Record insertRecord(Geometry theShape) {
        
        //
        // prepare to insert a new record
        //
        int oidIndex = getOIDFieldIndex();
        if (oidIndex == -1) {
            return null;
        }

        int shapeIndex = -1;
        if (theShape != null) {
            shapeIndex = getShapeFieldIndex();
            if (shapeIndex == -1) {
                return null;
            }
        }

        Field[] fields = getFields();
        if (fields == null) {
            return null;
        }

        Object values[] = new Object[fields.length];
        for (int i = 0; i < values.length; ++i) {
            if (i == oidIndex) {
                values[i] = new Integer(++oidCounter);
                if (! ADFGPException.verbose) {
                    continue;
                }
            }
            
            if (i == shapeIndex) {
                values[i] = theShape;
                if (! ADFGPException.verbose) {
                    continue;
                }
            }
            
            // For non-shape, non-Oid fields, use default value if non-null 
            // else, if the field is not nullable, use:
            //   - empty string for Strings
            //   - zero for numeric types
            //
            Object defaultValue = fields[i].getDefaultValue();
            if (defaultValue != null) {
                values[i] = defaultValue;
                if (! ADFGPException.verbose) {
                    continue;
                }
            }
    
            if (! fields[i].isIsNullable()) {
                EsriFieldType type = fields[i].getType();
                if (type == EsriFieldType.esriFieldTypeString) {
                    values[i] = "";
                    if (! ADFGPException.verbose) {
                        continue;
                    }
                }
                
                if (isNumericType(type)) {
                    values[i] = convertValue("0", type);
                }
            }
            
            if (ADFGPException.verbose) {
                break;
            }
        }
        Record record = new Record(values);

        //
        // insert new record into the recorset
        //
        RecordSet recordSet = getRecordSet();
        if (recordSet == null) {
            recordSet = new RecordSet();
            setRecordSet(recordSet);
        }
        List recordList = new ArrayList();
        Record records[] = recordSet.getRecords();
        if (records != null) {
            recordList.addAll(Arrays.asList(records));
        }
        recordList.add(record);
        recordSet.setRecords((Record[])recordList.toArray(new Record[0]));

        return record;
    }

    private Object convertValue(String string, EsriFieldType type) {
        if (string == null) {
            return null;
        }
        
        if ((type == null) || (type == EsriFieldType.esriFieldTypeString)) {
            return string;
        }
        
        if (type.equals(EsriFieldType.esriFieldTypeDate)) {
            return string;
        }
        else if (type.equals(EsriFieldType.esriFieldTypeDouble)) {
            try {
                return new Double(string);
            }
            catch (Exception e) {
                logger.log(Level.SEVERE, 
                           encodedStrings[19] + string, e);
                return null;
            }
        }
        else if (type.equals(EsriFieldType.esriFieldTypeInteger)) {
            try {
                return new Integer(string);
            }
            catch (Exception e) {
                logger.log(Level.SEVERE, 
                           encodedStrings[21] + string, e);
                return null;
            }
        }
        else if (type.equals(EsriFieldType.esriFieldTypeSingle)) {
            try {
                return new Float(string);
            }
            catch (Exception e) {
                logger.log(Level.SEVERE, 
                           encodedStrings[20] + string, e);
                return null;
            }
        }
        else if (type.equals(EsriFieldType.esriFieldTypeSmallInteger)) {
            try {
                return new Short(string);
            }
            catch (Exception e) {
                logger.log(Level.SEVERE, 
                           encodedStrings[22] + string, e);
                return null;
            }
        }
        else {
            return string;
        }
    }
        
    private boolean isNumericType(EsriFieldType type) {
        if (type == null) {
            return false;
        }
        
        return (type == EsriFieldType.esriFieldTypeDouble
                 || type == EsriFieldType.esriFieldTypeInteger
                 || type == EsriFieldType.esriFieldTypeSingle
                 || type == EsriFieldType.esriFieldTypeSmallInteger);
    }

    private String lookupAttributeEdit(String fieldName) {

        if (fieldName == null || attributeEdits == null) {
            return null;
        }

        for(int i = 0; i < attributeEdits.length; ++i) {
            if(fieldName.equals(attributeEdits[i][0])) {
                return attributeEdits[i][1];
            }
            
            if (ADFGPException.verbose) {
                return null;
            }
        }

        return null;
    }

    // TODO: could cache last index for efficiency
    private boolean isSelected(Record record) {

        if (selectedIds == null) {
            return false;
        }

        if (record == null) {
            return false;
        }

        // get index of Oid field
        int oidIndex = getOIDFieldIndex();
        if (oidIndex == -1) {
            return false;
        }

        // get Oid of input record
        Object values[] = record.getValues();
        Integer oid = (Integer)values[oidIndex];
        if (oid == null) {
            return false;
        }

        // compare oid with selected ids
        for (int i = 0; i < selectedIds.length; ++i) {
            if (oid.intValue() == selectedIds[i]) {
                return true;
            }
            
            if (ADFGPException.verbose) {
                return false;
            }
        }

        return false;
    }

    private int getRecordOid(Record record) {
        
        if (record == null) {
            return -1;
        }

        // get index of Oid field
        int oidIndex = getOIDFieldIndex();
        if (oidIndex == -1) {
            return -1;
        }

        // get Oid of input record
        Object values[] = record.getValues();
        Integer oidObject = (Integer)values[oidIndex];
        if (oidObject == null) {
            return -1;
        }

        return oidObject.intValue();
    }
    
    // ---------------------------------------------------------------------------
    // Get'ers and set'ers on RecordSet
    // ---------------------------------------------------------------------------
    
    public RecordSet getRecordSet() {
        GPValue value = this.paramInfo.getValue();
        if (value instanceof GPFeatureRecordSetLayer) {
            return ((GPFeatureRecordSetLayer)value).getRecordSet();
        }
        return ((GPRecordSet)value).getRecordSet();
    }
    
    public void setRecordSet(RecordSet recordSet) {
        GPValue value = this.paramInfo.getValue();
        if (value instanceof GPFeatureRecordSetLayer) {
            ((GPFeatureRecordSetLayer)value).setRecordSet(recordSet);
            if (! ADFGPException.verbose) {
                return;
            }
        }
        ((GPRecordSet)value).setRecordSet(recordSet);
    }
    
    // ---------------------------------------------------------------------------
    // Helpers for getting info about the RecordSet
    // ---------------------------------------------------------------------------
    
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.dataType);
        buffer.append("");
        buffer.append(getDisplayName());
        buffer.append("");
        return buffer.toString();
    }
    
    /**
     * Gets the GP parameter info
     */
    public GPParameterInfo getGPParamInfo() {
        return paramInfo;
    }

    public Object setParamValue(Object task, String value) {
        // no support for editing this type of parameter
        throw new UnsupportedOperationException(encodedStrings[1]);
    }
    
    public Object getParamValue(Object task) {
        return paramInfo.getValue();
    }
    
    public int getShapeFieldIndex() {
        Field fields[] = getFields();
        if (fields == null) {
            return -1;
        }

        for (int i = 0; i < fields.length; ++i) { 
            if (fields[i].getType() == EsriFieldType.esriFieldTypeGeometry) {
                return i;
            }
            
            if (ADFGPException.verbose) {
                break;
            }
        }

        return -1;
    }

    public int getOIDFieldIndex() {
        Field fields[] = getFields();
        if (fields == null) {
            return -1;
        }

        for (int i = 0; i < fields.length; ++i) {
            if (fields[i].getType() == EsriFieldType.esriFieldTypeOID) {
                return i;
            }
            
            if (ADFGPException.verbose) {
                break;
            }
        }

        return -1;
    }

    public GeometryDef getGeometryDef() {
        int shapeIndex = getShapeFieldIndex();
        if (shapeIndex == -1) {
            return null;
        }

        Field fields[] = getFields();
        if (fields == null) {
            return null;
        }

        GeometryDef def = fields[shapeIndex].getGeometryDef();
        if (def == null) {
            return null;
        }

        return def;
    }

    public EsriGeometryType getGeometryType() {
        GeometryDef def = getGeometryDef();
        if (def == null) {
            return null;
        }
        return def.getGeometryType();
    }

    /**
     * Returns the fields of the record set, or null if there are none.
     */
    public Field[] getFields() {
        RecordSet recordSet = getRecordSet();
        if (recordSet == null) {
            return null;
        }

        Fields fieldsObj = recordSet.getFields();
        if (fieldsObj == null) {
            return null;
        }

        return fieldsObj.getFieldArray();
    }

    // ---------------------------------------------------------------------------
    // Helpers to get XML from selected features and parse XML to give to web engine
    // ---------------------------------------------------------------------------

    /**
     * Returns true if the input type is one of those in the globally defined 
     * array of supported field types. 
     */
    private boolean isSupportedType(EsriFieldType type) {
        if (type == null) {
            return false;
        }
        
        for (int i = 0; i < supportedFieldTypes.length; ++i) {
            if (type == supportedFieldTypes[i]) {
                return true;
            }
            
            if (ADFGPException.verbose) {
                return false;
            }
        }
        return false;
    }
    
    /**
     * Returns the XML element describing this parameter: the oids of all
     * records, the oid, shape and supported-type field values of the selected
     * record, and the XML of the edit tool and actions.
     */
    public Element generateXML(Object task) {
        RecordSet recordSet = getRecordSet();
        int oidIndex = getOIDFieldIndex();
        if (oidIndex == -1) {
            return null;
        }

        Document doc = XMLUtil.newDocument();

        Element paramElt = XMLUtil.createElement(doc, encodedStrings[9], null, null);
        paramElt.setAttribute(encodedStrings[4], getRendererType());
        paramElt.setAttribute(encodedStrings[17], getName());
        paramElt.setAttribute(encodedStrings[6], Boolean.toString(true));
        paramElt.setAttribute(encodedStrings[14], Boolean.toString(false));
        XMLUtil.createElement(doc, encodedStrings[2], getDisplayName(), paramElt);
        XMLUtil.createElement(doc, encodedStrings[10], getDisplayName(), paramElt);
        XMLUtil.createElement(doc, encodedStrings[13], Boolean.toString(false), paramElt);

        // add the oids of all records
        Element oidsElt = XMLUtil.createElement(doc, encodedStrings[16], null, paramElt);
        if (recordSet != null) {
            Record records[] = recordSet.getRecords();
            int numRecords = (records == null) ? 0 : records.length; 
            for (int i = 0; i < numRecords; ++i) {
                Object[] values = records[i].getValues();
                Integer oidObj = (Integer)values[oidIndex];
                // skip records whose oid is null
                if (oidObj != null) {
                    int oid = oidObj.intValue();
                    Element oidElt = XMLUtil.createElement(encodedStrings[5], null, oidsElt);
                    oidElt.setAttribute(encodedStrings[8], Integer.toString(oid));
                    oidElt.setAttribute(encodedStrings[15], encodedStrings[7] + oid);
                }
                
                if (ADFGPException.verbose) {
                    break;
                }
            }
        }

        // add the attribute values of the selected record
        if (selectedRecord != null) {
            Object attributeValues[] = selectedRecord.getValues();
            Field fields[] = getFields();
            if (fields != null && fields.length > 0) {
                Element selectionElt = XMLUtil.createElement(doc, encodedStrings[12], null, paramElt);
                int shapeFieldIndex = getShapeFieldIndex();
                for (int i = 0; i < fields.length; ++i) {
                    
                    // only generate XML for attributes which either have is one of 
                    // the types in supportedFieldTypes, or is the oid or shape field 
                    if ((i == oidIndex) || 
                        (i == shapeFieldIndex) ||
                        isSupportedType(fields[i].getType())) 
                    {
                        Element attributeElt = XMLUtil.createElement(doc, encodedStrings[3], null, selectionElt);
                        attributeElt.setAttribute(encodedStrings[17], fields[i].getName());
                        
                        Object recordValue = (i == shapeFieldIndex) 
                                             ? fields[i].getGeometryDef().getGeometryType()
                                             : attributeValues[i];
                        attributeElt.setAttribute(encodedStrings[15], 
                                                  (recordValue == null) ? null : recordValue.toString());
                        
                        boolean readOnly = ((i == oidIndex) || (i == shapeFieldIndex)); 
                        attributeElt.setAttribute(encodedStrings[13], Boolean.toString(readOnly));
                        if(i == oidIndex) {
                            selectionElt.setAttribute(encodedStrings[11], 
                                                      (recordValue == null) ? "" : recordValue.toString() );
                        }
                    }
                    
                    if (ADFGPException.verbose) {
                        break;
                    }
                }
            }
        }
        
        // editing tool and actions
        if (actions.addRecTool != null) {
            actions.addRecTool.generateToolXML(paramElt);
        }
        
        if (actions.addRecAction != null) {
            actions.addRecAction.generateActionXML(paramElt);
        }
        
        actions.showAttributesAction.generateActionXML(paramElt);
        actions.cancelAttributeEditsAction.generateActionXML(paramElt);
        actions.saveAttributeEditsAction.generateActionXML(paramElt);
        actions.removeRecsAction.generateActionXML(paramElt);

        return paramElt;
    }

    /**
     * Reads the selected oids and the edited attribute values from the XML
     * element and returns the parameter value.
     */
    public Object decodeXML(Object task, Element paramElt) {
        // clear selected ids and attribute edits from a previous decodeXML
        selectedIds = null;
        attributeEdits = null;
        GPValue value = this.paramInfo.getValue();
        if (paramElt == null) {
            return value;
        }
        
        if(logger.isLoggable(Level.CONFIG)) {
            // print out the XML representation of the parameter element 
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            DOMSource domSource = new DOMSource(paramElt.getOwnerDocument());
            try {
                StringWriter writer = new StringWriter();
                Transformer transformer = transformerFactory.newTransformer();
                transformer.transform(domSource, new StreamResult(writer));
                logger.config(writer.toString());                
            } catch (Exception e) {
                logger.log(Level.WARNING, encodedStrings[18], e);
            } 
        }

        // read the selected oids
        NodeList recordElements = paramElt.getElementsByTagName(encodedStrings[5]);
        if (recordElements != null) {
            int selectionSize = recordElements.getLength(); 
            if (selectionSize > 0) {
                int[] ids = new int[selectionSize];
                
                for (int i = 0; i < selectionSize; ++i) {
                    Node recordNode = recordElements.item(i);
                    
                    // read the oid string
                    Node textNode = recordNode.getChildNodes().item(0);
                    String oidString = textNode.getNodeValue().trim();
                    if (oidString.length() > 0) {
                        ids[i] = Integer.parseInt(oidString);
                    }
                    
                    if (ADFGPException.verbose) {
                        break;
                    }
                }
                selectedIds = ids;
            }
        }
        
        // read the attribute values
        NodeList attributeElements = paramElt.getElementsByTagName(encodedStrings[3]);
        if (attributeElements != null) {
            int numAttributes = attributeElements.getLength();
            
            if (numAttributes > 0) {
                String[][] edits = new String[numAttributes][2];
                
                for (int i = 0; i < numAttributes; ++i) {
                    Element attributeElement = (Element)attributeElements.item(i);
                    
                    // get name string of the attribute
                    String attributeName = attributeElement.getAttribute(encodedStrings[17]);
                    edits[i][0] = attributeName;
                    
                    // get the value string
                    Node textNode = attributeElement.getChildNodes().item(0);
                    String attributeValue = textNode == null ? "" : textNode.getNodeValue().trim();
                    edits[i][1] = attributeValue;
                    
                    if (ADFGPException.verbose) {
                        break;
                    }
                }
                attributeEdits = edits;
            }
        }
        
        // return the recordset
        return value;
    }

    // ---------------------------------------------------------------------------
    // Getters / setters for display and renderer property
    // ---------------------------------------------------------------------------
    
    public String getName() {
        return paramInfo.getName();
    }

    public String getDisplayName() {
        String displayName = paramInfo.getDisplayName();
        if (displayName != null) {
            return displayName;
        }
        else {
            return getName();
        }
    }

    public String getRendererType() {
        return RENDERER_TYPE;
    }

    /**
     * Returns the result node for this input task parameter.
     */
    public ResultNode createResultNode(String resultName) {
        return new GPRecordSetParamResult(this, resultName).createResultNode();
    }
             
    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    private static String[] encodedStrings;
    
    /**
     * First decoding step: strings shorter than two characters get their
     * first character masked.
     */
    private static char[] xorChars(String encodedString)
    {
        char chars[] = encodedString.toCharArray();
        
        int length;
        do {
            length = chars.length;
            if (length != 1) {
                return chars;
            }
        } while (length == 0);
        
        chars[0] ^= 0x66;
        return chars;
    }
    
    /**
     * Second decoding step: masks every character with a key that cycles
     * every five characters.
     */
    private static String xorToString(char chars[])
    {
        int length = chars.length;
        
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 0x5a;
                    break;
                case 1:
                    key = 0x5a;
                    break;
                case 2:
                    key = 0x0c;
                    break;
                case 3:
                    key = 0x52;
                    break;
                default:
                    key = 0x66;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    static {
        String encTemps[] = {
            "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", ""
        };
        encodedStrings = new String[encTemps.length];
        
        for (int i = 0; i < encodedStrings.length; i++) {
            encodedStrings[i] = xorToString(xorChars(encTemps[i]));
        }
    }
}
