package com.esri.adf.web.ags.data;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.SimpleTocNodeContent;
import com.esri.adf.web.data.TocFunctionality;
import com.esri.adf.web.data.TocNode;
import com.esri.adf.web.data.TocNodeContent;
import com.esri.adf.web.data.WebSession;
import com.esri.adf.web.data.WebToc;
import com.esri.adf.web.util.WebUtil;
import com.esri.arcgisws.EsriImageReturnType;
import com.esri.arcgisws.ImageType;
import com.esri.arcgisws.MapLayerInfo;
import com.esri.arcgisws.MapServerLegendClass;
import com.esri.arcgisws.MapServerLegendGroup;
import com.esri.arcgisws.MapServerLegendInfo;
import com.esri.arcgisws.MapServerLegendPatch;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The AGSTocFunctionality class provides the implementation of the
 * TocFunctionality interface for an ArcGIS Server Map Service resource.
 * <p>
 * This class builds the web context TOC hierarchy from the layer infos of
 * the resource's map functionality.
 * <p>
 * <b>SWATCH SUPPORT</b>
 * <p>
 * Unless disabled, the legend swatches of each layer are requested from the
 * map server. Swatches of layers within the TOC's expand level are added at
 * TOC creation time; other layer nodes get a placeholder child instead. The
 * width/height/resolution of the swatch images can be changed with methods
 * of this object.
 * <p>
 * <b>CUSTOM TOC LAYER CONTENT</b> 
 * <p> 
 * A custom layer content class, which must extend AGSTocLayerContent, can be
 * set with setCustomLayerContentClassName(); it is then used instead of
 * AGSTocLayerContent for each layer node.
 * 
 * @see com.esri.adf.web.data.WebContext
 * @see AGSTocLayerContent
 *
 */
public class AGSTocFunctionality implements TocFunctionality
{
  static Class ownerClass;
  static Class layerContentInterface;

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
    decode( toChars( "" ) ),
    decode( toChars( "" ) ),
    decode( toChars( "" ) ),
    decode( toChars( "" ) ),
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
   * The GISResource containing the functionality.
   */
  private AGSMapResource mapResource = null;
      
  /**
   * The map functionality of the resource.
   */
  protected AGSMapFunctionality mFunc = null;      
  
  /**
   * The WebToc instance.
   */
  protected WebToc mToc = null;      
    
  /**
   * The width of the swatch.
   */
  private double patchWidth = 10;
  
  /**
   * The height of the swatch.
   */
  private double patchHeight = 10;
  
  /**
   * The resolution of the swatch in dpi.
   */
  private double patchResolution = 96;
  
  /**
   * The className of an AGSTocLayerContent-derived class 
   * that the AGSTocFunctionality class can use instead
   */
  protected String customLayerContentClassName;
  
  /**
   * An AGSTocLayerContent-derived class 
   * that the AGSTocFunctionality class can use instead
   */
  protected Class customLayerContentClass;
  
  /**
   * Show swatches when building the toc;
   * by default, swatches are shown
   */
  protected boolean showSwatches = true;
  
  /**
   * Constructs an AGSTocFunctionality instance.   
   */  
  public AGSTocFunctionality() {
  }
  
  /** 
   * {@inheritDoc}
   */
  public void initFunctionality( GISResource gisResource ) 
  { 
    if ( logger.isLoggable( Level.FINE) ) {
      logger.fine( messages[ 8 ] + gisResource + "" );
    }
    // cast to an AGSMapResource
    mapResource = ( AGSMapResource ) gisResource;
      
    // get WebToc from resource's webcontext
    mToc = mapResource.getWebContext().getWebToc();                

    // get the AGSMapFunctionality off the Resource
    mFunc = ( AGSMapFunctionality ) gisResource.getFunctionality( messages[ 7 ] );      
    
    // ok, must have a functionality
    if ( mToc == null || mFunc == null ) 
    {
      throw new NullPointerException( messages[ 9 ] );
    }
  }

  /** 
   * {@inheritDoc}
   */
  public void destroyFunctionality() { }

  /**
   * Gets the AGSMapFunctionality instance of the
   * Map Service resource for which this functionality is defined.
   * @return the AGSMapFunctionality instance 
   */
  public AGSMapFunctionality getMapFunctionality() 
  {
    return mFunc;
  }
  
