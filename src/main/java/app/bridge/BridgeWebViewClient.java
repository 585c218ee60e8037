/*
 * WebView client with a helper that jumps back several history entries at once, and does nothing
 * when there is no back history.
 */
package app.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    /**
     * 后退 steps 步（负数）
     */
    public void goBackSteps(WebView webView, int steps) {
        if (webView.canGoBack()) {
            webView.goBackOrForward(steps);
        }
    }
}
