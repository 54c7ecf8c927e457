package com.esri.adf.web.ags.data;

import static org.junit.Assert.fail;

import org.junit.Test;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.ags.StandInServer;

/** Scale bar: drawn by a local server connection only; a SOAP map resource is refused when the context starts. */
public class AGSScaleBarFunctionalityTest {

    @Test
    public void soapMapResourceIsRefused() throws Exception {
        AGSMapResource r = StandInServer.mapResource("scalebar", new AGSScaleBarFunctionality());
        try {
            StandInServer.context(r);
            fail("a scale bar needs a local map resource");
        } catch (ADFAGSException expected) {
        }
    }
}
