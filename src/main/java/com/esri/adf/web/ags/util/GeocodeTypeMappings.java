package com.esri.adf.web.ags.util;

import com.esri.arcgisws.GeocodeServerBindingStub;

import org.apache.axis.AxisFault;
import org.apache.axis.encoding.TypeMapping;

/**
 * This class is the mapper between  Java and Geocode SOAP types
 */
class GeocodeTypeMappings extends GeocodeServerBindingStub
{
  /**
   * Construct an instance. GeocodeServer only defines a constructor that can
   * throw an exception so a package protected, no-arg constructor that
   * supports the same exception is defined.
   */
  GeocodeTypeMappings() throws AxisFault{}

  /**
   * Get an initialized <code>TypeMapping</code> containing mapping information
   * for all GeocodeServer SOAP types.
   *
   * @return <code>TypeMapping</code> for all SOAP2Java mappings
   */
  static TypeMapping createTypeMapping() 
  {
    try
    {
      return new GeocodeTypeMappings().createCall().getTypeMapping();
    }
    catch(Throwable t)
    {
      RuntimeException re = new RuntimeException();
      re.initCause(t);
      throw re;
    }
  }
}
