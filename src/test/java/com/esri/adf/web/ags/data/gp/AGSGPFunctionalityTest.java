package com.esri.adf.web.ags.data.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.esri.adf.web.ags.StandInServer;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.results.ResultNode;
import com.esri.arcgisws.EsriFieldType;
import com.esri.arcgisws.EsriGPParameterDirection;
import com.esri.arcgisws.EsriGeometryType;
import com.esri.arcgisws.FeatureLayerDrawingDescription;
import com.esri.arcgisws.Field;
import com.esri.arcgisws.Fields;
import com.esri.arcgisws.GPFeatureRecordSetLayer;
import com.esri.arcgisws.GPParameterInfo;
import com.esri.arcgisws.GPString;
import com.esri.arcgisws.GeometryDef;
import com.esri.arcgisws.PointN;
import com.esri.arcgisws.Record;
import com.esri.arcgisws.RecordSet;
import com.esri.arcgisws.UniqueValueInfo;
import com.esri.arcgisws.UniqueValueRenderer;

/**
 * GP: a task of a GP resource run as a job with parameters built by hand (the task's own parameters cannot be
 * made here, since the parameter classes are found by hidden type names), its result followed to completion.
 */
public class AGSGPFunctionalityTest {

    /** The Echo task of a started GP resource, bound to it as the resource binds its functionalities. */
    static AGSGPFunctionality echo(WebContext c) throws Exception {
        // The GP resource is added under "gp", and later tests look it up by that key.
        AGSGPResource r = new AGSGPResource(StandInServer.services() + "Tools/GPServer");
        c.addResource("gp", r);
        c.init();
        // The functionality is created after init and never goes through the context's start, so
        // its task name and resource are set here by hand.
        AGSGPFunctionality f = new AGSGPFunctionality();
        f.setTaskName("Echo");
        // Setting the field directly ties the functionality to the started resource without
        // registering it in the resource's functionality map.
        f.resource = r;
        return f;
    }

    /**
     * Builds one string parameter. A null value leaves the info without a value, which the output
     * parameter relies on.
     */
    static GPStringParam param(AGSGPFunctionality f, String name, String type, EsriGPParameterDirection dir, String value) {
        GPParameterInfo info = new GPParameterInfo();
        info.setName(name);
        info.setDataType(type);
        info.setDirection(dir);
        if (value != null) {
            GPString s = new GPString();
            s.setValue(value);
            info.setValue(s);
        }
        GPStringParam p = new GPStringParam();
        // initParam reads the name, data type, direction and value from the info and links the
        // parameter to the functionality.
        p.initParam(f, info);
        return p;
    }

    static GPParam[] in(AGSGPFunctionality f, String text) {
        // Input_String is the only input the Echo task is given.
        return new GPParam[] {param(f, "Input_String", GPStringParam.GP_DATA_TYPE,
                EsriGPParameterDirection.esriGPParameterDirectionInput, text)};
    }

    static GPParam[] out(AGSGPFunctionality f) {
        // The output starts empty. Running the task fills its value, which the tests read back
        // through getValue.
        return new GPParam[] {param(f, "Output_String", "GPString", EsriGPParameterDirection.esriGPParameterDirectionOutput, null)};
    }

    @Test
    public void submittedJobIsFollowedToItsResult() throws Exception {
        WebContext c = new WebContext();
        AGSGPFunctionality f = echo(c);
        f.setShowMessages(true);
        GPParam[] in = in(f, "hello"), out = out(f);

        // Submitting returns the server's job id, which the result object polls with.
        String jobId = f.submitTask(in, out);
        // Creating the result adds its node to the web results at once, before any polling.
        GPTaskResult result = new GPTaskResult(f, in, out, c.getWebResults(), jobId);
        assertEquals(1, c.getWebResults().getResultNodes().size());
        // Polls at most 100 times, 50 ms apart, so about five seconds, and stops as soon as the
        // job reports completion.
        for (int i = 0; i < 100 && !result.isAsyncJobCompleted(); i++) {
            Thread.sleep(50);
            result.updateAsyncResults();
        }

        assertTrue(result.isAsyncJobCompleted());
        // Display text is the task name followed by the job id in parentheses.
        assertEquals("Echo (" + jobId + ")", result.getDisplayText());
        assertEquals("hello", ((GPStringParam) out[0]).getValue());
        ResultNode node = (ResultNode) c.getWebResults().getResultNodes().get(0);
        // Polling filled the existing node rather than adding new ones, so the count is still one.
        assertEquals(1, c.getWebResults().getResultNodes().size());
        // the output parameter, then the job's messages
        assertTrue(((ResultNode) node.getChildren().get(0)).getResult() instanceof GPStringParamGraphicsResult);
        // At least one job message follows the output child.
        assertTrue(node.getChildren().size() > 1);
        // Messages are listed because setShowMessages(true) was called before submitting.
        assertTrue(((ResultNode) node.getChildren().get(1)).getResult() instanceof GPJobMessage);
    }

