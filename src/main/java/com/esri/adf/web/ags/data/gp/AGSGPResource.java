package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.data.AGSMapResource;
import com.esri.adf.web.ags.data.AGSUser;
import com.esri.adf.web.ags.util.AGSUtil;
import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.util.Cryptographer;
import com.esri.arcgisws.GPServerBindingStub;
import com.esri.arcgisws.GPServerPort;
import com.esri.arcgisws.MapDescription;
import com.esri.arcgisws.MapServerInfo;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The AGSGPResource provides base functionality for communicating with ArcGIS Server.
 *
 */
public class AGSGPResource extends GISResource
{
  /////////////////////////////// ATTRIBUTES ////////////////////////////////////////


  private static final Logger logger; // the logger

  protected String endPointURL=null; // service URL of GP service
  protected String generatedAlias=null; // the generated alias
  protected GPServerBindingStub gpServer=null; // the gp server
  protected AGSMapResource resultMapResource=null; // the associated map resource
  protected MapServerInfo resultMapServerInfo=null; // the MapServerInfo of that result map
  protected MapDescription resultMapDescription=null; // mapDescription with trans color
  protected AGSUser user=null; // user

  // encoded message and URL texts, decoded once when the class is loaded
  private static String[] strings={decode(prepare("")),decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),decode(prepare("")),
    decode(prepare("")),
    decode(prepare(""))};

  static {
    logger=Logger.getLogger(decode(prepare("")));
  }

   //////////////////////////////// CONSTRUCTORS ////////////////////////////////////


  /**
   * Construct an AGSGPResource.
   */
  public AGSGPResource()
  {
  }

  /**
   * Constructs an AGSGPResource with an endpoint URL.
   * @param aURL the end point of an ArcGIS GP server to connect to
   */
  public AGSGPResource(String aURL)
  {
    endPointURL=aURL;
  }

  /////////////////////////// PROTECTED METHODS /////////////////////////////////////

  /**
   * Create the GP service referenced to by the endPointURL.
   */
  protected void createGPServer()
  {
    try {
     // create Geoprocessing gp server proxy
      gpServer=new GPServerBindingStub(new URL(endPointURL),null);

     // setting username/password credentials if exists
      String username=null;
      String password=null;
      if(user!=null){
        if((username=user.getUserName())!=null && (password=user.getPassword())!=null){
          gpServer.setUsername(username);
          if(user.isPasswordEncrypted())
            try{
              password=(new Cryptographer()).decrypt(password);
            }catch(Exception e){
              throw new ADFAGSException(strings[13],e);
            }
          gpServer.setPassword(password);
        } // end if
      } // end if
    } // end try
    catch(Exception e){
      throw new ADFAGSException(strings[14]+endPointURL,e);
    }
  } // end createGPServer


  /**
   * Determines the result map service and instantiates its corresponding AGSMapResource.
   */
  protected void createResultMapResource()
  {
   if(resultMapResource!=null) return;

   try{
     String resultSrvName=gpServer.getResultMapServerName();
     logger.fine(strings[7]+resultSrvName);
     if(resultSrvName!=null && resultSrvName.length()>0){
       int mapsIdx=endPointURL.toLowerCase().indexOf(strings[1]);
       if(mapsIdx==-1){
         logger.warning(strings[3]+resultSrvName+strings[5]+endPointURL+"");
         return;
       }
       String mapServerName=endPointURL.substring(0,mapsIdx+strings[1].length())
         +""+resultSrvName+strings[4];
       logger.fine(strings[6]+mapServerName);
       resultMapResource=new AGSMapResource(mapServerName);
       if(logger.isLoggable(Level.FINE))
         logger.fine(strings[0]+resultMapResource);
     } // end if
   } // end try
   catch(Exception e){
     // don't cause failure nor stop Task resource creation if result map unavailable
     resultMapResource=null;
     logger.log(Level.WARNING,strings[2]+endPointURL,e);
   } // end catch
 } // end createResultMapResource

  /////////////////////////// PUBLIC METHODS ////////////////////////////////////////


  /**
   * In addition to the <code>init</code> method of GISResource, this method generates an alias
   * for this GP resource, creates the GPServer, creates and initializes the resultMapResource,
   * and initializes the resultMapServerInfo and DefaultMapDescription instance variables.
   * @param aWebContext the container environment context
   */
  public void init(final WebContext aWebContext)
  {
    logger.fine(strings[8]+endPointURL);
    try{
      generatedAlias=endPointURL;
      createGPServer();
      logger.fine(strings[12]);
    } // end try
    catch(Exception e){
      if(e instanceof ADFAGSException) throw (ADFAGSException) e;
      throw new ADFAGSException(strings[10]+getAlias(),e);
    } // end catch

   // use underlying result map service default settings
    createResultMapResource();
    if(resultMapResource!=null){
      if(logger.isLoggable(Level.FINE))
        logger.fine(strings[9]+resultMapResource);
      resultMapResource.init(aWebContext);
      try{
        resultMapServerInfo=resultMapResource.getMapServer().getServerInfo(resultMapResource.getMapName());
        resultMapDescription=resultMapServerInfo.getDefaultMapDescription();
        resultMapDescription.setTransparentColor(resultMapServerInfo.getBackgroundColor());

       // set spatial reference if multiple spatial references supported
        WebSpatialReference wsr=aWebContext.isSupportMultipleSRs()?aWebContext.getSpatialReference():null;
        if(wsr!=null && !wsr.equals(resultMapResource.getDefaultSpatialReference()))
          resultMapDescription.setSpatialReference(AGSUtil.toAGSSpatialReference(wsr));
      } // end try
      catch(Exception e){
        AGSMapResource failedMapResource=resultMapResource;
        resultMapResource=null;
        resultMapServerInfo=null;
        resultMapDescription=null;
        if(e instanceof ADFAGSException) throw (ADFAGSException) e;
        throw new ADFAGSException(strings[11]+failedMapResource.getAlias(),e);
      } // end catch
    } // end if
    super.init(aWebContext);
  } // end init

  /**
   * Overrides <code>activate</code> of GISResource to lazily activate associated resultmap resource.
   */
  public void activate()
  {
    super.activate();
    if(resultMapResource!=null) resultMapResource.activate();
  }

  /**
   * Overrides <code>destroy</code> of GISResource to destroy associated resultmap resource.
   */
  public void destroy()
  {
    if(resultMapResource!=null) resultMapResource.destroy();
    super.destroy();
  }

  /**
   * Overrides <code>passivate</code> of GISResource to lazily passivate associated resultmap resource.
   */
  public void passivate()
  {
    if(resultMapResource!=null) resultMapResource.passivate();
    super.passivate();
  }

 /////////////////////////// PUBLIC GETTERS ////////////////////////////////////////


  public GPServerPort getGPServer(){ return gpServer; }
  public String getEndPointURL(){ return endPointURL; }
  public void setEndPointURL(String aEndPointURL){ endPointURL=aEndPointURL; }

  /**
   * Gets the associated result AGSMapResource object.
   * @return The associated result AGSMapResource object.
   */
  public AGSMapResource getResultMapResource(){ return resultMapResource; }

  /**
   * Sets the associated result AGSMapResource object.
   * @param aMapResource the new associated result map resource object.
   */
  public void setResultMapResource(AGSMapResource aMapResource){ resultMapResource=aMapResource; }

  public void setUser(AGSUser aUser){ user=aUser; }
  public AGSUser getUser(){ return user; }

  /////////////////////////// PRIVATE HELPERS ////////////////////////////////////////

  static Class loadClass(String className)
  {
    try{
      return Class.forName(className);
    }
    catch(ClassNotFoundException e){
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // first decoding step: single-character texts get their only character masked
  private static char[] prepare(String encoded)
  {
    char[] chars=encoded.toCharArray();
    int length;
    do{
      length=chars.length;
      if(length!=1) return chars;
    }while(length==0);
    chars[0]^=0xe;
    return chars;
  }

  // second decoding step: every character is masked with a repeating five-value key
  private static String decode(char[] chars)
  {
    int i=0;
    while (i<chars.length){
      int mask;
      switch(i%5){
        case 0: mask=64; break;
        case 1: mask=87; break;
        case 2: mask=53; break;
        case 3: mask=40; break;
        default: mask=14; break;
      }
      chars[i]=(char) (chars[i]^mask);
      i++;
    }
    return new String(chars).intern();
  }

//////////////////////////////////////////

} // end AGSGPResource
