/*
 * Checks the bridge's system-facing calls on a Robolectric device: identifiers, keyboard and
 * permission state, the clipboard, navigation, launching other apps and the image cache. The tests
 * call bridge methods directly, as the page would. They read the outcome back from return values,
 * Robolectric shadows, system services, files or helpers inherited from BridgeTestBase. Several
 * tests depend on order: a first call sees the default device, then one fact changes (a granted
 * permission, an installed package, a lost network) and the same call is made again.
 */
package com.seldario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.CookieManager;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;

public class SystemJobsTest extends BridgeTestBase {

    @Test
    public void deviceInfo() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", bridge.deviceId());
        assertEquals("com.seldario", bridge.fetchPackName());
        // getApplicationId is expected to read the key regId from the private prefs file
        // app_prefs; commit() writes synchronously, so the value is already there when the bridge
        // reads it.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("regId", "reg-9").commit();
        assertEquals("reg-9", bridge.getApplicationId());

        // A visible IME inset 600 px tall is dispatched through the WebView, and the keyboard
        // state must read 1; empty insets must then bring it back to 0, so the state follows every
        // dispatch.
        WindowInsetsCompat ime = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 600))
                .setVisible(WindowInsetsCompat.Type.ime(), true).build();
        activity.webView.dispatchApplyWindowInsets(ime.toWindowInsets());
        assertEquals(1, bridge.getKeyBoardState());
        activity.webView.dispatchApplyWindowInsets(new WindowInsetsCompat.Builder().build().toWindowInsets());
        assertEquals(0, bridge.getKeyBoardState());
    }

    @Test
    public void phoneStatePermissionAnswersThePage() {
        // The first request is denied through the base helper, and the page must receive
        // configAuthSate with 0 as its second argument. Once READ_PHONE_STATE is held, the second
        // call answers 1 without a new answer being fed in.
        bridge.devicePermission();
        answerPermissions(false);
        assertEquals("javascript:configAuthSate(4,0)", lastJs());
        grant(Manifest.permission.READ_PHONE_STATE);
        bridge.devicePermission();
        assertEquals("javascript:configAuthSate(4,1)", lastJs());
    }

    @Test
    public void miniProgramNeedsJson() {
        // The return value depends on the argument: empty text gives 0, and a JSON object with
        // appletId and url gives 1, even though no activity is started afterwards.
        assertEquals(0, bridge.callUpAndroid(""));
        assertEquals(1, bridge.callUpAndroid("{\"appletId\":\"gh_1\",\"url\":\"pages/index\"}"));
        assertNull(nextStarted()); // the real WeChat SDK finds no WeChat here
    }

    @Test
    public void copySourceAndLoadUrl() {
        bridge.copy("13800000000");
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000000", cm.getPrimaryClip().getItemAt(0).getText().toString());
        bridge.getSource("<html></html>");
        // lastJs is compared with the plain URL, so loadUrl must hand the URL to the WebView
        // unchanged rather than wrapped in a javascript: call.
        bridge.loadUrl("http://localhost/next");
        assertEquals("http://localhost/next", lastJs());
    }

    @Test
    public void jumpGoesBackOnlyOffline() {
        // canGoBack is forced to true, so only the network state decides whether goBack happens.
        // idle() runs before each count, so a zero is not just work that has not run yet.
        shadowOf(activity.webView).setCanGoBack(true);
        bridge.jump("x");
        idle();
        assertEquals(0, shadowOf(activity.webView).getGoBackInvocations());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        bridge.jump("x");
        idle();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
    }

    @Test
    public void otherAppsAndDialer() {
        // Installing the package alone is not enough. The shadow package manager also needs a
        // ResolveInfo for the MAIN/LAUNCHER intent limited to that package, and only then does
        // openApp return 0 and start it.
        assertEquals(1, bridge.openApp("com.example.other"));
        install("com.example.other");
        android.content.pm.ResolveInfo launcher = new android.content.pm.ResolveInfo();
        launcher.activityInfo = new android.content.pm.ActivityInfo();
        launcher.activityInfo.packageName = "com.example.other";
        launcher.activityInfo.name = "com.example.other.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.other"), launcher);
        assertEquals(0, bridge.openApp("com.example.other"));
        assertEquals("com.example.other", nextStarted().getComponent().getPackageName());

        // Without com.taobao.taobao installed, goTb opens the market details page for that
        // package; once it is installed, the same link is sent to that package as the intent data.
        bridge.goTb("taobao://item.taobao.com/item.htm?id=1");
        assertEquals("market://details?id=com.taobao.taobao", nextStarted().getDataString());
        install("com.taobao.taobao");
        bridge.goTb("taobao://item.taobao.com/item.htm?id=1");
        Intent tb = nextStarted();
        assertEquals("com.taobao.taobao", tb.getPackage());
        assertEquals("taobao://item.taobao.com/item.htm?id=1", tb.getDataString());

        grant(Manifest.permission.CALL_PHONE);
        bridge.phone("10086");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    @Test
    public void loginSuccessFlushesCookies() {
        // Cookies are switched off first, so the check passes only if loginSuccess turns them back
        // on. idleFor moves the main looper one second ahead, so work posted with a delay of up to
        // a second has run.
        CookieManager.getInstance().setAcceptCookie(false);
        bridge.loginSuccess();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(CookieManager.getInstance().acceptCookie());
    }

    @Test
    public void cacheSizeAndClear() throws Exception {
        // The file holds 3*1024*1024/2 = 1,572,864 bytes under cache/smart_hr/img, which getCache
        // reports as "1.5" megabytes. After clearCache the img folder is gone, smart_hr remains,
        // and the size reads "0.0".
        File dir = new File(app.getCacheDir(), "smart_hr/img");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.bin"))) {
            out.write(new byte[3 * 1024 * 1024 / 2]);
        }
        assertEquals("1.5", bridge.getCache());
        bridge.clearCache();
        assertEquals("0.0", bridge.getCache());
        assertTrue(new File(app.getCacheDir(), "smart_hr").exists());
        assertFalse(dir.exists());
    }
}
