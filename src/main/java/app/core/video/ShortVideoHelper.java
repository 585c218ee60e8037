/*
 * Posts a recorded video's path, wrapped in a shortVideoResult JavaScript call, to the shared
 * static listener on the activity's main thread, together with this instance's mode, which
 * defaults to 0; the listener is checked when the post runs.
 */
package app.core.video;

import android.app.Activity;
import android.os.Handler;

/**
 * 短视频处理：把录制好的视频交给页面
 */
public class ShortVideoHelper {

    public interface Callback {
        void onEdited(String url, int code);
    }

    public static Callback listener;

    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void open(Activity activity, String path) {
        new Handler(activity.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onEdited("javascript:shortVideoResult('" + path + "')", mode);
            }
        });
    }
}
