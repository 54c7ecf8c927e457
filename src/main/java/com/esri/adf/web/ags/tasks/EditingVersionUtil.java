package com.esri.adf.web.ags.tasks;

import com.esri.adf.web.ags.data.AGSLocalMapResource;
import com.esri.arcgis.carto.IDisplayRelationshipClass;
import com.esri.arcgis.carto.IDisplayRelationshipClassProxy;
import com.esri.arcgis.carto.IDisplayTableProxy;
import com.esri.arcgis.carto.IEnumLayer;
import com.esri.arcgis.carto.IFeatureLayer;
import com.esri.arcgis.carto.ILayer;
import com.esri.arcgis.carto.IMap;
import com.esri.arcgis.carto.IMapServerObjects;
import com.esri.arcgis.carto.INetworkLayer;
import com.esri.arcgis.carto.INetworkLayerProxy;
import com.esri.arcgis.carto.IStandaloneTable;
import com.esri.arcgis.carto.IStandaloneTableCollection;
import com.esri.arcgis.carto.ITopologyLayer;
import com.esri.arcgis.carto.ITopologyLayerProxy;
import com.esri.arcgis.carto.MapServer;
import com.esri.arcgis.geodatabase.EnumTableVersionChanges;
import com.esri.arcgis.geodatabase.ICollectionTableVersionChanges;
import com.esri.arcgis.geodatabase.IDataset;
import com.esri.arcgis.geodatabase.IDatasetComponent;
import com.esri.arcgis.geodatabase.IDatasetComponentProxy;
import com.esri.arcgis.geodatabase.IDatasetContainer2;
import com.esri.arcgis.geodatabase.IDatasetContainer2Proxy;
import com.esri.arcgis.geodatabase.IDatasetNameProxy;
import com.esri.arcgis.geodatabase.IDatasetProxy;
import com.esri.arcgis.geodatabase.IFeatureClass;
import com.esri.arcgis.geodatabase.IFeatureClassProxy;
import com.esri.arcgis.geodatabase.IFeatureDatasetExtensionContainer;
import com.esri.arcgis.geodatabase.IFeatureWorkspace;
import com.esri.arcgis.geodatabase.IFeatureWorkspaceProxy;
import com.esri.arcgis.geodatabase.INetworkDataset;
import com.esri.arcgis.geodatabase.IRelQueryTable;
import com.esri.arcgis.geodatabase.IRelQueryTableManageProxy;
import com.esri.arcgis.geodatabase.IRelQueryTableProxy;
import com.esri.arcgis.geodatabase.IRelationshipClass;
import com.esri.arcgis.geodatabase.IRouteEventSourceName;
import com.esri.arcgis.geodatabase.IRouteEventSourceNameProxy;
import com.esri.arcgis.geodatabase.IRouteLocatorName;
import com.esri.arcgis.geodatabase.ITable;
import com.esri.arcgis.geodatabase.ITableProxy;
import com.esri.arcgis.geodatabase.ITopology;
import com.esri.arcgis.geodatabase.ITopologyWorkspace;
import com.esri.arcgis.geodatabase.ITopologyWorkspaceProxy;
import com.esri.arcgis.geodatabase.IVersion;
import com.esri.arcgis.geodatabase.IVersionProxy;
import com.esri.arcgis.geodatabase.IWorkspace;
import com.esri.arcgis.geodatabase.IWorkspaceNameProxy;
import com.esri.arcgis.geodatabase.IXYEventSource;
import com.esri.arcgis.geodatabase.IXYEventSourceName;
import com.esri.arcgis.geodatabase.IXYEventSourceNameProxy;
import com.esri.arcgis.geodatabase.VersionedWorkspace;
import com.esri.arcgis.geodatabase.esriDatasetType;
import com.esri.arcgis.location.IRouteEventSource;
import com.esri.arcgis.server.IServerContext;
import com.esri.arcgis.system.IName;
import com.esri.arcgis.system.UID;

import java.util.ArrayList;
import java.util.List;

public class EditingVersionUtil {

	private static String[] decodedStrings;

	static {
		String[] strings = new String[3];
		strings[0] = decode("");
		strings[1] = decode("");
		strings[2] = decode("");
		decodedStrings = strings;
	}

