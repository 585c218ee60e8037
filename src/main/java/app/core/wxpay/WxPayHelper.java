/*
 * Starts a WeChat Pay request for an order prepared elsewhere. The app is registered under the
 * given app id, and the request is filled from the arguments. It is signed locally before it is
 * sent, and a failed send is shown as a toast.
 */
package app.core.wxpay;

import android.app.Activity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.AppConfig;
import app.core.util.ToastUtil;

/**
 * 微信支付
 */
public class WxPayHelper {

    private final Activity activity;

    public WxPayHelper(Activity activity) {
        this.activity = activity;
    }

    public void prePay(String appid, String partnerid, String prepayid, String noncestr, String timestamp) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
        api.registerApp(appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = "Sign=WXPay";
        // The keys are in ascending ASCII order with the merchant key appended last; the MD5 of
        // that whole string becomes the sign.
        req.sign = md5("appid=" + appid + "&noncestr=" + noncestr + "&package=" + req.packageValue
                + "&partnerid=" + partnerid + "&prepayid=" + prepayid + "&timestamp=" + timestamp
                + "&key=" + AppConfig.WX_API_KEY);
        if (!api.sendReq(req)) {
            activity.runOnUiThread(() -> ToastUtil.show(activity, "微信支付调起失败"));
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // A positive BigInteger with %032X gives 32 uppercase hex digits with leading zeros
            // kept; for example, a digest starting 0x0A prints as "0A...".
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
