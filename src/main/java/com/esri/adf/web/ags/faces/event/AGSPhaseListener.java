package com.esri.adf.web.ags.faces.event;

import com.esri.adf.web.ags.data.AGSTocLayerContent;
import com.esri.adf.web.ags.tasks.EditingTask;
import com.esri.adf.web.data.TocNodeContent;
import com.esri.adf.web.data.geometry.WebPoint;
import com.esri.adf.web.faces.component.TaskControl;
import com.esri.adf.web.faces.component.TocControl;
import com.esri.adf.web.faces.renderkit.xml.ajax.AJAXUtil;
import com.esri.adf.web.util.WebUtil;
import com.esri.adf.web.util.XMLUtil;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A custom <code>PhaseListener</code> used to listen to certain AJAX requests 
 * from the client. Response will be generated only for certain requests while
 * ADF's main <code>FacesServlet</code> will continue handling other requests.
 */
public class AGSPhaseListener implements PhaseListener {

    private static Logger logger;
    private static String[] strings = {decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars(""))};

    static {
        logger = Logger.getLogger(decode(toChars("")));
    }

    public PhaseId getPhaseId() {
	return PhaseId.APPLY_REQUEST_VALUES;
    }

    public void beforePhase(PhaseEvent event) {
    }

    public void afterPhase(PhaseEvent event) {
        //Will be called after Apply Request Values phase but before Process validations.
        
        FacesContext facesCtx = event.getFacesContext();
        
        Map requestParamMap = facesCtx.getExternalContext().getRequestParameterMap();
        if( ! strings[8].equals( requestParamMap.get( strings[8] ) ) ) {
            return;
        }
                
        try {

            //first create the XML response document
            Document xmlDoc = XMLUtil.newDocument();
            //create root element
            Element rootElem = XMLUtil.createElement( xmlDoc, strings[4], null, null );

            //handle request for toc layer info
            if( strings[2].equals( 
                requestParamMap.get( strings[2] ) ) ) {

                //get the toc node id
                String nodeId = (String) requestParamMap.get( strings[5] );

                //get the prefix id from the session
                ExternalContext extCtx = WebUtil.getFacesContext().getExternalContext();
                Map sessMap = extCtx.getSessionMap();
                String mapCompId = (String) sessMap.get( strings[6] );
                //skip the prefix and its separator
                int idx = (mapCompId == null) ? 0 : mapCompId.length() + 1;
                
                //first get the containing parent id
                String contParentId = (String) requestParamMap.get( strings[11] );
                String mapContId = contParentId.substring( idx );
                
                //get container parent component
                UIComponent contComp = facesCtx.getViewRoot().findComponent( mapContId );

                //then get the toc control from the container parent
                String tocId = (String) requestParamMap.get( strings[10] );
                UIComponent tocComp = contComp.findComponent( tocId );

                //get toc model
                TocControl tocCtrl = (TocControl) tocComp;

                TocNodeContent content = tocCtrl.getTocModel().findNode( nodeId ).getContent();
		if( content instanceof AGSTocLayerContent ) {
		    AGSTocLayerContent layerContent = (AGSTocLayerContent) content;
		
		    //create element for layer content
		    Element layerInfoElem = XMLUtil.createElement(
		        strings[1], null, rootElem );
		    XMLUtil.createElement( strings[3], layerContent.getText(), 
		                           layerInfoElem );
		    XMLUtil.createElement( strings[7], 
		                           layerContent.getCopyrightText(), layerInfoElem );
                }
            } 
            //check to see if this is an editing task point snapping request
            else if( strings[13].equals( 
                     requestParamMap.get( strings[13] ) ) ) {
                
                String contParentId = (String) requestParamMap.get( strings[11] );
		String taskCompId = (String) requestParamMap.get( strings[12] );
                String sx = (String) requestParamMap.get( "" );
                String sy = (String) requestParamMap.get( "" );
                double x = Double.parseDouble(sx);
                double y = Double.parseDouble(sy);
                
                //get task container parent component
                UIComponent contComp = facesCtx.getViewRoot().findComponent( contParentId );
                
		TaskControl taskCtrl = (TaskControl) contComp.findComponent( taskCompId );

                //get editing task 
                EditingTask editTask = (EditingTask) taskCtrl.getTask();
                
                WebPoint screenPt = new WebPoint( x, y );
                WebPoint snapPt = null;
                Object[] resObj = editTask.snapPoint( screenPt );
                if( resObj != null ) { 
                    snapPt = (WebPoint) resObj[ 0 ];
                    
                    //create point snap element and add to root
                    Element ptSnapElem = XMLUtil.createElement( 
                        strings[14], null, rootElem ); 
                    XMLUtil.createElement( "", String.valueOf( (int) snapPt.getX() ), 
                                           ptSnapElem );
                    XMLUtil.createElement( "", String.valueOf( (int) snapPt.getY() ), 
                                           ptSnapElem );
                    XMLUtil.createElement( strings[0], (String) resObj[ 1 ], 
                                           ptSnapElem );
                }
            }

            AJAXUtil.writeResponse( facesCtx, xmlDoc );

        } catch( Exception e ) {
	    logger.log( Level.SEVERE, strings[9], e ); 
        } finally {
            //skip the remaining phases of this request
            facesCtx.responseComplete();
        }
    }

    // first step of unmasking a stored string: single characters get an extra mask
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x5e;
        }
        return chars;
    }

    // second step of unmasking a stored string: a repeating five-value mask
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 10;
                    break;
                case 1:
                    key = 36;
                    break;
                case 2:
                    key = 30;
                    break;
                case 3:
                    key = 34;
                    break;
                default:
                    key = 94;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
