package com.esri.adf.web.ags.data.gp;

import com.esri.adf.web.data.tasks.TaskActionDescriptorModel;
import com.esri.adf.web.data.tasks.TaskToolDescriptorModel;
import com.esri.adf.web.faces.event.MapEvent;
import com.esri.adf.web.faces.event.TaskEvent;
import com.esri.adf.web.faces.event.ToolItem;
import com.esri.adf.web.util.XMLUtil;
import com.esri.arcgisws.EsriGeometryType;

import java.lang.reflect.Method;

import org.w3c.dom.Element;

/**
 * Adds tools (map and task) to a GPRecordSetParam.
 * This is a private helper class.
 */
class GPRecordSetParamTools
{
    GPRecordSetParam param;
    ToolDescriptor addRecTool;
    ActionDescriptor addRecAction;
    ActionDescriptor removeRecsAction;
    ActionDescriptor showAttributesAction;
    ActionDescriptor saveAttributeEditsAction;
    ActionDescriptor cancelAttributeEditsAction;

    GPRecordSetParamTools(GPRecordSetParam param)
    {
        this.param = param;

        AGSGPFunctionality gpFunc = this.param.functionality;
        AGSGPTaskInfo taskInfo =  gpFunc.taskInfo;

        if(taskInfo==null)
            return;

        String gpDataType = this.param.dataType;
        
        if ("GPFeatureRecordSetLayer".equals(gpDataType))
        { // support adding records to the map (new add feature tools in the task)

        	String clientAction = getAddRecordToolClientAction();
        	if(clientAction!=null)
        	{
        		addRecTool = new ToolDescriptor(getAddRecordToolName(), "Add Record", "addRecord",
        				clientAction,
        				"add-record-tool");
        		taskInfo.addToolDescriptor(addRecTool);
        	}
        }
        if ("GPRecordSet".equals(gpDataType))
        { // support adding records to the table (new add row action in the table)
        	addRecAction = new ActionDescriptor(getAddRecordActionName(), "Add Record", "addRecord",
                    "add-record-action");
            taskInfo.addActionDescriptor(addRecAction);
        }

        // support removing records in a table and the map
        removeRecsAction = new ActionDescriptor(getRemoveRecordsActionName(), "Remove Records", "removeRecords",
                "remove-record-action");
        taskInfo.addActionDescriptor(removeRecsAction);
        
        // attribute editing support
        showAttributesAction = new ActionDescriptor(getShowAttributesActionName(), "Show Attributes", "showAttributes", "show-attributes-action");
        taskInfo.addActionDescriptor(showAttributesAction);
        
        saveAttributeEditsAction = new ActionDescriptor(getSaveAttributeEditsActionName(), "", "saveAttributeEdits", "save-attribute-edits-action");
        taskInfo.addActionDescriptor(saveAttributeEditsAction);
        
        cancelAttributeEditsAction = new ActionDescriptor(getCancelAttributeEditsActionName(), "Cancel", "cancelAttributeEdits", "cancel-attribute-edits-action");
        taskInfo.addActionDescriptor(cancelAttributeEditsAction);
    }

    private String getAddRecordToolClientAction() {
    	
    	EsriGeometryType gType = param.getGeometryType();
    	
    	if(gType == EsriGeometryType.esriGeometryPoint)
            return "EsriMapPoint";
        else if (gType == EsriGeometryType.esriGeometryPolyline)
            return "EsriMapPolyline";
        else if (gType ==  EsriGeometryType.esriGeometryPolygon)
            return "EsriMapPolygon";
        else
            return null;
	}

