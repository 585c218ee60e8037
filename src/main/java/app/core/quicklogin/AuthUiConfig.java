/*
 * Builds the one-tap login screen configuration: a fixed navigation title, with the caller's
 * listener handling the back icon.
 */
package app.core.quicklogin;

import android.content.Context;
import android.view.View;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;

/**
 * 一键登录页配置
 */
public class AuthUiConfig {

    public static UnifyUiConfig build(Context context, View.OnClickListener closeListener) {
        return new UnifyUiConfig.Builder()
                .setNavigationTitle("一键登录")
                .setNavigationBackIconClickListener(closeListener)
                .build(context);
    }
}
