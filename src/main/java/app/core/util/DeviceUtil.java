/*
 * Returns the device's Settings.Secure ANDROID_ID string as its identifier.
 */
package app.core.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
