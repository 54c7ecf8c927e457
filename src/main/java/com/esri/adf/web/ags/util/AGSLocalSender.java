package com.esri.adf.web.ags.util;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.data.geometry.WebGeometry;
import com.esri.arcgis.system.IRequestHandler;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.SOAPPart;
import org.apache.axis.handlers.BasicHandler;

/**
 * Used to tunnel incoming XML DCOM request into an AGS OM interface implementation and feed it back to
 * the client.
 */
public class AGSLocalSender extends BasicHandler
{
  private static final Logger logger;
  /**
   * This key is used to obtain a handler implementation into this sender.
   */
  public static final String AGS_LOCAL_HANDLER = "handler";
  /**
   * This key is used to obtain capabilities string to pass into the requesting handler in order to verify
   * this instance of the AGSLocalSender is permitted to access the specified server.
   */
  public static final String AGS_LOCAL_CAPABILITIES = "capabilities";
  private static String[] encodedStrings = {
    xorDecode(toXorChars("")),
    xorDecode(toXorChars("")),
    xorDecode(toXorChars("")),
    xorDecode(toXorChars(""))
  };
  static
  {
    logger = Logger.getLogger(xorDecode(toXorChars("")));
  }

  /**
   * This method takes the XML input on the request message, feeds it into the handler registered under the
   * AGS_LOCAL_HANDLER key in the message context, and then uses the result as the response message. 
   * @param msgContext the context of the message.
   * @throws AxisFault if there is a problem processing the request
   */
  public void invoke(MessageContext msgContext) throws AxisFault
  {
    boolean incrementCounter = AGSUtil.limitToFirstElement;
    if(logger.isLoggable(Level.FINER))
    {
      logger.finer(encodedStrings[1]);
    }
    Message inMsg = msgContext.getRequestMessage();
    byte[] inBuffer = inMsg.getSOAPPartAsBytes();
    try
    {
      IRequestHandler handler = (IRequestHandler)msgContext.getProperty(AGS_LOCAL_HANDLER);
      String capabilities = (String)msgContext.getProperty(AGS_LOCAL_CAPABILITIES);
      String request = new String(inBuffer, ((SOAPPart)inMsg.getSOAPPart()).getEncoding());
      if(logger.isLoggable(Level.FINER))
      {
        logger.finer(encodedStrings[0] + request);
      }
      String response;
      synchronized(handler)
      {
        response = handler.handleStringRequest(capabilities,request);
      }
      if(logger.isLoggable(Level.FINER))
      {
        logger.finer(encodedStrings[2] + response);
      }
      Message outMsg = new Message(response);
      msgContext.setResponseMessage(outMsg);
    }
    catch(Exception e)
    {
      throw new ADFAGSException(encodedStrings[3],e);
    }
    if(incrementCounter)
    {
      WebGeometry.counter++;
    }
  }

  /**
   * Converts an encoded string to characters, pre-masking a single-character string.
   */
  private static char[] toXorChars(String s)
  {
    char[] chars = s.toCharArray();
    if(chars.length == 1)
    {
      chars[0] ^= 0xf;
    }
    return chars;
  }

  /**
   * Decodes characters with a repeating five-value XOR key.
   */
  private static String xorDecode(char[] chars)
  {
    for(int i = 0; i < chars.length; i++)
    {
      int key;
      switch(i % 5)
      {
        case 0:
          key = 106;
          break;
        case 1:
          key = 39;
          break;
        case 2:
          key = 119;
          break;
        case 3:
          key = 91;
          break;
        default:
          key = 15;
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
