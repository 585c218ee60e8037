// Stand-in for the Umeng share SDK (com.umeng.socialize.*): the platforms, each with its app's package and panel label.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq", "QQ"),
    QZONE("com.tencent.mobileqq", "QQ空间"),
    WEIXIN("com.tencent.mm", "微信"),
    WEIXIN_CIRCLE("com.tencent.mm", "朋友圈"),
    SINA("com.sina.weibo", "微博"),
    FACEBOOK("com.facebook.katana", "Facebook");

    private final String packageName;
    private final String label;

    SHARE_MEDIA(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }
}
