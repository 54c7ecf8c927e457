package com.esri.adf.web.ags.data;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GISFunctionality;
import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.GraphicElement;
import com.esri.adf.web.data.WebGraphics;
import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.data.geometry.WebMultiPoint;
import com.esri.adf.web.data.geometry.WebPath;
import com.esri.adf.web.data.geometry.WebPoint;
import com.esri.adf.web.data.geometry.WebPolyline;
import com.esri.adf.web.data.symbol.WebSimpleLineSymbol;
import com.esri.adf.web.data.symbol.WebTrueTypeMarkerSymbol;
import com.esri.arcgisws.EnvelopeN;
import com.esri.arcgisws.EsriDirectionsStringType;
import com.esri.arcgisws.EsriNAServerLayerType;
import com.esri.arcgisws.NAServerPort;
import com.esri.arcgisws.NAServerPropertySets;
import com.esri.arcgisws.NAServerRouteParams;
import com.esri.arcgisws.NAServerRouteResults;
import com.esri.arcgisws.NAServerSolverParams;
import com.esri.arcgisws.NAServerSolverResults;
import com.esri.arcgisws.NAStreetDirection;
import com.esri.arcgisws.NAStreetDirections;
import com.esri.arcgisws.Path;
import com.esri.arcgisws.PointN;
import com.esri.arcgisws.Polyline;
import com.esri.arcgisws.PolylineN;
import com.esri.arcgisws.PropertySet;
import com.esri.arcgisws.PropertySetProperty;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.axis.AxisFault;

public class AGSNAFunctionality implements GISFunctionality
{

