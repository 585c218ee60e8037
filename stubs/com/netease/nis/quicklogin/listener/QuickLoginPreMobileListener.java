// Stand-in for the NetEase one-tap login SDK (com.netease.nis.quicklogin.*): number prefetch callbacks.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
