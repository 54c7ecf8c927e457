package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.data.AGSLocalConnection;
import com.esri.adf.web.ags.data.AGSLocalMapResource;
import com.esri.adf.web.ags.data.AGSUser;
import com.esri.adf.web.data.WebContext;
import com.esri.arcgis.geoprocessing.GPServer;
import com.esri.arcgis.server.IServerContext;
import com.esri.arcgis.server.IServerObjectManager;
import com.esri.arcgis.server.ServerConnection;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The AGSLocalGPResource connects an ADF GP task to a GPServer server object of ArcGIS Server
 * through a local connection, delegating the connection handling to an AGSLocalConnection.
 */
public class AGSLocalGPResource extends AGSGPResource
{
  /////////////////////////////// ATTRIBUTES ////////////////////////////////////////


  private static final Logger localLogger; // the logger

  protected GPServer localGPServer=null; // local gp server
  protected AGSLocalConnection delegate=new AGSLocalConnection(); // instance of helper class for delegation

  // encoded message and property texts, decoded once when the class is loaded
  private static String[] strings={decode(prepare("")),decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),
    decode(prepare("")),decode(prepare("")),
    decode(prepare("")),decode(prepare("")),decode(prepare("")),
    decode(prepare("")),
    decode(prepare(""))};

  static {
    localLogger=Logger.getLogger(decode(prepare("")));
  }


  /////////////////////////////// CONSTRUCTORS ////////////////////////////////////////


  /**
   * Constructs an AGSLocalGPResource.
   */
  public AGSLocalGPResource()
  {
   delegate.setConfigTypeName(strings[0]); // from AGSLocalConnection
  }

  /**
   * Constructs an AGSLocalGPResource with set ArcObjectsResource properties.
   * @param hosts the hosts for this ArcObjects resource
   */
  public AGSLocalGPResource(String endpoint, List hosts, String serviceName, AGSUser user)
  {
    // call for AGSLocalConnection
   delegate=new AGSLocalConnection(endpoint,hosts,strings[0],serviceName,user);
  }


  /////////////////////////// PROTECTED METHODS /////////////////////////////////////


  /**
   * Overrides <code>createGPServer</code> method of GPResource to locally connect to ArcGIS Server
   * and accessing local ArcObjects pooled GPServer objects.
   * @throws ADFAGSException if an error occurs creating the GP server
   */
  protected void createGPServer()
  {
    if(endPointURL==null) endPointURL=strings[17];
    super.createGPServer();
    gpServer._setProperty(strings[18],strings[13]);
    gpServer._setProperty(strings[15],localGPServer);
    gpServer._setProperty(strings[14],strings[16]);
  } // end createGPServer


  /**
   * Overrides <code>createResultMapResource</code> method of GPResource to create the result map
   * of this GP as an AGSLocalMapResource on the same hosts. If the GP has no result map
   * or it can't be created, no result map will be associated to this local GP Resource.
   */
  protected void createResultMapResource()
  {
   if(resultMapResource!=null) return;

   try{
     String resultSrvName=gpServer.getResultMapServerName();
     localLogger.fine(strings[2]+resultSrvName);
     if(resultSrvName!=null && resultSrvName.length()>0){

      // instantiate result map resource associated to this GP using default instantiation of AGSLocalMapResource
       resultMapResource=new AGSLocalMapResource(resultSrvName,getHosts(),getClusterType(),getUser());
       if(localLogger.isLoggable(Level.FINE))
         localLogger.fine(strings[1]+resultMapResource);
     } // end if
   } // end try
   catch(Exception e){
     // don't cause failure nor stop Task resource creation if result map unavailable
     resultMapResource=null;
     localLogger.log(Level.WARNING,strings[3]+endPointURL,e);
   } // end catch
 } // end createResultMapResource


  /////////////////////////// PUBLIC METHODS ////////////////////////////////////////


 /**
  * Establishes initial connectivity to the specified ArcObjects pooled object.
  * @param aWebContext the container environment context.
  * @throws ADFAGSException if an error occurs initializing
  */
  public void init(final WebContext aWebContext)
  {
    try{
      delegate.initResource();
      localGPServer=(GPServer) delegate.getServerObject();
      super.init(aWebContext);
    } // end try catch
    catch(Exception e){ if(e instanceof ADFAGSException) throw (ADFAGSException) e; throw new ADFAGSException(strings[12],e); }
  } // end init


  /**
   * Overrides <code>destroy</code> method of GPResource to also release underlying server objects.
   */
  public void destroy()
  {
    super.destroy();
    delegate.passivateResource();
    localGPServer=null;
  } // end destroy


  /**
   * For pooled resources without a server context, acquires the GPServer server object through
   * the local connection, recreates the GP server proxy and activates the result map resource.
   */
  public void activate()
  {
    if(getServerContext()==null && isPooled()){
      delegate.activateResource();
      localLogger.fine(strings[6]);
      try{
        localGPServer=(GPServer) delegate.getServerObject();
        localLogger.fine(strings[8]);
      } // end try
      catch(Exception e){ throw new ADFAGSException(strings[7],e); }
      createGPServer();
      super.activate();
    } // end if
    else{
      if(!isPooled()){
        localLogger.fine(strings[5]);
        if(!ADFGPException.verbose) return;
      }
      if(getServerContext()!=null) localLogger.fine(strings[4]);
    }
  } // end activate


  /**
   * Overrides <code>passivate</code> method of GPResource: for pooled resources with a server context,
   * the result map resource and the server objects are passivated and the local references cleared.
   */
  public void passivate()
  {
    if(null!=getServerContext() && isPooled()){

      // following only applicable to pooled objects
      super.passivate();
      delegate.passivateResource();
      localGPServer=null;
      gpServer=null;
    } // end if
    else{
      if(!isPooled()){
        localLogger.fine(strings[10]);
        if(!ADFGPException.verbose) return;
      }
      if(getServerContext()==null) localLogger.fine(strings[11]);
    }
  } // end passivate

  /*********************************************************************/

  public Object createArcObject(String aClass){ return delegate.createArcObject(aClass); }
  public String saveObject(Object anObject){ return delegate.saveObject(anObject); }
  public Object loadObject(String anEncodedObject){ return delegate.loadObject(anEncodedObject); }
  public boolean equals(String anEncodedObject){ return delegate.equals(anEncodedObject); }

  /*********************************************************************/

  public GPServer getLocalGPServer(){ return localGPServer; }
  public boolean isPooled(){ return delegate.isPooled(); }
  public String getAlias()
   { return ((alias!=null)?alias:delegate.getServerObjectName()+""+delegate.getCurrentHost()); }
  public IServerObjectManager getServerObjectManager(){ return delegate.getServerObjectManager(); }
  public ServerConnection getServerConnection(){ return delegate.getServerConnection(); }
  public IServerContext getServerContext(){ return delegate.getServerContext(); }
  public String getServerObjectName(){ return delegate.getServerObjectName(); }
  public void setServerObjectName(String aSOName){ delegate.setServerObjectName(aSOName); }
  public List getHosts(){ return delegate.getHosts(); }
  public void setHosts(List aHostList)
  {
    if(aHostList==null) throw new NullPointerException(strings[9]);
    delegate.setHosts(aHostList);
  } // end setHosts
  public void addHost(String aHost){ delegate.addHost(aHost); }

  public void setUser(AGSUser aUser){ delegate.setUser(aUser); }
  public AGSUser getUser(){ return delegate.getUser(); }

  public String getClusterType(){ return delegate.getClusterType(); }
  public void setClusterType(String aType){ delegate.setClusterType(aType); }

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
    chars[0]^=0x5e;
    return chars;
  }

  // second decoding step: every character is masked with a repeating five-value key
  private static String decode(char[] chars)
  {
    int i=0;
    while (i<chars.length){
      int mask;
      switch(i%5){
        case 0: mask=94; break;
        case 1: mask=8; break;
        case 2: mask=88; break;
        case 3: mask=25; break;
        default: mask=94; break;
      }
      chars[i]=(char) (chars[i]^mask);
      i++;
    }
    return new String(chars).intern();
  }

//////////////////////////////////////////

} // end AGSLocalGPResource
