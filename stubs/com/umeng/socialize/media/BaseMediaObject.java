// Stand-in for the Umeng share SDK (com.umeng.socialize.*): the shared content (link, title, description, thumb).
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * ShareAction here never sends the description; Umeng passes it on to the platform.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public UMImage getThumb() {
        return thumb;
    }
}
