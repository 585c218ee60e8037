/*
 * Checks runtime permissions: which ones in a list are not granted, and whether all of them are.
 */
package app.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {

    public static boolean hasPermissions(Context context, String[] permissions) {
        return getDeniedPermissions(context, permissions).length() == 0;
    }

    /**
     * 未授予的权限，以逗号分隔
     */
    public static String getDeniedPermissions(Context context, String[] permissions) {
        StringBuilder denied = new StringBuilder();
        for (String permission : permissions) {
            // Keeps input order with commas only between names: for A, B and C with only B
            // granted, the result is "A,C"; an empty array gives "", so hasPermissions returns
            // true.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (denied.length() > 0) {
                    denied.append(",");
                }
                denied.append(permission);
            }
        }
        return denied.toString();
    }
}
