package com.esri.adf.web.ags.util;

import javax.xml.namespace.QName;

import org.apache.axis.MessageContext;
import org.apache.axis.client.AxisClient;
import org.apache.axis.encoding.DeserializationContext;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.message.EnvelopeHandler;
import org.apache.axis.message.SOAPHandler;
import org.xml.sax.InputSource;

/**
 * This class is designed to make it easy to search though registered type mappings for the
 * specified Java class.
 */
class MappedDeserializationContext extends DeserializationContext
{
  private Deserializer deserializer = null;

  /** Static MessageContext used to set up the TypeMappings */
  private static MessageContext messageContext = null;

  static
  {
    // Create a message context
    messageContext= new MessageContext(new AxisClient());
    messageContext.setEncodingStyle("");
    // Decode the property key with a repeating five-value XOR key
    char[] keyChars = "".toCharArray();
    for(int i = 0; i < keyChars.length; i++)
    {
      int key;
      switch(i % 5)
      {
        case 0:
          key = 108;
          break;
        case 1:
          key = 29;
          break;
        case 2:
          key = 74;
          break;
        case 3:
          key = 118;
          break;
        default:
          key = 120;
          break;
      }
      keyChars[i] = (char)(keyChars[i] ^ key);
    }
    messageContext.setProperty(new String(keyChars).intern(), Boolean.FALSE);
    // The type mappings that we need for our WebServices stubs
    org.apache.axis.encoding.TypeMappingRegistry registry = messageContext.getTypeMappingRegistry();
    registry.register("", MapTypeMappings.createTypeMapping());
    registry.register("", GeocodeTypeMappings.createTypeMapping());
    registry.register("", NATypeMappings.createTypeMapping());
    registry.register("", GPTypeMappings.createTypeMapping());
  }

  /**
   * Creates an instance of the <code>MappedDeserializationContext</code> class which can be used
   * to find a deserializer for the specified class.
   *
   * @param inputSource the input source of this context
   * @param javaClass the class to search for
   */
  private MappedDeserializationContext(InputSource inputSource, Class javaClass)
  {
    super(messageContext, new SOAPHandler());
    // rid ourselves of the handler on the stack so we can push one with the envelope handler
    popElementHandler();
    initDeserializer(javaClass);
    // Add on the EnvelopeHandler to the stack
    pushElementHandler(new EnvelopeHandler((SOAPHandler)deserializer));
    this.inputSource = inputSource;
  }

  /**
   * Get the current deserializer.
   */
  private Deserializer currentDeserializer() { return deserializer; }

  /**
   * Initalize a value deserializer for the target java class.
   */
  private void initDeserializer(Class aClass)
  {
    // Look up the type QName for this class
    org.apache.axis.encoding.TypeMapping tm = getTypeMapping();
    QName qNameDef = tm.getTypeQName(aClass);
    // Look for a deserializer for this qname
    deserializer = getDeserializer(aClass, qNameDef);
    if(deserializer == null)
      deserializer = getDeserializerForClass(aClass);
  }

  MappedDeserializationContext(InputSource inputSource, Class javaClass, DeserializerTag tag)
  {
    this(inputSource, javaClass);
  }

  /**
   * Obtain the deserializer for the target java class.
   * @param that the context to read the deserializer from
   * @return the deserializer
   */
  static Deserializer deserializerOf(MappedDeserializationContext that) { return that.currentDeserializer(); }
}