    private static Logger logger;
    public static final String FUNCTIONALITY_NAME = "";
    public static final double ZOOM_TO_FACTOR = 2.0D;
    protected GraphicElement routeElement;
    protected GraphicElement stopsElement;
    protected GraphicElement barrierElement;
    private GISResource resource;
    private String layerNames[];
    private NAServerSolverParams solverParams;
    private NAServerRouteParams routeParams;
    private WebSimpleLineSymbol routeSymbol;
    private WebTrueTypeMarkerSymbol stopSymbol;
    private WebTrueTypeMarkerSymbol barrierSymbol;
    private String defaultNALayerName;
    private ArrayList stopLabels;
    private ArrayList barrierLabels;
    static Class loggerClass;
    private static String encodedStrings[] = {
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), 
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), 
        decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), 
        decodeString(decodeChars("")), decodeString(decodeChars(""))
    };

    public AGSNAFunctionality()
    {
        routeElement = null;
        stopsElement = null;
        barrierElement = null;
        resource = null;
        layerNames = null;
        solverParams = null;
        routeParams = null;
        routeSymbol = null;
        stopSymbol = null;
        barrierSymbol = null;
        defaultNALayerName = null;
        stopLabels = null;
        barrierLabels = null;
    }

    public void initFunctionality(GISResource resource)
    {
        this.resource = resource;
        if(logger.isLoggable(Level.FINE))
            logger.fine((new StringBuffer()).append(encodedStrings[27]).append(resource).append("").toString());
        NAServerPort naServer = null;
        if(resource instanceof AGSExtensions)
        {
            try
            {
                naServer = (NAServerPort)((AGSExtensions)resource).getExtensionServer(encodedStrings[10]);
            }
            catch(Exception ex)
            {
                logger.log(Level.SEVERE, encodedStrings[13], ex);
            }
            if(naServer != null && (naServer instanceof NAServerPort))
            {
                try
                {
                    layerNames = naServer.getNALayerNames(EsriNAServerLayerType.esriNAServerRouteLayer);
                    if(defaultNALayerName == null)
                        setDefaultNALayerName(layerNames[0]);
                }
                catch(RemoteException remoteException)
                {
                    throw new ADFAGSException(encodedStrings[28], remoteException);
                }
                try
                {
                    solverParams = naServer.getSolverParameters(defaultNALayerName);
                }
                catch(RemoteException remoteException)
                {
                    throw new ADFAGSException((new StringBuffer()).append(encodedStrings[29]).append(defaultNALayerName).toString(), remoteException);
                }
                solverParams.setReturnMap(false);
                routeParams = (NAServerRouteParams)solverParams;
                routeParams.setReturnRouteGeometries(true);
                routeParams.setReturnDirections(true);
                if(stopSymbol == null)
                {
                    stopSymbol = new WebTrueTypeMarkerSymbol();
                    stopSymbol.setMarkerColor(encodedStrings[31]);
                    stopSymbol.setWidth(15);
                    stopSymbol.setFontName(encodedStrings[25]);
                    stopSymbol.setFontStyle(encodedStrings[26]);
                    stopSymbol.setFontSize(10);
                    stopSymbol.setFontColor(encodedStrings[23]);
                    stopSymbol.setAntialiasing(true);
                    stopSymbol.setMarkerType(0);
                }
                if(barrierSymbol == null)
                {
                    barrierSymbol = new WebTrueTypeMarkerSymbol();
                    barrierSymbol.setMarkerColor(encodedStrings[30]);
                    barrierSymbol.setWidth(15);
                    barrierSymbol.setFontName(encodedStrings[25]);
                    barrierSymbol.setFontStyle(encodedStrings[26]);
                    barrierSymbol.setFontSize(10);
                    barrierSymbol.setFontColor(encodedStrings[23]);
                    barrierSymbol.setAntialiasing(true);
                    barrierSymbol.setMarkerType(0);
                }
                if(routeSymbol == null)
                {
                    routeSymbol = new WebSimpleLineSymbol();
                    routeSymbol.setColor(encodedStrings[22]);
                    routeSymbol.setWidth(5);
                }
            } else
            {
                throw new ADFAGSException(encodedStrings[13]);
            }
        } else
        {
            throw new ADFAGSException(encodedStrings[24]);
        }
    }

    public GISResource getResource()
    {
        return resource;
    }

    public void destroyFunctionality()
    {
        clearRoute();
    }

    public void addStop(WebPoint webPoint)
    {
        if(logger.isLoggable(Level.FINE))
            logger.fine((new StringBuffer()).append(encodedStrings[1]).append(webPoint).append("").toString());
        WebMultiPoint webMultipoint = null;
        WebGraphics webGraphics = resource.getWebContext().getWebGraphics();
        if(webGraphics == null)
        {
            logger.log(Level.SEVERE, encodedStrings[0]);
            return;
        }
        if(stopsElement == null)
        {
            stopsElement = new GraphicElement();
            webMultipoint = new WebMultiPoint(resource.getWebContext().getSpatialReference());
            stopLabels = new ArrayList();
        } else
        {
            webMultipoint = (WebMultiPoint)stopsElement.getGeometry();
        }
        webMultipoint.getPoints().add(webPoint);
        stopLabels.add(String.valueOf(webMultipoint.getPoints().size()));
        stopsElement.setGeometry(webMultipoint);
        stopSymbol.setTextValues(stopLabels);
        stopsElement.setSymbol(stopSymbol);
        webGraphics.addGraphics(stopsElement);
        NAServerPropertySets newLocations = null;
        if(routeParams.getStops() != null)
        {
            NAServerPropertySets currentLocations = (NAServerPropertySets)routeParams.getStops();
            PropertySet propertySet[] = currentLocations.getPropertySets();
            PropertySet newPropertySet[] = new PropertySet[propertySet.length + 1];
            for(int i = 0; i < propertySet.length; i++)
                newPropertySet[i] = propertySet[i];

            newPropertySet[propertySet.length] = createStopProperty("", webPoint.getX(), webPoint.getY());
            newLocations = new NAServerPropertySets(newPropertySet);
        } else
        {
            PropertySet propertySet[] = new PropertySet[1];
            propertySet[0] = createStopProperty("", webPoint.getX(), webPoint.getY());
            newLocations = new NAServerPropertySets(propertySet);
        }
        routeParams.setStops(newLocations);
    }

    public void addBarrier(WebPoint webPoint)
    {
        if(logger.isLoggable(Level.FINE))
        {
            logger.fine(encodedStrings[16] + webPoint + "");
        }
        WebMultiPoint webMultipoint = null;
        WebGraphics webGraphics = resource.getWebContext().getWebGraphics();
        if(webGraphics == null)
        {
            logger.log(Level.SEVERE, encodedStrings[0]);
            return;
        }
        if(barrierElement == null)
        {
            barrierElement = new GraphicElement();
            webMultipoint = new WebMultiPoint(resource.getWebContext().getSpatialReference());
            barrierLabels = new ArrayList();
        } else
        {
            webMultipoint = (WebMultiPoint)barrierElement.getGeometry();
        }
        webMultipoint.getPoints().add(webPoint);
        barrierLabels.add("");
        barrierElement.setGeometry(webMultipoint);
        barrierSymbol.setTextValues(barrierLabels);
        barrierElement.setSymbol(barrierSymbol);
        webGraphics.addGraphics(barrierElement);
        NAServerPropertySets newLocations = null;
        if(routeParams.getBarriers() != null)
        {
            NAServerPropertySets currentLocations = (NAServerPropertySets)routeParams.getBarriers();
            PropertySet propertySet[] = currentLocations.getPropertySets();
            PropertySet newPropertySet[] = new PropertySet[propertySet.length + 1];
            for(int i = 0; i < propertySet.length; i++)
                newPropertySet[i] = propertySet[i];

            newPropertySet[propertySet.length] = createStopProperty("", webPoint.getX(), webPoint.getY());
            newLocations = new NAServerPropertySets(newPropertySet);
        } else
        {
            PropertySet propertySet[] = new PropertySet[1];
            propertySet[0] = createStopProperty("", webPoint.getX(), webPoint.getY());
            newLocations = new NAServerPropertySets(propertySet);
        }
        routeParams.setBarriers(newLocations);
    }

    public void clearStops()
    {
        logger.fine(encodedStrings[18]);
        routeParams.setStops(null);
        WebGraphics webGraphics = resource.getWebContext().getWebGraphics();
        if(stopsElement != null && webGraphics != null)
        {
            webGraphics.removeGraphics(stopsElement);
            stopsElement = null;
            if(stopLabels != null)
            {
                routeParams.setStops(null);
                stopLabels.clear();
                stopLabels = null;
            }
        }
    }

    public void clearBarriers()
    {
        logger.fine(encodedStrings[19]);
        WebGraphics webGraphics = resource.getWebContext().getWebGraphics();
        if(barrierElement != null && webGraphics != null)
        {
            webGraphics.removeGraphics(barrierElement);
            barrierElement = null;
            if(barrierLabels != null)
            {
                routeParams.setBarriers(null);
                barrierLabels.clear();
                barrierLabels = null;
            }
        }
    }

    public void clearRoute()
    {
        logger.fine(encodedStrings[17]);
        WebGraphics webGraphics = resource.getWebContext().getWebGraphics();
        if(routeElement != null && webGraphics != null)
        {
            webGraphics.removeGraphics(routeElement);
            routeElement = null;
        }
    }

    public AGSTraversalResult[] solve()
    {
        logger.fine(encodedStrings[7]);
        clearRoute();
        if(layerNames == null || solverParams == null || routeParams == null || routeParams.getStops() == null)
        {
            logger.log(Level.SEVERE, encodedStrings[12]);
            return null;
        }
        if(((NAServerPropertySets)routeParams.getStops()).getPropertySets().length < 2)
        {
            logger.log(Level.SEVERE, encodedStrings[6]);
            return null;
        }
        AGSMapFunctionality agsMapFunctionality = (AGSMapFunctionality)resource.getFunctionality(encodedStrings[8]);
        solverParams.setImageDescription(agsMapFunctionality.getImageDescription());
        NAServerSolverResults solverResults = null;
        try
        {
            NAServerPort naServer = null;
            try
            {
                naServer = (NAServerPort)((AGSExtensions)resource).getExtensionServer(encodedStrings[10]);
                if(naServer == null || !(naServer instanceof NAServerPort))
                {
                    logger.severe(encodedStrings[13]);
                    return null;
                }
            }
            catch(Exception exception)
            {
                logger.log(Level.SEVERE, encodedStrings[11], exception);
                return null;
            }
            solverResults = naServer.solve(solverParams);
        }
        catch(AxisFault axisFault)
        {
            logger.log(Level.SEVERE, (new StringBuffer()).append(encodedStrings[9]).append(axisFault.getFaultString()).toString());
            return null;
        }
        catch(RemoteException remoteException)
        {
            logger.log(Level.SEVERE, encodedStrings[9], remoteException);
            return null;
        }
        NAServerRouteResults routeResults = (NAServerRouteResults)solverResults;
        Polyline resultGeoms[] = routeResults.getRouteGeometries();
        int numResults = resultGeoms.length;
        if(numResults < 1)
        {
            logger.severe(encodedStrings[15]);
            return null;
        }
        WebGraphics webGraphics = null;
        WebPolyline webPolyline = new WebPolyline(resource.getDefaultSpatialReference());
        int j = 0;
        do
        {
            if(j >= numResults)
                break;
            PolylineN polyline = (PolylineN)resultGeoms[j];
            Path resultPaths[] = polyline.getPathArray();
            int numPaths = resultPaths.length;
            if(numPaths < 1)
            {
                logger.severe(encodedStrings[14]);
                return null;
            }
            int k = 0;
            do
            {
                if(k >= numPaths)
                    break;
                webPolyline.addPath((WebPath)AGSUtil.fromAGSGeometry(resultPaths[k]));
                k++;
            } while(true);
            j++;
        } while(true);
        if(webPolyline.getPaths().size() > 0)
        {
            webGraphics = resource.getWebContext().getWebGraphics();
            if(routeElement == null)
                routeElement = new GraphicElement();
            routeElement.setGeometry(webPolyline);
            routeElement.setSymbol(routeSymbol);
            webGraphics.addGraphics(routeElement);
            return buildDirections(routeResults.getDirections());
        } else
        {
            return null;
        }
    }

    private AGSTraversalResult[] buildDirections(NAStreetDirections directionList[])
    {
        AGSTraversalResult agsTraversalResultList[] = null;
        int numRoutes = directionList.length;
        if(numRoutes == 0)
            return agsTraversalResultList;
        AGSTraversalResult agsTraversalResult = null;
        String summaryStart = null;
        String directionText = null;
        WebExtent webExtent = null;
        WebPoint webPoint = null;
        EnvelopeN envelopeN = null;
        PointN pointN = null;
        NAStreetDirection streetDirection = null;
        String summaryEnd = null;
        agsTraversalResultList = new AGSTraversalResult[numRoutes];
        for(int i = 0; i < numRoutes; i++)
        {
            agsTraversalResult = new AGSTraversalResult();
            streetDirection = directionList[i].getSummary();
            String stringList[] = streetDirection.getStrings();
            EsriDirectionsStringType typeList[] = streetDirection.getStringTypes();
            Map summaryStrings = null;
            if(stringList.length > 0)
                summaryStrings = new Hashtable();
            String type = null;
            for(int j = 0; j < stringList.length; j++)
            {
                if((type = typeList[j].getValue()) == encodedStrings[5])
                    directionText = stringList[j];
                summaryStrings.put(type, stringList[j]);
            }

            if(streetDirection.getEnvelope() != null)
            {
                envelopeN = (EnvelopeN)streetDirection.getEnvelope();
                webExtent = new WebExtent(envelopeN.getXMin(), envelopeN.getYMin(), envelopeN.getXMax(), envelopeN.getYMax(), resource.getDefaultSpatialReference());
            } else
            {
                webExtent = null;
            }
            if(streetDirection.getManeuverPoint() != null)
            {
                pointN = (PointN)streetDirection.getManeuverPoint();
                webPoint = new WebPoint(pointN.getX(), pointN.getY(), resource.getDefaultSpatialReference());
            } else
            {
                webPoint = null;
            }
            AGSDirection agsDirection = new AGSDirection(streetDirection.getCumulativeLength(), streetDirection.getLength(), streetDirection.getDriveTime(), streetDirection.getTime(), webExtent, webPoint, directionText, summaryStrings);
            agsTraversalResult.setSummary(agsDirection);
            NAStreetDirection directions[] = directionList[i].getDirections();
            ArrayList agsDirections = null;
            if(directions.length > 0)
                agsDirections = new ArrayList();
            for(int j = 0; j < directions.length; j++)
            {
                String entries[] = directions[j].getStrings();
                directionText = null;
                Map directionStrings = null;
                if(entries.length > 0)
                    directionStrings = new Hashtable();
                EsriDirectionsStringType entryTypes[] = directions[j].getStringTypes();
                for(int k = 0; k < entries.length; k++)
                {
                    String stringType = entryTypes[k].getValue();
                    if(stringType == encodedStrings[2] || stringType == encodedStrings[3] || stringType == encodedStrings[5])
                        directionText = entries[k];
                    if(stringType == encodedStrings[3])
                        summaryStart = entries[k];
                    if(stringType == encodedStrings[2])
                        summaryEnd = entries[k];
                    directionStrings.put(stringType, entries[k]);
                }

                if(directions[j].getEnvelope() != null)
                {
                    envelopeN = (EnvelopeN)directions[j].getEnvelope();
                    webExtent = new WebExtent(envelopeN.getXMin(), envelopeN.getYMin(), envelopeN.getXMax(), envelopeN.getYMax(), resource.getDefaultSpatialReference());
                } else
                {
                    webExtent = null;
                }
                if(directions[j].getManeuverPoint() != null)
                {
                    pointN = (PointN)directions[j].getManeuverPoint();
                    webPoint = new WebPoint(pointN.getX(), pointN.getY(), resource.getDefaultSpatialReference());
                } else
                {
                    webPoint = null;
                }
                AGSDirection direction = new AGSDirection(directions[j].getCumulativeLength(), directions[j].getLength(), directions[j].getDriveTime(), directions[j].getTime(), webExtent, webPoint, directionText, directionStrings);
                agsDirections.add(direction);
            }

            agsTraversalResult.setDirections(agsDirections);
            agsTraversalResult.getSummary().setDirectionText((new StringBuffer()).append(summaryStart).append(encodedStrings[4]).append(summaryEnd).toString());
            agsTraversalResultList[i] = agsTraversalResult;
        }

        return agsTraversalResultList;
    }

    private PropertySet createStopProperty(String name, double x, double y)
    {
        int i = 3;
        Object obj = null;
        if(obj != null)
            i++;
        PropertySetProperty propertySetProperty[] = new PropertySetProperty[i];
        propertySetProperty[0] = new PropertySetProperty();
        propertySetProperty[0].setKey(encodedStrings[20]);
        propertySetProperty[0].setValue(name);
        propertySetProperty[1] = new PropertySetProperty();
        propertySetProperty[1].setKey("");
        propertySetProperty[1].setValue(new Double(x));
        propertySetProperty[2] = new PropertySetProperty();
        propertySetProperty[2].setKey("");
        propertySetProperty[2].setValue(new Double(y));
        if(obj != null)
        {
            propertySetProperty[3] = new PropertySetProperty();
            propertySetProperty[3].setKey(encodedStrings[21]);
            propertySetProperty[3].setValue(obj);
        }
        PropertySet propertySet = new PropertySet();
        propertySet.setPropertyArray(propertySetProperty);
        return propertySet;
    }

    public void setStopSymbol(WebTrueTypeMarkerSymbol stopsymbol)
    {
        stopSymbol = stopsymbol;
    }

    public void setRouteSymbol(WebSimpleLineSymbol route)
    {
        routeSymbol = route;
    }

    public void setDefaultNALayerName(String defaultNALayerName)
    {
        this.defaultNALayerName = defaultNALayerName;
    }

    public WebTrueTypeMarkerSymbol getStopSymbol()
    {
        return stopSymbol;
    }

    public WebSimpleLineSymbol getRouteSymbol()
    {
        return routeSymbol;
    }

    public String getDefaultNALayerName()
    {
        return defaultNALayerName;
    }

    public NAServerRouteParams getRouteParams()
    {
        return routeParams;
    }

    static Class classForName(String s)
    {
        try{
            return Class.forName(s);
        }
        catch(ClassNotFoundException ex){
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static
    {
        logger = Logger.getLogger(decodeString(decodeChars("")));
    }

	// First step of decoding the obfuscated string constants: single characters get an extra XOR.
	private static char[] decodeChars(java.lang.String param) {
		char[] cc = param.toCharArray();
		do {
			if (cc.length != 1)
				break;
			cc[0] ^= '@';
		} while (false);
		return cc;
	}
	
    // Second step: XOR every character with a five-value rotating key.
    private static String decodeString(char[] cc)
    {
        for(int i = 0, j; (j = cc.length) > i;)
        {
            int k;
            switch (i % 5){
	        case 0:
	            k = 122;
	            break;
	
	        case 1:
	            k = 105;
	            break;
	
	        case 2:
	            k = 23;
	            break;
	
	        case 3:
	            k = 46;
	            break;
	
	        default:
	            k = 64;
	            break;
            }
            cc[i] ^= k;
            i++;
        }

        return (new String(cc)).intern();
    }

}
