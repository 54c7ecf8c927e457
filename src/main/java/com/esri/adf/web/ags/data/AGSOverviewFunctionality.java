package com.esri.adf.web.ags.data;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.OverviewFunctionality;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.WebOverview;
import com.esri.adf.web.data.geometry.SRTransformations;
import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.util.ImageUtil;
import com.esri.arcgisws.Color;
import com.esri.arcgisws.EnvelopeN;
import com.esri.arcgisws.EsriImageReturnType;
import com.esri.arcgisws.GeographicCoordinateSystem;
import com.esri.arcgisws.ImageDescription;
import com.esri.arcgisws.ImageDisplay;
import com.esri.arcgisws.ImageType;
import com.esri.arcgisws.MapDescription;
import com.esri.arcgisws.MapImage;
import com.esri.arcgisws.MapServerInfo;
import com.esri.arcgisws.ProjectedCoordinateSystem;
import com.esri.arcgisws.SpatialReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The AGSOverviewFunctionality class provides the implementation 
 * of the OverviewFunctionality interface for an AGSMapResource.
 * @see WebOverview
 * @see com.esri.adf.web.data.WebContext
 *
 */
public class AGSOverviewFunctionality implements OverviewFunctionality
{
  /**
   * The class whose name is used for the logger; loaded on first use.
   */
  static Class loggerClass;

  /**
   * The decoded message strings.
   */
  private static String[] messages = {
    decode( toChars( "" ) ),
    decode( toChars( "" ) ),
    decode( toChars( "" ) ),
    decode( toChars( "" ) ),
    decode( toChars( "" ) ),
    decode( toChars( "" ) ),
    decode( toChars( "" ) )
  };

  /**
   * This class logger instance.
   */
  private static final Logger logger = Logger.getLogger(decode( toChars( "" ) ));
  
  /**
   * Flag indicating if functionality is disabled.
   */
  protected boolean disabled = false;  
      
  /**
   * The GISResource containing the functionality.
   */
  protected AGSMapResource agsMapRes = null;  
  
  /**
   * The MapServerInfo object for the
   * resource's map retrieved when this class
   * is initialized.
   */
  protected MapServerInfo serverInfo = null;
  
  /**
   * An ImageDescription object used to describe the image to be 
   * rendered as an overview image.
   */
  protected ImageDescription imageDesc = null;    
  
  /**
   * Last image width used to create image description.       
   */      
  private int lastWidth = 0;
  
  /**
   * Last image height used to create image description.       
   */      
  private int lastHeight = 0;
  
  /**
   * Last image format used to create image description.       
   */      
  private String lastImageFormat = null;
  
  /**
   * Constructs an AGSOverviewFunctionality instance.   
   */
  public AGSOverviewFunctionality() 
  {
  }
  
  /** 
   * {@inheritDoc}
   */
  public void initFunctionality( GISResource gisResource ) 
  {
    if ( logger.isLoggable( Level.FINE) ) 
    {
      logger.fine( messages[ 0 ] + gisResource + "" ); 
    }
    try 
    {
      agsMapRes = ( AGSMapResource ) gisResource;
      serverInfo = agsMapRes.getMapServer().getServerInfo( agsMapRes.getMapName() );
      logger.fine( messages[ 1 ] );
    } 
    catch ( Exception e ) 
    {
      throw new ADFAGSException( messages[ 2 ], e ); 
    }
  }
  
  /** 
   * {@inheritDoc}
   */
  public void destroyFunctionality() { }
        
  /** 
   * {@inheritDoc}
   */
  public GISResource getResource() { return agsMapRes; }
  
