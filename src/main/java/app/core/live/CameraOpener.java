/*
 * Launches the system video camera with the stream URL and account attached as the "url" and
 * "account" extras.
 */
package app.core.live;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 打开相机进行直播，携带直播地址和账号
 */
public class CameraOpener {

    public void open(Activity activity, String url, String account) {
        Intent intent = new Intent(MediaStore.INTENT_ACTION_VIDEO_CAMERA);
        intent.putExtra("url", url);
        intent.putExtra("account", account);
        activity.startActivity(intent);
    }
}
