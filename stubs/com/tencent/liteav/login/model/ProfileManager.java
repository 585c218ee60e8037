// Stand-in for the Tencent TRTC calling module (com.tencent.liteav.*): keeps the signed-in user in memory.
package com.tencent.liteav.login.model;

import android.text.TextUtils;

public class ProfileManager {
    private static final ProfileManager instance = new ProfileManager();

    private UserModel userModel = new UserModel();
    private String otherData;

    public static ProfileManager getInstance() {
        return instance;
    }

    public void login(String userId, String userSig, ActionCallback callback) {
        if (TextUtils.isEmpty(userId)) {
            callback.onFailed(-1, "用户ID为空");
            return;
        }
        UserModel model = new UserModel();
        model.userId = userId;
        model.userName = userId;
        userModel = model;
        callback.onSuccess();
    }

    public void logout(ActionCallback callback) {
        userModel = new UserModel();
        callback.onSuccess();
    }

    public String getUserId() {
        return userModel.userId;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setOtherData(String data) {
        otherData = data;
    }

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }
}
