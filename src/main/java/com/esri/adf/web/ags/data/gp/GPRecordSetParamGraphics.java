/*
 * Shows a geoprocessing record-set parameter's features on the map and builds the legend text for
 * them. Output parameters of a function set to draw results on the server get a
 * GPMapServerGraphics, which is added as a server image once it holds a job ID. Otherwise
 * refreshGraphics turns the record set's geometries into web geometries and labels and hands them
 * to one GraphicRenderer. That renderer is built on first use from the parameter's feature
 * renderer or a default symbol. getSymbolNodeContent then turns the renderer's symbols into legend
 * text with image and newline tokens, so it has something to show only after a refresh has created
 * the renderer.
 */
package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GraphicRenderer;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebGraphics;
import com.esri.adf.web.data.WebMap;
import com.esri.adf.web.data.WebSession;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.data.renderer.WebClassBreakInfo;
import com.esri.adf.web.data.renderer.WebClassBreaksRenderer;
import com.esri.adf.web.data.renderer.WebRenderer;
import com.esri.adf.web.data.renderer.WebSimpleRenderer;
import com.esri.adf.web.data.renderer.WebUniqueValueInfo;
import com.esri.adf.web.data.renderer.WebUniqueValueRenderer;
import com.esri.adf.web.data.symbol.WebSimpleLineSymbol;
import com.esri.adf.web.data.symbol.WebSimpleMarkerSymbol;
import com.esri.adf.web.data.symbol.WebSimplePolygonSymbol;
import com.esri.adf.web.data.symbol.WebSymbol;
import com.esri.adf.web.util.GraphicsUtil;
import com.esri.adf.web.util.WebUtil;
import com.esri.arcgisws.ClassBreaksRenderer;
import com.esri.arcgisws.EsriGPParameterDirection;
import com.esri.arcgisws.EsriGeometryType;
import com.esri.arcgisws.FeatureLayerDrawingDescription;
import com.esri.arcgisws.FeatureRenderer;
import com.esri.arcgisws.Field;
import com.esri.arcgisws.GPFeatureRecordSetLayer;
import com.esri.arcgisws.Geometry;
import com.esri.arcgisws.PointN;
import com.esri.arcgisws.PolygonN;
import com.esri.arcgisws.PolylineN;
import com.esri.arcgisws.Record;
import com.esri.arcgisws.RecordSet;
import com.esri.arcgisws.SpatialReference;
import com.esri.arcgisws.UniqueValueRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The GPRecordSetParamGraphics class maintains the graphics created from a
 * {@link com.esri.adf.web.ags.data.gp.GPRecordSetParam} of a geoprocessing functionality.
 * 
 * Results are drawn either as images rendered on the server or as web graphics
 * using a {@link com.esri.adf.web.data.GraphicRenderer}.
 */
class GPRecordSetParamGraphics {
  private static final Logger logger = Logger.getLogger(GPRecordSetParamGraphics.class.getName());

  /**
   * Parameter whose record set, fields, geometry type and owning function drive every method here.
   */
  GPRecordSetParam param;
  /**
   * Server-side drawer; stays null for input parameters, for functions not drawing on the server,
   * or when its creation failed.
   */
  GPMapServerGraphics serverGraphics;
  /**
   * Legend text cached once non-null; later calls to getSymbolNodeContent return it unchanged.
   */
  String symbolNodeContent;
  /**
   * Client-side renderer, created lazily on the first web-graphics refresh and then reused, so its
   * symbology stays fixed while geometries and values are replaced on each refresh.
   */
  GraphicRenderer renderer;
  /**
   * Fallback symbol that generateRenderer passes into renderer conversion; stays null when the
   * geometry type is null or not point, multipoint, polyline or polygon.
   */
  WebSymbol defaultSymbol;

  /**
   * Token names written into legend text as "${imgsrc=url}" for a symbol image and "${newline}"
   * for a line break.
   */
  private static final String IMG_SRC_TOKEN = "imgsrc";
  private static final String NEW_LINE_TOKEN = "newline";
  
  /**
   * Constructor.
   * 
   * @param param GPRecordSetParam
   */
  GPRecordSetParamGraphics(GPRecordSetParam param) {
    this.param = param;
    initGraphics();
  }

