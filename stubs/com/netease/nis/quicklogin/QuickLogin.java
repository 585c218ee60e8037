// Stand-in for the NetEase one-tap login SDK (com.netease.nis.quicklogin.*): answers from the SIM state with
// fresh tokens; shows no page. Answers are posted to the main looper.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

public class QuickLogin {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UnifyUiConfig uiConfig;

    private QuickLogin(Context context) {
        this.context = context.getApplicationContext();
    }

    public static QuickLogin getInstance(Context context) {
        return new QuickLogin(context);
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private boolean simReady() {
        return telephony().getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String token = UUID.randomUUID().toString();
        if (simReady()) {
            String operator = telephony().getSimOperatorName();
            handler.post(() -> listener.onGetMobileNumberSuccess(token, operator));
        } else {
            handler.post(() -> listener.onGetMobileNumberError(token, "SIM卡不可用"));
        }
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        uiConfig = config;
    }

    public void onePass(QuickLoginTokenListener listener) {
        String token = UUID.randomUUID().toString();
        if (simReady()) {
            String accessCode = UUID.randomUUID().toString();
            handler.post(() -> listener.onGetTokenSuccess(token, accessCode));
        } else {
            handler.post(() -> listener.onGetTokenError(token, "SIM卡不可用"));
        }
    }

    public void quitActivity() {
        uiConfig = null;
    }
}
