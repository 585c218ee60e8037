/*
 * Invisible activity that passes the "code" extra of its launching intent to the static callback
 * when both exist, then finishes at once; the callback stays set afterward.
 */
package com.seldario.douyinapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * 抖音授权回调页：从抖音返回的 Intent 中取授权码
 */
public class DouYinEntryActivity extends Activity {

    public interface Callback {
        void onResult(String code);
    }

    public static Callback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra("code");
        if (code != null && callback != null) {
            callback.onResult(code);
        }
        finish();
    }
}
