package app.bridge;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.core.AppConfig;
import app.core.alipay.AliPayHelper;
import app.core.dialog.PrivacyDialog;
import app.core.live.CameraOpener;
import app.core.quicklogin.AuthUiConfig;
import app.core.share.ShareHelper;
import app.core.share.ShareParams;
import app.core.util.CacheUtil;
import app.core.util.DeviceUtil;
import app.core.util.HttpClient;
import app.core.util.JsonUtil;
import app.core.util.LocationHelper;
import app.core.util.MapNaviUtil;
import app.core.util.PermissionUtil;
import app.core.util.PickerDialog;
import app.core.util.PrefUtil;
import app.core.util.ToastUtil;
import app.core.video.ShortVideoHelper;
import app.core.wxpay.WxPayHelper;

import c.i.a.a.j0;
import c.i.a.a.y0.i_2;
import c.t.a.a.b.c_2;

import com.alipay.sdk.app.AuthTask;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.dueeeke.player.VideoActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.tencent.liteav.login.model.JsUserModel;
import com.tencent.liteav.login.model.ProfileManager;
import com.tencent.liteav.trtccalling.ui.audiocall.TRTCAudioCallActivity;
import com.tencent.liteav.trtccalling.ui.videocall.TRTCVideoCallActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.seldario.MyWebApplication;
import com.seldario.R;
import com.seldario.camera.ScanCaptureActivity;
import com.seldario.douyinapi.DouYinEntryActivity;
import com.seldario.douyinapi.bean.TokenBean;
import com.seldario.douyinapi.bean.TokenResponseBean;
import com.seldario.main.MainActivity;
import com.seldario.map.MapNavigationActivity;
import com.seldario.model.FaceBean;
import com.seldario.model.MapModel;
import com.seldario.model.MapPointBean;
import com.seldario.model.NavigationModel;
import com.seldario.rtccall.CallService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生方法给js提供的方法调用
 */

public class JsBridge implements PickerDialog.OnItemChosenListener, INaviInfoCallback {

    /**
     * Used for toasts, system services, SDK setup and some activity starts; activity is used where
     * an Activity is needed, such as startActivityForResult, permission requests and the
     * navigation chooser.
     */
    public Context context;
    /**
     * Receives every javascript: callback; loadJsOnUi, pushCoor and sendAuthLoginResult check it
     * for null and drop the script when it is null.
     */
    public WebView webView;
    public Activity activity;

    /**
     * Built once from the activity and reused by continuous location, so stopContinuousLocation
     * can stop the same instance; one-shot requests in startLocation use a fresh helper instead.
     */
    public LocationHelper locationHelper;

    public ShareHelper shareHelper;
    /**
     * Remembers the last privacy dialog so checkPrivacyClause can tell whether one is already
     * showing and not stack a second.
     */
    public PrivacyDialog privacyDialog;
    /**
     * Replaced each time a short-video recording finishes in shortVideoRecord.
     */
    public ShortVideoHelper videoHelper;
    /**
     * Wires helpers to the given activity. The phone-number prefetch runs here only when privacy
     * is already agreed; otherwise it waits until ntesQuickPass is called.
     */
    public JsBridge(Context context, Activity activity, WebView webView) {
        this.locationHelper = new LocationHelper(activity);
        this.context = context;
        this.activity = activity;
        this.webView = webView;
        shareHelper = new ShareHelper(activity, activity);
        // permissionHelper stays null for other activity types, which is why every
        // permission-gated path below checks it for null.
        if (this.activity instanceof FragmentActivity) {
            permissionHelper = new c.m.a.b_2((FragmentActivity) activity);
        }
        if (MyWebApplication.getInstance().privacyAgreed) {
            checkPhoneStatePermission();
        }
    }

    /**
     * Returns its value to the page synchronously as the call's result.
     */
    @JavascriptInterface
    public String deviceId() {
        return DeviceUtil.getDeviceId(context);
    }

