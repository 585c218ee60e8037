// Stand-in for the Tencent TRTC calling module (com.tencent.liteav.*): the signed-in user.
package com.tencent.liteav.login.model;

public class UserModel {
    public String userId;
    public String userName;
    public String userAvatar;
}
