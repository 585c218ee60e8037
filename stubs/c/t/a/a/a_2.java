// Stand-in for the obfuscated HTTP helper library (c.t.a.a.*), handing on to OkHttp: entry point.
package c.t.a.a;

import okhttp3.OkHttpClient;

public class a_2 {
    public static OkHttpClient client = new OkHttpClient();

    public static c.t.a.a.b.a_2 b() {
        return new c.t.a.a.b.a_2();
    }

    public static c.t.a.a.b.c_2 g() {
        return new c.t.a.a.b.c_2();
    }
}