  private void initGraphics() {
    //get whether the parameter is output and whether the graphics should be drawn
    //on the server
    EsriGPParameterDirection direction = param.paramInfo.getDirection();
    boolean drawnOnServer = param.functionality.isDrawResultsOnServer();
    // Only output parameters can be drawn on the server; an input parameter keeps a null
    // serverGraphics and is drawn with web graphics even when the function draws results on the
    // server.
    if (direction == EsriGPParameterDirection.esriGPParameterDirectionOutput && drawnOnServer) {
      try {
        serverGraphics = new GPMapServerGraphics(param.functionality, param.paramInfo, param.getGeometryType());
      } catch (Exception e) {
        // A failed creation leaves serverGraphics null, which makes refreshGraphics and
        // clearGraphics use the client renderer path instead.
        serverGraphics = null;
        logger.log(Level.SEVERE, "Unable to draw results for param '" + param.getName() + "' on the server. Results will be drawn using web graphics.", e);
      }
    }
  }

  /**
   * Clears the graphics of this param.
   */
  public void clearGraphics() {
    clearGraphics(true);
  }

  /**
   * Clears the graphics of this param.
   * @param refreshMap boolean
   */
  public void clearGraphics(boolean refreshMap) {
    WebContext webContext = param.functionality.getResource().getWebContext();
    if (webContext == null) {
      return;
    }

    WebGraphics webGraphics = webContext.getWebGraphics();
    if (webGraphics == null) {
      return;
    }

    //remove server images or client side renderer
    if (serverGraphics != null && serverGraphics.jobID != null) {
      webGraphics.removeImage(serverGraphics);
    } else {
      webGraphics.removeRenderer(renderer);
    }

    WebMap webMap = webContext.getWebMap();
    // The map is refreshed only when graphics are fused into the map, and callers pass false to
    // batch this with a later refresh.
    if (refreshMap && webMap != null && webMap.isFuseGraphics()) {
      webContext.refresh();
    }
  }

  /**
   * Refreshes the graphic on the map. 
   * 
   * @param jobID the job ID used to draw the results on the server; may be null.
   */
  public void refreshGraphics(String jobID) {
    WebContext webContext = param.functionality.getResource().getWebContext();
    if (webContext == null) {
      return;
    }

    WebGraphics webGraphics = webContext.getWebGraphics();
    if (webGraphics == null) {
      return;
    }

    // Clears without a refresh so that the single refresh at the end covers both the removal and
    // the new graphics.
    clearGraphics(false);
    
    // A null job ID keeps any earlier job ID, so calling with null after a server job redraws that
    // job's image.
    if (jobID != null && serverGraphics != null) {
      serverGraphics.jobID = jobID;
    }
    
    if (serverGraphics != null && serverGraphics.jobID != null) {
      webGraphics.addImage(serverGraphics);
    } else {
      RecordSet recordSet = param.getRecordSet();
      int shapeFieldIndex = param.getShapeFieldIndex();
      // Without a shape field nothing can be drawn; this return also skips the map refresh below,
      // leaving only the earlier clear.
      if (shapeFieldIndex == -1) {
        return;
      }	
      EsriGeometryType geometryType = param.getGeometryType();
      Record[] records = recordSet.getRecords();
      if (records == null) {
        // An empty array means the renderer is still updated, with no geometries.
        records = new Record[0];
      }      
      SpatialReference spatialReference = param.getFields()[shapeFieldIndex].getGeometryDef().getSpatialReference();
      WebSpatialReference webSpatialReference = webContext.getSpatialReference();
      
      //get renderer information
      FeatureRenderer featureRenderer = getFeatureRenderer();
      List fields = new ArrayList();
      String delimiter = null;
      if (featureRenderer instanceof UniqueValueRenderer) {
        UniqueValueRenderer uvr = (UniqueValueRenderer)featureRenderer;
        String field = uvr.getField1();
        if (field != null) {
          fields.add(field);
        }
        field = uvr.getField2();
        if (field != null) {
          fields.add(field);
        }
        field = uvr.getField3();
        if (field != null) {
          fields.add(field);
        }
        delimiter = uvr.getFieldDelimiter();
      } else if (featureRenderer instanceof ClassBreaksRenderer) {
        ClassBreaksRenderer cbr = (ClassBreaksRenderer)featureRenderer;
        fields.add(cbr.getField());
      }
      int[] fieldIndexes = new int[fields.size()];
      if (fieldIndexes.length > 0) {
        Field[] recordSetFields = param.getFields();
        if (recordSetFields != null) {
          int count = 0;
          // Indexes are stored in field1, field2, field3 order, whatever the order of the fields in
          // the record set; with renderer fields ["B","A"] and record fields A, B, labels join B's
          // value before A's.
          for (int i = 0; i < recordSetFields.length; i++) {
            if (fields.contains(recordSetFields[i].getName())) {
              fieldIndexes[fields.indexOf(recordSetFields[i].getName())] = i;
              count++;
            }
            // Stops scanning once every renderer field has been matched.
            if (count == fieldIndexes.length) {
              break;
            }
          }
        }
      }
      // A single space is the separator used to join multi-field labels when the renderer gives
      // none.
      if (delimiter == null) {
        delimiter = " ";
      }

      //get geometry and label
      List labels = new ArrayList();
      List geometries = new ArrayList();
      for (int i = 0; i < records.length; i++) {
        Object[] values = records[i].getValues();
        Geometry geometry = (Geometry)values[shapeFieldIndex];
        // Geometries without their own spatial reference take the one from the shape field
        // definition, so the projection below knows the source system; the record's geometry
        // object is changed in place.
        if (geometry != null) {
          if (geometryType == EsriGeometryType.esriGeometryPoint) {
            PointN pointN = (PointN)geometry;
            if (pointN.getSpatialReference() == null) {
              pointN.setSpatialReference(spatialReference);
            }              
          } else if (geometryType == EsriGeometryType.esriGeometryPolyline) {
            PolylineN polylineN = (PolylineN)geometry;
            if (polylineN.getSpatialReference() == null) {
              polylineN.setSpatialReference(spatialReference);
            }
          } else if (geometryType == EsriGeometryType.esriGeometryPolygon) {
            PolygonN polygonN = (PolygonN)geometry;
            if (polygonN.getSpatialReference() == null) {
              polygonN.setSpatialReference(spatialReference);
            }
          }
        }
        // A record without a shape has nothing to draw.
        if (geometry == null) {
          continue;
        }
        // Each geometry is converted and projected to the web context's spatial reference so that
        // it lines up with the map.
        geometries.add(AGSUtil.fromAGSGeometry(geometry).project(webSpatialReference));  
        // Labels are the values the renderer classifies by; one field adds the raw value, while
        // several are joined as text, so values "Main" and 5 with delimiter "," give "Main,5".
        if (fieldIndexes.length > 0) {
          if (fieldIndexes.length == 1) {
            labels.add(values[fieldIndexes[0]]);            
          } else {
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < fieldIndexes.length; j++) {
              if (j > 0) {
                sb.append(delimiter);
              }
              sb.append(values[fieldIndexes[j]]);
            }
            labels.add(sb.toString());
          }
        }
      }
     
      // The renderer is built only once; later refreshes reuse its symbology.
      if (renderer == null) {
        generateRenderer();
      }
      renderer.setGeometries(geometries);
      renderer.setValues(labels);
      webGraphics.addRenderer(renderer);
    }
    
