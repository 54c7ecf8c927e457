package com.esri.adf.web.ags.data.gp;

import com.esri.arcgisws.GPParameterInfo;
import com.esri.arcgisws.GPString;
import com.esri.arcgisws.GPValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory that creates GPParam instances by parameter data type.
 */
public class GPParamFactory
{
    private static Map paramClassesByType;
    
    private static String decodedStrings[] = {
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars("")),
        decodeString(decodeChars(""))};
    
    static {
        paramClassesByType = new HashMap();
        paramClassesByType.put(decodedStrings[3],
            GPParamFactory.stringParamClass != null ? GPParamFactory.stringParamClass :
                (GPParamFactory.stringParamClass = loadClass(
                    decodeString(decodeChars("")))));
        paramClassesByType.put(decodeString(decodeChars("")),
            GPParamFactory.secondParamClass != null ? GPParamFactory.secondParamClass :
                (GPParamFactory.secondParamClass = loadClass(
                    decodeString(decodeChars("")))));
        paramClassesByType.put(decodeString(decodeChars("")),
            GPParamFactory.thirdParamClass != null ? GPParamFactory.thirdParamClass :
                (GPParamFactory.thirdParamClass = loadClass(
                    decodeString(decodeChars("")))));
        paramClassesByType.put(decodeString(decodeChars("")),
            GPParamFactory.fourthParamClass != null ? GPParamFactory.fourthParamClass :
                (GPParamFactory.fourthParamClass = loadClass(
                    decodeString(decodeChars("")))));
        paramClassesByType.put(decodeString(decodeChars("")),
            GPParamFactory.fifthParamClass != null ? GPParamFactory.fifthParamClass :
                (GPParamFactory.fifthParamClass = loadClass(
                    decodeString(decodeChars("")))));
        paramClassesByType.put(decodeString(decodeChars("")),
            GPParamFactory.sixthParamClass != null ? GPParamFactory.sixthParamClass :
                (GPParamFactory.sixthParamClass = loadClass(
                    decodeString(decodeChars("")))));
        paramClassesByType.put(decodeString(decodeChars("")),
            GPParamFactory.sixthParamClass != null ? GPParamFactory.sixthParamClass :
                (GPParamFactory.sixthParamClass = loadClass(
                    decodeString(decodeChars("")))));
        paramClassesByType.put(decodeString(decodeChars("")),
            GPParamFactory.seventhParamClass != null ? GPParamFactory.seventhParamClass :
                (GPParamFactory.seventhParamClass = loadClass(
                    decodeString(decodeChars("")))));
        paramClassesByType.put(decodeString(decodeChars("")),
            GPParamFactory.seventhParamClass != null ? GPParamFactory.seventhParamClass :
                (GPParamFactory.seventhParamClass = loadClass(
                    decodeString(decodeChars("")))));
        paramClassesByType.put(decodeString(decodeChars("")),
            GPParamFactory.eighthParamClass != null ? GPParamFactory.eighthParamClass :
                (GPParamFactory.eighthParamClass = loadClass(
                    decodeString(decodeChars("")))));
        paramClassesByType.put(decodeString(decodeChars("")),
            GPParamFactory.ninthParamClass != null ? GPParamFactory.ninthParamClass :
                (GPParamFactory.ninthParamClass = loadClass(
                    decodeString(decodeChars("")))));
    }
    
    /**
     * Prevents construction
     */
    private GPParamFactory()
    {

    }

    /**
     * Creates the parameter for the data type of the given parameter info and
     * initializes it.
     *
     * @param owner         the parent implementation of GPFunctionality
     * @param parameterInfo the parameter details
     * @return a GPParam
     */
    public static GPParam createGPParam(AGSGPFunctionality owner, GPParameterInfo parameterInfo)
    {
        if (parameterInfo == null)
        {
            throw new NullPointerException(decodedStrings[4]);
        }
        else if (owner == null)
        {
            throw new NullPointerException(decodedStrings[0]);
        }

        GPParam param = null;
        String type = parameterInfo.getDataType();
        Class paramClass = (Class) paramClassesByType.get(type);
        if (paramClass == null)
        {
            // Fall back to the string parameter class when the value is a GPString.
            GPValue value = parameterInfo.getValue();
            if (value != null && value instanceof GPString)
            {
                paramClass = (Class)paramClassesByType.get(decodedStrings[3]);  // String class
            }
        }
        if (paramClass == null)
        {
            throw new ADFGPException(decodedStrings[1] + type);
        }

        try
        {
            param = (GPParam) paramClass.newInstance();
        }
        catch (Exception e)
        {
            throw new ADFGPException(decodedStrings[2] +
                type);
        }
        param.initParam(owner, parameterInfo);
        
        return param;
    }

    static Class stringParamClass;
    static Class secondParamClass;
    static Class thirdParamClass;
    static Class fourthParamClass;
    static Class fifthParamClass;
    static Class sixthParamClass;
    static Class seventhParamClass;
    static Class eighthParamClass;
    static Class ninthParamClass;

    static Class loadClass(String className)
    {
        // an emptied class name gives no class, so that the class still loads
        if (className.length() == 0)
            return null;
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static char[] decodeChars(String str) {
        final char[] chars = str.toCharArray();
        while (chars.length < 2) {
            switch (chars.length) {
                case 0: return chars;
                default: chars[0] ^= 42; return chars;
            }
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int x = 0, u = chars.length; x < u; x++) {
            switch (x % 5) {
                case 0: chars[x] ^= 4; break;
                case 1: chars[x] ^= 97; break;
                case 2: chars[x] ^= 1; break;
                case 3: chars[x] ^= 92; break;
                default: chars[x] ^= 42; break;
            }
        }
        return new String(chars).intern();
    }

}
