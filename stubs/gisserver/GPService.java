// Stand-in for the GIS server: the GPServer service with two small tasks (Echo, BufferPoints) run as jobs in threads.
package gisserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.esri.arcgisws.*;

public class GPService implements GPServerPort {
    static final String ECHO = "Echo", BUFFER = "BufferPoints";

    private final String serviceName;
    private final Map jobs = new HashMap(); // id -> Job
    private int jobCounter;

    public GPService(String serviceName) {
        this.serviceName = serviceName;
    }

    static class Job {
        String task;
        GPValue[] inputs;
        volatile EsriJobStatus status = EsriJobStatus.esriJobSubmitted;
        final List messages = new ArrayList();
        GPValue[] outputs;
        synchronized void message(EsriJobMessageType t, String text) {
            JobMessage m = new JobMessage();
            m.setMessageType(t);
            m.setMessageDesc(text);
            messages.add(m);
        }
        synchronized JobMessage[] messages() { return (JobMessage[]) messages.toArray(new JobMessage[0]); }
    }

    public String getResultMapServerName() {
        return ""; // results are returned as values, not drawn by a result map service
    }

    public GPToolInfo getToolInfo(String taskName) {
        GPToolInfo t = new GPToolInfo();
        if (ECHO.equalsIgnoreCase(taskName)) {
            t.setName(ECHO);
            GPString def = new GPString();
            def.setValue("");
            t.setParameterInfo(new GPParameterInfo[] {
                param("Input_String", "Input String", "GPString", EsriGPParameterDirection.esriGPParameterDirectionInput, def),
                param("Output_String", "Output String", "GPString", EsriGPParameterDirection.esriGPParameterDirectionOutput, new GPString())});
        } else if (BUFFER.equalsIgnoreCase(taskName)) {
            t.setName(BUFFER);
            GPString dist = new GPString();
            dist.setValue("5");
            t.setParameterInfo(new GPParameterInfo[] {
                param("Input_Points", "Input Points", "GPFeatureRecordSetLayer",
                    EsriGPParameterDirection.esriGPParameterDirectionInput, features(new double[0][], "point")),
                param("Distance", "Distance", "GPString", EsriGPParameterDirection.esriGPParameterDirectionInput, dist),
                param("Output_Polygons", "Output Polygons", "GPFeatureRecordSetLayer",
                    EsriGPParameterDirection.esriGPParameterDirectionOutput, features(new double[0][], "polygon"))});
        } else {
            throw new IllegalArgumentException("No task " + taskName + " in " + serviceName);
        }
        return t;
    }

    static GPParameterInfo param(String name, String display, String type, EsriGPParameterDirection dir, GPValue value) {
        GPParameterInfo p = new GPParameterInfo();
        p.setName(name);
        p.setDisplayName(display);
        p.setDataType(type);
        p.setDirection(dir);
        p.setValue(value);
        return p;
    }

    /** A feature record set of points (kind point) or of buffers of points (kind polygon). */
    static GPFeatureRecordSetLayer features(double[][] shapes, String kind) {
        Fields fs = new Fields();
        fs.setFieldArray(new Field[] {MapService.field("OBJECTID", EsriFieldType.esriFieldTypeOID, 4),
            MapService.field("Shape", EsriFieldType.esriFieldTypeGeometry, 0)});
        com.esri.arcgisws.Record[] recs = new com.esri.arcgisws.Record[shapes.length];
        for (int i = 0; i < shapes.length; i++) {
            recs[i] = new com.esri.arcgisws.Record();
            Geometry g;
            if ("point".equals(kind)) g = Geo.point(shapes[i][0], shapes[i][1]);
            else g = Geo.geometry("polygon", circle(shapes[i][0], shapes[i][1], shapes[i][2]));
            recs[i].setValues(new Object[] {Integer.valueOf(i + 1), g});
        }
        RecordSet rs = new RecordSet();
        rs.setFields(fs);
        rs.setRecords(recs);
        GPFeatureRecordSetLayer l = new GPFeatureRecordSetLayer();
        l.setRecordSet(rs);
        return l;
    }

    static double[][] circle(double x, double y, double r) {
        int n = 32;
        double[][] c = new double[n + 1][];
        for (int i = 0; i <= n; i++) {
            double a = 2 * Math.PI * i / n;
            c[i] = new double[] {x + r * Math.cos(a), y + r * Math.sin(a)};
        }
        return c;
    }

