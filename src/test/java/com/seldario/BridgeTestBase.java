package com.seldario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.bridge.JsBridge;
import com.seldario.main.MainActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app as a phone would (privacy agreed unless a test says otherwise) and drives its bridge. */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTestBase {
    static {
        // The Alipay and AMap SDKs call their servers over HTTPS: keep that on this machine
        // (a closed local port); localhost itself is never proxied.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
    }

    protected Application app;
    protected MainActivity activity;
    protected JsBridge bridge;
    protected HttpServer server;
    /** The last request body the local server got. */
    protected volatile String lastRequestBody;

    protected boolean privacyAgreed() {
        return true;
    }

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        if (privacyAgreed()) {
            MyWebApplication.getInstance().agreePrivacy();
            MyWebApplication.getInstance().initThirdParty();
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        bridge = (JsBridge) shadowOf(activity.webView).getJavascriptInterface("android");
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A server on this machine; returns its base URL. */
    protected String serve(String path, int status, byte[] body) throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.start();
        }
        server.createContext(path, exchange -> {
            lastRequestBody = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        return "http://localhost:" + server.getAddress().getPort();
    }

    protected void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /** Answers the permission dialog that the app opened. */
    protected void answerPermissions(boolean granted) {
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    protected void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last URL the page's WebView was given. */
    protected String lastJs() {
        idle();
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    protected Intent nextStarted() {
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    /** Feeds the answer of the screen that the activity started for a result. */
    protected void answer(Activity from, int resultCode, Intent data) {
        idle();
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, resultCode, data);
        idle();
    }

    /** Waits until no thread runs code of the given class (an SDK call made on a thread of its own). */
    protected void awaitThreadsOf(String className) throws InterruptedException {
        await(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                java.util.Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith(className))));
    }

    /** Waits for work on other threads (HTTP, SDKs), running the main looper meanwhile. */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }
}