  /**
   * {@inheritDoc}
   */
  public InputStream exportImage() 
  {
    logger.fine( messages[ 6 ] );

    // get info from the webcontext web overview
    WebContext context = agsMapRes.getWebContext();
    WebOverview webOverview = context.getWebOverview();
    WebExtent overviewExtent = webOverview.getDrawExtent();

    // get the description of the overview map to export
    MapDescription mapDescription = getMapDescription();
    EnvelopeN mapAreaExtent = ( EnvelopeN ) mapDescription.getMapArea().getExtent();
    
    // set the extent of the map area given info from the webcontext
    mapAreaExtent.setXMax( overviewExtent.getMaxX() );
    mapAreaExtent.setYMax( overviewExtent.getMaxY() );
    mapAreaExtent.setXMin( overviewExtent.getMinX() );
    mapAreaExtent.setYMin( overviewExtent.getMinY() );

    SpatialReference mapDescSr = null;
    
    // get the current spatial reference of the map description
    mapDescSr = mapDescription.getSpatialReference();
    
    // now, the spatial reference of the webcontext web overview is
    // the spatial reference with which to manage the extent of the
    // overview. So see if the extent returned by the webcontext is 
    // different from the map description's sr.. if that's the case
    // we will have to project from one sr to the other when updating
    // web overview extent, and created AGS overview extents
    
    // have only an sr for the webcontext if supporting multiple srs
    WebSpatialReference wsr = null;      
    if ( context.isSupportMultipleSRs() ) 
    {
      // ok, get the spatial reference of the web context
       wsr = context.getSpatialReference();
    }
    
    // then if we have different srs, create an SR out of the webcontext
    // and project the extent to it, and set the map description to 
    // the web context's sr
    SpatialReference imageServerSR = null;
    if ( wsr != null )
    {
      // nothing to do if the web context's sr is the default sr
      if ( !wsr.equals( agsMapRes.getDefaultSpatialReference() ) )
      {
        // create an SR out of the web context; type 1 is projected
        if ( wsr.getType() == WebSpatialReference.PROJECTED )
        {
          imageServerSR = new ProjectedCoordinateSystem();
        }
        else
        {
          imageServerSR = new GeographicCoordinateSystem();
        }
        
        // set the WKT
        imageServerSR.setWKT( wsr.getDefinitionString() );
      }
    }

    if ( imageServerSR != null )
    {
      // set the imageserver sr as the default SR for the map and 
      // set the mapArea extent sr with it as well
      mapAreaExtent.setSpatialReference( imageServerSR );
      mapDescription.setSpatialReference( imageServerSR );
    }
    
    Color origTransColor = mapDescription.getTransparentColor();
    
    // if we're not the last functionality set it to be non-transparent (background)
    if ( !webOverview.isLastEnabledOverviewFunctionality( this ) ) { 
      logger.fine( messages[ 5 ] );
      mapDescription.setTransparentColor( serverInfo.getBackgroundColor() );
    }
    
    MapImage mapImage = null;
    try
    {
      // get the image from the maps server
      mapImage = agsMapRes.getMapServer().exportMapImage( mapDescription, getImageDescription() );    
      logger.fine( messages[ 4 ] );
    } 
    catch ( RemoteException localException ) 
    { 
      mapDescription.setSpatialReference( mapDescSr );
      mapDescription.setTransparentColor( origTransColor );
      // some exception happened
      // could happen because of issues with the service..
      // if there are other resources and we're the last enabled one
      // we can return a blank
      
      if ( ( agsMapRes.getWebContext().getResources().size() > 1 )
        && webOverview.isLastEnabledOverviewFunctionality( this ) )
      {
        // just return a blank image
        return new ByteArrayInputStream( 
          ImageUtil.createBlankImage( webOverview.getWidth(),
            webOverview.getHeight(),
            1.0,                        // alpha
            webOverview.getImageFormat()
          )
        );
      }
      else
      {
        throw new ADFAGSException( messages[ 3 ], localException );
      }
    }
    
    // get the extent back with the image
    EnvelopeN finalEnvelope = ( EnvelopeN ) mapImage.getExtent();
    double[] pts = new double[] { finalEnvelope.getXMin(), finalEnvelope.getYMin(), finalEnvelope.getXMax(), finalEnvelope.getYMax() };      
    
    // set the extent into the context    
    webOverview.setDrawExtent( new WebExtent( pts[ 0 ], pts[ 1 ], pts[ 2 ], pts[ 3 ], // pts...
          context.getSpatialReference() ) ); // this is the sr we are supporting!!..
    
    // see if a sr needs projecting back into the map desc's sr... 
    // remember, we set the overall dynamic imageserver sr into the map
    // desc, and then set the sr in the mapArea to the same..
    // so reset the map to its original
    if ( imageServerSR != null )
    {
      mapDescription.setSpatialReference( mapDescSr );
      
      // ok, if got here then we need to project the extent into the default
      if ( SRTransformations.project( pts, 2, wsr, agsMapRes.getDefaultSpatialReference() ) )
      {
        // successfully projected back to original mapdescription sr
        // so finalize
        finalEnvelope.setXMin( pts[ 0 ] );
        finalEnvelope.setYMin( pts[ 1 ] );
        finalEnvelope.setXMax( pts[ 2 ] );
        finalEnvelope.setYMax( pts[ 3 ] );        
        finalEnvelope.setSpatialReference( mapDescSr );
      }
    }
    
    // finally, set the map description so it is in sync!
    mapDescription.getMapArea().setExtent( finalEnvelope );
    
    // reset to orginal color
    mapDescription.setTransparentColor(origTransColor);
    
    // return the image as a InputStream
    return new ByteArrayInputStream( mapImage.getImageData() );
  }
  
