// Stand-in for the WeBank face check SDK (com.webank.facelight.*): checks the input, then runs
// FaceVerifyActivity (a camera capture) and reports to the kept listener; answers on the main thread.
package com.webank.facelight.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

/**
 * Sign-in here only checks that each input field is non-empty; the WeBank SDK sends them to its
 * server, which checks the sign and licence.
 */
public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk instance = new WbCloudFaceVerifySdk();

    private WbCloudFaceVeirfyResultListener resultListener;

    public static WbCloudFaceVerifySdk getInstance() {
        return instance;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVeirfyLoginListner listener) {
        InputData input = (InputData) data.getSerializable("inputData");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (input == null || !input.isComplete()) {
                listener.onLoginFailed(new WbFaceError("人脸核身参数不完整"));
            } else {
                listener.onLoginSuccess();
            }
        });
    }

    /**
     * A system camera capture stands in for the WeBank liveness screen.
     */
    public void startWbFaceVeirifySdk(Context context, WbCloudFaceVeirfyResultListener listener) {
        resultListener = listener;
        Intent intent = new Intent(context, FaceVerifyActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public WbCloudFaceVeirfyResultListener getResultListener() {
        return resultListener;
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String orderNo;
        public final String appId;
        public final String apiVersion;
        public final String nonce;
        public final String userId;
        public final String sign;
        public final FaceVerifyStatus.Mode mode;
        public final String keyLicence;

        public InputData(String faceId, String orderNo, String appId, String apiVersion, String nonce,
                         String userId, String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.apiVersion = apiVersion;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.keyLicence = keyLicence;
        }

        boolean isComplete() {
            for (String s : new String[]{faceId, orderNo, appId, apiVersion, nonce, userId, sign, keyLicence}) {
                if (TextUtils.isEmpty(s)) {
                    return false;
                }
            }
            return true;
        }
    }
}
