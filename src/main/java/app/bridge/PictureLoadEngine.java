/*
 * Image loading engine for the picture selector that shows each image by parsing its URL string
 * and handing it straight to the ImageView.
 */
package app.bridge;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 图片选择器的图片加载引擎
 */
public class PictureLoadEngine implements c.i.a.a.t0.b_2 {

    public static PictureLoadEngine create() {
        return new PictureLoadEngine();
    }

    @Override
    public void a(Context context, String url, ImageView imageView) {
        imageView.setImageURI(Uri.parse(url));
    }
}
