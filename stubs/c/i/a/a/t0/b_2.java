// Stand-in for the obfuscated photo picker library (c.i.a.a.*): image engine the app supplies.
package c.i.a.a.t0;

import android.content.Context;
import android.widget.ImageView;

public interface b_2 {
    void a(Context context, String url, ImageView imageView);
}
