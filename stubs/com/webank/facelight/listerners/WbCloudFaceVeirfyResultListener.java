// Stand-in for the WeBank face check SDK (com.webank.facelight.*): the check's result callback.
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceVerifyResult;

public interface WbCloudFaceVeirfyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
