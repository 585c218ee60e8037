// Stand-in for the Umeng share SDK (com.umeng.socialize.*): a WeChat mini program to share.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String webpageUrl) {
        super(webpageUrl);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }
}
