package app.core.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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
        if (!api.sendReq(req)) {
            activity.runOnUiThread(() -> ToastUtil.show(activity, "微信支付调起失败"));
        }
    }
}
