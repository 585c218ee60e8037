// Stand-in for the obfuscated photo picker library (c.i.a.a.*): media type constants.
package c.i.a.a.r0;

public class a_2 {
    public static final int TYPE_IMAGE = 1;

    public static int p() {
        return TYPE_IMAGE;
    }
}
