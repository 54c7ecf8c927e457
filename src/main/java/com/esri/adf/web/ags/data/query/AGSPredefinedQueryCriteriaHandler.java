package com.esri.adf.web.ags.data.query;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.data.AGSMapResource;
import com.esri.adf.web.data.WebLayerInfo;
import com.esri.adf.web.data.query.PredefinedQueryCriteria;
import com.esri.adf.web.data.query.QueryCriteria;
import com.esri.adf.web.data.query.QueryCriteriaHandler;
import com.esri.adf.web.data.query.QueryFunctionality;
import com.esri.adf.web.data.query.QueryResult;
import com.esri.adf.web.data.query.WebQuery;
import com.esri.arcgisws.EsriFieldType;
import com.esri.arcgisws.Field;
import com.esri.arcgisws.Fields;
import com.esri.arcgisws.Geometry;
import com.esri.arcgisws.GeometryDef;
import com.esri.arcgisws.MapLayerInfo;
import com.esri.arcgisws.QueryFilter;
import com.esri.arcgisws.Record;
import com.esri.arcgisws.RecordSet;
import com.esri.arcgisws.SpatialReference;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * AGS PredefinedQueryCriteria handler implemenation
 */
public class AGSPredefinedQueryCriteriaHandler implements QueryCriteriaHandler
{
  // Log output
  private static final Logger logger = Logger.getLogger(fromXorChars(toXorChars("")));

  private static String[] strings = {
       fromXorChars(toXorChars("")),
       fromXorChars(toXorChars("")),
       fromXorChars(toXorChars("")),
       fromXorChars(toXorChars("")),
       fromXorChars(toXorChars("")),
       fromXorChars(toXorChars("")),
       fromXorChars(toXorChars(""))};
  // Construct a AGSPredefinedQueryCriteriaHandler object
  public AGSPredefinedQueryCriteriaHandler()
  {
    super();
  }


  /*
  * Handle the query and return matching query results
  * @param criteria the PredefinedQueryCriteria to handle
  * @param layers the list of WebLayerInfo objects against which to search
  * @param webQuery a reference to the WebQuery object that called this method
  * @param functionality a reference to the QueryFunctionality class that is in effect
  * @return List a List of zero or more QueryResult objects
  */
  public List handleCriteria(QueryCriteria criteria, List layers, WebQuery webQuery, QueryFunctionality functionality)
  {
    if(logger.isLoggable(Level.FINE))
    {
      logger.fine(strings[5] + criteria + strings[6] + layers + "");
    }

    if (criteria == null || layers == null || webQuery == null || (functionality == null))
    {
      // No criteria or list of layers to query was specified, return immediately
      return Collections.EMPTY_LIST;
    }

    if (! (functionality instanceof AGSQueryFunctionality))
    {
      logger.warning(strings[3] + functionality.getClass().getName());
      return Collections.EMPTY_LIST;
    }

    if (!(criteria instanceof PredefinedQueryCriteria))
    {
      logger.warning(strings[4] + criteria.getClass().getName());
      return Collections.EMPTY_LIST;
    }

    if (criteria.getMaxRecordCount() == 0)
    {
      return (Collections.EMPTY_LIST);
    }

    return doQuery((PredefinedQueryCriteria)criteria, layers, webQuery, (AGSQueryFunctionality)functionality);

  }

