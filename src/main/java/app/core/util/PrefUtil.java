/*
 * Reads and writes values in the app's single private preferences file "app_prefs"; missing keys
 * read as "" and false.
 */
package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read that
        // follows already sees the value.
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
