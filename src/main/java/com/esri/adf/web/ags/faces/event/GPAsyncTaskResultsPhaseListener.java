package com.esri.adf.web.ags.faces.event;

import com.esri.adf.web.ags.data.gp.GPJobResultsTask;
import com.esri.adf.web.ags.data.gp.GPTaskResult;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.geometry.WebGeometry;
import com.esri.adf.web.data.results.ResultNode;
import com.esri.adf.web.data.results.ResultNodeContent;
import com.esri.adf.web.data.results.WebResults;
import com.esri.adf.web.faces.component.TocControl;
import com.esri.adf.web.faces.renderkit.xml.ajax.AJAXResponseRenderer;
import com.esri.adf.web.faces.renderkit.xml.ajax.AJAXUtil;
import com.esri.adf.web.util.ADFDownloadServlet;
import com.esri.adf.web.util.WebUtil;
import com.esri.adf.web.util.XMLUtil;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GPAsyncTaskResultsPhaseListener implements PhaseListener {

    private static Logger logger;

	static final String triggerParam;
	static final String componentIdParam;
	static final String tocControlIdParam;
	static final String jobResultsAttribute;

	public static boolean loopFlag = false;

	private static String[] strings;

	static {
		String[] decoded = new String[11];
		triggerParam = decodeString(xorChars(""));
		jobResultsAttribute = decodeString(xorChars(""));
		tocControlIdParam = decodeString(xorChars(""));
		componentIdParam = decodeString(xorChars(""));
		decoded[0] = decodeString(xorChars(""));
		decoded[1] = decodeString(xorChars(""));
		decoded[2] = decodeString(xorChars(""));
		decoded[3] = decodeString(xorChars(""));
		decoded[4] = decodeString(xorChars(""));
		decoded[5] = decodeString(xorChars(""));
		decoded[6] = decodeString(xorChars(""));
		decoded[7] = decodeString(xorChars(""));
		decoded[8] = decodeString(xorChars(""));
		decoded[9] = decodeString(xorChars(""));
		decoded[10] = decodeString(xorChars(""));
		strings = decoded;
		logger = Logger.getLogger(decodeString(xorChars("")));
	}

	/**
	 * Returns PhaseId.APPLY_REQUEST_VALUES.
	 */
	public PhaseId getPhaseId()
	{
		return PhaseId.APPLY_REQUEST_VALUES;
	}

	/**
	 * Does nothing.
	 */
	public void beforePhase(PhaseEvent event)
	{
	}

	/**
	 * Handles the asynchronous geoprocessing requests. Does nothing unless the
	 * trigger request parameter is present.
	 */
	public void afterPhase(PhaseEvent event)
	{
		boolean loopFlag = GPAsyncTaskResultsPhaseListener.loopFlag;

		FacesContext context = event.getFacesContext();
		ExternalContext extContext = context.getExternalContext();

		Map paramMap = extContext.getRequestParameterMap();
		// don't do anything if the trigger param isn't there
		if(!triggerParam.equals(paramMap.get(triggerParam)))
			return;

		Document returningDocument = null;
		try {
			String redirectString = (String) WebUtil.getFacesContext().getExternalContext().getSessionMap().get(strings[10]); //$NON-NLS-1$
			int startOffset = redirectString == null ? 0 : redirectString.length() + 1;
			String compId = ((String) paramMap.get(componentIdParam)).substring(startOffset);
			UIComponent component = context.getViewRoot().findComponent(compId);
			TocControl toc = (TocControl) component.findComponent((String) paramMap.get(tocControlIdParam));

			WebContext webContext = WebUtil.getWebContext(toc);
			WebResults results = webContext.getWebResults();
			if(results == null)
				return;
			AJAXResponseRenderer respRenderer = new AJAXResponseRenderer(context, new Vector(), component);

			requests: {
				if(strings[8].equals(paramMap.get(strings[8]))){
					List resultNodes = results.getResultNodes();
					int i = 0;
					do {
						if(i >= resultNodes.size())
							break requests;
						Object result = ((ResultNode) resultNodes.get(i)).getResult();
						if(result instanceof GPTaskResult) {
							GPTaskResult taskResult = (GPTaskResult) result;
							if(taskResult.getJobID() != null && !taskResult.isAsyncJobCompleted())
								taskResult.updateAsyncResults();
						}
						i++;
					} while(!loopFlag);
				}
				if(strings[4].equals(paramMap.get(strings[4]))){
					String jobInfoId = (String)paramMap.get(strings[9]);
					byte[] jobInfoBytes = (byte[])extContext.getSessionMap().get(jobInfoId);

					ByteArrayInputStream bis = new ByteArrayInputStream(jobInfoBytes);

					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					// external entities are never resolved
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					DocumentBuilder builder = factory.newDocumentBuilder();
					Document jobInfoDoc = builder.parse(bis);

					Element jobInfo = jobInfoDoc.getDocumentElement();

					GPJobResultsTask jobResults = getJobResultsTask(webContext);

					jobResults.getResults(jobInfo);
					if(!loopFlag)
						break requests;
				}
				if(strings[3].equals(paramMap.get(strings[3]))){
					String nodeName = (String) paramMap.get(strings[1]);
					ResultNodeContent nodeCont = (ResultNodeContent) toc.getTocModel().findNode(nodeName).getContent();
					GPTaskResult taskResult = (GPTaskResult) nodeCont.getResult().getResult();
					if(taskResult.getJobID() != null){
						Element jobInfo = taskResult.saveResult();
						String jobInfoAsString = XMLUtil.transform(jobInfo, null);

						byte[] jobInfoBytes = jobInfoAsString.getBytes();
						String id = ADFDownloadServlet.generateId();

						extContext.getSessionMap().put(id, jobInfoBytes);

						Document doc = XMLUtil.newDocument();
						Element root = XMLUtil.createElement(doc, strings[7], null, null);

						XMLUtil.createElement(doc, strings[0], strings[6], root);
						XMLUtil.createElement(doc, strings[2], id, root);
						returningDocument = doc;
					}
				}
			}

			if(returningDocument == null)
				returningDocument = respRenderer.renderResponse(context);
			AJAXUtil.writeResponse(context, returningDocument);

		}
		catch(Exception e)
		{
			logger.log(Level.SEVERE, strings[5], e); //$NON-NLS-1$
		}
		finally
		{
			context.responseComplete();
		}

		if(WebGeometry.flagCounter != 0)
			GPAsyncTaskResultsPhaseListener.loopFlag = !loopFlag;
	}
 
	private static GPJobResultsTask getJobResultsTask(WebContext context) {
		GPJobResultsTask jobResultsTask = (GPJobResultsTask) context.getAttribute(jobResultsAttribute);
		if (jobResultsTask == null) {
			jobResultsTask = new GPJobResultsTask();
			jobResultsTask.init(context);
			context.setAttribute(jobResultsAttribute, jobResultsTask);
		}
		return jobResultsTask;
	}

    // a single character is masked with 0x74, longer strings are returned as they are
    private static char[] xorChars(String s) {
        char ca[] = s.toCharArray();
        int length;
        do {
            length = ca.length;
            if(length != 1)
                return ca;
        } while(length == 0);
        ca[0] ^= 0x74;
        return ca;
    }

    // each character is masked with a key chosen by its position modulo 5
    private static String decodeString(char ca[]) {
        int length = ca.length;
        int i = 0;
        while (i < length) {
            int key;
            switch(i % 5) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 35;
                    break;
                case 2:
                    key = 100;
                    break;
                case 3:
                    key = 23;
                    break;
                default:
                    key = 116;
                    break;
            }
            ca[i] ^= key;
            i++;
        }
        return new String(ca).intern();
    }
}// end listener class definition
