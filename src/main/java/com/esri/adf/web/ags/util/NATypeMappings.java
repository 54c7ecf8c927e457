package com.esri.adf.web.ags.util;

import com.esri.arcgisws.NAServerBindingStub;

import org.apache.axis.AxisFault;
import org.apache.axis.encoding.TypeMapping;

/**
 * This class is the mapper between  Java and Network Analyst SOAP types
 */
class NATypeMappings extends NAServerBindingStub
{
  /**
   * Construct an instance. NAServer only defines a constructor that can
   * throw an exception so a package protected, no-arg constructor that
   * supports the same exception is defined.
   */
  NATypeMappings() throws AxisFault{}

  /**
   * Get an initialized <code>TypeMapping</code> containing mapping information
   * for all NAServer SOAP types.
   *
   * @return <code>TypeMapping</code> for all SOAP2Java mappings
   */
  static TypeMapping createTypeMapping()
  {
    try
    {
      return new NATypeMappings().createCall().getTypeMapping();
    }
    catch(Throwable t)
    {
      RuntimeException re = new RuntimeException();
      re.initCause(t);
      throw re;
    }
  }
}
