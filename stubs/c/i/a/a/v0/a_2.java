// Stand-in for the obfuscated photo picker library (c.i.a.a.*): one picked media item.
package c.i.a.a.v0;

import android.net.Uri;

public class a_2 {
    private final Uri uri;

    public a_2(Uri uri) {
        this.uri = uri;
    }

    public String n() {
        return "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }

    public String l() {
        return uri.toString();
    }
}
