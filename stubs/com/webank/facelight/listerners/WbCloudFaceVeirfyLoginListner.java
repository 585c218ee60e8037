// Stand-in for the WeBank face check SDK (com.webank.facelight.*): sdk start-up callbacks (names as the app spells them).
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceError;

public interface WbCloudFaceVeirfyLoginListner {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
