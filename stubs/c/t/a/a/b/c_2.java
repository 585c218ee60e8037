// Stand-in for the obfuscated HTTP helper library (c.t.a.a.*): POST form request builder.
package c.t.a.a.b;

import java.util.HashMap;
import java.util.Map;

import c.t.a.a.d.h_2;
import okhttp3.FormBody;
import okhttp3.Request;

public class c_2 extends b_2 {
    private final Map<String, String> params = new HashMap<>();

    public c_2 c(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public h_2 b() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return new h_2(new Request.Builder().url(url).post(form.build()).build());
    }
}