	// Each character is XORed with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 76;
					break;
				case 1:
					key = 98;
					break;
				case 2:
					key = 68;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 75;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	public static boolean setVersion(AGSLocalMapResource localMapResource, String version) throws Exception 
	{
		MapServer mapServer = localMapResource.getLocalMapServer();
		IServerContext serverContext = localMapResource.getServerContext();

		IMapServerObjects mso = (IMapServerObjects) mapServer;
		IMap map = mso.getMap(localMapResource.getMapName());
		ILayer layer = null;
		IEnumLayer layerEnum = null;
		UID uid = (UID) serverContext.createObject(UID.getClsid());
		uid.setValue(decodedStrings[1]);
		layerEnum = map.getLayers(uid, true);
		layer = layerEnum.next();
		
		IVersion targetVersion = null;
		ArrayList<IWorkspace> sourceWorkspaceList = new ArrayList<IWorkspace>();
	    
		IWorkspace lastTargetWorkspace   = null;
		
		// Find the first target version
		while (layer != null) {
			
			IWorkspace lws = ((IDataset)layer).getWorkspace();
			if (lws != null)
			{
				if (lws.equals(lastTargetWorkspace) == false)
				{
					lastTargetWorkspace = lws;
					try
					{
						// Grab the first workspace, when we have it
						VersionedWorkspace vw = new VersionedWorkspace(lws);
						IVersion foundVersion = vw.findVersion(version);
						
						if (foundVersion != null)
						{
							if (targetVersion == null)
								targetVersion = foundVersion;
							sourceWorkspaceList.add(lastTargetWorkspace);					
						}
										
					}
					catch (Throwable t)
					{
						// Continue
					}		
				}
			}
			layer = layerEnum.next();		
		}		
	    
		if (targetVersion == null)
			throw new Exception(EditingTask.getLocalizedString(decodedStrings[0]));
		
		// Now loop through the source workspace list, and attempt to repoint each layer to the target version
		for (int index = 0; index < sourceWorkspaceList.size(); index++)
		{
			IWorkspace sourceWorkspace = sourceWorkspaceList.get(index);

			IVersionProxy sourceVersion = new IVersionProxy(sourceWorkspace);

			// If the required version target is equivalent to the layers version name, don't do anything
			if (sourceVersion.getVersionName().equals(targetVersion.getVersionName()) == true)
				continue;
			
			IFeatureWorkspace projectTargetFeatureWorkspace = new IFeatureWorkspaceProxy(targetVersion);

			EnumTableVersionChanges tvc = (EnumTableVersionChanges) serverContext.createObject(EnumTableVersionChanges.getClsid());			
			
			// Update layer, STL and relationship classes
			updateLayerTables(layerEnum, sourceWorkspace, projectTargetFeatureWorkspace, tvc);
			updateStandaloneTables((IStandaloneTableCollection) map, sourceWorkspace, projectTargetFeatureWorkspace, tvc);

			// Collect network and topology layers
			ArrayList<ITopologyLayer> topologyLayers = new ArrayList<ITopologyLayer>();
			ArrayList<INetworkLayer>  networkLayers  = new ArrayList<INetworkLayer>();
			collectTopologyAndNetworkLayers(serverContext, map, topologyLayers, networkLayers);
	
			// Repoint network datasets and topologies
			repointTopologies(topologyLayers, sourceWorkspace, projectTargetFeatureWorkspace);
			repointNetworkDatasets(networkLayers, sourceWorkspace, projectTargetFeatureWorkspace);					
		}	
		
		mapServer.refreshServerObjects();
		return true;
	}

	private static void collectTopologyAndNetworkLayers(IServerContext serverContext, IMap map, List<ITopologyLayer> topologyLayers, List<INetworkLayer> networkLayers) throws Exception {
		UID uid;
		IEnumLayer layerEnum;
		ILayer layer;

		uid = (UID) serverContext.createObject(UID.getClsid());
		uid.setValue(decodedStrings[2]);

		layerEnum = map.getLayers(uid, true);
		layer = layerEnum.next();

		while (layer != null) {
			if (layer instanceof ITopologyLayer)
				topologyLayers.add(new ITopologyLayerProxy(layer));
			else if (layer instanceof INetworkLayer)
				networkLayers.add(new INetworkLayerProxy(layer));
			layer = layerEnum.next();
		}
	}

	private static void repointNetworkDatasets(List<INetworkLayer> networkLayers, IWorkspace sourceWorkspace, IFeatureWorkspace projectTargetFeatureWorkspace) throws Exception {
		for (INetworkLayer networkLayer : networkLayers) {
			INetworkDataset networkDataset = networkLayer.getNetworkDataset();
			if ((networkDataset == null) || (((IDataset)networkDataset).getWorkspace().equals(sourceWorkspace) == false))
				continue;

			networkLayer.setNetworkDatasetByRef(findNetworkDataset(projectTargetFeatureWorkspace, networkDataset));
		}
	}