    @Test
    public void executedTaskFillsTheOutputs() throws Exception {
        AGSGPFunctionality f = echo(new WebContext());
        GPParam[] out = out(f);
        // The synchronous run returns one message and writes the echoed text straight into the
        // output parameter.
        assertEquals(1, f.executeTask(in(f, "hi there"), out).getMessages().length);
        assertEquals("hi there", ((GPStringParam) out[0]).getValue());
    }

    @Test
    public void jobResultsTaskListsTheTasksOfTheGPResources() throws Exception {
        WebContext c = new WebContext();
        AGSGPFunctionality f = echo(c);
        // Registering the functionality under "echo" lets the job-results task find it when it
        // scans the context.
        c.getResource("gp").getFunctionalities().put("echo", f);
        GPJobResultsTask task = new GPJobResultsTask();
        // init collects the GP tasks of the context's GP resources.
        task.init(c);

        assertEquals(1, task.getAvailableGPTaskNames().size());
        assertEquals("Echo", task.getAvailableGPTaskNames().values().iterator().next());
        // The key begins with the task name, and nothing beyond that prefix is checked.
        assertTrue(((String) task.getAvailableGPTaskNames().keySet().iterator().next()).startsWith("Echo"));
        // without a job id nothing is asked for
        task.setSelectedGPTaskId((String) task.getAvailableGPTaskNames().keySet().iterator().next());
        // With a task selected but no job id set, a null event asks the server for nothing, and no
        // result node appears.
        task.getResults((com.esri.adf.web.faces.event.TaskEvent) null);
        assertEquals(0, c.getWebResults().getResultNodes().size());
    }

    @Test
    public void recordSetParamDrawsAndAddsRecords() throws Exception {
        AGSGPFunctionality f = echo(new WebContext());
        // Five fields: object id, point shape, two strings read by the renderer, and an integer N.
        String[] names = {"OID", "Shape", "A", "B", "N"};
        EsriFieldType[] types = {EsriFieldType.esriFieldTypeOID, EsriFieldType.esriFieldTypeGeometry,
            EsriFieldType.esriFieldTypeString, EsriFieldType.esriFieldTypeString, EsriFieldType.esriFieldTypeInteger};
        Field[] fields = new Field[names.length];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new Field();
            fields[i].setName(names[i]);
            fields[i].setType(types[i]);
        }
        // Only the Shape field carries a geometry definition, of point type.
        fields[1].setGeometryDef(new GeometryDef());
        fields[1].getGeometryDef().setGeometryType(EsriGeometryType.esriGeometryPoint);
        RecordSet rs = new RecordSet();
        rs.setFields(new Fields());
        rs.getFields().setFieldArray(fields);
        // The second record has a null shape, so it gives nothing to draw.
        rs.setRecords(new Record[] {new Record(new Object[] {1, new PointN(10, 20, null, null, null, null), "a", "b", 5}),
            new Record(new Object[] {2, null, "c", "d", 6})});
        UniqueValueRenderer uvr = new UniqueValueRenderer();
        // The renderer joins field B and then field A with a comma, so the first record ("a","b")
        // yields "b,a".
        uvr.setField1("B");
        uvr.setField2("A");
        uvr.setFieldDelimiter(",");
        // No unique value infos are given, so the renderer's values come from the records alone.
        uvr.setUniqueValueInfos(new UniqueValueInfo[0]);
        FeatureLayerDrawingDescription drawing = new FeatureLayerDrawingDescription();
        drawing.setFeatureRenderer(uvr);
        GPFeatureRecordSetLayer value = new GPFeatureRecordSetLayer();
        value.setRecordSet(rs);
        value.setLayerDrawingDescription(drawing);
        GPParameterInfo info = new GPParameterInfo();
        info.setName("Points");
        info.setDataType(GPRecordSetParam.GP_RECORD_SET_DATA_TYPE);
        info.setDirection(EsriGPParameterDirection.esriGPParameterDirectionInput);
        info.setValue(value);
        GPRecordSetParam p = new GPRecordSetParam();

        // the records are drawn as the parameter starts; the one without a shape has nothing to draw
        p.initParam(f, info);
        // Only the record with a shape is drawn, so "b,a" is the single value.
        assertEquals(Arrays.asList("b,a"), p.graphics.renderer.getValues());
        // a new record gets zero in its number field, which takes no null
        assertEquals(0, p.addRecord((com.esri.adf.web.faces.event.TaskEvent) null).getValues()[4]);
    }
}
