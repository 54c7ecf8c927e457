package com.esri.adf.web.faces.event;

/**
 * A tool put on a map: its id, the map it belongs to, the client action drawing the geometry,
 * and its images (null for a text-only tool).
 */
public class ToolItem
{
    private String id;

    private String mapId;

    private String clientAction;

    private boolean disabled;

    private String defaultImage;

    private String hoverImage;

    public ToolItem(String id, String mapId, String clientAction, boolean disabled, String defaultImage,
            String hoverImage)
    {
        this.id = id;
        this.mapId = mapId;
        this.clientAction = clientAction;
        this.disabled = disabled;
        this.defaultImage = defaultImage;
        this.hoverImage = hoverImage;
    }

    public String getId()
    {
        return id;
    }

    public String getMapId()
    {
        return mapId;
    }

    public String getClientAction()
    {
        return clientAction;
    }

    public boolean isDisabled()
    {
        return disabled;
    }

    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }

    public String getDefaultImage()
    {
        return defaultImage;
    }

    public String getHoverImage()
    {
        return hoverImage;
    }

    public String toString()
    {
        return "ToolItem[" + id + ", map=" + mapId + ", " + clientAction + "]";
    }
}