	private String getAddRecordActionName()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(param.getName()).append("_").append("AddRecordAction");
        return sb.toString();
    }

    private String getAddRecordToolName()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(param.getName()).append("_").append("AddRecordTool");
        return sb.toString();
    }

    private String getRemoveRecordsActionName()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(param.getName()).append("_").append("RemoveRecords");
        return sb.toString();
    }
    
    private String getShowAttributesActionName()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(param.getName()).append("_").append("ShowAttributes");
        return sb.toString();
    }
    
    private String getSaveAttributeEditsActionName()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(param.getName()).append("_").append("SaveAttributeEdits");
        return sb.toString();
    }        
    
    private String getCancelAttributeEditsActionName()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(param.getName()).append("_").append("CancelAttributeEdits");
        return sb.toString();
    }    
    
    static Class cachedTaskEventClass;
    static Class cachedRecordSetParamClass;
    static Class cachedMapEventClass;

    class ToolDescriptor implements TaskToolDescriptorModel
    {
        String name;
        String displayName;
        Method toolMethod;
        String clientAction;
        String elementName;

        public ToolDescriptor(String name, String displayName, String toolMethodName, String clientAction, String elementName)
        {
            this.name = name;
            this.displayName = displayName;
            this.clientAction = clientAction;
            
            try
            {
                toolMethod = (cachedRecordSetParamClass== null 
                 ? cachedRecordSetParamClass = loadClass("com.esri.adf.web.ags.data.gp.GPRecordSetParam")
                 : cachedRecordSetParamClass).getMethod(toolMethodName, new Class[]{(cachedMapEventClass==null
                   ? cachedMapEventClass = loadClass("com.esri.adf.web.faces.event.MapEvent")
                   : cachedMapEventClass)});
            }
            catch(Exception e)
            {
                throw new ADFGPException("Unable to find action method: " + toolMethodName, e);
            }
            
            this.elementName = elementName;
            
        }

        public String getName()
        {
            return name;
        }

        public String getDisplayName()
        {
            return displayName;
        }

        public String getRendererType()
        {
            return "TEXTONLY";
        }

        public ToolItem createToolItem(String mapName)
        {
            return new ToolItem(mapName+"_tool_"+this.name, mapName, clientAction, false, null, null);
         }

        public Object processToolAction(Object task, MapEvent mapEvt)
        {
            try
            {
                // call the tool method of the param object with the given
                // MapEvent object
                return toolMethod.invoke(GPRecordSetParamTools.this.param, new Object[]{mapEvt});
            }
            catch(Exception e)
            {
                throw new ADFGPException("Unable to invoke tool method: "+
                          toolMethod.getName(), e);
            }
        }

        public Element generateXML(Object task)
        {
            // the tool XML is written by generateToolXML()
            return null;
        }

        public boolean isHidden()
        {
            return true;
        }
        
        public void generateToolXML(Element xml)
        {
            Element tool = XMLUtil.createElement(elementName, null, xml);
            tool.setAttribute("name", name);
            
            Element tool_properties = XMLUtil.createElement("tool-properties", null, tool);
            tool_properties.setAttribute("client-action", clientAction);
            tool_properties.setAttribute("visible", "true");
            
            XMLUtil.createElement("display-name", displayName, tool);
        }
    }

    class ActionDescriptor implements TaskActionDescriptorModel
    {
        String name;
        String displayName;
        Method actionMethod;
        String elementName;

        public ActionDescriptor(String name, String displayName, String actionMethodName, String elementName)
        {
            this.name = name;
            this.displayName = displayName;
            try
            {
                actionMethod = (cachedRecordSetParamClass== null 
                        ? cachedRecordSetParamClass = loadClass("com.esri.adf.web.ags.data.gp.GPRecordSetParam")
                        : cachedRecordSetParamClass).getMethod(actionMethodName,
                            new Class[]{(cachedTaskEventClass == null
                              ? (cachedTaskEventClass = loadClass("com.esri.adf.web.faces.event.TaskEvent"))
                              : cachedTaskEventClass)});
            }
            catch(Exception e)
            {
                throw new ADFGPException("Unable to find action method: " +
                          actionMethodName, e);
            }
            
            this.elementName = elementName;
        }

        public String getName()
        {
            return name;
        }

        public String getDisplayName()
        {
            return displayName;
        }

        public String getRendererType()
        {
            return "TEXTONLY";
        }

        public Object processAction(Object task, TaskEvent taskEvt)
        {
            try
            {
                return actionMethod.invoke(GPRecordSetParamTools.this.param, new Object[]{taskEvt});
            }
            catch(Exception e)
            {
                throw new ADFGPException("Unable to invoke action method: "+
                          actionMethod.getName(), e);
            }
        }

        public Element generateXML(Object task)
        {
            // the action XML is written by generateActionXML()
            return null;
        }

        public boolean isHidden()
        {
            return true;
        }
        
        public void generateActionXML(Element xml)
        {
            Element action = XMLUtil.createElement(elementName, null, xml);
            action.setAttribute("name", name);
            Element action_properties = XMLUtil.createElement("action-properties", null, action);
            action_properties.setAttribute("visible", "true");
            XMLUtil.createElement("display-name", displayName, action);
        }        
    }
    
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
