package com.esri.adf.web.ags.data;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.CandidateTileInfo;
import com.esri.adf.web.data.ContainingTile;
import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.TileFunctionality;
import com.esri.adf.web.data.WebLodInfo;
import com.esri.adf.web.data.WebMap;
import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.data.geometry.WebPoint;
import com.esri.adf.web.util.Cryptographer;
import com.esri.adf.web.util.WebUtil;
import com.esri.arcgisws.EnvelopeN;
import com.esri.arcgisws.LODInfo;
import com.esri.arcgisws.MapServerPort;
import com.esri.arcgisws.PointN;
import com.esri.arcgisws.TileCacheInfo;

import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AGSTileFunctionality implements TileFunctionality{
    private static final Logger logger;
    
    protected AGSMapResource agsMapRes = null;
    protected AGSMapFunctionality mfunc = null;
    protected WebMap wmap = null;
    
    protected boolean tilingAvailable = false;
    protected WebLodInfo currLodInfo = null;
    protected ContainingTile currOriginContainingTile = null;
    protected ArrayList lodInfos = new ArrayList();
    
    protected WebPoint origin = null;
    protected String baseUrl = null;
    protected String tileImageFormat = null;  
    
    

  // Cached tiling information
  protected TileCacheInfo tci = null;

  protected int tileWidth = 0;

  protected int tileHeight = 0;
  
  /**
   * Whether tiles are requested through the virtual cache directory.
   */
  protected boolean useVirtualCacheDirectory = true;  
  
  static Class cachedClass;
  private static String[] strings = {
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars("")), 
    decodeString(decodeChars(""))
  };

  static {
    logger = Logger.getLogger(decodeString(decodeChars("")));
  }

  public void initFunctionality(GISResource resource) 
  {
    if (logger.isLoggable(Level.FINE)) {
      logger.fine(strings[16] + resource + "");
    }
    
    this.agsMapRes  = (AGSMapResource)resource;
    this.wmap = this.agsMapRes.getWebContext().getWebMap();
    this.mfunc = (AGSMapFunctionality) this.agsMapRes.getFunctionality(strings[19]); 

    String mapName = this.agsMapRes.getMapName();
    
    this.currOriginContainingTile = null;
    this.lodInfos.clear();

    MapServerPort mapServer = agsMapRes.getMapServer();

    try {
      this.tilingAvailable = mapServer.hasSingleFusedMapCache(mapName);
      
      logger.fine(strings[24] + tilingAvailable);
      
      if(tilingAvailable) {
        try {
          tileImageFormat = mapServer.getTileImageInfo(mapName).getCacheTileFormat();

          if (strings[26].equalsIgnoreCase(tileImageFormat)) {
            tileImageFormat = strings[25];
          }
          else {
            tileImageFormat = strings[4];
          }
          logger.fine(strings[29] + tileImageFormat);
        }
        catch (Exception e) {
          tileImageFormat = null; // Use the defaults
        }

        // Get the appropriate base map URL
        String fullRelativePath = null;
        try {
          fullRelativePath = mapServer.getVirtualCacheDirectory(mapName, -1);
        }
        catch (Exception e) {
          // no virtual cache directory
          ;
        }
        
        String wmapId = strings[27] + this.hashCode() + mapName;
        
        // A local map resource must resolve the cache directory, otherwise
        // tiling is disabled for it. Other map resources may fall back to
        // resolving tiles through the map server.
        if(this.agsMapRes instanceof AGSLocalMapResource) {
          boolean resolved = this.prepareCachedTiling(fullRelativePath, tileImageFormat, wmapId);
          if(!resolved) {
            return;
          }
        }
        else if(this.agsMapRes instanceof AGSMapResource) {
          this.resolveTileUrl(fullRelativePath, tileImageFormat, wmapId);
        }
        
        logger.fine(strings[23] + baseUrl);

        if(tci == null) {
          tci = mapServer.getTileCacheInfo(mapName);
        }
        
        logger.fine(strings[28]);

        tileWidth = tci.getTileCols();
        tileHeight = tci.getTileRows();

        logger.fine(strings[22] + tileWidth + strings[20] +
           tileHeight);

        // Retrieve the tile origin and create a WebPoint representation
        PointN tileOrigin = (PointN) tci.getTileOrigin();

        origin = new WebPoint(tileOrigin.getX(), tileOrigin.getY(), this.agsMapRes.getDefaultSpatialReference());

        if (logger.isLoggable(Level.FINE)) {
          logger.fine(strings[17] + origin);
        }

        // Get the lods supported by the cached data
        WebExtent fullExtent = this.mfunc.getFullExtent();
        
        // Extract the upper left and lower right corners from the full extent
        WebPoint upperLeft = new WebPoint(fullExtent.getMinX(), fullExtent.getMaxY()
           , this.agsMapRes.getDefaultSpatialReference());
        WebPoint lowerRight = new WebPoint(fullExtent.getMaxX(), fullExtent.getMinY()
           , this.agsMapRes.getDefaultSpatialReference());

        LODInfo[] lodArray = tci.getLODInfos();

        for(int i=0; i<lodArray.length; i++) {
          double res = lodArray[i].getResolution();    
          WebLodInfo wlod = new WebLodInfo(lodArray[i].getLevelID()
                                    , lodArray[i].getScale()
                                    , lodArray[i].getResolution());
          int[] coord = com.esri.adf.web.util.TileUtils.getContainingTileCoords(upperLeft, this.origin
                                                                                     , this.tileWidth, this.tileHeight, res);
          wlod.setStartTileRow(coord[0]);
          wlod.setStartTileColumn(coord[1]);

          coord = com.esri.adf.web.util.TileUtils.getContainingTileCoords(lowerRight, this.origin
                                                                                  , this.tileWidth, this.tileHeight, res);
          wlod.setEndTileRow(coord[0]);
          wlod.setEndTileColumn(coord[1]);

          wlod.setLevelExtent(fullExtent);                                        
          lodInfos.add(wlod);
        }

        logger.fine(strings[18] + lodArray.length);
      }
    } 
    catch (Exception e) {
      throw new ADFAGSException(strings[21], e); 
    } 
  }

  public void destroyFunctionality()
  {
  }  
  
  
  /**
   * Snaps the current map extent to the closest LOD, centered on the current
   * extent, and computes the tile containing its upper left corner.
   */  
  public void computeCurrentOriginContainingTile() 
  {
    logger.fine(strings[43]);
    
    this.currLodInfo = com.esri.adf.web.util.TileUtils.getClosestLodInfo(this.mfunc.getCurrentExtent(), this, wmap);
    
    EnvelopeN newMapExtent = this.adjustCurrentMapExtent();
      
    ContainingTile tile = com.esri.adf.web.util.TileUtils.getContainingTile(new WebPoint(newMapExtent.getXMin()
                                                               , newMapExtent.getYMax()
                                                               , this.agsMapRes.getDefaultSpatialReference())
                                                               , this);
    
    this.currOriginContainingTile = tile;
    
    // Update the map scale related properties
    this.mfunc.computeCurrentMapScale();

    this.wmap.setCurrentExtent((WebExtent)AGSUtil.fromAGSGeometry(newMapExtent));
  }

  
    /**
     * Selects the LOD whose scale matches the candidate's and updates the
     * containing tile and the map scale accordingly.
     */
    public void applyCandidateTileInfo(CandidateTileInfo candInfo)
    {
      if(candInfo == null) {
        return;
      }
      
      this.currLodInfo = null;
      this.currOriginContainingTile = null;
      
      WebLodInfo selLodInfo = null;
      double candScale = candInfo.getLod().getScale();
      
      // Find the LOD with the candidate's scale
      for(Iterator lodIter = this.lodInfos.iterator();lodIter.hasNext();) {
        selLodInfo = (WebLodInfo)lodIter.next();
        
        if(candScale == selLodInfo.getScale()) {
          this.currLodInfo = selLodInfo;
          break;
        }
      }
    
      if(this.currLodInfo != null) {
        EnvelopeN extent = this.mfunc.getCurrentAGSExtent();
        ContainingTile tile = com.esri.adf.web.util.TileUtils.getContainingTile(new WebPoint(extent.getXMin()
                                                               , extent.getYMax()
                                                               , this.agsMapRes.getDefaultSpatialReference())
                                                               , this);
    
        this.currOriginContainingTile = tile;

        // Update the current map scale
        this.mfunc.mapScale = this.currLodInfo.getScale();
        this.wmap.setMapScale(this.currLodInfo.getScale());
      }
      
    }  

  
  protected EnvelopeN adjustCurrentMapExtent() {
  
    EnvelopeN extent = this.mfunc.getCurrentAGSExtent();

    if(this.currLodInfo == null) {// No LOD selected, keep the extent
      return extent;
    }
    
    // Retrieve the closest LOD resolution
    double resFactor = this.currLodInfo.getResolution();
    
    // Calculate the central point of the current out map
    double xCentral = (extent.getXMin() + extent.getXMax())/2; 
    double yCentral = (extent.getYMin() + extent.getYMax())/2; 
    
    double halfWidth = this.wmap.getWidth()/2.0;
    double halfHeight = this.wmap.getHeight()/2.0;
    
    // Recalculate the map extent so that - the central point of the out map
    // is maintained - the extent aligns with the tile grid
    extent.setXMin(xCentral-(halfWidth*resFactor));
    extent.setYMin(yCentral-(halfHeight*resFactor));
    extent.setXMax(xCentral+(halfWidth*resFactor));
    extent.setYMax(yCentral+(halfHeight*resFactor));
    
    return extent;
  }

  
    public void zoomToLevel(int level)
    {
      logger.fine(strings[15] + level + "");
      
      int numLods = (this.lodInfos == null) ? 0 : this.lodInfos.size();
      if(numLods <=0) {
        return;
      }
      
      WebLodInfo sel = null;
      for(Iterator lodIter = this.lodInfos.iterator();lodIter.hasNext();) {
        sel = (WebLodInfo)lodIter.next();
        
        if(level == sel.getLevelId()) {
          break;
        }
        sel = null;
      }
      
      if(sel == null) {
        return;
      }
      
      this.currLodInfo = sel;

      // Calculate the half dimensions of the out map (i.e. width and height either side of the central point)
      // Account for resolution
      double halfWidth = (this.wmap.getWidth()*this.currLodInfo.getResolution())/2;
      double halfHeight = (this.wmap.getHeight()*this.currLodInfo.getResolution())/2;

      EnvelopeN extent = this.mfunc.getCurrentAGSExtent();

      // Calculate the central point of the current out map
      double xCentral = (extent.getXMin() + extent.getXMax())/2; 
      double yCentral = (extent.getYMin() + extent.getYMax())/2; 

      // Recalculate the map extent so that - the central point of the out map
      // is maintained - the extent aligns with the tile grid
      extent.setXMin(xCentral-halfWidth);
      extent.setXMax(xCentral+halfWidth);
      extent.setYMin(yCentral-halfHeight);
      extent.setYMax(yCentral+halfHeight);

      // Update the map based on the new extent
      this.wmap.setCurrentExtent((WebExtent)AGSUtil.fromAGSGeometry(extent));
  
      // Determine the upper left origin coordinate of the containing tile
      ContainingTile tile = com.esri.adf.web.util.TileUtils.getContainingTile(new WebPoint(extent.getXMin()
                                                               , extent.getYMax()
                                                               , this.agsMapRes.getDefaultSpatialReference())
                                                               , this);
      
      this.currOriginContainingTile = tile;
    }  
  
  
  
  public GISResource getResource()
  {
     return this.agsMapRes;
  }

  public boolean isTilingAvailable()
  {
    return this.tilingAvailable;
  }
  
  public ContainingTile getCurrentOriginContainingTile()
  {
    return this.currOriginContainingTile;
  }

  public List getLodInfos()
  {
    return this.lodInfos;
  }

  public WebLodInfo getCurrentLodInfo()
  {
    return this.currLodInfo;
  }

  public WebPoint getOrigin()
  {
    return this.origin;
  }
 
  public String getBaseUrl()
  {
    return this.baseUrl;
  }

  public int getTileWidth()
  {
    return this.tileWidth;
  }

  public int getTileHeight()
  {
    return this.tileHeight;
  }
  
  
  
   /**
   * Sets whether tiles are requested through the virtual cache directory.
   * The default is true.
   *
   * @param useVirtualCacheDirectory
   */
  public void setUseVirtualCacheDirectory(boolean useVirtualCacheDirectory) {
    this.useVirtualCacheDirectory = useVirtualCacheDirectory;
  }
  
  
  
  /**
   * @return whether tiles are requested through the virtual cache directory.
   */
  public boolean isUseVirtualCacheDirectory() {
    return useVirtualCacheDirectory;
  }
  
  
  /**
   * Retrieve the tile image format of the cached data, or null if it could not be determined.
   */
  public String getTileImageFormat() {
    return this.tileImageFormat;
  }
  
    
  // If the useVirtual flag has been set, then before sending directly to the physical location
  // make sure the relative URL is valid
  //
  // For standard AGS map resources, if a virtual directory cannot be resolved, 
  // then resolve the tiles through the map server
  private void resolveTileUrl(String relativeCacheUrl, String format, String wmapId) throws Exception {
      if (logger.isLoggable(Level.FINE)) {
          logger.fine(strings[31]);
      }
    
      String imgformat = (format == null) ? strings[4] : format;
        
      int[] lodCoords = this.getFirstLodTileCoords();

      if(relativeCacheUrl == null) { 
          // no virtual cache directory, resolve the tiles through the map server
          if (logger.isLoggable(Level.FINE)) {
              logger.fine(strings[33]);
          }
          this.resolveServerTileUrl(wmapId, lodCoords);
          return;
      }
    
      String imgUrl = relativeCacheUrl + com.esri.adf.web.util.TileUtils.getMapTilePath(lodCoords[0]
                                                                                 , lodCoords[1]
                                                                                 , lodCoords[2],
                                                                                  imgformat);
                      
      if (isTileReachable(imgUrl)) { 
         if(isTileNotFound(imgUrl)) { 
             if (logger.isLoggable(Level.FINE)) {
                 logger.fine(strings[36] + imgUrl + "");
             }
             //reset the useVirtualCacheDirectory flag
             this.setUseVirtualCacheDirectory(false);
             
             // Build the parts of the tile URL: base URL, user name, encrypted password and a marker
             ArrayList derivedURLParts = new ArrayList(4);
             derivedURLParts.add(relativeCacheUrl);
             String password = null;
             if(agsMapRes.getUser() != null) {
                 derivedURLParts.add(agsMapRes.getUser().getUserName());
                 try {
                     if(agsMapRes.getUser().isPasswordEncrypted()) {              
                         derivedURLParts.add(agsMapRes.getUser().getPassword());
                         
                     }
                     else { 
                         //encrypt the user password before using it
                         password = new Cryptographer().encrypt(agsMapRes.getUser().getPassword());
                         derivedURLParts.add(password);
                     }
                 }   
                 catch (Exception e) {
                     throw new Exception(strings[14] + e.getMessage());
                 }
             }
             else { 
                 //add null values for username and password
                 derivedURLParts.add(null);
                 derivedURLParts.add(null);
                 logger.severe(strings[11]);
             }
             derivedURLParts.add(strings[35]);
             this.baseUrl = WebUtil.getTileURL(wmapId, derivedURLParts, agsMapRes.getWebContext().getWebSession() , format);
         }
         else {
            if (this.isUseVirtualCacheDirectory()) {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(strings[34] + imgUrl + "");
                }

                // Use the virtual cache directory as the base URL
                this.baseUrl = relativeCacheUrl;

                return;
            }

            if (logger.isLoggable(Level.FINE)) {
                logger.fine(strings[30] + imgUrl + "");
            }

            this.baseUrl = WebUtil.getTileURL(wmapId, relativeCacheUrl, agsMapRes.getWebContext().getWebSession() , format);
         }
      }
      else {
         if (logger.isLoggable(Level.FINE)) {
             logger.fine(strings[32]);
         }
         this.resolveServerTileUrl(wmapId, lodCoords);
      }
  }
  
  
  private void resolveServerTileUrl(String wmapId, int[] lodCoords) throws Exception {
      if (logger.isLoggable(Level.FINE)) {
          logger.fine(strings[6]);
      }
      
      // Build the tile URL from the map server's endpoint
      this.baseUrl = this.agsMapRes.getEndPointURL() + strings[9] +
                    (this.tileImageFormat == null ? strings[4] : this.tileImageFormat) +
                    strings[8] + this.agsMapRes.getMapName();

      String imgUrl = this.baseUrl + strings[10] +
                                                  lodCoords[0] + strings[3] + lodCoords[1] + strings[5] + lodCoords[2];
                   
      if (isTileReachable(imgUrl)) {
         if(isTileNotFound(imgUrl)) {
             if (logger.isLoggable(Level.FINE)) {
                 logger.fine(strings[13] + imgUrl + "");
             }
             // Build the parts of the tile URL: base URL, user name, encrypted password and a marker
             ArrayList derivedURLParts = new ArrayList(4);
             derivedURLParts.add(this.baseUrl);
             if(this.agsMapRes.getUser() != null) {
                 derivedURLParts.add(this.agsMapRes.getUser().getUserName());              
                 try {
                     String password = null;
                     if(this.agsMapRes.getUser().isPasswordEncrypted()) {
                         password = this.agsMapRes.getUser().getPassword();
                     }
                     else {
                         Cryptographer crypUtil = new Cryptographer();
                         //we need to ensure that the password has been encrypted
                         password = crypUtil.encrypt(this.agsMapRes.getUser().getPassword());
                     }
                     derivedURLParts.add(password);
                 }   
                 catch(Exception e) {
                     throw new Exception(strings[14] + e.getMessage());
                 }
             }
             else { 
                 //add null values for username and password
                 derivedURLParts.add(null);
                 derivedURLParts.add(null);
                 logger.severe(strings[11]);
             } 
             derivedURLParts.add(strings[2]);
             this.baseUrl = WebUtil.getTileURL(wmapId, derivedURLParts, this.agsMapRes.getWebContext().getWebSession() , this.tileImageFormat);
         }
         else { 
             if (logger.isLoggable(Level.FINE)) {
                 logger.fine(strings[7] + imgUrl + "");
             }
         }
         //reset the useVirtualCacheDirectory flag
         this.setUseVirtualCacheDirectory(false);
      }  
      else {
         logger.warning(strings[12] + imgUrl + "");
      }
  }
  
  // Returns true if the base tile URL could be resolved from the cache directory;
  // otherwise disables tiling and returns false
  private boolean prepareCachedTiling(String relativeCacheUrl, String format, String wmapId) {
        
    if(logger.isLoggable(Level.FINE)) {
       logger.fine(strings[37]);
    }
    
    String imgformat = (format == null) ? strings[4] : format;
    
    if(relativeCacheUrl == null) {
        this.tilingAvailable = false;
        logger.warning(strings[39] + this.agsMapRes.getAlias() + strings[42]);
        return false;
    }
    
    // Determine LOD coordinates    
    String urlStr;
    try {
        int[] lodCoords = this.getFirstLodTileCoords();
        urlStr = relativeCacheUrl + com.esri.adf.web.util.TileUtils.getMapTilePath(lodCoords[0]
                                                                                 , lodCoords[1]
                                                                                  , lodCoords[2]
                                                                                  , imgformat);
    }
    catch(Exception e) {
        this.tilingAvailable = false;
        logger.warning(strings[40] + this.agsMapRes.getAlias() + strings[42]);
        return false;
    }
    if(isTileReachable(urlStr)) {
        if(isTileNotFound(urlStr)) {
            this.tilingAvailable = false;
            logger.severe(strings[41] + this.agsMapRes.getAlias() + strings[42]);
            return false;
        }
        else { 
            if (this.isUseVirtualCacheDirectory()) {
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine(strings[34] + urlStr + "");
                    }

                    // Use the virtual cache directory as the base URL
                    this.baseUrl = relativeCacheUrl;

                    return true;
                }
                // Otherwise calculate the base URL through the tile URL handler
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(strings[30] + urlStr + "");
                }

                this.baseUrl = WebUtil.getTileURL(wmapId, relativeCacheUrl, this.agsMapRes.getWebContext().getWebSession() , format);

                return true;
        }
    }
    else {
        this.tilingAvailable = false;
        logger.warning(strings[38] + this.agsMapRes.getAlias() + strings[42]);
        return false;
    }
  }
  
  private boolean isTileNotFound(String tile) {
      boolean notFound = false;
      if (tile == null) {
          return notFound;
      }
      try {
          URL url = new URL(tile);
          url.openStream().close();
      }
      catch(Exception e) {
          if (e.getMessage().indexOf(strings[0]) > -1) {
              notFound = true;
          }
          else { 
              logger.severe(e.getMessage());
          }
      }
      return notFound;
  }
    
  
  private boolean isTileReachable(String tile) {
      if (tile == null) {
          return false;
      }
      boolean reachable = true;
      try {
          URL url = new URL(tile);
          url.openStream().close();
      }
      catch(UnknownHostException h) {
            logger.severe(strings[1] + tile);
            reachable = false;
      }
      
      catch(Exception e) {
          if (e.getMessage().indexOf(strings[0]) == -1) {
              logger.severe(e.getMessage());
              reachable = false;              
          }
      }
      return reachable;
  }
  
    
  // Returns the first LOD's level id and the row and column of the tile
  // containing the lower left corner of the full extent
  private int[] getFirstLodTileCoords()  throws Exception {
    
        if(tci == null) {
            tci = this.agsMapRes.getMapServer().getTileCacheInfo(this.agsMapRes.getMapName());
        }
        
        PointN tileOrigin = (PointN) tci.getTileOrigin();
        
        LODInfo[] lodArray = tci.getLODInfos();
        
        if(lodArray != null && lodArray.length > 0) {            
            int[] lodCoords = com.esri.adf.web.util.TileUtils.getContainingTileCoords(new WebPoint(mfunc.getFullExtent().getMinX()
                                                                                      , mfunc.getFullExtent().getMinY())
                                                                              , new WebPoint(tileOrigin.getX(), tileOrigin.getY())
                                                                              , tci.getTileCols(), tci.getTileRows(), lodArray[0].getResolution());
            
            
            return new int[]{lodArray[0].getLevelID(), lodCoords[0], lodCoords[1]};
        }
        return null;
  }
  
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
        
  // First step of decoding the string table: single character strings get their character flipped
  private static char[] decodeChars(String original) {
    char[] encoded = original.toCharArray();
    if (encoded.length == 1) {
      encoded[0] ^= 0x14;
    }
    return encoded;
  }

  // Second step of decoding the string table: each character is xored with a repeating key
  private static String decodeString(char[] encoded) {
    for (int i = 0; i < encoded.length; i++) {
      while (true) {
        char ch = encoded[i];
        char out;
        switch (i % 5) {
        case 0:
          out = '0';
          break;
        case 1:
          out = 'V';
          break;
        case 2:
          out = '1';
          break;
        case 3:
          out = 'K';
          break;
        default:
          out = '\024';
        }
        encoded[i] = (char) (ch ^ out);
        break;
      }
    }
    return new String(encoded).intern();
  }
}
