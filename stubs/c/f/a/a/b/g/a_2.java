// Stand-in for the obfuscated Douyin open SDK (c.f.a.a.*): the api. c() starts Douyin's
// "com.ss.android.ugc.aweme.AUTHORIZE" activity with extras "scope", "optional_scope",
// "caller_package" and "caller_entry" (<package>.douyinapi.DouYinEntryActivity). Douyin answers by
// starting that caller entry activity with the authorisation code in the extra "code".
package c.f.a.a.b.g;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

public class a_2 {
    public static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";
    private final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public boolean b() {
        try {
            activity.getPackageManager().getPackageInfo(DOUYIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean c(c.f.a.a.a.a.d.a_2 request) {
        String pkg = activity.getPackageName();
        Intent intent = new Intent(DOUYIN_PACKAGE + ".AUTHORIZE");
        intent.setPackage(DOUYIN_PACKAGE);
        intent.putExtra("scope", request.g);
        intent.putExtra("optional_scope", request.c_4);
        intent.putExtra("caller_package", pkg);
        intent.putExtra("caller_entry", pkg + ".douyinapi.DouYinEntryActivity");
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
