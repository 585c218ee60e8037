// Stand-in for the Tencent TRTC calling module (com.tencent.liteav.*): a call member as the page sends it (Gson).
package com.tencent.liteav.login.model;

public class JsUserModel {
    public String id;
    public String userName;
    public String avatar;
}
