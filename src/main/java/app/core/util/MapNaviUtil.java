/*
 * Hands navigation to a destination over to an installed map app. It builds that app's own URI and
 * opens it with an intent limited to the app's package. isAppInstalled lets callers check for the
 * app first.
 */
package app.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;

/**
 * 调起第三方地图应用导航
 */
public class MapNaviUtil {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openAmap(Context context, LatLng latLng) {
        open(context, "com.autonavi.minimap", "amapuri://route/plan/?dlat=" + latLng.latitude
                + "&dlon=" + latLng.longitude + "&dev=0&t=0");
    }

    public static void openBaidu(Context context, LatLng latLng) {
        // The coordinates are declared to Baidu Maps as gcj02, and driving mode is requested.
        open(context, "com.baidu.BaiduMap", "baidumap://map/direction?destination=" + latLng.latitude
                + "," + latLng.longitude + "&coord_type=gcj02&mode=driving");
    }

    public static void openGoogle(Context context, LatLng latLng) {
        open(context, "com.google.android.apps.maps", "google.navigation:q=" + latLng.latitude + "," + latLng.longitude);
    }

    private static void open(Context context, String packageName, String uri) {
        // setPackage restricts the intent to that one app, so if the app is not installed,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
