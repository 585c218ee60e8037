// Stand-in for the obfuscated HTTP helper library (c.t.a.a.*): base callback of a request.
package c.t.a.a.c;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public abstract class a_2<T> {
    public void a(float progress, long total, int id) {
    }

    public abstract void d(Call call, Exception e, int id);

    public abstract void e(T response, int id);

    public abstract T f(Response response, int id) throws IOException;
}
