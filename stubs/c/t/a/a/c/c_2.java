// Stand-in for the obfuscated HTTP helper library (c.t.a.a.*): callback that reads the body as a string.
package c.t.a.a.c;

import java.io.IOException;

import okhttp3.Response;

public abstract class c_2 extends a_2<String> {
    @Override
    public String f(Response response, int id) throws IOException {
        return response.body().string();
    }
}
