// Stand-in for the obfuscated photo picker library (c.i.a.a.*): result listener of a pick.
package c.i.a.a.y0;

import java.util.List;

public interface i_2<T> {
    void a(List<T> result);

    void onCancel();
}
