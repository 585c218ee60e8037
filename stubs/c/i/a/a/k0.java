// Stand-in for the obfuscated photo picker library (c.i.a.a.*): entry point that opens a selector
// on the system gallery (f) or on the camera (e).
package c.i.a.a;

import android.app.Activity;

public class k0 {
    private final Activity activity;

    private k0(Activity activity) {
        this.activity = activity;
    }

    public static k0 a(Activity activity) {
        return new k0(activity);
    }

    public j0 f(int type) {
        return new j0(activity, type, false);
    }

    public j0 e(int type) {
        return new j0(activity, type, true);
    }
}