    /**
     * 申请读取手机状态权限，并把结果回传给js
     */
    @JavascriptInterface
    public void devicePermission() {
        // Posts to the main thread before asking. The page gets configAuthSate with
        // AUTH_PHONE_STATE and 1 on grant, 0 on denial, and also 0 without any prompt when there
        // is no permissionHelper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (permissionHelper != null) {
                    permissionHelper.n(Manifest.permission.READ_PHONE_STATE).u(granted -> {
                        if (granted) {
                            sendAuthState(AppConfig.AUTH_PHONE_STATE, 1);
                        } else {
                            sendAuthState(AppConfig.AUTH_PHONE_STATE, 0);
                        }
                    });
                } else {
                    sendAuthState(AppConfig.AUTH_PHONE_STATE, 0);
                }
            }
        });
    }

    /**
     * 打开微信小程序
     *
     * @return 参数为空返回0，否则返回1
     */
    @JavascriptInterface
    public int callUpAndroid(String json) {
        // An empty or null argument returns 0 at once. Any other input returns 1 as soon as the
        // launch is queued, so a malformed JSON string still returns 1 and only logs the parse
        // error on the main thread.
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject object = new JSONObject(json);
                    IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    // optString yields an empty string for a missing key, so absent appletId or
                    // url fields go into the request as empty values instead of failing.
                    req.userName = object.optString("appletId");
                    req.path = object.optString("url");
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return 1;
    }

    @JavascriptInterface
    public String fetchPackName() {
        return MyWebApplication.getInstance().getPackageName();
    }

    /**
     * Holds the most recent fix delivered by startLocation; it is overwritten on every callback
     * and never cleared.
     */
    public MapModel mapModel = new MapModel();
    /**
     * 定位
     */
    @JavascriptInterface
    public void getCoor() {
        // Without privacy consent the dialog is shown with no replay listener and the page is told
        // location is denied, so the page must call again after agreeing.
        if (checkPrivacyClause(null)) {
            sendAuthState(AppConfig.AUTH_LOCATION, 0);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (permissionHelper != null) {
                    permissionHelper.n(Manifest.permission.ACCESS_FINE_LOCATION)
                            .u(granted -> {
                                if (granted) {
                                    // Interval 0 makes startLocation use a fresh helper for a
                                    // single fix.
                                    startLocation(0);
                                } else {
                                    sendAuthState(AppConfig.AUTH_LOCATION, 0);
                                }
                            });
                } else {
                    startLocation(0);
                }
            }
        });
    }

    /**
     * Expects invitees as a JSON array of user objects, which startCall parses. Only microphone
     * access is requested; a denial is reported under AUTH_CAMERA, and startCall is given type 1,
     * the audio branch.
     */
    @JavascriptInterface
    public void audioCall(final String invitees) {


        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (permissionHelper != null) {
                    permissionHelper.n(Manifest.permission.RECORD_AUDIO).u(granted -> {
                        if (granted) {
                            startCall(1, invitees);
                        } else {
                            sendAuthState(AppConfig.AUTH_CAMERA, 0);
                        }
                    });
                } else {
                    startCall(1, invitees);
                }
            }
        });
    }

    /**
     * 视频通话
     */
    @JavascriptInterface
    public void videoCall(final String invitees) {
        // Needs both camera and microphone; the granted callback runs startCall with type 2, the
        // video branch, and a denial is reported under AUTH_CAMERA.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (permissionHelper != null) {
                    permissionHelper.n(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).u(granted -> {
                        if (granted) {
                            startCall(2, invitees);
                        } else {
                            sendAuthState(AppConfig.AUTH_CAMERA, 0);
                        }
                    });
                } else {
                    startCall(2, invitees);
                }
            }
        });
    }

    /**
     * 持续定位
     */
    @JavascriptInterface
    public void continuousLocation(int interval) {
        // Same consent and permission flow as getCoor, but passes the interval on. Any interval
        // above 0 uses the shared locationHelper and keeps reporting; 0 or a negative value falls
        // back to the one-shot path in startLocation.
        if (checkPrivacyClause(null)) {
            sendAuthState(AppConfig.AUTH_LOCATION, 0);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (permissionHelper != null) {
                    permissionHelper.n(Manifest.permission.ACCESS_FINE_LOCATION)
                            .u(granted -> {
                                if (granted) {
                                    startLocation(interval);
                                } else {
                                    sendAuthState(AppConfig.AUTH_LOCATION, 0);
                                }
                            });
                } else {
                    startLocation(interval);
                }
            }
        });
    }

    @JavascriptInterface
    public void stopContinuousLocation() {
        // Only stops the shared helper; one-shot helpers created in startLocation are not held
        // anywhere and are not reached by this call.
        locationHelper.stop();
    }
    /**
     * 关闭app
     */
    @JavascriptInterface
    public void exitAPP() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Ends the whole process with status 0 instead of finishing the activity, so no
                // lifecycle teardown runs.
                System.exit(0);
            }
        });
    }

    /**
     * 复制到剪切板
     */
    @JavascriptInterface
    public void copy(String phoneNum) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) MyWebApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData clipData = ClipData.newPlainText("text", phoneNum);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(clipData);
    }

    /**
     * Written by native code through setKeyboardState and read by the page through
     * getKeyBoardState; stays 0 until the first write.
     */
    public int keyboardState = 0;

    public void setKeyboardState(int state) {
        keyboardState = state;
    }

    /**
     * 返回键盘状态
     */
    @JavascriptInterface
    public int getKeyBoardState() {
        return keyboardState;
    }

    /**
     * 跳转到支付宝登录
     */
    @JavascriptInterface
    public void aliLogin(String appid, String authtype, String sign) {


        // Builds the auth request string from the page's appid, authtype (sent as pid) and sign,
        // with the remaining fields fixed, then hands it to the single-argument aliLogin, which
        // runs the request on a worker thread. Both overloads are exposed, so the page chooses one
        // by argument count.
        String authInfo = "apiname=com.alipay.account.auth&app_id=" + appid + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=" + authtype + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=20141225xxxx&sign=" + sign;
        aliLogin(authInfo);
    }


    /**
     * 跳转到支付界面
     */
    @JavascriptInterface
    public void wxPayPreNonTimeSign(String appid, String partnerid, String prepayid, String noncestr, String timestamp) {
        // A new helper is made per call; the arguments pass straight through to prePay, and no
        // result is returned to the page from here.
        WxPayHelper helper = new WxPayHelper(activity);
        helper.prePay(appid, partnerid, prepayid, noncestr, timestamp);

    }

    /**
     * 支付宝跳转
     */
    @JavascriptInterface
    public void aliPay(final String url) {
        // The order string from the page is passed as is; all three outcome callbacks are empty,
        // so no payment result goes back through this bridge.
        AliPayHelper helper = new AliPayHelper(activity);
        helper.setOrderInfo(url);
        helper.pay(new AliPayHelper.PayCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail() {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * 微信登录
     */
    @JavascriptInterface
    public void wxLogin() {
        // Without consent the dialog is shown and the call simply ends, with no replay and no
        // callback to the page.
        if (checkPrivacyClause(null)) {
            return;
        }
        final UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The platform's user-info map is serialized with Gson and sent as login type 1;
                // errors and cancels only show a toast and never reach the page.
                String jsonStr = new Gson().toJson(data);
                sendAuthLoginResult(1, jsonStr);
                Toast.makeText(context, "成功：", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText(context, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
            }
        };
        UMShareAPI.get(context).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * qq登录
     */
    @JavascriptInterface
    public void qqLogin() {
        if (checkPrivacyClause(null)) {
            return;
        }
        final UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String jsonStr = new Gson().toJson(data);
                // QQ results are reported as login type 3.
                sendAuthLoginResult(3, jsonStr);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText(context, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
            }
        };

        final UMShareAPI umShareAPI = UMShareAPI.get(context);
        // When an authorization already exists it is deleted first and user info is requested only
        // after the delete completes, so each QQ login authorizes again; if the delete fails or is
        // cancelled, nothing further happens.
        boolean authorize = umShareAPI.isAuthorize(activity, SHARE_MEDIA.QQ);
        if (authorize) {
            umShareAPI.deleteOauth(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {
                    umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
                }

                @Override
                public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA shareMedia, int i) {

                }

                @Override
                public void onStart(SHARE_MEDIA shareMedia) {

                }
            });
        } else {
            umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
        }
    }

    /**
     * QQ、微信的分享
     */
    @JavascriptInterface
    public void shareTitleTextUrlOneUrlTwo(final String content, final String title, final String picurl, final String urla, final String urlb, final String width, int type) {
        // Consent is required; when missing the dialog is shown and the share is dropped without
        // replay.
        if (checkPrivacyClause(null)) {
            return;
        }
        // type maps 1 to QQ, 2 to QZONE, 3 to WEIXIN, 4 to WEIXIN_CIRCLE, 5 to SINA and 6 to
        // FACEBOOK; any other value keeps this default, so type 0 or 7 shares to QQ.
        SHARE_MEDIA platform = SHARE_MEDIA.QQ;
        switch (type) {
            case 1:
                platform = SHARE_MEDIA.QQ;
                break;
            case 2:
                platform = SHARE_MEDIA.QZONE;
                break;
            case 3:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case 4:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 5:
                platform = SHARE_MEDIA.SINA;
                break;
            case 6:
                platform = SHARE_MEDIA.FACEBOOK;
                break;
        }

        // A fresh params object replaces whatever the shared shareHelper held from an earlier
        // share before shareTo runs.
        ShareParams params = new ShareParams();
        params.urlB = urlb;
        params.content = content;
        params.urlA = urla;
        params.picUrl = picurl;
        params.width = width;
        shareHelper.setParams(params);
        shareHelper.shareTo(platform);
    }

    @JavascriptInterface
    public void sinaLogin() {
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void shareTitleTextUrlOneUrlTwo(final String content, final String title, final String picurl, final String urla, final String urlb, final String width) {
        // Same consent check and parameter mapping as the typed overload, but calls share()
        // without naming a platform.
        if (checkPrivacyClause(null)) {
            return;
        }
        ShareParams params = new ShareParams();
        params.urlB = urlb;
        params.content = content;
        params.urlA = urla;
        params.picUrl = picurl;
        params.width = width;
        shareHelper.setParams(params);
        shareHelper.share();
    }

    /**
     * 分享微信小程序
     */
    @JavascriptInterface
    public void shareMinWeChat(String webpageUrl, String title, String description, String path, String userName, String thumbUrl) {
        if (checkPrivacyClause(null)) {
            return;
        }
        // The thumbnail is loaded from thumbUrl; the callback passed is null, so the page gets no
        // share result.
        UMImage thumb = new UMImage(activity, thumbUrl);
        UMMin min = new UMMin(webpageUrl);
        min.setThumb(thumb);
        min.setTitle(title);
        min.setDescription(description);
        min.setPath(path);
        min.setUserName(userName);
        new ShareAction(activity).withMedia(min).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(null).share();
    }

    /**
     * 打开二维码扫描界面
     */
    @JavascriptInterface
    public void scan() {
        // The scanner is started for result with MainActivity.REQUEST_SCAN, so the scanned value
        // arrives in the activity's onActivityResult, not in this bridge.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (permissionHelper != null) {
                    permissionHelper.n(Manifest.permission.CAMERA).u(granted -> {
                        if (granted) {
                            Intent intent = new Intent(activity, ScanCaptureActivity.class);
                            activity.startActivityForResult(intent, MainActivity.REQUEST_SCAN);
                        } else {
                            sendAuthState(AppConfig.AUTH_CAMERA, 0);
                        }
                    });
                } else {
                    Intent intent = new Intent(activity, ScanCaptureActivity.class);
                    activity.startActivityForResult(intent, MainActivity.REQUEST_SCAN);

                }
            }
        });

    }

    /**
     * 在淘宝中打开链接，未安装时跳转应用市场
     */
    @JavascriptInterface
    public void goTb(String id) {

        // The argument is parsed as a URI and opened in the given package when it is installed;
        // otherwise the store details page for that package is opened instead, and the URI is not
        // used.
        String taobaoPck = "com.taobao.taobao";
        if (MapNaviUtil.isAppInstalled(activity, taobaoPck)) {
            Uri uri = Uri.parse(id);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(taobaoPck);
            context.startActivity(intent);
        } else {
            Uri uri = Uri.parse("market://details?id=" + taobaoPck);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void getSource(String html) {
        // Only prints the received markup to standard output.
        System.out.println("html:" + html);
    }

    /**
     * Posts every script to the main thread because WebView calls must run there; with a null
     * webView the script is dropped and nothing is queued.
     */
    public final void loadJsOnUi(final String js) {
        if (webView != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(js);
                }
            });
        }
    }

    /**
     * The lambda is the replay: after the user accepts the privacy dialog the same base64 string
     * is saved again. Without permissionHelper the image is saved directly and the toast reports
     * success or failure.
     */
    @JavascriptInterface
    public void downBase64Image( String base64 ){
        if (checkPrivacyClause(view -> downBase64Image(base64))) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (permissionHelper != null) {
                permissionHelper.n(Manifest.permission.WRITE_EXTERNAL_STORAGE).u(
                        granted -> saveImageAfterPermission(base64, granted)
                );
            }else {
                boolean ret = CacheUtil.saveImage(context, base64);
                ToastUtil.show(context, ret ? "保存成功" : "保存失败");
            }
        });
    }
    /**
     * Calls downloadFiles with both flags false, so its progress and result branches send nothing
     * to the page; only the completion toast and media-scan broadcast happen. Without
     * permissionHelper nothing is posted.
     */
    @JavascriptInterface
    public void downImage(String[] arrays) {
        if (checkPrivacyClause(view -> downImage(arrays))) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            //写权限
            if (permissionHelper != null) {
                permissionHelper.n(Manifest.permission.WRITE_EXTERNAL_STORAGE).u(granted -> {
                    if (granted) {
                        downloadFiles(arrays, false, false);
                    } else {
                        sendAuthState(AppConfig.AUTH_STORAGE, 0);
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public String getApplicationId() {
        // Returns the string stored under the preference key regId.
        return PrefUtil.getString(context, "regId");
    }

    /**
     * 获得当前缓存大小
     */
    @JavascriptInterface
    public String getCache() {
        // Bytes are divided by 1024 twice to get megabytes, then rounded to two decimals. With
        // Locale.US the decimal mark is always a dot, so parseFloat accepts it; 1,572,864 bytes
        // gives 1.5, formats as 1.50 and is returned as 1.5, since the float drops the trailing
        // zero.
        float size = CacheUtil.sizeOf(CacheUtil.getDir(context, "smart_hr")) / 1024f / 1024f;
        size = Float.parseFloat(String.format(Locale.US, "%.2f", size));
        return size + "";
    }

    /**
     * 清除当前缓存
     */
    @JavascriptInterface
    public void clearCache() {
        // Removes the same smart_hr directory that getCache measures.
        CacheUtil.deleteRecursive(CacheUtil.getDir(context, "smart_hr"), true);
    }

    @JavascriptInterface
    public void openLive(String url, String account) {
        // Replays itself after consent; camera and microphone are both required before
        // CameraOpener gets the url and account.
        if (checkPrivacyClause(view -> openLive(url, account))) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (permissionHelper != null) {
                    permissionHelper.n(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).u(granted -> {
                        if (granted) {
                            CameraOpener opener = new CameraOpener();
                            opener.open(activity, url, account);

                        } else {
                            sendAuthState(AppConfig.AUTH_CAMERA, 0);
                        }
                    });
                } else {
                    CameraOpener opener = new CameraOpener();
                    opener.open(activity, url, account);
                }
            }
        });


    }

    @JavascriptInterface
    public void jump(String url) {
        // url is not used. The method acts only when there is no usable network: it then asks the
        // bridge WebView client to step back by one; with a network present it does nothing.
        if (!isNetworkAvailable(context)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    WebViewClient client = webView.getWebViewClient();
                    // Compares exact classes, so a subclass of BridgeWebViewClient does not match
                    // and no step back happens.
                    if (client.getClass().equals(BridgeWebViewClient.class)) {
                        ((BridgeWebViewClient) client).goBackSteps(webView, -1);
                    }
                }
            });

        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which is reported as
     * unavailable.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }

    @JavascriptInterface
    public void loadUrl(String url) {
        // Posted because loadUrl on the WebView must run on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> loadUrlOnUi(url));
    }

    private void loadUrlOnUi(String url){
        webView.loadUrl(url);
    }
    /**
     * 获得当前坐标
     */
    public final void startLocation(int interval) {
        // interval above 0 reuses the shared helper so it can be stopped later; otherwise a
        // throwaway helper is created, e.g. interval 0 gives a single fix through a new
        // LocationHelper.
        LocationHelper helper = interval > 0 ? locationHelper : new LocationHelper(context);
        helper.start(interval, new LocationHelper.Callback() {
            @Override
            public void onLocation(MapModel model) {
                // The fix is stored before being pushed, so mapModel always matches the last
                // coordinate sent to the page.
                mapModel = model;
                pushCoor(model.getLatitude(), model.getLongitude(), model.getSpeed(), model.getCourse(),model.getTimestamp());
            }

            @Override
            public void onFailure() {
                ToastUtil.show(activity, "定位获取失败");
            }
        });
    }

    /**
     * 把坐标回传给js
     */
    public final void pushCoor(double latitude, double longitude, float speed, float course, long timestamp) {
        if (webView != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The five numbers are concatenated as JS arguments, e.g.
                    // setCoor(30.5,120.2,1.5,90.0,12345) for latitude, longitude, speed, course
                    // and timestamp.
                    String js = "javascript:setCoor(" + latitude + "," + longitude + "," + speed + "," + course + "," + timestamp + ")";
                    webView.loadUrl(js);
                }
            });
        }
    }

    /**
     * The navigation callbacks that reach the page are onLocationChange (through flushNaviPath),
     * onExitPage, onInitNaviFailure and onCalculateRouteFailure; the empty overrides here only
     * satisfy INaviInfoCallback.
     */
    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    /**
     * Buffer of sampled navigation positions, flushed to the page as JSON by flushNaviPath.
     */
    public ArrayList<NavigationModel> points = new ArrayList<>();
    /**
     * Time of the last path flush; 0 means no location has arrived yet.
     */
    public long lastPushTime = 0;
    /**
     * Counts location updates from 0 to 4 so only one in five is buffered.
     */
    public int pushCounter = 0;

    /**
     * 导航坐标变化
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        // The first update sets lastPushTime to now, so the first flush happens only once more
        // than 60 seconds have passed since navigation started reporting.
        long time = System.currentTimeMillis();
        if (lastPushTime == 0) {
            lastPushTime = time;
        }
        // A point is recorded only when the counter is 0. Updates 1, 6, 11 and so on are kept:
        // update 1 records and counts to 1, updates 2 to 5 count up, and reaching 5 resets to 0 so
        // update 6 records again.
        if (pushCounter == 0) {
            NavigationModel model = new NavigationModel();
            model.course = aMapNaviLocation.getBearing();
            model.speed = aMapNaviLocation.getSpeed();
            model.latitude = aMapNaviLocation.getCoord().getLatitude();
            model.longitude = aMapNaviLocation.getCoord().getLongitude();
            points.add(model);
        }
        // 每5次记录一个点
        pushCounter++;
        if (pushCounter == 5) {
            pushCounter = 0;
        }
        // 每分钟推送一次路径
        if (time - lastPushTime > 60000L) {
            lastPushTime = time;
            flushNaviPath();
        }


    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onExitPage(int i) {
        // Flushes first so the page gets the last buffered points before naviFinish tells it
        // navigation ended.
        flushNaviPath();
        loadJsOnUi("javascript:naviFinish()");
    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /**
     * Returning null for the custom view hooks keeps the navigation page's default layout.
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    /**
     * Does nothing when the buffer is empty. Otherwise the points are sent as a JSON array inside
     * a single-quoted JS string, then the buffer is cleared and sampling restarts from 0.
     */
    public final void flushNaviPath() {
        if (points.size() > 0) {
            Gson gson = new Gson();
            String path = gson.toJson(points);
            loadJsOnUi("javascript:naviPath('" + path + "')");
            points.clear();
            pushCounter = 0;
        }
    }

    @Override
    public void onInitNaviFailure() {
        // Both failure callbacks report through naviError with a fixed message; the numeric error
        // code of route failures is not passed on.
        loadJsOnUi("javascript:naviError('初始化错误')");

    }

    @Override
    public void onCalculateRouteFailure(int i) {
        loadJsOnUi("javascript:naviError('路线规划错误')");


    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    /**
     * APP 间的跳转
     */
    @JavascriptInterface
    public int openApp(String pkg) {
        // Returns 0 when the app was launched and 1 when the package is missing or has no launch
        // intent. NEW_TASK lets the launch run from a non-activity context, and
        // RESET_TASK_IF_NEEDED brings an existing task to its usual start state.
        if (isPackageInstalled(pkg)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent == null) {
                return 1;
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
            return 0;
        } else {
            return 1;
        }
    }

    @JavascriptInterface
    public void playVideo(String url, String direction,String autoplay,String full){
        // All four options are passed as strings exactly as the page gave them.
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("direction",direction);
        intent.putExtra("autoplay",autoplay);
        intent.putExtra("full",full);
        activity.startActivity(intent);
    }
    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * turned into false.
     */
    public final boolean isPackageInstalled(String name) {
        PackageInfo packageInfo;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }
    /**
     * The static DouYinEntryActivity.callback is set before the request is sent, so the code
     * delivered to that entry activity flows into fetchDouYinToken. When the check on the open API
     * passes, the send result is returned; otherwise a toast is shown and false is returned.
     */
    public final Boolean loginDouYin() {
        c.f.a.a.b.g.a_2 douYinOpenApi = c.f.a.a.b.a_2.a(activity);

        c.f.a.a.a.a.d.a_2 request = new c.f.a.a.a.a.d.a_2();
        request.g = "user_info";
        request.c_4 = AppConfig.DOUYIN_SCOPE;
        DouYinEntryActivity.callback = new DouYinEntryActivity.Callback() {
            @Override
            public void onResult(String code) {
                fetchDouYinToken(code);
            }
        };


        // 判断是否安装抖音
        if (douYinOpenApi.b()) {
            return douYinOpenApi.c(request);
        } else {
            Toast.makeText(activity, "未安装抖音", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    public final void fetchDouYinToken(String code) {
        // The token request carries the client key and secret from AppConfig and the authorization
        // code as query parameters. User info is fetched only when the response contains both
        // open_id and access_token; transport failures are ignored.
        String tokenUrl = "https://open.douyin.com/oauth/access_token/?client_key=" + AppConfig.DOUYIN_CLIENT_KEY + "&client_secret=" + AppConfig.DOUYIN_CLIENT_SECRET + "&code=" + code + "&grant_type=authorization_code";
        HttpClient client = new HttpClient();
        client.get(tokenUrl, new HttpClient.Callback<String>() {
            @Override
            public void onSuccess(String body) {
                TokenResponseBean bean = JsonUtil.fromJson(body, TokenResponseBean.class);
                TokenBean data = bean.data;
                if (data.open_id != null && data.access_token != null) {
                    String url = "https://open.douyin.com/oauth/userinfo/?open_id=" + data.open_id + "&access_token=" + data.access_token;
                    fetchDouYinUserInfo(url);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(activity, "token获取失败" + msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    public final void fetchDouYinUserInfo(String url) {
        HttpClient client = new HttpClient();
        client.get(url, new HttpClient.Callback<String>() {
            @Override
            public void onSuccess(String body) {
                // The raw user-info response body is forwarded unchanged as login type 4.
                sendAuthLoginResult(4, body);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(activity, "info获取失败" + msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * Posts to the main thread because loginDouYin shows a toast and starts the auth flow.
     */
    @JavascriptInterface
    public void tikTokLogin() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loginDouYin();
            }
        });
    }

    /**
     * Casts activity to MainActivity, so this call only works when the bridge belongs to that
     * activity.
     */
    @JavascriptInterface
    public void shootVideo() {
        ((MainActivity) activity).startShootVideo();
    }

    @JavascriptInterface
    public boolean showPrivateDialogIfNeed() {
        // true means consent is missing and the dialog is showing or was just shown; false means
        // the user already agreed.
        return checkPrivacyClause(null);
    }

    @JavascriptInterface
    public void useAllowClauseFinish() {

    }

    @JavascriptInterface
    public void selectPhotos(int max) {
        new Handler(Looper.getMainLooper()).post(() -> {
            selectPhotoWithPermission( max );
        });
    }

    @JavascriptInterface
    public void takeCamera() {
        new Handler(Looper.getMainLooper()).post(() -> {
            takeCameraWithPermission();
        });
    }
    /**
     * Write, read and camera access are requested together; any denial is reported as AUTH_CAMERA,
     * and without permissionHelper the camera opens directly.
     */
    private void takeCameraWithPermission() {
        if (permissionHelper != null) {
            permissionHelper.n(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
                    .u(granted -> {
                if (granted) {
                    takePhoto();
                } else {
                    sendAuthState(AppConfig.AUTH_CAMERA, 0);
                }
            });
        } else {
            takePhoto();
        }
    }
    /**
     * Opens capture through the selector library; the selected media list from the callback goes
     * to saveSelectedMedia, and a cancel sends nothing to the page.
     */
    public final void takePhoto() {
        PictureLoadEngine engine = PictureLoadEngine.create();
        j0 selector = c.i.a.a.k0.a(activity).e(c.i.a.a.r0.a_2.p());
        selector.b(engine);
        selector.a(new i_2<c.i.a.a.v0.a_2>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void a(List<c.i.a.a.v0.a_2> result) {
                        saveSelectedMedia(result);
                    }

                });
    }
    /**
     * Denial is reported as AUTH_STORAGE; without permissionHelper the picker opens directly.
     */
    private void selectPhotoWithPermission(int max) {
        if (permissionHelper != null) {
            permissionHelper.n(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE).u(granted -> {
                if (granted) {
                    pickImages(max);
                } else {
                    sendAuthState(AppConfig.AUTH_STORAGE, 0);
                }
            });
        } else {
            pickImages(max);
        }
    }

    /**
     * Same flow as takePhoto, but opens the gallery picker and passes max as the selection limit.
     */
    public final void pickImages(int max) {
        PictureLoadEngine engine = PictureLoadEngine.create();
        j0 selector = c.i.a.a.k0.a(activity).f(c.i.a.a.r0.a_2.p());
        selector.c(max);
        selector.b(engine);
        selector.a(new i_2<c.i.a.a.v0.a_2>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void a(List<c.i.a.a.v0.a_2> result) {
                        saveSelectedMedia(result);
                    }

                });
    }
    /**
     * Each item's path comes from n(); when that is null or empty the value of l() is parsed as a
     * content URI and resolved through getRealPath. Each file becomes base64 in selection order,
     * and sending starts at index 0.
     */
    public final void saveSelectedMedia(List<c.i.a.a.v0.a_2> list) {
        ArrayList<String> array = new ArrayList<>();
        for (c.i.a.a.v0.a_2 media : list) {
            String path = media.n();
            if (path == null || path.length() == 0) {
                Uri uri = Uri.parse(media.l());
                path = getRealPath(activity, uri);
            }
            String base64 = fileToBase64(path);
            array.add(base64);
        }
        selectPhotoAt(array, 0);
    }

    /**
     * Looks up the legacy _data column of the first row, which holds a file path; the cursor is
     * closed in finally whether the lookup succeeds or throws.
     */
    public static String getRealPath(Context context, Uri uri) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(column);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Reads the whole file in one read sized by available() and encodes only the bytes actually
     * read. NO_WRAP keeps the result on one line, so it can sit inside a single-quoted JS string.
     * Returns null when the file is missing or cannot be read.
     */
    public final String fileToBase64(String file) {
        FileInputStream inputFile = null;
        String base64 = null;
        try {
            inputFile = new FileInputStream(file);

            byte[] bytes = new byte[inputFile.available()];
            int length = inputFile.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.NO_WRAP);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputFile != null) {
                    inputFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }


    // 逐张回传图片，上一张回传完成后再传下一张
    public final void selectPhotoAt(final ArrayList<String> dataList, final int index) {
        final String base64 = dataList.get(index);
        final int next = index + 1;
        final String js = "javascript:selectPhotoAt( " + index + ", " + dataList.size() + ", '" + base64 + "')";
        new Handler(Looper.getMainLooper()).post(() -> {
            webView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    if (next < dataList.size()) {
                        selectPhotoAt(dataList, next);
                    }
                }
            });
        });
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call; a denial
     * does nothing and is not reported.
     */
    private void dialAfterPermission(final String tel, Boolean granted) throws Throwable {
        if (granted) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
    private void phoneAfterPermission(final String tel) {
        permissionHelper.n(Manifest.permission.CALL_PHONE).u(granted -> dialAfterPermission(tel, granted));
    }

    @JavascriptInterface
    public void phone(final String tel) {
        // Empty or null numbers are ignored. Without permissionHelper the dialer opens directly
        // from the calling thread.
        if (!TextUtils.isEmpty(tel)) {
            if (permissionHelper != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    phoneAfterPermission(tel);
                });
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void startGPSNavi(int type, double slatitude, double slongitude, double flatitude, double flongitude, int themeId, String projectTitle) {
        // Passing null for pathArray makes startNavi plan without waypoints.
        startGPSNavi(type, slatitude, slongitude, flatitude, flongitude, themeId, projectTitle, null);
    }

    @JavascriptInterface
    public void startGPSNavi(int type, double slatitude, double slongitude, double flatitude, double flongitude, int themeId, String projectTitle, String pathArray) {
        // On grant startNavi runs; on denial the page gets AUTH_LOCATION 0. Without
        // permissionHelper navigation starts at once.
        if (permissionHelper != null) {
            permissionHelper.n(Manifest.permission.ACCESS_FINE_LOCATION).u(
                    granted -> startNaviAfterPermission(type, slatitude, slongitude, flatitude, flongitude, themeId, projectTitle, pathArray, granted)
            );
        } else {
            startNavi(type, slatitude, slongitude, flatitude, flongitude, themeId, projectTitle, pathArray);
        }

    }

    private void startNaviAfterPermission(int type, double slatitude, double slongitude, double flatitude, double flongitude, int themeId,
                                          String projectTitle, String pathArray, Boolean granted) throws Throwable {
        if (granted) {
            startNavi(type, slatitude, slongitude, flatitude, flongitude, themeId, projectTitle, pathArray);
        } else {
            sendAuthState(AppConfig.AUTH_LOCATION, 0);
        }
    }

    @JavascriptInterface
    public void stopGPSNavi() {
        // Closes the route activity opened by startNavi.
        AmapNaviPage.getInstance().exitRouteActivity();
    }

    /**
     * 开始录音
     */
    @JavascriptInterface
    public void startRecord() {
        // Consent is required; without it the dialog is shown and the call ends without replay.
        if (checkPrivacyClause(null)) {
            return;
        }
        // recording is cleared before asking and set only on grant, so the denial branch sends
        // recordError only while no recording is marked as started.
        recording = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (permissionHelper != null) {
                    permissionHelper.n(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).u(granted -> {
                        if (granted) {
                            recording = true;
                            startAudioRecord();
                        } else {
                            if (!recording) {
                                loadJsOnUi("javascript:recordError('请打开录音权限/文件存储权限')");
                            }
                        }
                    });
                } else {
                    recording = true;
                    startAudioRecord();
                }
            }
        });
    }

    @JavascriptInterface
    public void stopRecord() {
        // started is read before stopAudioRecord, which sets recorder to null. If no recorder
        // existed, or the file could not be read into base64, the page gets recordError instead of
        // finishRecord.
        boolean started = recorder != null;
        stopAudioRecord();
        String wav = started ? getRecordBase64() : null;
        loadJsOnUi(wav != null ? "javascript:finishRecord('" + wav + "')" : "javascript:recordError('录音失败')");
    }

    /**
     * 取消录音
     */
    @JavascriptInterface
    public void cancleRecord() {
        // Stops without sending anything to the page; the file stays at recordPath until the next
        // startAudioRecord deletes it.
        stopAudioRecord();
    }

    /**
     * Non-null only between startAudioRecord and stopAudioRecord, which releases it and sets it
     * back to null.
     */
    public MediaRecorder recorder;
    /**
     * Path of the latest recording; read by getRecordBase64 and deleted when the next recording
     * starts.
     */
    public String recordPath;
    public boolean recording;

    public final void startAudioRecord() {

        // Deletes the previous recording first, so at most one file from this bridge stays in the
        // Record folder.
        if (recordPath != null && recordPath.length() > 0) {
            File file = new File(recordPath);
            if (file.exists()) {
                file.delete();
            }
        }
        // The file name follows yyyyMMdd_HHmmss with an .aac suffix, so two recordings started
        // within the same second get the same name.
        CharSequence fmt = "yyyyMMdd_HHmmss";
        String datestr = DateFormat.format(fmt, Calendar.getInstance(Locale.CHINA)).toString();
        String suffix = ".aac";
        String filename = datestr + suffix;

        // Recordings go to a Record folder at the root of external storage, created on first use.
        File dir = new File(Environment.getExternalStorageDirectory(), "Record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        recordPath = dir.getPath() + "/" + filename;
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        // MediaRecorder requires this order: source, output format, encoder, output file, prepare,
        // start. Calling them out of order throws IllegalStateException, which is reported to the
        // page as recordError.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException e) {
            Log.i("failed!", e.getMessage());
            loadJsOnUi("javascript:recordError('录音失败')");
        } catch (IOException e) {
            Log.i("failed!", e.getMessage());
            loadJsOnUi("javascript:recordError('录音失败')");
        }
    }

    /**
     * MediaRecorder.stop throws a RuntimeException when no valid data was recorded, e.g. when
     * stopped right after start; then the recorder is reset before release. In both branches
     * recorder ends up null, so the next start creates a new one.
     */
    public final synchronized void stopAudioRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
            recorder.release();
            recorder = null;
        } catch (RuntimeException exception) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }

    }

    /**
     * Returns null when recordPath is null or the file cannot be read, which stopRecord turns into
     * recordError.
     */
    public final String getRecordBase64() {
        return fileToBase64(recordPath);
    }

    /**
     * 实名认证
     */
    @JavascriptInterface
    public void face(final String json) {
        // After consent the call replays with the same JSON. The parsed FaceBean fills the SDK
        // input data in ACT mode together with the fixed options below; verification starts only
        // after the SDK login succeeds.
        if (checkPrivacyClause(view -> face(json))) {
            return;
        }
        FaceBean faceBean = JsonUtil.fromJson(json, FaceBean.class);
        Bundle data = new Bundle();
        data.putSerializable("inputData",
                new WbCloudFaceVerifySdk.InputData(
                        faceBean.getFaceId(),
                        faceBean.getOrderNo(),
                        faceBean.getAppid(),
                        faceBean.getApiVersion(),
                        faceBean.getNonceStr(),
                        faceBean.getUserId(),
                        faceBean.getSign(),
                        FaceVerifyStatus.Mode.ACT,
                        faceBean.getKeyLicence()));

        data.putString("colorMode", "white");//背景白色
        data.putBoolean("videoCheck", false); //不开启本地视频质检
        data.putString("compareType", "idCard"); // 身份证比对
        data.putBoolean("videoUpload", false); // 不开启视频上传
        data.putBoolean("enableCloseEyes", true);// 使用闭眼模式
        WbCloudFaceVerifySdk.getInstance().initSdk(context, data, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(context, new WbCloudFaceVeirfyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // The page gets faceResult(1) on success and faceResult(0) on failure,
                        // followed by a toast with the SDK's reason.
                        if (result.isSuccess()) {//认证成功
                            loadJsOnUi("javascript:faceResult(1)");
                        } else {//认证失败
                            loadJsOnUi("javascript:faceResult(0)");
                            ToastUtil.show(context, result.getError().getReason());
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                //登录失败
                loadJsOnUi("javascript:faceResult(0)");
                ToastUtil.show(context, error.getReason());
            }

        });
    }
    /**
     * Works only for a FragmentActivity because the dialog needs its fragment manager. It changes
     * the activity's theme before building the dialog, lists naviLabels, and sends the chosen
     * index to onNaviItemChosen through this listener.
     */
    public void showNaviChooser() {
        if(activity instanceof FragmentActivity) {
            activity.setTheme(R.style.Theme_MaterialComponents_Light_Dialog);
            PickerDialog.Builder dialog = PickerDialog.builder(activity,
                    ((FragmentActivity) activity).getSupportFragmentManager());
            dialog.setTitle(activity.getResources().getString(R.string.app_navi_choose));
            dialog.setItems(naviLabels);
            dialog.setCancelable(true);
            dialog.setListener(this);
            dialog.show();
        }

    }

    /**
     * 隐私条款提示
     */
    public final boolean checkPrivacyClause(final View.OnClickListener clickListener) {
        // Returns true whenever consent is missing, even when a dialog is already showing; then no
        // new dialog is built, so the listener of that second call is not kept. Returns false once
        // agreed, letting the caller continue.
        if (!MyWebApplication.getInstance().privacyAgreed) {
            if (privacyDialog == null || !privacyDialog.isShowing()) {
                PrivacyDialog dialog = new PrivacyDialog(context, true, null);
                dialog.showDialog();
                dialog.confirmListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On confirm, consent is recorded and third-party SDKs are started before
                        // the replay runs. The replay is posted to the main thread, the page gets
                        // userAllowClause, and the dialog closes.
                        MyWebApplication.getInstance().agreePrivacy();
                        MyWebApplication.getInstance().initThirdParty();
                        if (clickListener != null) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    clickListener.onClick(view);
                                }
                            });
                        }
                        loadJsOnUi("javascript:userAllowClause()");
                        dialog.dismiss();
                    }
                };
                // Stored so later calls see that a dialog is showing and do not open another.
                this.privacyDialog = dialog;
            }
            return true;
        }
        return false;
    }

    /**
     * 下载视频到本地
     */
    @JavascriptInterface
    public void downVideo(String video) {
        // After consent the call replays; the download runs with video=true, so progress goes to
        // downVideoProgress and the result to downVideoResult. Without permissionHelper nothing is
        // posted.
        if (checkPrivacyClause(view -> downVideo(video))) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(()->{
            if (permissionHelper != null) {
                permissionHelper.n(Manifest.permission.WRITE_EXTERNAL_STORAGE).u(
                        granted -> downVideoAfterPermission(video,granted)
                );
            }
        });
    }


    /**
     * file=true routes progress and results to downFileProgress and downFileResult.
     */
    private void downloadFileAfterPermission(String url, Boolean granted) throws Throwable {
        if (granted) {
            downloadFiles(new String[]{url},false,true);
        }else{
            sendAuthState(AppConfig.AUTH_STORAGE,0);
        }
    }

    private void saveImageAfterPermission(String base64, Boolean granted) throws Throwable {
        if(granted){
            boolean ret = CacheUtil.saveImage(context, base64);
            ToastUtil.show(context, ret ? "保存成功" : "保存失败");
        }else{
            sendAuthState(AppConfig.AUTH_STORAGE,0);
        }
    }


    /**
     * Returns early without permissionHelper and asks again for read and write access, even when
     * callers already asked for write.
     */
    public final void downloadFiles(final String[] files, final boolean video, final boolean file) {
        if (this.permissionHelper == null) {
            return;
        }
        this.permissionHelper.n(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .u(granted -> downloadFilesAfterPermission(files, video, file, granted));
    }

    private void downloadFilesAfterPermission(String[] files, boolean video, boolean file, Boolean granted) throws Throwable {
        if (granted) {
            // Files are saved to a Download folder at the root of external storage, created on
            // first use.
            File sd = new File(Environment.getExternalStorageDirectory(), "Download");
            if (!sd.exists()) {
                sd.mkdirs();
            }
            for (final String url : files) {
                // The name keeps its leading slash: a URL ending in /b.mp4 gives /b.mp4 and the
                // path <Download>/b.mp4. Any query string after that last slash stays in the name.
                String filename = url.substring(url.lastIndexOf("/"));
                final String path = sd.getPath() + filename;
                // Names that do not resolve inside Download are skipped and reported as invalid. A
                // URL ending in /.. resolves to Download's parent and fails; one ending in /.
                // resolves to Download itself, which lacks the trailing separator and fails too.
                if (!isInsideDir(sd, new File(path))) {
                    if (video) {
                        sendDownVideoResult(url, "", "文件名无效");
                    } else if (file) {
                        sendDownFileResult(url, "", "文件名无效");
                    }
                    continue;
                }
                // The shared progress baseline is reset before each file so the throttle in the
                // progress senders starts from 0.
                lastProgress = 0;
                // Starts the download into the Download folder under the same file name used for
                // the check. Progress equal to 1.0 is sent as the finished result with the local
                // path, and smaller values go to the throttled progress senders.
                c.t.a.a.b.a_2 http = c.t.a.a.a_2.b();
                http.a(url);
                http.d().b(new c.t.a.a.c.b_2(sd.getPath(), filename) {
                    @Override
                    public void a(float progress, long total, int id) {
                        if (video) {
                            if (progress == 1.0f) {
                                sendDownVideoResult(url, path, "");
                            } else {
                                sendDownVideoProgress(url, progress);
                            }


                        } else if (file) {
                            if (progress == 1.0f) {
                                sendDownFileResult(url, path, "");
                            } else {
                                sendDownFileProgress(url, progress);
                            }
                        }
                    }

                    @Override
                    public void d(Call call, Exception e, int id) {
                        // Download errors are sent with an empty path and the exception's message.
                        if (video) {
                            sendDownVideoResult(url, "", e.getLocalizedMessage());
                        } else if (file) {
                            sendDownFileResult(url, "", e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void e(File downloaded, int id) {
                        // On completion a toast is shown and ACTION_MEDIA_SCANNER_SCAN_FILE asks
                        // the media scanner to index the file so it shows up in galleries.
                        if (context == null) {
                            return;
                        }
                        ToastUtil.show(context, "下载完成");
                        Uri uri = Uri.fromFile(downloaded);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                        context.sendBroadcast(intent);
                    }
                });
            }
        } else {
            // A denial reports AUTH_STORAGE and, in video or file mode, an error naming only the
            // first URL.
            sendAuthState(AppConfig.AUTH_STORAGE, 0);
            if (video) {
                sendDownVideoResult(files[0], "", "无权限");
            } else if (file) {
                sendDownFileResult(files[0], "", "无权限");
            }
        }
    }

    /**
     * Canonical paths resolve . and .. segments and symbolic links; the separator appended to the
     * base stops a sibling folder such as Download2 from matching Download.
     */
    private static boolean isInsideDir(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(base);
    }

    /**
     * Permission requester built only for a FragmentActivity: n(...) takes the permissions and
     * u(...) gets a callback with the granted flag.
     */
    public c.m.a.b_2 permissionHelper;

    @JavascriptInterface
    public void downloadFile(String url) {
        // After consent the call replays; a single-file download with file=true reports through
        // downFileProgress and downFileResult.
        if (checkPrivacyClause(view -> downloadFile(url))) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(()->{
            if (permissionHelper != null) {
                permissionHelper.n(Manifest.permission.WRITE_EXTERNAL_STORAGE).u(
                        granted -> downloadFileAfterPermission(url,granted)
                );
            }
        });
    }

    @JavascriptInterface
    public void ntesQuickPass() {
        if (checkPrivacyClause(null)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Below Android M nothing happens. With phone-state permission, login runs at once
                // if a prefetch already succeeded; otherwise a prefetch with clicked=true runs and
                // starts login when it succeeds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = {Manifest.permission.READ_PHONE_STATE};
                    if (PermissionUtil.hasPermissions(activity, permissions)) {
                        if (quickLoginInited) {
                            quickLogin();
                        } else {
                            prefetchMobileNumber(true);
                        }
                    } else {
                        // requestPermissions returns before the user answers, so the denied check
                        // right after sees the state before the prompt and the toast shows while
                        // it is open; the page has to call again once access is granted.
                        ActivityCompat.requestPermissions(activity, permissions, 123);
                        String denied = PermissionUtil.getDeniedPermissions(activity, permissions);
                        if (denied.length() > 0) {
                            ToastUtil.show(activity, "请打开电话权限");
                        }
                    }
                }
            }
        });
    }
    /**
     * true after a successful prefetch; set back to false after each login result or when the
     * login UI is closed, so the next login prefetches again.
     */
    public boolean quickLoginInited;

    /**
     * Only prefetches when phone-state access is already granted; it never asks for it.
     */
    public final void checkPhoneStatePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.READ_PHONE_STATE};
            if (PermissionUtil.hasPermissions(activity, permissions)) {
                prefetchMobileNumber(false);
            }
        }
    }

    /**
     * clicked decides whether a successful prefetch goes straight into quickLogin. A prefetch
     * error is only logged, leaving quickLoginInited false.
     */
    public final void prefetchMobileNumber(final boolean clicked) {
        if (!quickLoginInited) {
            MyWebApplication.getInstance().quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
                @Override
                public void onGetMobileNumberSuccess(String token, String mobileNumber) {
                    if (clicked) {
                        quickLogin();
                    }
                    quickLoginInited = true;
                }

                @Override
                public void onGetMobileNumberError(String token, String msg) {
                    Log.e("error", msg);
                }
            });
        }
    }

    public final void quickLogin() {
        final QuickLogin quickLogin = MyWebApplication.getInstance().quickLogin;
        // The UI config's click listener closes the login screen and clears quickLoginInited.
        quickLogin.setUnifyUiConfig(AuthUiConfig.build(activity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quickLogin.quitActivity();
                quickLoginInited = false;
            }
        }));
        quickLogin.onePass(new QuickLoginTokenListener() {
            @Override
            public void onGetTokenSuccess(String token, String accessCode) {
                // A token goes to the server with the access code; on both success and error the
                // login screen is closed and quickLoginInited is cleared.
                uploadQuickPassToken(token, accessCode);
                quickLogin.quitActivity();
                quickLoginInited = false;
            }

            @Override
            public void onGetTokenError(String accid, String msg) {
                Log.e("error", accid);
                quickLogin.quitActivity();
                quickLoginInited = false;
            }
        });
    }

    /**
     * Posts token and accessToken as form parameters to AppConfig.QUICK_PASS_URL. Only a response
     * with code 200 reaches the page, with the phone from result.data.phone; other codes and JSON
     * errors send nothing.
     */
    public final void uploadQuickPassToken(String token, String accessCode) {
        String url = AppConfig.QUICK_PASS_URL;
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("accessToken", accessCode);
        c_2 postBuilder = c.t.a.a.a_2.g();
        postBuilder.a(url);
        postBuilder.c(params);
        postBuilder.b().b(new c.t.a.a.c.c_2() {
            @Override
            public void d(Call call, Exception e, int id) {
                System.out.println("onResponse: error" + e.getLocalizedMessage());
            }

            @Override
            public void e(String body, int id) {
                System.out.println("onResponse:" + body);

                try {
                    JSONObject object = new JSONObject(body);

                    int result = object.getInt("code");

                    if (result == 200) {
                        JSONObject jsonObject = object.getJSONObject("result").getJSONObject("data");
                        String phone = jsonObject.getString("phone");
                        // The phone value is wrapped with a space on each side inside the quotes,
                        // so the page receives it padded.
                        String js = "javascript:ntesQuickPassResult(' " + phone + " ', true )";
                        loadJsOnUi(js);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转到支付宝
     */
    @JavascriptInterface
    public void aliLogin(final String infoStr) {
        // authV2 blocks until the auth flow ends, which is why it runs on a new thread. Only a
        // non-empty result is forwarded, as login type 2.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 创建AuthTask
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                String result = authTask.authV2(infoStr, true).get("result");
                if (result != null && result.length() > 0) {
                    sendAuthLoginResult(2, result);
                }
            }
        };
        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 回传第三方登录结果给js
     */
    public final void sendAuthLoginResult(final int type, final String result) {
        if (webView != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // JSONObject.quote escapes the result into a double-quoted JS string literal,
                    // so quotes or newlines in the login data do not break the script.
                    String url = "javascript:configAuthLoginResult(" + type + "," + JSONObject.quote(result) + ")";
                    webView.loadUrl(url);
                }
            });
        }
    }


    @JavascriptInterface
    public void getLatitudeLongitude(double latitude, double longitude) {
        // After consent the call replays. The destination is stored, then installed navigation
        // apps are listed in a fixed order: with none the store page for the first one opens, with
        // one it opens directly, and with several a chooser is shown.
        if (checkPrivacyClause(view -> getLatitudeLongitude(latitude, longitude))) {
            return;
        }
        destLat = latitude;
        destLng = longitude;

        naviOptions.clear();
        if (MapNaviUtil.isAppInstalled(activity, "com.autonavi.minimap")) {
            naviOptions.add(activity.getResources().getString(R.string.navi_app_choose_amap));
        }
        if (MapNaviUtil.isAppInstalled(activity, "com.baidu.BaiduMap")) {
            naviOptions.add(activity.getResources().getString(R.string.navi_app_choose_baidu));
        }
        if (MapNaviUtil.isAppInstalled(activity, "com.google.android.apps.maps")) {
            naviOptions.add(activity.getResources().getString(R.string.navi_app_choose_google));
        }
        if (naviOptions.size() == 0) {
            String appname = "com.autonavi.minimap";
            Uri uri = Uri.parse("market://details?id=" + appname);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } else {
            if (naviOptions.size() == 1) {
                openNaviApp(naviOptions.get(0));
            } else {
                // Copied into an array because the chooser takes a String array and
                // onNaviItemChosen indexes into it.
                naviLabels = new String[naviOptions.size()];
                for (int i = 0; i < naviOptions.size(); i++) {
                    naviLabels[i] = naviOptions.get(i);
                }
                showNaviChooser();
            }
        }
    }

    public String[] naviLabels;
    public List<String> naviOptions = new ArrayList<>();
    public double destLat;
    public double destLng;

    @Override
    public void onNaviItemChosen(PickerDialog dialog, int which) {
        // which is the index of the tapped item in naviLabels.
        openNaviApp(naviLabels[which]);
    }

    /**
     * Maps the chosen label back to an app by comparing it with the same string resources used to
     * build the list; any label that matches neither the first nor the second goes to the third
     * branch.
     */
    public final void openNaviApp(String label) {
        LatLng latLng = new LatLng(destLat, destLng);
        if (label.equals(activity.getResources().getString(R.string.navi_app_choose_amap))) {
            MapNaviUtil.openAmap(activity, latLng);
        } else if (label.equals(activity.getResources().getString(R.string.navi_app_choose_baidu))) {
            MapNaviUtil.openBaidu(activity, latLng);
        } else {
            MapNaviUtil.openGoogle(activity, latLng);
        }
    }

    public void startNavi(int type, double slatitude, double slongitude, double flatitude, double flongitude, int themeId,
                          String projectTitle, String pathArray) {
        // The title is set in a static field before the navigation activity starts, so it is
        // available when that activity is created.
        MapNavigationActivity.title = projectTitle;
        //起点
        Poi start = new Poi("", new LatLng(slatitude, slongitude), null);
        //途经点
        List<Poi> points = null;
        // pathArray is a JSON array of points whose latitude and longitude are strings, read
        // through getLai and getLon and parsed to double; a null pathArray means no waypoints.
        if (pathArray != null) {
            points = new ArrayList<>();
            Gson gson = new Gson();
            List<MapPointBean> wayPoints = gson.fromJson(pathArray, new TypeToken<ArrayList<MapPointBean>>() {
            }.getType());
            for (MapPointBean pointBean : wayPoints) {
                points.add(new Poi("", new LatLng(Double.parseDouble(pointBean.getLai()), Double.parseDouble(pointBean.getLon())), ""));
            }
        }
        //终点
        Poi end = new Poi("", new LatLng(flatitude, flongitude), null);

        //导航类型
        AmapNaviType naviType = AmapNaviType.DRIVER;
        // 1 is driving, 2 walking and 3 riding; any other value keeps driving.
        if (1 == type) {
            naviType = AmapNaviType.DRIVER;
        } else if (2 == type) {
            naviType = AmapNaviType.WALK;
        } else if (3 == type) {
            naviType = AmapNaviType.RIDE;
        }
        //初始化导航参数
        AmapNaviParams params = new AmapNaviParams(start, points, end, naviType, AmapPageType.NAVI);
        // The exit confirmation and the second action are hidden; themeId 1 picks the dark theme
        // and any other value the light one.
        params.setShowExitNaviDialog(false);
        if (themeId == 1) {
            params.setTheme(AmapNaviTheme.BLACK);
        } else {
            params.setTheme(AmapNaviTheme.WHITE);
        }
        params.setSecondActionVisible(false);
        // this is passed as the navigation callback, so onLocationChange, onExitPage and the
        // failure callbacks above fire on this bridge.
        AmapNaviPage.getInstance().showRouteActivity(
                context.getApplicationContext(),
                params,
                this,
                MapNavigationActivity.class);//导航界面的子类，用来接管导航界面
    }

    /**
     * Replay target for shortVideoRecord after consent; the clicked view is not used.
     */
    private void recordOnClick(final String infoUrl, View view) {
        shortVideoRecord(infoUrl);
    }

    /**
     * Does nothing unless AppConfig.LOGIN_ENABLED; after a successful login CallService is
     * started, and failures are ignored.
     */
    @JavascriptInterface
    public void loginWithUser(String user) {
        if (!AppConfig.LOGIN_ENABLED) {
            return;
        }
        ProfileManager.getInstance().login(user, null, new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                CallService.start(activity);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @JavascriptInterface
    public void loginSuccess() {
        // Cookies are persisted one second later. Below Lollipop CookieSyncManager.sync is used,
        // and on later versions CookieManager.flush writes them to storage.
        final Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                CookieManager.getInstance().setAcceptCookie(true);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    CookieSyncManager.getInstance().sync();
                } else {
                    CookieManager.getInstance().flush();
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    @JavascriptInterface
    public void logout() {
        // Mirrors loginWithUser: gated by LOGIN_ENABLED, and a successful logout stops
        // CallService.
        if (!AppConfig.LOGIN_ENABLED) {
            return;
        }
        ProfileManager.getInstance().logout(new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                CallService.stop(activity);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 把自己加入通话成员列表并保存
     */
    public final void saveCallMembers(String users) {
        // Parses the page's member list, appends the current user and stores the whole list as
        // JSON through setOtherData.
        ArrayList<JsUserModel> members = new Gson().fromJson(users, new TypeToken<ArrayList<JsUserModel>>() {
        }.getType());
        JsUserModel model = new JsUserModel();
        model.id = ProfileManager.getInstance().getUserId();
        model.userName = ProfileManager.getInstance().getUserModel().userName;
        model.avatar = ProfileManager.getInstance().getUserModel().userAvatar;
        members.add(model);
        String json = new Gson().toJson(members);
        ProfileManager.getInstance().setOtherData(json);
    }

    /**
     * 发起通话
     *
     * @param type 2为视频通话，其他为语音通话
     */
    public final void startCall(int type, String users) {
        // Members are saved with the current user added, then parsed again from the same JSON, so
        // the invitee list here holds only the people the page passed in.
        saveCallMembers(users);
        ArrayList<JsUserModel> members = new Gson().fromJson(users, new TypeToken<ArrayList<JsUserModel>>() {
        }.getType());
        // The label uses the first invitee's name, plus a suffix when there are several: [A, B, C]
        // gives A...等人, while [A] gives just A.
        String names = "";
        if (type == 2) {
            TRTCVideoCallActivity.UserInfo self = new TRTCVideoCallActivity.UserInfo();
            self.userId = ProfileManager.getInstance().getUserId();
            self.userAvatar = ProfileManager.getInstance().getUserModel().userAvatar;
            self.userName = ProfileManager.getInstance().getUserModel().userName;
            List<TRTCVideoCallActivity.UserInfo> invitees = new ArrayList<>();
            for (JsUserModel model : members) {
                TRTCVideoCallActivity.UserInfo info = new TRTCVideoCallActivity.UserInfo();
                info.userId = model.id;
                info.userAvatar = model.avatar;
                info.userName = model.userName;
                invitees.add(info);
                if (names.length() == 0) {
                    names = info.userName;
                    if (members.size() > 1) {
                        names = names + "...等人";
                    }
                }
            }
            c.d.a.b.h_2.o("视频呼叫:" + names);
            TRTCVideoCallActivity.startCallSomeone(activity, self, invitees);
            // The static status hook is set after the call starts; each status is sent to the page
            // through videoCallStatus.
            TRTCVideoCallActivity.callInterface = status -> notifyVideoCallStatus(status);
        } else {
            TRTCAudioCallActivity.UserInfo self = new TRTCAudioCallActivity.UserInfo();
            self.userId = ProfileManager.getInstance().getUserModel().userId;
            self.userAvatar = ProfileManager.getInstance().getUserModel().userAvatar;
            self.userName = ProfileManager.getInstance().getUserModel().userName;
            List<TRTCAudioCallActivity.UserInfo> invitees = new ArrayList<>();
            for (JsUserModel model : members) {
                TRTCAudioCallActivity.UserInfo info = new TRTCAudioCallActivity.UserInfo();
                info.userId = model.id;
                info.userAvatar = model.avatar;
                info.userName = model.userName;
                invitees.add(info);
                if (names.length() == 0) {
                    names = info.userName;
                    if (members.size() > 1) {
                        names = names + "...等人";
                    }
                }
            }
            c.d.a.b.h_2.o("语音呼叫:" + names);
            TRTCAudioCallActivity.startCallSomeone(activity, self, invitees);
            // Same as the video branch but for audio; statuses go to audioCallStatus.
            TRTCAudioCallActivity.callInterface = status -> notifyAudioCallStatus(status);
        }
    }

    private void notifyVideoCallStatus(Integer type){
        String js = "javascript:videoCallStatus("+type+")";
        loadJsOnUi(js);
    }

    private void notifyAudioCallStatus(Integer type){
        String js = "javascript:audioCallStatus("+type+")";
        loadJsOnUi(js);
    }


    /**
     * 短视频录制
     */
    @JavascriptInterface
    public void shortVideoRecord(String infoUrl) {
        // After consent the call replays through recordOnClick. The finish listener is static on
        // the record activity and replaced on every call.
        if (checkPrivacyClause(view -> recordOnClick(infoUrl, view))) {
            return;
        }
        AlivcRecordInputParam recordInputParam = new AlivcRecordInputParam.Builder()
                .setInfoUrl(infoUrl)
                .build();

        AlivcSvideoRecordActivity.startRecord(context, recordInputParam);
        AlivcSvideoRecordActivity.sFinishListener = new AlivcSvideoRecordActivity.RecordFinishActivityListener() {
            @Override
            public void recordDidFinish(String recordPath, Activity recordActivity,Activity self) {
                // Doubled slashes are collapsed, e.g. /sdcard//a.mp4 becomes /sdcard/a.mp4, before
                // the file goes to the editor in mode 1.
                String path = recordPath.replace("//","/");
                videoHelper = new ShortVideoHelper();
                videoHelper.setMode(1);
                videoHelper.open(self,path);
                ShortVideoHelper.listener = new ShortVideoHelper.Callback() {
                    @Override
                    public void onEdited(String url, int code) {
                        // When editing finishes, the page navigates to the returned url and both
                        // the record activity and the editor activity are finished.
                        webView.loadUrl(url);
                        recordActivity.finish();
                        self.finish();
                    }
                };
            }
        };
    }

    /**
     * Single baseline for the progress throttles, shared by video and file downloads and reset at
     * the start of each file.
     */
    public float lastProgress = 0;

    //下载视频(返回视频本地绝对路径)
    public final void sendDownVideoResult(String url, String path, String error) {
        // url, path and error are put into single-quoted JS strings as they are; success sends an
        // empty error and failure an empty path.
        String js = "javascript:downVideoResult('" + url + "','" + path + "','" + error + "')";
        loadJsOnUi(js);
    }

    public final void sendDownFileResult(String url, String path, String error) {
        String js = "javascript:downFileResult('" + url + "','" + path + "','" + error + "')";
        loadJsOnUi(js);
    }

    //下载视频(返回进度)
    public final void sendDownVideoProgress(String url, float progress) {
        Log.e("videoDown:progress", progress + "");

        // Progress is sent only after it rises more than 0.01 above the last value sent: with a
        // baseline of 0.30, 0.305 is skipped while 0.32 is sent and becomes the new baseline.
        if (progress - lastProgress > 0.01) {
            lastProgress = progress;
            String js = "javascript:downVideoProgress('" + url + "'," + lastProgress + ")";
            loadJsOnUi(js);
        }


    }

    public final void sendDownFileProgress(String url, float progress) {
        Log.e("videoDown:progress", progress + "");

        // Same throttle as video progress, reported through downFileProgress.
        if (progress - lastProgress > 0.01) {
            lastProgress = progress;
            String js = "javascript:downFileProgress('" + url + "'," + lastProgress + ")";
            loadJsOnUi(js);
        }


    }
    /**
     * On grant a single-URL download runs in video mode; a denial reports AUTH_STORAGE only, with
     * no downVideoResult.
     */
    private void downVideoAfterPermission(final String url,Boolean granted) throws Throwable {
        if (granted) {
            downloadFiles(new String[]{url},true,false);
        } else {
            sendAuthState(AppConfig.AUTH_STORAGE, 0);
        }
    }

    /**
     * The page function is called configAuthSate with the auth type and a state; 1 means granted
     * in devicePermission, and 0 is sent for every denial.
     */
    public final void sendAuthState(int authType, int state) {
        final String js = "javascript:configAuthSate(" + authType + "," + state + ")";
        loadJsOnUi(js);
    }

}
