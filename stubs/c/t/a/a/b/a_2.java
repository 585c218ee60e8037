// Stand-in for the obfuscated HTTP helper library (c.t.a.a.*): GET request builder.
package c.t.a.a.b;

import c.t.a.a.d.h_2;
import okhttp3.Request;

public class a_2 extends b_2 {
    public h_2 d() {
        return new h_2(new Request.Builder().url(url).get().build());
    }
}
