/*
 * Starts an Alipay payment for one order string and reports the outcome through a three-way
 * callback on the main thread. The order string must be set with setOrderInfo before pay is
 * called, and each call runs the blocking SDK request on a new thread.
 */
package app.core.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起，结果回到主线程
 */
public class AliPayHelper {

    public interface PayCallback {
        void onSuccess();

        void onFail();

        void onCancel();
    }

    private final Activity activity;
    private String orderInfo;

    public AliPayHelper(Activity activity) {
        this.activity = activity;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void pay(PayCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            handler.post(() -> {
                // Status "9000" maps to success and "6001" to cancel; any other value, including a
                // missing one, reports failure.
                if ("9000".equals(status)) {
                    callback.onSuccess();
                } else if ("6001".equals(status)) {
                    callback.onCancel();
                } else {
                    callback.onFail();
                }
            });
        }).start();
    }
}
