package com.esri.adf.web.ags.faces.renderkit.xml.ajax;

import com.esri.adf.web.ags.data.gp.GPTaskResult;
import com.esri.adf.web.data.TocModel;
import com.esri.adf.web.data.results.ResultNode;
import com.esri.adf.web.data.results.WebResults;
import com.esri.adf.web.data.results.WebResultsToc;
import com.esri.adf.web.faces.component.TocControl;
import com.esri.adf.web.faces.renderkit.xml.ajax.AJAXRenderer;
import com.esri.adf.web.util.XMLUtil;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.w3c.dom.Element;

public class GPAsyncTaskResultsRenderer implements AJAXRenderer
{
	/**
	 * Returns the control class this renderer handles. Declared in the interface.
	 */
	public Class getControlClass()
	{
		return (controlClass == null ? (controlClass = loadClass(strings[6])) : controlClass);
	}

	/**
	 * Returns null. Declared in the interface.
	 */
	public Object getOriginalState(UIComponent control)
	{
		// do nothing special here
		return null;
	}

	/**
	 * Declared in the interface.
	 */
	public void renderAjaxResponse(FacesContext facesContext, UIComponent control, Object originalState, boolean bRenderContent, Element partialRoot)
	{
		boolean loopFlag = GPAsyncTaskResultsRenderer.loopFlag;
			TocControl tocControl = (TocControl) control;
			TocModel model = tocControl.getTocModel();
			if(!(model instanceof WebResultsToc))
			{
				return;
			}
			try
			{
				WebResultsToc results = (WebResultsToc) model;
				WebResults wr = results.getResults();
				List resultNodes = wr.getResultNodes();
				// create the result element holding the control id
				Element resultElement = XMLUtil.createElement(strings[5], null, partialRoot);
				XMLUtil.createElement(strings[2], control.getId(), resultElement);
				for(int i=0; i<resultNodes.size(); i++)
				{
					Object result = ((ResultNode) resultNodes.get(i)).getResult();
					if(result instanceof GPTaskResult)
					{
						GPTaskResult taskResult = (GPTaskResult) result;
						String jobID = taskResult.getJobID();
						if(jobID != null) // it was an asynchronous GP task so let's save it to the partial document
						{
							Element node = XMLUtil.createElement(strings[4], taskResult.getName(), resultElement);
							node.setAttribute(strings[1], jobID);
							node.setAttribute(strings[0], String.valueOf(taskResult.isAsyncJobCompleted()));
						}
					}
					if(loopFlag)
						break;
				}
			}
			catch(Exception e)
			{
				logger.log(Level.WARNING, strings[3], e);
			}
	}


	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	// a single character is masked with 0x6a, longer strings are returned as they are
	private static char[] xorChars(String s)
	{
		char ca[] = s.toCharArray();
		int length;
		do
		{
			length = ca.length;
			if (length != 1)
				return ca;
		} while (length == 0);
		ca[0] ^= 0x6a;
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
					key = 119;
					break;
				case 1:
					key = 98;
					break;
				case 2:
					key = 14;
					break;
				case 3:
					key = 19;
					break;
				default:
					key = 106;
					break;
			}
			ca[i] ^= key;
			i++;
		}
		return new String(ca).intern();
    }

    private static final Logger logger;

	static Class controlClass;
        
    public static boolean loopFlag = false; 

	private static String[] strings = {
		decodeString(xorChars("")),decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")), decodeString(xorChars("")),
		decodeString(xorChars(""))
	};

	static
	{
		logger = Logger.getLogger(decodeString(xorChars("")));
	}
} // end class definition