  /**
   * Creates a TOC hierarchy based on the layerInfos of the
   * map functionality and adds the TOC nodes of the top-level
   * layers under the specified TocNode.
   * <p>
   * {@inheritDoc}
   */
  public void createTocHierarchy( TocNode root ) 
  {
    int flag = AGSMapResource.flag;
    if ( logger.isLoggable( Level.FINE ) ) {
      logger.fine( messages[ 11 ] + root + "" );
    }
    MapLayerInfo[] tocLayerInfos = mFunc.getLayerInfos();
    for(int i = 0; i < tocLayerInfos.length; i++) 
    {
      if ( tocLayerInfos[ i ].getParentLayerID() == -1 ) // top-level
      {
        AGSTocLayerContent content;
        
        // the content of the node is initialized with this functionality
        // and the layer description of the layer
        content = newLayerContent();
        content.initLayerContent( this, mFunc.getLayerDescription( tocLayerInfos[ i ].getLayerID() ) );
        addLayerNode( root.addChild( content ), tocLayerInfos[ i ], tocLayerInfos );
      }
      if ( flag != 0 ) break;
    }
  }

  /**
   * Adds the TOC node and creates all its children nodes.
   * @param addToNode the node to add to
   * @param layerInfo the layerInfo for the node to add
   * @param tocLayerInfos all the info objects
   */
  private void addLayerNode(TocNode addToNode, MapLayerInfo layerInfo, MapLayerInfo[] tocLayerInfos) 
  { 
    int flag = AGSMapResource.flag;
    if ( logger.isLoggable( Level.FINER ) ) {
      logger.finer( messages[ 5 ] + (layerInfo == null ? null : messages[ 2 ] + layerInfo.getLayerID() + messages[ 4 ] + layerInfo.getName() + "") );
    }      
    // the node is initially collapsed
    addToNode.setExpanded( false );
        
    // first we see if we are a group layer; we check
    // for subLayers and if so we ask, 
    // otherwise if not a group, get the legend info
    int[] subLayerIDs = layerInfo.getSubLayerIDs();

    // determine whether we are a group layer or not
    if ( ( subLayerIDs != null && subLayerIDs.length > 0  ) // non null layers must have non zero children 
      || messages[ 3 ].equals( layerInfo.getLayerType() ) ) 
    {      
      if(subLayerIDs == null) return;
      for(int i = 0; i < subLayerIDs.length; i++) 
      {
          // only add a child if its layerInfo is non-null; the map
          // functionality may not know every sub layer
          MapLayerInfo info;
          if ( ( info = mFunc.getLayerInfo( subLayerIDs[ i ] ) ) != null ) 
          {
            AGSTocLayerContent childContent = newLayerContent();
            childContent.initLayerContent( this, mFunc.getLayerDescription( subLayerIDs[ i ] ) ); 
            addLayerNode( addToNode.addChild( childContent ), info, tocLayerInfos );
          }
          if ( flag != 0 ) break;
        }
        return;
      } 
      else 
      {
        // if we're not showing swatches just return
        if ( !showSwatches ) return;
        
        boolean createChildren = true;
        // swatches are only created now if this node is within the toc's expand level
        int depth = mToc.getExpandLevel();
        // a negative expand level creates swatches on every level
        if ( depth >= 0 && depth < addToNode.getLevel() + 1) 
        {
          if ( logger.isLoggable( Level.FINER ) ) {
            logger.finer( messages[ 6 ] );
          }
          // we flag that this layer's symbols are going to be done 'on demand'
          ((AGSTocLayerContent)addToNode.getContent()).setSymbolsGenerated(false);
          // placeholder to find if need to populate node
          addToNode.addChild( placeHolderNodeContent );
          if ( flag == 0 )
          {
            createChildren = false;
          }
        } 
        
        if ( createChildren ) 
        {
          if ( logger.isLoggable( Level.FINER ) ) {
            logger.finer( messages[ 1 ] );
          }
          // we flag that this layer's symbols are going to be done 'all at once'
          ((AGSTocLayerContent)addToNode.getContent()).setSymbolsGenerated(true);
          addPatches(addToNode, layerInfo.getLayerID());
          return;
        }
      }
  }
  
