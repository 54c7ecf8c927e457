package com.esri.adf.web.ags.util;

/**
 * Marker type used as a parameter of a {@link MappedDeserializationContext} constructor.
 */
class DeserializerTag  {}
