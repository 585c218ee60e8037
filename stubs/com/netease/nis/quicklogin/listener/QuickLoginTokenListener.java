// Stand-in for the NetEase one-tap login SDK (com.netease.nis.quicklogin.*): login token callbacks.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);
}
