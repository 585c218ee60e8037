// Stand-in for the obfuscated utility library (c.d.a.b.*): short toast with the application context.
package c.d.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class h_2 {
    public static void o(CharSequence text) {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        Runnable show = () -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