    /** Runs a task on inputs (in the order of the task's input parameters). */
    GPValue[] run(String task, GPValue[] inputs, Job job) {
        if (ECHO.equalsIgnoreCase(task)) {
            String s = inputs != null && inputs.length > 0 && inputs[0] instanceof GPString ? ((GPString) inputs[0]).getValue() : "";
            job.message(EsriJobMessageType.esriJobMessageTypeInformative, "Echoing " + s);
            GPString out = new GPString();
            out.setValue(s);
            return new GPValue[] {out};
        }
        if (BUFFER.equalsIgnoreCase(task)) {
            double dist = 5;
            if (inputs != null && inputs.length > 1 && inputs[1] instanceof GPString && ((GPString) inputs[1]).getValue() != null)
                dist = Double.parseDouble(((GPString) inputs[1]).getValue().trim().split("\\s+")[0]);
            List pts = new ArrayList();
            if (inputs != null && inputs.length > 0 && inputs[0] instanceof GPFeatureRecordSetLayer) {
                RecordSet rs = ((GPFeatureRecordSetLayer) inputs[0]).getRecordSet();
                com.esri.arcgisws.Record[] recs = rs == null ? null : rs.getRecords();
                for (int i = 0; recs != null && i < recs.length; i++) {
                    Object[] v = recs[i].getValues();
                    for (int k = 0; v != null && k < v.length; k++)
                        if (v[k] instanceof Geometry) {
                            double[][] c = Geo.coords((Geometry) v[k]);
                            for (int j = 0; j < c.length; j++) pts.add(new double[] {c[j][0], c[j][1], dist});
                        }
                }
            }
            job.message(EsriJobMessageType.esriJobMessageTypeInformative, "Buffering " + pts.size() + " points by " + dist);
            return new GPValue[] {features((double[][]) pts.toArray(new double[0][]), "polygon")};
        }
        throw new IllegalArgumentException("No task " + task + " in " + serviceName);
    }

    String[] outputNames(String task) {
        GPParameterInfo[] ps = getToolInfo(task).getParameterInfo();
        List r = new ArrayList();
        for (int i = 0; i < ps.length; i++)
            if (ps[i].getDirection() == EsriGPParameterDirection.esriGPParameterDirectionOutput) r.add(ps[i].getName());
        return (String[]) r.toArray(new String[0]);
    }

    public GPResult execute(String taskName, GPValue[] inputs, GPResultOptions options) {
        Job job = new Job();
        job.task = taskName;
        GPResult r = new GPResult();
        r.setValues(run(taskName, inputs, job));
        r.setMessages(job.messages());
        return r;
    }

    public String submitJob(String taskName, GPValue[] inputs) {
        getToolInfo(taskName); // fails for unknown tasks
        final Job job = new Job();
        job.task = taskName;
        job.inputs = inputs;
        String id;
        synchronized (jobs) {
            id = "j" + Long.toHexString(System.currentTimeMillis()) + "_" + (++jobCounter);
            jobs.put(id, job);
        }
        job.message(EsriJobMessageType.esriJobMessageTypeInformative, "Submitted " + taskName);
        Thread t = new Thread("gisserver-gp-" + id) {
            public void run() {
                job.status = EsriJobStatus.esriJobExecuting;
                job.message(EsriJobMessageType.esriJobMessageTypeProcessStart, "Executing " + job.task);
                try {
                    job.outputs = GPService.this.run(job.task, job.inputs, job);
                    job.message(EsriJobMessageType.esriJobMessageTypeProcessStop, "Succeeded");
                    job.status = EsriJobStatus.esriJobSucceeded;
                } catch (RuntimeException e) {
                    job.message(EsriJobMessageType.esriJobMessageTypeError, String.valueOf(e.getMessage()));
                    job.status = EsriJobStatus.esriJobFailed;
                }
            }
        };
        t.setDaemon(true);
        t.start();
        return id;
    }

    Job job(String id) {
        synchronized (jobs) {
            Job j = (Job) jobs.get(id);
            if (j == null) throw new IllegalArgumentException("No job " + id);
            return j;
        }
    }

    public EsriJobStatus getJobStatus(String jobId) {
        return job(jobId).status;
    }

    public JobMessage[] getJobMessages(String jobId) {
        return job(jobId).messages();
    }

    public GPResult getJobResult(String jobId, String[] outputParameterNames, GPResultOptions options) {
        Job j = job(jobId);
        if (j.status != EsriJobStatus.esriJobSucceeded) throw new IllegalStateException("Job " + jobId + " is " + j.status.getValue());
        String[] names = outputNames(j.task);
        List vals = new ArrayList();
        for (int i = 0; i < names.length && i < j.outputs.length; i++) {
            boolean wanted = outputParameterNames == null;
            for (int k = 0; !wanted && k < outputParameterNames.length; k++)
                wanted = names[i].equalsIgnoreCase(outputParameterNames[k]);
            if (wanted) vals.add(j.outputs[i]);
        }
        GPResult r = new GPResult();
        r.setValues((GPValue[]) vals.toArray(new GPValue[0]));
        r.setMessages(j.messages());
        return r;
    }
}
