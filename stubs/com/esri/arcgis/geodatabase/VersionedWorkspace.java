// Stand-in for the GIS server's object model: the versions of the geodatabase a workspace belongs to.
package com.esri.arcgis.geodatabase;

import com.esri.arcgis.system.IName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VersionedWorkspace {
    private final Workspace workspace;

    /** Throws ClassCastException if the object is no workspace of a geodatabase. */
    public VersionedWorkspace(Object workspace) {
        this.workspace = (Workspace) Proxy.unwrap(workspace);
    }

    /** The named version (case ignored), or null. */
    public IVersion findVersion(String name) {
        return name == null ? null : (IVersion) workspace.versions.get(name.toUpperCase());
    }

    public IEnumVersionInfo getVersions() {
        final List list = new ArrayList(workspace.versions.values());
        return new IEnumVersionInfo() {
            int i;

            public void reset() {
                i = 0;
            }

            public IVersionInfo next() {
                return i < list.size() ? (IVersionInfo) list.get(i++) : null;
            }
        };
    }

    public boolean isRegisteredAsVersioned(IName name) throws IOException {
        Object o = name.open();
        return o instanceof IVersionedObject && ((IVersionedObject) o).isRegisteredAsVersioned();
    }
}
