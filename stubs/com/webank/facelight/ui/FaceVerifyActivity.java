// Stand-in for the WeBank face check SDK (com.webank.facelight.*): the capture screen; the check passes
// only when the camera returns a photo.
package com.webank.facelight.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;

/**
 * Any returned photo counts as a pass and no face is compared, while WeBank checks liveness and
 * compares the face on its server.
 */
public class FaceVerifyActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean success = resultCode == RESULT_OK && data != null && data.getParcelableExtra("data") instanceof Bitmap;
        WbFaceVerifyResult result = success ? new WbFaceVerifyResult(true, null)
                : new WbFaceVerifyResult(false, new WbFaceError("未完成人脸采集"));
        WbCloudFaceVeirfyResultListener listener = WbCloudFaceVerifySdk.getInstance().getResultListener();
        if (listener != null) {
            listener.onFinish(result);
        }
        finish();
    }
}
