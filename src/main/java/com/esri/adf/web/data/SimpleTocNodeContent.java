package com.esri.adf.web.data;

/**
 * A node content showing a fixed text and optionally an image (for example a legend swatch).
 */
public class SimpleTocNodeContent extends TocNodeContent {

    private static final long serialVersionUID = 1L;

    protected String text = null;

    protected String imageUrl = null;

    public SimpleTocNodeContent() {
    }

    public SimpleTocNodeContent(String text) {
        this.text = text;
    }

    public SimpleTocNodeContent(String text, String imageUrl) {
        this.text = text;
        this.imageUrl = imageUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
