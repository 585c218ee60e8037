/*
 * Reads the device position from the system LocationManager and reports each fix as a MapModel
 * through a callback on the main looper. start always clears any earlier listener first, so one
 * helper holds at most one request; stop removes it. The caller must hold location permission, or
 * LocationManager throws SecurityException.
 */
package app.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.seldario.model.MapModel;

/**
 * 系统定位：interval 为 0 时定位一次，大于 0 时按间隔持续定位直到 stop()
 */
public class LocationHelper {

    public interface Callback {
        void onLocation(MapModel model);

        void onFailure();
    }

    private final LocationManager manager;
    private LocationListener listener;

    public LocationHelper(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void start(int interval, Callback callback) {
        stop();
        // GPS is preferred and network is the fallback; with neither enabled, the failure callback
        // runs synchronously and no listener is registered.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            callback.onFailure();
            return;
        }
        listener = location -> callback.onLocation(toModel(location));
        // The interval is the minimum time in milliseconds between updates, with no minimum
        // distance; zero or negative values take the single-update branch.
        if (interval > 0) {
            manager.requestLocationUpdates(provider, interval, 0, listener, Looper.getMainLooper());
        } else {
            manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
        }
    }

    public void stop() {
        if (listener != null) {
            manager.removeUpdates(listener);
            listener = null;
        }
    }

    private static MapModel toModel(Location location) {
        MapModel model = new MapModel();
        model.latitude = location.getLatitude();
        model.longitude = location.getLongitude();
        model.speed = location.getSpeed();
        model.course = location.getBearing();
        model.timestamp = location.getTime();
        return model;
    }
}
