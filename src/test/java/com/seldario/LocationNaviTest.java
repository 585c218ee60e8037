/*
 * Checks how the bridge reports the device location and starts navigation, feeding fixes through
 * Robolectric's shadow LocationManager and reading the javascript: URLs sent back. A one-shot and
 * a continuous request both push setCoor calls, and stopping the continuous one must leave later
 * fixes unreported. A refused permission and disabled providers each end in their own report, and
 * GPS navigation starts MapNavigationActivity and relays route, exit and failure events to the
 * page. External navigation goes to the app store, straight to the single installed map app, or to
 * a chooser when both are installed.
 */
package com.seldario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.seldario.map.MapNavigationActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

public class LocationNaviTest extends BridgeTestBase {

    /**
     * Builds a GPS fix with speed 2.5 and bearing 90; the expected
     * setCoor(lat,lng,speed,bearing,time) strings echo these, so fix(30.5, 114.3, 1000L) gives
     * setCoor(30.5,114.3,2.5,90.0,1000).
     */
    private Location fix(double lat, double lng, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setSpeed(2.5f);
        location.setBearing(90f);
        location.setTime(time);
        // The elapsed-realtime stamp is the same time in nanoseconds, 1000 ms giving
        // 1,000,000,000, so each later fix is also later on that clock.
        location.setElapsedRealtimeNanos(time * 1_000_000);
        return location;
    }

    @Test
    public void coordinatesOnceAndContinuously() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        bridge.getCoor();
        idle();
        lm.simulateLocation(fix(30.5, 114.3, 1000L));
        assertEquals("javascript:setCoor(30.5,114.3,2.5,90.0,1000)", lastJs());

        bridge.continuousLocation(1000);
        idle();
        lm.simulateLocation(fix(30.6, 114.4, 2000L));
        assertEquals("javascript:setCoor(30.6,114.4,2.5,90.0,2000)", lastJs());
        lm.simulateLocation(fix(30.7, 114.5, 3000L));
        assertEquals("javascript:setCoor(30.7,114.5,2.5,90.0,3000)", lastJs());
        bridge.stopContinuousLocation();
        lm.simulateLocation(fix(30.8, 114.6, 4000L));
        // After stopContinuousLocation the 4000 ms fix must not reach the page, so the last call
        // is still the 3000 ms one.
        assertEquals("javascript:setCoor(30.7,114.5,2.5,90.0,3000)", lastJs());
    }

    @Test
    public void locationDeniedOrNoProvider() {
        bridge.getCoor();
        // Refusing the permission prompt is reported to the page as configAuthSate(1,0) rather
        // than through a toast.
        answerPermissions(false);
        assertEquals("javascript:configAuthSate(1,0)", lastJs());

        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        bridge.getCoor();
        idle();
        assertEquals("定位获取失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gpsNavigationStartsAmapAndReportsThePath() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        bridge.startGPSNavi(2, 39.9, 116.4, 39.95, 116.45, 1, "去公司", "[{\"lai\":\"39.92\",\"lon\":\"116.42\"}]");
        Intent navi = nextStarted();
        assertEquals(MapNavigationActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals("去公司", MapNavigationActivity.title);

        AMapNaviLocation location = new AMapNaviLocation();
        location.setCoord(new NaviLatLng(39.91, 116.41));
        location.setSpeed(3f);
        location.setBearing(45f);
        bridge.onLocationChange(location);
        bridge.onExitPage(0);
        // Only one main-looper task is run, so the naviPath call can be read from the WebView
        // before the naviFinish queued after it replaces the last loaded URL.
        shadowOf(Looper.getMainLooper()).runOneTask();
        String path = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(path, path.startsWith("javascript:naviPath('[{") && path.contains("\"latitude\":39.91"));
        assertEquals("javascript:naviFinish()", lastJs());
        bridge.onCalculateRouteFailure(0);
        assertEquals("javascript:naviError('路线规划错误')", lastJs());
        bridge.stopGPSNavi();
    }

    @Test
    public void navigationAppsNoneOneOrSeveral() {
        // With no map app installed, the bridge opens the store page of the Amap app.
        bridge.getLatitudeLongitude(30.5, 114.3);
        assertEquals("market://details?id=com.autonavi.minimap", nextStarted().getDataString());

        install("com.baidu.BaiduMap");
        bridge.getLatitudeLongitude(30.5, 114.3);
        Intent baidu = nextStarted();
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        assertTrue(baidu.getDataString().startsWith("baidumap://map/direction?destination=30.5,114.3"));

        install("com.autonavi.minimap");
        bridge.getLatitudeLongitude(30.5, 114.3);
        idle();
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Once both map apps are installed a two-entry chooser lists Amap first, and picking it
        // starts an amapuri route plan to the same destination.
        assertEquals(2, chooser.getItems().length);
        assertEquals("高德地图", chooser.getItems()[0].toString());
        chooser.clickOnItem(0);
        Intent amap = nextStarted();
        assertEquals("com.autonavi.minimap", amap.getPackage());
        assertTrue(amap.getDataString().startsWith("amapuri://route/plan/?dlat=30.5&dlon=114.3"));
    }
}