    //refresh map if graphics are fused
    WebMap webMap = webContext.getWebMap();
    if (webMap != null && webMap.isFuseGraphics()) {
      webContext.refresh();
    }    
  }

  /**
   * Returns the legend text, preferring the cached field, then the server drawer's content, then
   * content saved in the function's task content under "<paramName>-clientgraphics", and
   * generating it last.
   */
  String getSymbolNodeContent() {
    //check if symbol node already retrieved
    if (symbolNodeContent != null) {
      return symbolNodeContent;
    }

    //for server graphics
    if (serverGraphics != null) {
      symbolNodeContent = serverGraphics.legendHtml;
      return symbolNodeContent;
    } 

    //for web graphics
    String key = param.getName() + "-clientgraphics" ;
    // Saving in task content lets the generated legend text be looked up by key from the owning
    // function.
    symbolNodeContent = (String)param.functionality.getTaskContent(key);
    if (symbolNodeContent == null) {
      // When no renderer exists yet this leaves the content null, a null is stored, and the next
      // call tries again.
      generateSymbolNodeContent();
      //save to task content
      param.functionality.setTaskContent(key, symbolNodeContent);
    }

    return symbolNodeContent;
  }

  /**
   * Builds legend text from the client renderer, with one line per symbol; each symbol is exported
   * as a 15 by 10 image, served through a MIME URL and referenced as "${imgsrc=url}".
   */
  private void generateSymbolNodeContent() {
    if (renderer == null) {
      return;
    }
    
    //get web renderer
    WebRenderer webRenderer = renderer.getRenderer();
    if (webRenderer == null) {
      return;
    }
    
    //for simple renderer
    WebSymbol symbol = null;
    if (webRenderer instanceof WebSimpleRenderer) {
      WebSimpleRenderer sr = (WebSimpleRenderer)webRenderer;
      symbol = sr.getSymbol(); 
      if (symbol == null) {
        // A simple renderer without a symbol leaves the content null.
        return;
      }
      byte[] bytes = GraphicsUtil.exportSymbol(symbol, 15, 10);
      // If export fails, the simple-renderer case leaves the content unset, while the other cases
      // write "<unsupported symbol> " in its place.
      if (bytes != null) {
        String id = WebUtil.getMimeId(this);
        String url = WebUtil.getMimeURL(id, bytes, param.functionality.resource.getWebContext().getWebSession());
        StringBuffer sb = new StringBuffer();
        sb.append("${").append(IMG_SRC_TOKEN).append("=").append(url).append("}");
        symbolNodeContent = sb.toString();
      }
      return;
    }

    //for unique value renderer
    if (webRenderer instanceof WebUniqueValueRenderer) {
      WebUniqueValueRenderer unvr = (WebUniqueValueRenderer)webRenderer;
      WebSession sess = param.functionality.resource.getWebContext().getWebSession();

      //begin generating unique value renderer content
      StringBuffer sb = new StringBuffer();
      // Image ids combine this object's MIME id with "defaultsymbol" or "symbol" plus the info
      // index, so each symbol gets its own URL.
      String idBase = WebUtil.getMimeId(this) + "_";
      String id = null, url = null;
      byte[] bytes = null;
      
      //generate default symbol and label content
      symbol = unvr.getDefaultSymbol();
      String defaultLabel = unvr.getDefaultLabel();
      // The default symbol line is written only when the renderer has a default symbol; its label
      // is added if present.
      if (symbol != null) {
        id = idBase + "defaultsymbol";
        bytes = GraphicsUtil.exportSymbol(symbol, 15, 10); 
        if (bytes != null) {
          url = WebUtil.getMimeURL(id, bytes, sess);
          sb.append("${").append(IMG_SRC_TOKEN).append("=").append(url).append("}"); 
        } else {
          sb.append("<unsupported symbol> ");     
        }
        if (defaultLabel != null) {
          sb.append(defaultLabel);
        }
        sb.append("${").append(NEW_LINE_TOKEN).append("}");
      }

      //generate unique value fields info
      String field = null;
      String delimiter = unvr.getFieldDelimiter();
      if (delimiter == null) {
        delimiter = " ";
      }
      // The header line lists the classified fields joined by the delimiter, so fields "TYPE" and
      // "ZONE" with delimiter "," give "TYPE,ZONE${newline}".
      field = unvr.getField1();
      if (field != null) {
        sb.append(field);
      }
      field = unvr.getField2();
      if (field != null) {
        sb.append(delimiter).append(field);
      }
      field = unvr.getField3();
      if (field != null) {
        sb.append(delimiter).append(field);
      }
      sb.append("${").append(NEW_LINE_TOKEN).append("}");

      List infos = unvr.getUniqueValueInfos();
      if (infos != null) {
        for (int i = 0; i < infos.size(); i++) {
          WebUniqueValueInfo uvi = (WebUniqueValueInfo)infos.get(i);
          symbol = uvi.getSymbol();
          // Infos without a symbol are skipped, but later indexes keep their position, so image
          // ids stay tied to the info's index.
          if (symbol == null) {
            continue;
          }
          id = idBase + "symbol" + i;
          bytes = GraphicsUtil.exportSymbol(symbol, 15, 10);
          if (bytes != null) {
            url = WebUtil.getMimeURL(id, bytes, sess);
            sb.append("${").append(IMG_SRC_TOKEN).append("=").append(url).append("}"); 
          } else {
            sb.append("<unsupported symbol> ");          
          }
          sb.append(uvi.getLabel());
          sb.append("${").append(NEW_LINE_TOKEN).append("}");
        }
      }

      symbolNodeContent = sb.toString();
      // Removes the trailing newline token so the legend does not end with an empty line; an empty
      // renderer leaves just the header.
      if (symbolNodeContent.endsWith("${" + NEW_LINE_TOKEN + "}")) {
        symbolNodeContent = symbolNodeContent.substring(0, symbolNodeContent.lastIndexOf("${" + NEW_LINE_TOKEN + "}"));
      }
      
      return;
    }

    //for class breaks renderer
    if (webRenderer instanceof WebClassBreaksRenderer) {
      WebClassBreaksRenderer cbr = (WebClassBreaksRenderer)webRenderer;
      WebSession sess = param.functionality.resource.getWebContext().getWebSession();

      //begin generating class breaks renderer content
      StringBuffer sb = new StringBuffer();
      String idBase = WebUtil.getMimeId(this) + "_";
      String id = null, url = null;
      byte[] bytes = null;

      // The classification field, when present, is written as its own header line before the break
      // entries.
      String field = cbr.getField();
      if (field != null) {
        sb.append(field).append("${").append(NEW_LINE_TOKEN).append("}");
      }

      List infos = cbr.getClassBreakInfos();
      if (infos != null) {
        for (int i = 0; i < infos.size(); i++) {
          WebClassBreakInfo cbi = (WebClassBreakInfo)infos.get(i);
          symbol = cbi.getSymbol();
          if (symbol == null) {
            continue;
          }
          id = idBase + "symbol" + i;
          bytes = GraphicsUtil.exportSymbol(symbol, 15, 10);
          if (bytes != null) {
            url = WebUtil.getMimeURL(id, bytes, sess);          		
            sb.append("${").append(IMG_SRC_TOKEN).append("=").append(url).append("}");
          } else {
            sb.append("<unsupported symbol> ");
          }
          sb.append(cbi.getLabel());
          sb.append("${").append(NEW_LINE_TOKEN).append("}");
        }
      }

      symbolNodeContent = sb.toString();
      if (symbolNodeContent.endsWith("${" + NEW_LINE_TOKEN + "}")) {
        symbolNodeContent = symbolNodeContent.substring(0, symbolNodeContent.lastIndexOf("${" + NEW_LINE_TOKEN + "}"));
      }      
    }
  }

  /**
   * Converts the parameter's server feature renderer with defaultSymbol as its fallback symbol;
   * when there is none or conversion yields null, a simple renderer with the default symbol is
   * used.
   */
  private void generateRenderer() {
    renderer = new GraphicRenderer();
    if (defaultSymbol == null) {
      generateDefaultSymbol();
    }
    FeatureRenderer featureRenderer = getFeatureRenderer();
    WebRenderer wr = featureRenderer == null ? null : AGSUtil.fromAGSRenderer(featureRenderer, defaultSymbol); 
    if (wr != null) {
      renderer.setRenderer(wr);
    } else {
      WebSimpleRenderer sr = new WebSimpleRenderer();
      sr.setSymbol(defaultSymbol);
      renderer.setRenderer(sr);
    }
  }

  /**
   * A feature renderer exists only for parameters of GP data type "GPFeatureRecordSetLayer" that
   * carry a feature layer drawing description; any exception, such as a failed cast, returns null
   * so callers fall back to default symbology.
   */
  private FeatureRenderer getFeatureRenderer() {
    try {
      String gpDataType = param.getGPDataType();
      if (!"GPFeatureRecordSetLayer".equals(gpDataType)) {
        return null;
      }
      FeatureLayerDrawingDescription fldd = (FeatureLayerDrawingDescription)((GPFeatureRecordSetLayer)param.getGPParamInfo().getValue()).getLayerDrawingDescription();
      if (fldd == null) {
        return null;
      }
      return fldd.getFeatureRenderer();
    } catch (Exception e) {
      return null;
    }    
  }

  /**
   * Builds a semi-transparent default symbol from the geometry type, with a different color string
   * for input parameters than for output parameters.
   */
  private void generateDefaultSymbol() {
    EsriGeometryType geometryType = param.getGeometryType();
    if (geometryType == null) {
      return;
    }

    //symbol color
    String color = null;
    if (param.paramInfo.getDirection() == EsriGPParameterDirection.esriGPParameterDirectionInput) {
      color = "255,0,255";
    } else {
      color = "0,255,255";
    }

    // Multipoints share the marker symbol used for points.
    if (geometryType == EsriGeometryType.esriGeometryPoint || geometryType == EsriGeometryType.esriGeometryMultipoint) {
      WebSimpleMarkerSymbol sms = new WebSimpleMarkerSymbol();
      sms.setMarkerType(WebSimpleMarkerSymbol.CIRCLE);
      sms.setWidth(10);
      sms.setColor(color);
      sms.setTransparency(0.5);
      defaultSymbol = sms;
    } else if (geometryType == EsriGeometryType.esriGeometryPolyline) {
      WebSimpleLineSymbol sls = new WebSimpleLineSymbol();
      sls.setWidth(5);
      sls.setColor(color);
      sls.setTransparency(0.5);
      defaultSymbol = sls;
    } else if (geometryType == EsriGeometryType.esriGeometryPolygon) {
      // Polygons use the same color for boundary and fill, with a boundary width of 0 and a
      // half-transparent solid fill.
      WebSimplePolygonSymbol sps = new WebSimplePolygonSymbol();
      sps.setBoundaryColor(color);
      sps.setBoundaryWidth(0);
      sps.setFillType("solid");
      sps.setFillColor(color);
      sps.setFillTransparency(0.5);
      defaultSymbol = sps;
    }
  } 
}
