// Stand-in for the Umeng share SDK (com.umeng.socialize.*): login and share go to the platform's app
// through Intents; its activity result comes back through onActivityResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Login here is an intent with a custom action sent to the platform's package, whereas Umeng signs
 * in through the platform's own SDK.
 */
public class UMShareAPI {
    public static final int REQUEST_AUTH = 5101;
    public static final int REQUEST_SHARE = 5102;
    public static final int ACTION_AUTH = 0;
    public static final int ACTION_DELETE = 1;

    private static UMShareAPI instance;

    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);
    private SHARE_MEDIA authPlatform;
    private UMAuthListener authListener;
    private SHARE_MEDIA sharePlatform;
    private UMShareListener shareListener;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        activity.runOnUiThread(() -> requestAuth(activity, platform, listener));
    }

    private void requestAuth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
        }
        if (!isInstalled(activity, platform)) {
            if (listener != null) {
                listener.onError(platform, ACTION_AUTH, new Exception(platform.getLabel() + "未安装"));
            }
            return;
        }
        authPlatform = platform;
        authListener = listener;
        activity.startActivityForResult(new Intent("com.umeng.socialize.AUTH").setPackage(platform.getPackageName()), REQUEST_AUTH);
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorized.remove(platform);
        if (listener != null) {
            listener.onComplete(platform, ACTION_DELETE, new HashMap<>());
        }
    }

    void waitShare(SHARE_MEDIA platform, UMShareListener listener) {
        sharePlatform = platform;
        shareListener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_AUTH) {
            SHARE_MEDIA platform = authPlatform;
            UMAuthListener listener = authListener;
            authPlatform = null;
            authListener = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                authorized.add(platform);
                // The map is just the returned intent's extras turned into strings; Umeng fills it
                // with the platform's user profile fields.
                Map<String, String> map = new HashMap<>();
                if (data.getExtras() != null) {
                    for (String key : data.getExtras().keySet()) {
                        map.put(key, String.valueOf(data.getExtras().get(key)));
                    }
                }
                if (listener != null) {
                    listener.onComplete(platform, ACTION_AUTH, map);
                }
            } else if (listener != null) {
                listener.onCancel(platform, ACTION_AUTH);
            }
        } else if (requestCode == REQUEST_SHARE) {
            SHARE_MEDIA platform = sharePlatform;
            UMShareListener listener = shareListener;
            sharePlatform = null;
            shareListener = null;
            if (listener == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                listener.onResult(platform);
            } else {
                listener.onCancel(platform);
            }
        }
    }
}
