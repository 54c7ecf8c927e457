package com.esri.adf.web.ags.data.query;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.data.AGSMapFunctionality;
import com.esri.adf.web.ags.data.AGSMapResource;
import com.esri.adf.web.data.WebLayerInfo;
import com.esri.adf.web.data.query.QueryCriteria;
import com.esri.adf.web.data.query.QueryCriteriaHandler;
import com.esri.adf.web.data.query.QueryFunctionality;
import com.esri.adf.web.data.query.QueryResult;
import com.esri.adf.web.data.query.TextCriteria;
import com.esri.adf.web.data.query.WebQuery;
import com.esri.arcgisws.EsriFindOption;
import com.esri.arcgisws.Geometry;
import com.esri.arcgisws.MapServerFindResult;
import com.esri.arcgisws.PropertySetProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AGSTextCriteriaHandler implements QueryCriteriaHandler { 

    private static final Logger logger;
    static Class loggerClass;
    private static String[] strings = {decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};

    static {
        logger = Logger.getLogger(decode(toChars("")));
    }
       
    public List handleCriteria(QueryCriteria query_criteria, List webLayerInfos, 
                               WebQuery web_query, QueryFunctionality query_function) {
    
        
        if(logger.isLoggable(Level.FINE)) {
            logger.fine(strings[0] + query_criteria + strings[2] + webLayerInfos + "");
        }
        if(query_criteria == null || webLayerInfos == null || web_query == null ||query_function == null) { 
            return Collections.EMPTY_LIST;
        } 
        
        if(!(query_function instanceof AGSQueryFunctionality)) {
            logger.warning(strings[3] + query_function.getClass().getName());
            return Collections.EMPTY_LIST;
        } 
        
        if(!(query_criteria instanceof TextCriteria)) {
            logger.warning(strings[1] + query_criteria.getClass().getName());
            return Collections.EMPTY_LIST;
        } 

            
        if(query_criteria.getMaxRecordCount() == 0) { 
            return Collections.EMPTY_LIST; //don't bother doing all the rest
        }
        
               
        return textFind((TextCriteria)query_criteria, webLayerInfos, web_query, 
                        (AGSQueryFunctionality)query_function);  
        
    
    } 
    
    protected List textFind(TextCriteria criteria, List webLayerInfos, WebQuery web_query, 
    AGSQueryFunctionality query_function) { 
    
        try {
            String search = criteria.getSearchText();
            if(search == null || search.trim().length() == 0) {
                return Collections.EMPTY_LIST;
            } 
            
            int layer_ids[] = new int[webLayerInfos.size()];
            for(int ii=0; ii < layer_ids.length; ++ii) { 
                WebLayerInfo nextLayer = (WebLayerInfo)webLayerInfos.get(ii);
                layer_ids[ii] = nextLayer.getId();
            } 
        
         
            String search_fields = null;
            List criteriaFields = criteria.getSearchFields();
            
            if(criteriaFields != null && criteriaFields.size() > 0) { 
                    
                StringBuffer sb = new StringBuffer();
                for(Iterator iter = criteriaFields.iterator(); iter.hasNext(); ) { 
                    sb.append(iter.next()).append("");
                }
                search_fields = sb.substring(0,sb.length()-1);
            }
            
            
            AGSMapResource mapResource = (AGSMapResource)query_function.getResource();
            AGSMapFunctionality mapFunc = query_function.getMapFunctionality();
            
            MapServerFindResult[] find_results = null;
            
            logger.fine(strings[6]);
               
            find_results =  mapResource.getMapServer().find(mapFunc.getMapDescription(), mapFunc.getImageDescription().getImageDisplay(), 
                                search, criteria.isContains(), search_fields, EsriFindOption.esriFindAllLayers, layer_ids);
            
            
            if(logger.isLoggable(Level.FINE)) { 
                logger.fine(strings[5] + ( find_results == null ? 0 : find_results.length) + "");
            } 
            
            if(find_results != null && find_results.length > 0) { 
            
                List resultsList = new ArrayList(find_results.length);     
                
                PropertySetProperty[] properties = null;
                List r_fields = null;
                Object value = null;
                for(int ii=0; ii < find_results.length; ++ii) { 
                    QueryResult result = new QueryResult();
                    result.setWebQuery(web_query);
                    result.setName(find_results[ii].getValue());
                    result.setLayer(query_function.getLayer(find_results[ii].getLayerID()));            
                    
                                    
                    
                    //add the attributes
                    if(criteria.isFetchResultDetails()) { 
                        properties = find_results[ii].getProperties().getPropertyArray();
                        if(properties == null || properties.length <=0) { 
                            result.setDetails(null);
                        } else { 
                            //there are return values , so return them
                            r_fields = criteria.getReturnFields();
                            
                            if(r_fields != null) {
                                LinkedHashMap fullPropertiesMap = new LinkedHashMap(r_fields.size());
                                for(int jj=0; jj < properties.length; ++jj) { 
                                    final String key = properties[jj].getKey();
                                    if(r_fields.contains(key)) { 
                                        fullPropertiesMap.put(key, (properties[jj].getValue()));                      
                                    } 
                                }
                                result.setDetails(fullPropertiesMap);
                                
                            } else { 
                                //fetch all values except geometries
                                LinkedHashMap fullPropertiesMap = new LinkedHashMap(properties.length);
                                for(int jj=0; jj < properties.length; ++jj) { 
                                    value = properties[jj].getValue();
                                    if(!(value instanceof Geometry)) { 
                                        fullPropertiesMap.put(properties[jj].getKey(), (value));
                                    } 
                                
                                }
                                result.setDetails(fullPropertiesMap);                
                            } 
                        }
                    } //done fetching results details    
                    query_function.setHighlightGeometryAndExtent(find_results[ii].getShape(), result);
                
                
                    resultsList.add(result);
                }
                
                return resultsList;
                
            } else { 
                return Collections.EMPTY_LIST;
            }        
        
        
        } catch(Exception exc) { 
            throw new ADFAGSException(strings[4],exc);
        } 
    
    
    } 

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // first step of unmasking a stored string: single characters get an extra mask
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x2c;
        }
        return chars;
    }

    // second step of unmasking a stored string: a repeating five-value mask
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 39;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 83;
                    break;
                default:
                    key = 44;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
