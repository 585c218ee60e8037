// Stand-in for the obfuscated HTTP helper library (c.t.a.a.*): a built request, enqueued on
// c.t.a.a.a_2.client; the callback parses off the main thread and answers on the main thread.
package c.t.a.a.d;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import c.t.a.a.c.a_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class h_2 {
    private final Request request;

    public h_2(Request request) {
        this.request = request;
    }

    public void b(a_2<?> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        c.t.a.a.a_2.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.d(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                deliver(main, call, response, callback);
            }
        });
    }

    private static <T> void deliver(Handler main, Call call, Response response, a_2<T> callback) {
        try (Response r = response) {
            if (!r.isSuccessful()) {
                IOException e = new IOException("HTTP " + r.code());
                main.post(() -> callback.d(call, e, 0));
                return;
            }
            T result = callback.f(r, 0);
            main.post(() -> callback.e(result, 0));
        } catch (Exception e) {
            main.post(() -> callback.d(call, e, 0));
        }
    }
}
