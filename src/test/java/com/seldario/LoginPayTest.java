/*
 * Runs the bridge's login and payment entry points against the real platform SDKs, with each
 * platform imitated through installed packages, local HTTP servers and answered activity results.
 * Social logins report through configAuthLoginResult with a platform number, 1 for WeChat, 3 for
 * QQ and 4 for Douyin, followed by the platform's answer as a JSON string. WeChat pay is judged by
 * the signed PayReq it hands to WeChat's pay entry, and one-tap login by the tokens it posts and
 * the phone number it passes to the page. The Douyin test puts the shared HttpClient.client back
 * when it ends.
 */
package com.seldario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import app.core.AppConfig;
import app.core.util.HttpClient;
import com.seldario.douyinapi.DouYinEntryActivity;
import java.lang.reflect.Field;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginPayTest extends BridgeTestBase {

    @Test
    public void alipayLoginAndPayGoThroughTheRealSdk() throws Exception {
        bridge.aliLogin("2021000000000000", "2088000000000000", "sig");
        bridge.aliPay("app_id=2021000000000000&biz_content=%7B%7D&sign=s");
        // The SDK does its work on background threads, so the sleep lets them start and
        // awaitThreadsOf waits on those matched by com.alipay before the page is checked.
        Thread.sleep(200);
        awaitThreadsOf("com.alipay");
        // offline the SDK answers "system busy" with an empty result: nothing goes to the page
        assertEquals(AppConfig.HOME_URL, lastJs());
        assertNull(nextStarted());
    }

    @Test
    public void wechatPaySignsThePayReqAndStartsWechatsPayEntry() throws Exception {
        // Sample appid, partner id, prepay id, nonce and timestamp, in the order
        // wxPayPreNonTimeSign takes them; the expected sign further down is computed from exactly
        // these values.
        String[] args = {"wx2421b1c4370ec43b", "10000100", "1101000000140415649af9fc314aa427",
                "1101000000140429eb40476f8896f4c9", "1398746574"};
        bridge.wxPayPreNonTimeSign(args[0], args[1], args[2], args[3], args[4]);
        idle();
        assertEquals("微信支付调起失败", ShadowToast.getTextOfLatestToast()); // no WeChat on this phone

        // this phone acts as WeChat: the certificate the SDK checks and the pay entry WeChat declares
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature((String) cert.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        // The pay entry class is declared in the package metadata, and the intent the SDK starts
        // must target that same component.
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(app.getPackageManager()).installPackage(wechat);
        bridge.wxPayPreNonTimeSign(args[0], args[1], args[2], args[3], args[4]);
        Intent pay = nextStarted();
        assertEquals("com.tencent.mm.plugin.base.stub.WXPayEntryActivity", pay.getComponent().getClassName());
        assertEquals(args[2], pay.getStringExtra("_wxapi_payreq_prepayid"));
        // MD5 of appid=…&noncestr=…&package=Sign=WXPay&partnerid=…&prepayid=…&timestamp=…&key=wx_merchant_api_key
        assertEquals("E7BD1DC2E800EFDE4CA8E3071ABD32E9", pay.getStringExtra("_wxapi_payreq_sign"));
    }

    @Test
    public void socialLoginAnswersWithThePlatformsData() {
        bridge.wxLogin();
        idle();
        assertEquals("失败：微信未安装", ShadowToast.getTextOfLatestToast());

        install("com.tencent.mm");
        bridge.wxLogin();
        idle();
        // The name contains a double quote, so it is escaped twice: once inside the JSON object
        // and once more when that JSON becomes a quoted JS string argument.
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("name", "O\"Neil"));
        assertEquals("javascript:configAuthLoginResult(1,\"{\\\"name\\\":\\\"O\\\\\\\"Neil\\\"}\")", lastJs());

        install("com.tencent.mobileqq");
        bridge.qqLogin();
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("openid", "q1"));
        assertEquals("javascript:configAuthLoginResult(3,\"{\\\"openid\\\":\\\"q1\\\"}\")", lastJs());
        bridge.qqLogin(); // already authorised: the old authorisation is dropped, then asked again
        // Cancelling the renewed authorisation ends in a toast.
        answer(activity, Activity.RESULT_CANCELED, null);
        assertEquals("取消了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void douyinLoginFetchesTokenAndUserInfo() throws Exception {
        bridge.tikTokLogin();
        idle();
        assertEquals("未安装抖音", ShadowToast.getTextOfLatestToast());

        String base = serve("/oauth/access_token/", 200,
                "{\"data\":{\"open_id\":\"oid\",\"access_token\":\"tok\"}}".getBytes());
        serve("/oauth/userinfo/", 200, "{\"data\":{\"nickname\":\"O'Neil\"}}".getBytes());
        HttpUrl local = HttpUrl.get(base);
        // Every request from the shared client is redirected to the local server while keeping its
        // path, so the token and userinfo calls reach the two handlers served above.
        HttpClient.client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host(local.host()).port(local.port()).build())
                .build())).build();
        install("com.ss.android.ugc.aweme");
        bridge.tikTokLogin();
        Intent auth = nextStarted();
        assertEquals("com.ss.android.ugc.aweme", auth.getPackage());
        // The authorisation request goes to the Douyin package and asks for the user_info scope.
        assertEquals("user_info", auth.getStringExtra("scope"));

        // Opening the entry activity with an authorisation code triggers the token exchange and
        // then the userinfo fetch; the page receives the userinfo body unchanged as a JSON string.
        Robolectric.buildActivity(DouYinEntryActivity.class, new Intent().putExtra("code", "c1")).setup();
        await(() -> lastJs().startsWith("javascript:configAuthLoginResult(4"));
        assertEquals("javascript:configAuthLoginResult(4,\"{\\\"data\\\":{\\\"nickname\\\":\\\"O'Neil\\\"}}\")", lastJs());
        // Restores a plain client so later tests are not routed to this server.
        HttpClient.client = new OkHttpClient();
    }

    @Test
    public void oneTapLoginPostsTheTokenAndPassesThePhoneOn() throws Exception {
        // The one-tap check posts to this URL, and the server answers with the phone number inside
        // result.data.
        AppConfig.QUICK_PASS_URL = serve("/api/quickPass", 200,
                "{\"code\":200,\"result\":{\"data\":{\"phone\":\"13800000000\"}}}".getBytes()) + "/api/quickPass";
        grant(Manifest.permission.READ_PHONE_STATE);
        bridge.ntesQuickPass();
        await(() -> lastJs().startsWith("javascript:ntesQuickPassResult"));
        // The phone number arrives wrapped in spaces inside the ntesQuickPassResult string.
        assertEquals("javascript:ntesQuickPassResult(' 13800000000 ', true )", lastJs());
        // The posted form must hold both token and accessToken, each 36 characters of hex digits
        // and dashes.
        assertTrue(lastRequestBody, lastRequestBody.matches("(?=.*(^|&)token=[-0-9a-f]{36})(?=.*accessToken=[-0-9a-f]{36}).*"));
        // Once the run ends quickLoginInited is expected to be false.
        assertFalse(bridge.quickLoginInited);
    }
}