	private static INetworkDataset findNetworkDataset(IFeatureWorkspace projectTargetFeatureWorkspace, INetworkDataset networkDataset) throws Exception {
		IDataset dataset = (IDataset) networkDataset;
		IDatasetComponent datasetComponent = new IDatasetComponentProxy(networkDataset);
		IFeatureDatasetExtensionContainer fdeContainer = (IFeatureDatasetExtensionContainer) projectTargetFeatureWorkspace.openFeatureDataset(datasetComponent.getParent().getName());

		IDatasetContainer2 container = new IDatasetContainer2Proxy(fdeContainer.findExtension(esriDatasetType.esriDTNetworkDataset));
		return (INetworkDataset) container.getDatasetByName(esriDatasetType.esriDTNetworkDataset, dataset.getName());
	}	

	private static void repointTopologies(List<ITopologyLayer> topologyLayers, IWorkspace sourceWorkspace,IFeatureWorkspace projectTargetFeatureWorkspace) throws Exception {
		for (ITopologyLayer topologyLayer : topologyLayers) {
			ITopology topology = topologyLayer.getTopology();
			if (topology == null)
				continue;

			IDataset topologyDataset = new IDatasetProxy(topology);
			if (topologyDataset.getWorkspace().equals(sourceWorkspace) == false)
				continue;

			ITopologyWorkspace projectTargetTopologyWorkspace = new ITopologyWorkspaceProxy(projectTargetFeatureWorkspace);
			ITopology newTopology = projectTargetTopologyWorkspace.openTopology(topologyDataset.getName());
			topologyLayer.setTopologyByRef(newTopology);
		}
	}

	private static void updateStandaloneTables(IStandaloneTableCollection stlc, IWorkspace sourceWorkspace, IFeatureWorkspace projectTargetFeatureWorkspace, EnumTableVersionChanges tvc) throws Exception {
		int count = stlc.getStandaloneTableCount();
		for (int index = 0; index < count; index++) {

			IDataset dataset;
			ITable table;
			IStandaloneTable stl = stlc.getStandaloneTable(index);
			IDisplayTableProxy displayTable;

			// Update any embedded non-spatial relationship class
			try {
				displayTable = new IDisplayTableProxy(stl);

				if (applyVersionChanges((IDataset) displayTable.getDisplayTable(), sourceWorkspace, projectTargetFeatureWorkspace, tvc) == true)
					copyRelationshipDisplay(new IDisplayRelationshipClassProxy(stl), new IRelQueryTableProxy(displayTable.getDisplayTable()));
			} 
			catch (ClassCastException e) {
				// Not supported, skip
			}

			// Update any standalone table
			try {
				// Repoint if necessary
				dataset = new IDatasetProxy(stl.getTable());
				applyVersionChanges(dataset, sourceWorkspace, projectTargetFeatureWorkspace, tvc);

				if (dataset.getWorkspace().equals(sourceWorkspace)) {
					table = openTable(projectTargetFeatureWorkspace, dataset);
					if (table != null)
						try {
							stl.setTableByRef(table);
						} catch (Throwable t) {
							// Continue
						}
				}
			} catch (ClassCastException e) {
				// Not supported, skip
			}

		}
	}

	private static void updateLayerTables(IEnumLayer layerEnum, IWorkspace sourceWorkspace, IFeatureWorkspace projectTargetFeatureWorkspace, EnumTableVersionChanges tvc) throws Exception {
		ILayer layer;
		IDisplayTableProxy displayTable;
		ITable table;
		IFeatureLayer featureLayer;
		IDataset dataset;

		layerEnum.reset();
		layer = layerEnum.next();

		while (layer != null) {
			// Update any embedded non-spatial relationship classes

			displayTable = null;

			try {
				displayTable = new IDisplayTableProxy(layer);
			} catch (ClassCastException e) {
				e.printStackTrace();
			}

			if (displayTable != null) {
				if (applyVersionChanges(new IDatasetProxy(displayTable.getDisplayTable()), sourceWorkspace, projectTargetFeatureWorkspace, tvc) == true)
					copyRelationshipDisplay(new IDisplayRelationshipClassProxy(layer), new IRelQueryTableProxy(displayTable.getDisplayTable()));
			}

			// Repoint any feature layer
			try {
				if (layer instanceof IFeatureLayer) {
					featureLayer = (IFeatureLayer) layer;
				
					dataset = new IDatasetProxy(featureLayer.getFeatureClass());
					if (dataset != null) {
						applyVersionChanges(dataset, sourceWorkspace, projectTargetFeatureWorkspace, tvc);
				
						// Special handling for route and XY event feature classes:
						// they are repointed through their names.
						if ((featureLayer.getFeatureClass() instanceof IRouteEventSource) || (featureLayer.getFeatureClass() instanceof IXYEventSource)) {
							repointFeatureLayer(featureLayer, projectTargetFeatureWorkspace, tvc);
						} 
						else if (sourceWorkspace.equals(dataset.getWorkspace())) {
							table = openTable(projectTargetFeatureWorkspace, dataset);
							if (table != null) {
								boolean repointed = false;
								try {
									featureLayer.setFeatureClassByRef(new IFeatureClassProxy(table));
									repointed = true;
								} catch (Throwable t) {
									t.printStackTrace();
									// Continue
								}
								if (repointed)
									try {
										tvc.add(new ITableProxy(dataset), table);
									} catch (ClassCastException e) {
										// Not a table, skip
									}
							}
						}
					}
				}
			} catch (ClassCastException e) {
				// Not supported, skip
			}

			layer = layerEnum.next();
		}
	}