  /**
   * Adds the patches to the node.
   * <P>
   * For each legend group of the layer, a node with the group's heading
   * (if any) and a node for each legend class are added.
   * <P>
   * {@inheritDoc}
   */
  public void addPatches( TocNode node, int layerID ) {      
    int flag = AGSMapResource.flag;
    if ( logger.isLoggable( Level.FINER ) ) {
      logger.finer( messages[ 10 ] + layerID + "" );
    }
    MapServerLegendInfo info = findLegendInfo( layerID );
    if(info == null) return;
    MapServerLegendGroup[] groups = info.getLegendGroups();

    if ( ( null == groups ) || ( groups.length <= 0 ) ) return;
      // iterate through groups
    WebSession session = mapResource.getWebContext().getWebSession();
    for(int i = 0; i < groups.length; i++ ) 
    {
      String groupName = groups[ i ].getHeading();
      if ( ( groupName != null ) && !"".equals( groupName ) ) 
      {
        SimpleTocNodeContent content = new SimpleTocNodeContent();
        content.setText( groupName );
        node.addChild( content );
      }
      
      MapServerLegendClass[] classes = groups[ i ].getLegendClasses();
      if ( ( null == classes ) || ( classes.length <= 0 ) ) continue;
      
      // now iterate through classes within group and create nodes
      for(int j = 0; j < classes.length; j++ ) 
      {
        SimpleTocNodeContent content = new SimpleTocNodeContent();
        content.setText( classes[ j ].getLabel() );
        // mime data is taken from the symbol image of the class and
        // served through a mime url; otherwise the image url is used
        content.setImageUrl( mToc.isUseMIMEData() 
          ? WebUtil.getMimeURL( WebUtil.getMimeId( content ), classes[ j ].getSymbolImage().getImageData(), session ) 
          : classes[ j ].getSymbolImage().getImageURL() 
        );
        // add the child onto the parent
        node.addChild( content );                
        if ( flag != 0 ) break;
      }
      if ( flag != 0 ) return;
    }
  }
    
  /**
   * Returns the Resource to which this Functionality instance applies.
   * @return the GISResource for this functionality
   */
  public GISResource getResource() { return mapResource; }

  /**
   * Sets the width of the swatch image requested when swatches
   * are drawn at TOC creation.
   * <p>
   * By default, the value is set to 10.
   * @param width the preferred width of the swatch image
   */ 
  public void setPatchWidth( double width ) {
    patchWidth = width;
  }

  /**
   * Sets the height of the swatch image requested when swatches
   * are drawn at TOC creation.
   * <p>
   * By default, the value is set to 10.
   * @param height the preferred height of the swatch image requested
   */ 
  public void setPatchHeight( double height ) {
    patchHeight = height;
  }

  /**
   * Sets the patch image resolution dpi requested when swatches
   * are drawn at TOC creation.
   * <P>
   * By default, the value is set to 96
   * @param resolution the resolution of the swatch image requested
   */ 
  public void setPatchResolution( double resolution ) {
    patchResolution = resolution;
  }

  /**
   * Gets the width of the swatch image requested when swatches
   * are drawn at TOC creation.
   * @return the preferred width of the swatch image
   */ 
  public double getPatchWidth() {
    return patchWidth;
  }

  /**
   * Gets the height of the swatch image requested when swatches
   * are drawn at TOC creation.
   * @return the preferred height of the swatch image requested
   */ 
  public double getPatchHeight() {
    return patchHeight;
  }
  
  /**
   * Gets the patch image resolution dpi requested when swatches
   * are drawn at TOC creation.
   * @return the resolution of the swatch image requested
   */ 
  public double getPatchResolution() {
    return patchResolution;
  }
  
  /**
   * Finds the map server legend info for a particular layer id.
   * @param layerId the layer's id on the server
   * @return the first MapServerLegendInfo object corresponding to the layer
   */
  private MapServerLegendInfo findLegendInfo(int layerId)
  {
    int[] toBeFetched = { layerId };
    
    try 
    {
      MapServerLegendInfo[] legendInfos = mapResource.getMapServer().getLegendInfo( 
        mapResource.getMapName(), 
        toBeFetched,
        buildLegendPatch(), 
        buildImageType()
      );
      if ( ( legendInfos != null ) && ( legendInfos.length > 0 ) )
      {
        return legendInfos[ 0 ];
      }
    }
    catch(RemoteException e) 
    {
      throw new ADFAGSException( messages[ 12 ] + layerId + "", e );
    }
        
    return null;
  }
  
