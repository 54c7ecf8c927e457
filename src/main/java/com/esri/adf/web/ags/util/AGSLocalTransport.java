package com.esri.adf.web.ags.util;

import org.apache.axis.client.Transport;

/**
 * This class allows AGS local service invocations that don't go over the network.
 */
public class AGSLocalTransport extends Transport
{
  /**
   * name of the transport
   */
  public final static String AGS_LOCAL_TRANSPORT_NAME = "dcom";

  /**
   * Create a new instance of the transport.
   */
  public AGSLocalTransport()
  {
    transportName = AGS_LOCAL_TRANSPORT_NAME;
  }
}
