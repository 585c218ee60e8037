// Stand-in for the NetEase one-tap login SDK (com.netease.nis.quicklogin.*): the login page's look.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.view.View;

public class UnifyUiConfig {
    private final String navigationTitle;
    private final View.OnClickListener backListener;

    private UnifyUiConfig(Builder builder) {
        navigationTitle = builder.navigationTitle;
        backListener = builder.backListener;
    }

    public static class Builder {
        private String navigationTitle;
        private View.OnClickListener backListener;

        public Builder setNavigationTitle(String title) {
            navigationTitle = title;
            return this;
        }

        public Builder setNavigationBackIconClickListener(View.OnClickListener listener) {
            backListener = listener;
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this);
        }
    }
}
