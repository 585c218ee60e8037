/*
 * Application object that holds back third-party SDK setup until the user consents to the privacy
 * terms. The consent flag is loaded from preferences at startup, and the SDKs are set up then only
 * if consent was already saved. After a fresh agreement, the caller must run agreePrivacy and then
 * initThirdParty, because agreePrivacy only records the consent.
 */
package com.seldario;

import android.app.Application;

import com.amap.api.navi.NaviSetting;
import com.netease.nis.quicklogin.QuickLogin;

import app.core.util.PrefUtil;

public class MyWebApplication extends Application {

    private static MyWebApplication instance;

    public boolean privacyAgreed;
    public QuickLogin quickLogin;

    public static MyWebApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        privacyAgreed = PrefUtil.getBoolean(this, "privacyAgreed");
        if (privacyAgreed) {
            initThirdParty();
        }
    }

    public void agreePrivacy() {
        privacyAgreed = true;
        PrefUtil.putBoolean(this, "privacyAgreed", true);
    }

    /**
     * 同意隐私条款后初始化第三方 SDK
     */
    public void initThirdParty() {
        NaviSetting.updatePrivacyShow(this, true, true);
        NaviSetting.updatePrivacyAgree(this, true);
        quickLogin = QuickLogin.getInstance(this);
    }
}
