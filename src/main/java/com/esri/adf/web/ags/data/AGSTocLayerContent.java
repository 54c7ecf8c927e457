package com.esri.adf.web.ags.data;

import com.esri.adf.web.data.SimpleTocNodeContent;
import com.esri.adf.web.data.TocNode;
import com.esri.adf.web.data.TocNodeContent;
import com.esri.adf.web.data.WebApplication;
import com.esri.adf.web.data.geometry.WebExtent;
import com.esri.adf.web.faces.event.TocEvent;
import com.esri.arcgisws.EnvelopeN;
import com.esri.arcgisws.LayerDescription;
import com.esri.arcgisws.MapLayerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.model.SelectItem;

/**
 * Represents a layer in the ADF Table of Contents based on an ArcGIS Server
 * resource.
 */
public class AGSTocLayerContent extends TocNodeContent {

    static Class classRef;

    private static String[] strings = {xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars(""))};

    private static final Logger logger = Logger.getLogger(xorString(xorChars("")));
    
    /**
     * Constant for indicating layer content error.
     */
    protected static final TocNodeContent errorSymbol = new SimpleTocNodeContent(WebApplication.getResourceString(strings[16]));

    protected LayerDescription layerDesc = null;

    protected AGSTocFunctionality tocFunc = null;

    protected String layerName = null;

    protected String copyrightText = null;

    /**
     * Indicates if the symbols have been generated for this layer.
     */
    protected boolean symbolsGenerated = true;

    protected double fromScale = 0d;

    protected double toScale = 0d;
    
    protected boolean scaleIndependent = false;
    
    protected boolean hasSingleFusedMapCache = false;

    /**
     * Value of the "Zoom to Layer" context menu item.
     */
    public static final String ZOOM_TO_LAYER_CONTEXT_MENU_ITEM = "";

    /**
     * Value of the "Show Copyright" context menu item.
     */
    public static final String SHOW_COPYRIGHT_CONTEXT_MENU_ITEM = "";

    protected static final SelectItem zoomToLayer = new SelectItem(ZOOM_TO_LAYER_CONTEXT_MENU_ITEM, WebApplication.getResourceString(strings[13]), WebApplication.getResourceString(strings[14]));

    protected static final SelectItem showCopyright = new SelectItem(SHOW_COPYRIGHT_CONTEXT_MENU_ITEM, WebApplication.getResourceString(strings[15]) + strings[11], WebApplication.getResourceString(strings[12]));

    protected static final ArrayList commonItems = new ArrayList(2);

    static {
        commonItems.add(zoomToLayer);
        commonItems.add(showCopyright);
    }

    /**
     * Initializes this content for the given toc functionality 
     * and layer description.
     * 
     * @param tocFunc the ArcGIS Server toc functionality  
     * @param layerDesc the layer Description in ArcGIS Server   
     */
    public void initLayerContent(AGSTocFunctionality tocFunc, LayerDescription layerDesc) {
        logger.log(Level.FINE, strings[5]);

        this.tocFunc = tocFunc;
        this.layerDesc = layerDesc;
        MapLayerInfo layerInfo = tocFunc.getMapFunctionality().getLayerInfo(layerDesc.getLayerID());
        layerName = layerInfo.getName();

        logger.log(Level.FINE, strings[7] + layerName);

        hasSingleFusedMapCache = tocFunc.getMapFunctionality().isHasSingleFusedMapCache();
        
        fromScale = layerInfo.getMaxScale();
        toScale = layerInfo.getMinScale();
        
        logger.log(Level.FINE, strings[6]+fromScale+strings[4]+toScale+"");

        if (0d == fromScale && 0d == toScale) {
            this.scaleIndependent = true;
        }
        if (0d == fromScale)
            fromScale = Double.MIN_VALUE;
        if (0d == toScale)
            toScale = Double.MAX_VALUE;

    }

    /**
     * Returns the text.
     *
     * @return String
     */
    public String getText() {
        return layerName;
    }

    /**
     * Handles the <code>TOCEvent</code> event indicating that the user has clicked on
     * a layer check box or clicked to turn the check box on/off.
     * @param checked the checked flag indicator
     * @param event the event object
     * @throws Exception if anything goes wrong
     */
    public void handleCheckedEvent(boolean checked, TocEvent event) throws Exception {
        logger.log(Level.FINE, strings[0]+checked+"");

        if (isChecked() == checked) {
            return;
        }

        // update the layer's visibility
        layerDesc.setVisible(checked);

        // signal to refresh the map render cycle
        event.getWebContext().refresh();
    }

    /**
     * Handles the <code>TOCEvent</code> event indicating that the user has clicked
     * on the icon that expands the node.
     * @param expanded the expand indicator
     * @param event the event object
     * @throws Exception if anything goes wrong
     */
    public void handleExpandCollapseEvent(boolean expanded, TocEvent event) throws Exception {
        logger.log(Level.FINE, strings[8]+expanded+"");

        // do nothing if the patches have already been generated for a node or we are about
        // to collapse this node
        if (symbolsGenerated || !expanded) {
            return;
        }

        symbolsGenerated = true;

        TocNode node = event.getNode();

        node.getChildren().clear();

        logger.log(Level.FINE, strings[10]);

        try {
            tocFunc.addPatches(node, layerDesc.getLayerID());
        } catch (Exception ex) {
        	logger.log(Level.SEVERE, strings[9] + layerName, ex);
            
            symbolsGenerated = false;
            node.getChildren().clear();
            node.addChild(errorSymbol);
        }
    }

    /**
     * Handles a node event; this implementation does nothing.
     * @param event the TOCEvent
     * @throws Exception never thrown by this implementation
     */
    public void handleNodeEvent(TocEvent event) throws Exception {
    }

    /**
     * Returns true if this node is checkable and false otherwise.
     * @return the checkable indicator
     */
    public boolean isCheckable() {
    	if (hasSingleFusedMapCache)
    		return false;
    	else 
    		return true;
    }

    /**
     * Indicates whether or not this node content represents a checked node.
     *
     * @return <code>true</code> when the node is checked; <code>false</code> otherwise
     */
    public boolean isChecked() {
        return layerDesc.isVisible();
    }
    
    /**
     * Returns true if this node is disabled and false otherwise.
     * @return the disabled indicator
     */
    public boolean isDisabled() { 
    	return !isWithinScaleRange();
    }    
    
    private boolean isWithinScaleRange(){
    	if (scaleIndependent) {
			return true;
		} else {
			double currentScale = tocFunc.getMapFunctionality().getMapScale();

			if (fromScale <= currentScale && currentScale <= toScale) {
				return true;
			}

			return false;
		}
    }
    
    /**
     * Return whether this tree node's symbols have been generated or not.
     *
     * @return true if this tree node's symbols are generated, false otherwise.
     */
    public boolean isSymbolsGenerated() {
        return symbolsGenerated;
    }

    /**
     * Set whether this tree node's symbols are generated or not
     *
     * @param flag true if the symbols are generated, false otherwise.
     */
    public void setSymbolsGenerated(boolean flag) {
        symbolsGenerated = flag;
    }

    /**
     * Retrieve a collection of items for display on the context menu for this node content.
     *
     * @return the SelectItems of context menu items
     */
    public List getContextMenuItems() {
    	return commonItems;
    }

    /**
     * Retrieves the layer's copyright text and caches it.
     *
     * @return the copyright text
     */
    public String getCopyrightText() {
        copyrightText = tocFunc.getMapFunctionality().getLayerInfo(layerDesc.getLayerID()).getCopyrightText();
        return copyrightText;
    }

    /**
     * Handles the selection of a context menu item.
     *
     * @param menuItem the value of the selected menu item
     * @param event the event object
     * @throws Exception if anything goes wrong
     */
    public void handleContextMenuEvent(String menuItem, TocEvent event) throws Exception {

        logger.log(Level.FINE, strings[1]+menuItem+"");

        if (ZOOM_TO_LAYER_CONTEXT_MENU_ITEM.equals(menuItem)) {
            logger.log(Level.FINE, strings[2]);

            AGSMapResource res = (AGSMapResource) tocFunc.getResource();
            EnvelopeN layerExtent = (EnvelopeN) tocFunc.getMapFunctionality().getLayerInfo(layerDesc.getLayerID()).getExtent();

            // set the map's extent to this layer's extent
            res.getWebContext().getWebMap().setCurrentExtent(new WebExtent(layerExtent.getXMin(),
                    layerExtent.getYMin(),
                    layerExtent.getXMax(),
                    layerExtent.getYMax(),
                    res.getDefaultSpatialReference()));

            res.getWebContext().refresh();

        } else if (SHOW_COPYRIGHT_CONTEXT_MENU_ITEM.equals(menuItem)) {
            logger.log(Level.FINE, strings[3]);

            copyrightText = tocFunc.getMapFunctionality().getLayerInfo(layerDesc.getLayerID()).getCopyrightText();
            
        } else {
            super.handleContextMenuEvent(menuItem, event);
        }
    }
    
    static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	
	// single-character strings get their first character masked; other strings are returned as they are
	private static char[] xorChars(String str)
	{
		char[] chArr = str.toCharArray();
		int length;
		do
		{
			length = chArr.length;
			if (length != 1)
			{
				return chArr;
			}
		} while (length == 0);
		chArr[0] ^= 0x50;
	   		
		return chArr;
	}
	
	
	private static String xorString(char[] chArr)
	{
		int i = 0;
		while (i < chArr.length)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 83;
					break;
				case 1:
					key = 1;
					break;
				case 2:
					key = 38;
					break;
				case 3:
					key = 105;
					break;
				default:
					key = 80;
					break;
			}
			chArr[i] ^= key;
			i++;
		}
		
		return new String(chArr).intern();
	}
 }
