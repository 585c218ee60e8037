// Stand-in for the obfuscated HTTP helper library (c.t.a.a.*): base of the request builders.
package c.t.a.a.b;

public abstract class b_2 {
    protected String url;

    public b_2 a(String url) {
        this.url = url;
        return this;
    }
}
