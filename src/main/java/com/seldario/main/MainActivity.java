/*
 * Single-screen host for the web app: a WebView with JavaScript enabled loads the home URL and
 * exposes JsBridge to the page as "android". Results from screens opened for a result are pushed
 * back into the page as javascript: URLs. The back key walks the WebView history before leaving.
 * Keyboard visibility is reported to the bridge as 1 or 0 whenever window insets change.
 */
package com.seldario.main;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.umeng.socialize.UMShareAPI;

import app.bridge.BridgeWebViewClient;
import app.bridge.JsBridge;
import app.core.AppConfig;

public class MainActivity extends FragmentActivity {

    /**
     * Request codes that tell onActivityResult which result it is receiving.
     */
    public static final int REQUEST_SCAN = 1024;
    public static final int REQUEST_SHOOT_VIDEO = 1025;

    public WebView webView;
    public JsBridge jsBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BridgeWebViewClient());
        jsBridge = new JsBridge(this, this, webView);
        // Registered before loadUrl, so the bridge is already there on the first page.
        webView.addJavascriptInterface(jsBridge, "android");
        ViewCompat.setOnApplyWindowInsetsListener(webView, (view, insets) -> {
            jsBridge.setKeyboardState(insets.isVisible(WindowInsetsCompat.Type.ime()) ? 1 : 0);
            return insets;
        });
        webView.loadUrl(AppConfig.HOME_URL);
    }

    /**
     * 调起系统相机录制视频
     */
    public void startShootVideo() {
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_SHOOT_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, and the page gets no callback.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_SCAN) {
                webView.loadUrl("javascript:scanResult('" + data.getStringExtra("result") + "')");
            } else if (requestCode == REQUEST_SHOOT_VIDEO && data.getData() != null) {
                String path = JsBridge.getRealPath(this, data.getData());
                webView.loadUrl("javascript:shootVideoResult('" + path + "')");
            }
        }
        // Forwarded for every request code and result, so the share SDK also receives results of
        // screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
