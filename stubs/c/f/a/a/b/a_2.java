// Stand-in for the obfuscated Douyin open SDK (c.f.a.a.*): factory of the api.
package c.f.a.a.b;

import android.app.Activity;

public class a_2 {
    public static c.f.a.a.b.g.a_2 a(Activity activity) {
        return new c.f.a.a.b.g.a_2(activity);
    }
}