	private static ITable openTable(IFeatureWorkspace projectTargetFeatureWorkspace, IDataset dataset) {
		ITable table = null;

		try {
			table = new ITableProxy(projectTargetFeatureWorkspace.openFeatureClass(dataset.getName()));
		} catch (Throwable t) {
			// Continue
		}

		if (table == null)
			try {
				table = new ITableProxy(projectTargetFeatureWorkspace.openRelationshipClass(dataset.getName()));
			} catch (Throwable t) {
				// Continue
			}

		if (table == null)
			try {
				table = new ITableProxy(projectTargetFeatureWorkspace.openTable(dataset.getName()));
			} catch (Throwable t) {
				// Continue
			}
		return table;
	}

	private static void repointFeatureLayer(IFeatureLayer featureLayer, IFeatureWorkspace projectTargetFeatureWorkspace, ICollectionTableVersionChanges tvc) throws Exception {
				
		IName featureLayerFcName;
		IRouteEventSourceName res;
		IRouteLocatorName routeLocatorName;
		IDataset destinationWorkspaceDataset;
				
		IFeatureClass ofc = featureLayer.getFeatureClass();
		
		destinationWorkspaceDataset = new IDatasetProxy(projectTargetFeatureWorkspace);
		IWorkspaceNameProxy destinationWorkspaceName = new IWorkspaceNameProxy(destinationWorkspaceDataset.getFullName());

		featureLayerFcName = ((IDataset) ofc).getFullName();
		IXYEventSourceName xyen;

		res = null;
		try {
			// If this class supports IRouteEventSource it's
			//  IName will also be an IRouteEventSourceName
			res = new IRouteEventSourceNameProxy(featureLayerFcName);
		} 
		catch (ClassCastException e) {
			// No op
		}

		if (res != null) {
			new IDatasetNameProxy(res.getEventTableName()).setWorkspaceNameByRef(destinationWorkspaceName);
			routeLocatorName = res.getRouteLocatorName();
			new IDatasetNameProxy(routeLocatorName.getRouteFeatureClassName()).setWorkspaceNameByRef(destinationWorkspaceName);
		} 
		else {
			xyen = new IXYEventSourceNameProxy(featureLayerFcName);
			new IDatasetNameProxy(xyen.getEventTableName()).setWorkspaceNameByRef(destinationWorkspaceName);
		}

		IFeatureClassProxy nfc = new IFeatureClassProxy(featureLayerFcName.open());
		featureLayer.setFeatureClassByRef(nfc);

		ITableProxy oldTable = new ITableProxy(ofc);
		ITableProxy newTable = new ITableProxy(nfc);
		tvc.add(oldTable, newTable);
	}

	private static void copyRelationshipDisplay(IDisplayRelationshipClass relDisplay, IRelQueryTable relQueryTable) {
		try
		{
			IRelationshipClass relClass = relQueryTable.getRelationshipClass();
			if (relClass != null)
				relDisplay.displayRelationshipClass(relClass, relDisplay.getJoinType()); 
		}
		catch (Throwable t)
		{
			// Ignore
		}
	}

	private static boolean applyVersionChanges(IDataset dataset, IWorkspace sourceWorkspace, IFeatureWorkspace projectTargetFeatureWorkspace, EnumTableVersionChanges tvc) throws Exception {
		// Repoint if necessary

		boolean changed = false;
		IRelQueryTableManageProxy rqtm;

		try {
			rqtm = new IRelQueryTableManageProxy(dataset);
			rqtm.versionChanged(new VersionedWorkspace(sourceWorkspace), new VersionedWorkspace(projectTargetFeatureWorkspace), tvc);

			ITableProxy toTable = new ITableProxy(dataset);  // Never different
			ITableProxy fromTable = new ITableProxy(dataset);

			tvc.add(fromTable, toTable);
			changed = true;
		}
		catch (ClassCastException e)
		{
			// Not a relationship query table
		}
		
		return changed;
	}

}