  /**
   * Gets the ImageDescription object used to describe the image to be 
   * returned as the overview image.
   * <p>
   * The description is created on first use and updated whenever the
   * width, height or image format of the web overview has changed.
   * @return the image description
   */
  public ImageDescription getImageDescription() 
  {
    WebOverview overview = agsMapRes.getWebContext().getWebOverview();
    int width = overview.getWidth(),
        height = overview.getHeight();
    String imageFormat = overview.getImageFormat();
        
    if ( null == imageDesc ) 
    {
      ImageType imageType = new ImageType();
      imageType.setImageFormat( AGSUtil.getImageFormat( imageFormat ) );
      imageType.setImageReturnType( EsriImageReturnType.esriImageReturnMimeData );
      
      ImageDisplay imageDisplay = new ImageDisplay();      
      imageDisplay.setImageWidth( width );
      imageDisplay.setImageHeight( height ); 
      imageDisplay.setImageDPI( overview.getDpi() );
      
      imageDesc = new ImageDescription();
      imageDesc.setImageType( imageType );
      imageDesc.setImageDisplay( imageDisplay );      
      
      lastWidth = width;
      lastHeight = height;      
      lastImageFormat = imageFormat;      
    }
    else 
    {
      // nothing notifies this class of changes made through the web
      // overview, so compare the overview's state with the last one used
      // and update the image description if needed
      if ( lastWidth != width 
        || lastHeight != height
        || lastImageFormat != imageFormat )
      {
        ImageDisplay id = imageDesc.getImageDisplay();
        id.setImageWidth( width );
        id.setImageHeight( height );
        imageDesc.getImageType().setImageFormat( AGSUtil.getImageFormat( imageFormat ) );
        
        lastWidth = width;
        lastHeight = height;
        lastImageFormat = imageFormat;        
      }
    }
    
    return imageDesc;
  }
  
  /** 
   * {@inheritDoc}
   */
  public boolean isDisabled() { return disabled; }
  
  /**
   * {@inheritDoc}
   */
  public void setDisabled( boolean disabled ) 
  { 
    this.disabled = disabled; 
  }  
 
  /**
   * Gets the server information of the resource's map, retrieved when
   * this functionality was initialized.
   * @return the resource MapServerInfo object.
   */
  public MapServerInfo getMapServerInfo() { return serverInfo; }
    
  /**
   * Gets the default map description of the resource's map.
   * <p>
   * This method is a convenience method to get access to the MapServerInfo object's
   * default map description object.
   * @return the resource MapDescription object.
   */
  public MapDescription getMapDescription() { return serverInfo.getDefaultMapDescription(); }
  
  static Class loadClass(String class_name) {
		try { return Class.forName(class_name); }
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

  /**
   * First step of decoding a message string: a single character is
   * xor-ed with a fixed key; other strings are returned as they are.
   */
  private static char[] toChars( String s )
  {
    char[] chars = s.toCharArray();
    if ( chars.length != 1 )
    {
      return chars;
    }
    while ( chars.length == 0 )
    {
    }
    chars[ 0 ] ^= 0x68;
    return chars;
  }

  /**
   * Second step of decoding a message string: every character is xor-ed
   * with a key repeating every five characters.
   */
  private static String decode( char[] chars )
  {
    int i = 0;
    while (i < chars.length)
    {
      int key;
      switch ( i % 5 )
      {
        case 0: key = 3; break;
        case 1: key = 82; break;
        case 2: key = 1; break;
        case 3: key = 7; break;
        default: key = 104; break;
      }
      chars[ i ] ^= key;
      i++;
    }

    return new String( chars ).intern();
  }
}
