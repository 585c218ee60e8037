/*
 * Boots the application under Robolectric and builds the main activity through its lifecycle. It
 * then checks that the WebView ended up on AppConfig.HOME_URL, with JavaScript enabled and a
 * JsBridge registered under the name "android".
 */
package com.seldario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.bridge.JsBridge;
import app.core.AppConfig;
import com.seldario.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start job; also the README's launcher: starts the app as a phone would and prints what it loaded. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void mainActivityLoadsHomeUrlWithBridge() {
        // This is checked first, so a wrong Application class fails here rather than in the later
        // checks that depend on its setup.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyWebApplication);
        // setup() runs create, start, postCreate, resume and visible, so a URL loaded in any of
        // those steps is what the shadow reports.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.webView;
        String url = shadowOf(webView).getLastLoadedUrl();
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        System.out.println("loaded: " + url);
        System.out.println("bridge: android -> " + bridge.getClass().getName());
        assertEquals(AppConfig.HOME_URL, url);
        assertTrue(bridge instanceof JsBridge);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
