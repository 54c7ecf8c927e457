// Stand-in for the GIS server's object model: an enumeration of subtypes: returns the name, the code goes to code[0].
package com.esri.arcgis.geodatabase;

public interface IEnumSubtype {
    String next(int[] code) throws java.io.IOException;
}