  /**
   * Constructs a MapServerLegendPatch from the patch settings.
   * @return a MapServerLegendPatch instance, or null if the width or
   * height is -1
   */
  private MapServerLegendPatch buildLegendPatch()
  {  
    MapServerLegendPatch patch = null;
    // -1 means the server's default values are used
    if ( !(  patchHeight == -1 || patchWidth == -1 ) )
    {
      patch = new MapServerLegendPatch();
      patch.setWidth( this.patchWidth );
      patch.setHeight( this.patchHeight );
      patch.setImageDPI( this.patchResolution );
    }
    return patch;
  }
  
  /**
   * Constructs an ImageType from the toc settings.
   * @return the ImageType instance
   */
  private ImageType buildImageType()
  {
    ImageType image = new ImageType();
    // sets the image format to whatever is set for the toc
    image.setImageFormat( AGSUtil.getImageFormat( mToc.getImageFormat() )  );
    // set return type - mime data if the toc uses it, else urls
    if( mToc.isUseMIMEData() ) {
      image.setImageReturnType(EsriImageReturnType.esriImageReturnMimeData);
      if ( AGSMapResource.flag == 0 ) {
        return image;
      }
    }
    image.setImageReturnType( EsriImageReturnType.esriImageReturnURL );
    
    return image;
  }
  
  /**
   * Creates a new AGSTocLayerContent or 
   * custom content (if defined) for a TOC node.
   * @return the newly constructed AGSTocLayerContent
   */
  private AGSTocLayerContent newLayerContent()
  {
    AGSTocLayerContent newContent = null;
    
    if ( this.customLayerContentClass == null )
    {
      // if we dont have a custom class set just make it a new default
      newContent = new AGSTocLayerContent();
    }
    else
    {
      try
      {
        // instantiate it
        newContent = (AGSTocLayerContent) customLayerContentClass.newInstance();
      }
      catch( Exception e )
      {
        IllegalArgumentException iae = new IllegalArgumentException( messages[ 0 ] + this.customLayerContentClassName );
        iae.initCause( e );
        throw iae;
      }
    }
    
    return newContent;
  }
  
  /**
   * Gets the fully qualified name of the class used for making the layer
   * content of the TocNodes instead of AGSTocLayerContent.
   * @return The fully qualified LayerContent class name
   */
  public String getCustomLayerContentClassName() 
  {
    return this.customLayerContentClassName;
  }

  /**
   * Sets the name of a class used for making the layer content of the
   * TocNodes instead of AGSTocLayerContent.
   * <p>
   * <i>The class name must be fully qualified and there must be a no-args
   * constructor</i>
   * @param layerContentClassName The fully qualified LayerContent class name
   */
  public void setCustomLayerContentClassName( String layerContentClassName ) 
  {
    // try to resolve the class name
    Class layerContentClass = null;
    try 
    {
      layerContentClass = Class.forName( layerContentClassName );
    }
    catch( Exception e )
    {
      IllegalArgumentException iae = new IllegalArgumentException( messages[ 14 ] + layerContentClassName );
      iae.initCause( e );
      throw iae;
    }
    
    if ( !( layerContentInterface == null
        ? ( layerContentInterface = loadClass( messages[ 15 ] ) )
        : layerContentInterface ).isAssignableFrom( layerContentClass ) )
    {
      throw new IllegalArgumentException( messages[ 16 ] + layerContentClassName + messages[ 13 ] );
    }
    
    this.customLayerContentClassName = layerContentClassName;
    this.customLayerContentClass = layerContentClass;
  }
  
  /**
   * Should we show the swatches for the various nodes?
   *
   * @return true by default; if showSwatches is false, then no
   * swatches are ever shown, at all levels
   */
  public boolean isShowSwatches() {
    return showSwatches;
  }

  /**
   * Sets whether swatches are shown for the leaf nodes; by default
   * they are.
   * @param showSwatches - sets whether we show swatches when creating
   * the toc.
   */
  public void setShowSwatches(boolean showSwatches) {
    this.showSwatches = showSwatches;
  }

  /**
   * A placeholder node whose content is not the AGSTocLayerContent. It is
   * used to flag the given node that it needs its swatches populated on demand.
   */
  protected static final TocNodeContent placeHolderNodeContent = new SimpleTocNodeContent();
  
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
    chars[ 0 ] ^= 0x7f;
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
        case 0: key = 94; break;
        case 1: key = 15; break;
        case 2: key = 66; break;
        case 3: key = 5; break;
        default: key = 127; break;
      }
      chars[ i ] ^= key;
      i++;
    }

    return new String( chars ).intern();
  }

}
