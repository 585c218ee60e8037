// Stand-in for the obfuscated photo picker library (c.i.a.a.*): one pick, done with androidx
// activity results (GetMultipleContents for the gallery, TakePicturePreview for the camera).
package c.i.a.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import c.i.a.a.t0.b_2;
import c.i.a.a.y0.i_2;

public class j0 {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final ComponentActivity activity;
    private final int type;
    private final boolean camera;
    private int max;
    private b_2 engine;

    j0(Activity activity, int type, boolean camera) {
        this.activity = (ComponentActivity) activity;
        this.type = type;
        this.camera = camera;
    }

    public j0 c(int max) {
        this.max = max;
        return this;
    }

    public j0 b(b_2 engine) {
        this.engine = engine;
        return this;
    }

    public void a(i_2<c.i.a.a.v0.a_2> listener) {
        String key = "c.i.a.a.picker#" + NEXT_KEY.getAndIncrement();
        if (camera) {
            ActivityResultLauncher<Void>[] holder = new ActivityResultLauncher[1];
            holder[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.TakePicturePreview(), bitmap -> {
                        holder[0].unregister();
                        if (bitmap == null) {
                            listener.onCancel();
                            return;
                        }
                        File file;
                        try {
                            file = savePicture(bitmap);
                        } catch (IOException e) {
                            listener.onCancel();
                            return;
                        }
                        List<c.i.a.a.v0.a_2> list = new ArrayList<>();
                        list.add(new c.i.a.a.v0.a_2(Uri.fromFile(file)));
                        listener.a(list);
                    });
            holder[0].launch(null);
        } else {
            ActivityResultLauncher<String>[] holder = new ActivityResultLauncher[1];
            holder[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.GetMultipleContents(), uris -> {
                        holder[0].unregister();
                        if (uris == null || uris.isEmpty()) {
                            listener.onCancel();
                            return;
                        }
                        List<c.i.a.a.v0.a_2> list = new ArrayList<>();
                        for (Uri uri : uris) {
                            if (max > 0 && list.size() >= max) {
                                break;
                            }
                            list.add(new c.i.a.a.v0.a_2(uri));
                        }
                        listener.a(list);
                    });
            holder[0].launch(type == c.i.a.a.r0.a_2.p() ? "image/*" : "*/*");
        }
    }

    private File savePicture(Bitmap bitmap) throws IOException {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
