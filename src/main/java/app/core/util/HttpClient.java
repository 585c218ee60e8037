/*
 * Sends asynchronous GET requests on one shared OkHttp client and delivers every outcome on the
 * main thread through a three-way callback.
 */
package app.core.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {

    public static OkHttpClient client = new OkHttpClient();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onSuccess(T t);

        void onError(int code, String msg);

        void onFailure(IOException e);
    }

    public void get(String url, Callback<String> callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as no connection or a timeout arrive here, never in
                // onError.
                handler.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread before the status is checked, so both
                // success and error callbacks get the full text; for example, a 404 yields
                // onError(404, body).
                String body = response.body().string();
                if (response.isSuccessful()) {
                    handler.post(() -> callback.onSuccess(body));
                } else {
                    handler.post(() -> callback.onError(response.code(), body));
                }
            }
        });
    }
}