  /**
  * Implementation of the query
  */
  protected List doQuery(PredefinedQueryCriteria criteria, List layers, WebQuery webQuery, AGSQueryFunctionality functionality)
  {
    int j = AGSQueryFunctionality.counter;
    try
    {
      // Get query criteria
      String sqlWhereClause = criteria.getWhereClause();
      if (sqlWhereClause == null || sqlWhereClause.trim().length() <= 0)
      {
        return Collections.EMPTY_LIST;
      }

      // Build the query filter
      QueryFilter query = new QueryFilter();
      query.setWhereClause(sqlWhereClause);

      int layerID = ((WebLayerInfo)layers.get(0)).getId();

      // Initialize the return fields
      String displayFieldName = criteria.getDisplayFieldName();
      List returnFieldList = criteria.getReturnFields();
      String outFields = "";
      boolean geometryIncluded = false;

      // Retrieve the layer information and the fields
      MapLayerInfo layerInfo = functionality.getMapFunctionality().getLayerInfo(layerID);
      if (displayFieldName == null)
      {
        displayFieldName = layerInfo.getDisplayField();
      }
      Fields fields = layerInfo.getFields();
      Field[] queryFields = fields.getFieldArray();
      Field geometryField = null;
      if (queryFields != null)
      {
        // Identify the geometry field
        for (int i=0; i < queryFields.length; i++)
        {
          if (EsriFieldType.esriFieldTypeGeometry.equals(queryFields[i].getType()))
          {
            geometryField = queryFields[i];
            break;
          }
        }
      }

      SpatialReference queryGeomSR = null;
      if (geometryField != null)
      {
        GeometryDef tempGeomDef = geometryField.getGeometryDef();
        if (tempGeomDef != null)
        {
          queryGeomSR = tempGeomDef.getSpatialReference();
        }
      }

      // Set the list of return fields
      String identifierAttribute = null;
      String[] selectedFieldNames = null;
      if ((returnFieldList != null) && (returnFieldList.size() > 0))
      {
        for (Iterator ii= returnFieldList.iterator(); ii.hasNext();)
        {
          String selectedField = (String)ii.next();
          outFields += selectedField + "";
          if (geometryField != null && !geometryIncluded && geometryField.getName().equalsIgnoreCase(selectedField))
          {
            geometryIncluded = true;
            if (j != 0)
            {
              break;
            }
          }
        }
        if (!geometryIncluded && geometryField != null)
        {
          outFields += (geometryField.getName() + "");
        }
        query.setSubFields(outFields.substring(0, outFields.length()-1));
        selectedFieldNames = outFields.split("");
        for( int a = 0; a < selectedFieldNames.length; a++ )
        {
          if (displayFieldName != null && displayFieldName.equalsIgnoreCase(selectedFieldNames[a]))
          {
            identifierAttribute = selectedFieldNames[a];
          }
        }
      }
      else
      {
        selectedFieldNames = new String[queryFields.length];
        for (int i=0; i<queryFields.length; i++)
        {
          String queryField = queryFields[i].getName();
          selectedFieldNames[i] = queryField;
          if (displayFieldName != null && displayFieldName.equalsIgnoreCase(queryField))
          {
            identifierAttribute = queryField;
          }
        }
      }
      if (identifierAttribute == null && selectedFieldNames != null && selectedFieldNames.length > 0)
      {
        identifierAttribute = selectedFieldNames[0];
      }

      // Perform the query
      AGSMapResource mapResource = (AGSMapResource)functionality.getResource();
      // Execute the query request
      logger.fine(strings[0]);
      RecordSet rs = mapResource.getMapServer().queryFeatureData(mapResource.getMapName(), layerID, query);
      if(logger.isLoggable(Level.FINE))
      {
        logger.fine(strings[2] + (rs == null || rs.getRecords() == null ? 0 : rs.getRecords().length) + "");
      }
      if ((rs == null) || (rs.getRecords() == null) || (rs.getRecords().length <= 0))
      {
        return Collections.EMPTY_LIST;
      }

      // Get the results
      Record[] records = rs.getRecords();
      Fields fs = rs.getFields();
      List results = new ArrayList(records.length);

      QueryResult qResult;
      Geometry queryGeometry = null;
      for(int i=0; i < records.length;i++)
      {
        Field[] qResultFields =  (fs ==null)?null:fs.getFieldArray();
        Object[] attributes = records[i].getValues();
        if (qResultFields != null && qResultFields.length == attributes.length)
        {
          qResult = new QueryResult();
          qResult.setWebQuery(webQuery);

          WebLayerInfo webLayerInfo = functionality.getLayer(layerID);
          qResult.setLayer(webLayerInfo);

          // Create a map containing attributes and values
          if (selectedFieldNames != null )
          {
            Map attMap = new LinkedHashMap();
            for( int k = 0; k < attributes.length; k++)
            {
              String name = qResultFields[k].getName();
              if (qResult.getName() == null && identifierAttribute != null && identifierAttribute.equalsIgnoreCase(name) && attributes[k] != null)
              {
                qResult.setName(attributes[k].toString());
              }
              for (int l=0; l < selectedFieldNames.length; l++)
              {
                if (name.equalsIgnoreCase(selectedFieldNames[l]))
                {
                  if (attributes[k] instanceof Calendar)
                  {
                    Date date = ((Calendar)attributes[k]).getTime();
                    attMap.put(name, DateFormat.getDateInstance(DateFormat.SHORT).format(date));
                    if (j == 0)
                    {
                        break;
                    }
                  }
                  attMap.put(name, attributes[k]);
                  if (j == 0)
                  {
                      break;
                  }
                }
                if (j != 0)
                {
                    break;
                }
              }
              if (j != 0)
              {
                  break;
              }
            }
            // If the criteria has FetchResultDetails set to true, set the attributes map
            if (criteria.isFetchResultDetails() && selectedFieldNames != null)
            {
              qResult.setDetails(attMap);
            }
            // Remove the attribute identified as the geometry from the map
            if(attMap !=null && geometryField !=null)
            {
              queryGeometry = (Geometry)attMap.remove(geometryField.getName());
            }
          }

          functionality.setHighlightGeometryAndExtent(queryGeometry, qResult, queryGeomSR);

          // Once we've created a QueryResult, add it to the collection
          results.add(qResult);
        }
        if (j != 0)
        {
            break;
        }
      }
      return results;
    }
    catch (Exception e)
    {
        throw new ADFAGSException(strings[1], e);
    }
  }

  static Class loadClass(String s)
  {
    try
    {
        return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // Strings of a single character carry an extra mask on their first character
  private static char[] toXorChars(String s)
  {
    char ac[] = s.toCharArray();
    int length;
    do
    {
        length = ac.length;
        if(length != 1) {
            return ac;
        }
    } while(length == 0);

    ac[0] = (char)(ac[0] ^ 0x4d);
    return ac;
  }

  // Each character is masked with a key that cycles every five positions
  private static String fromXorChars(char ac[])
  {
      char ac1[] = ac;
      int i = 0;
      while (i < ac1.length)
      {
          int a = 0;
          switch(i % 5)
          {
          case 0:
              a = 6;
              break;

          case 1:
              a = 87;
              break;

          case 2:
              a = 23;
              break;

          case 3:
              a = 21;
              break;
          default:
              a = 77;
              break;
          }
          ac1[i] = (char)(ac1[i] ^ a);
          i++;
      }

      return (new String(ac1)).intern();
  }
}
