// Stand-in for the obfuscated Douyin open SDK (c.f.a.a.*): the authorisation request.
package c.f.a.a.a.a.d;

public class a_2 {
    public String g;
    public String c_4;
}
