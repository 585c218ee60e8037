// Stand-in for the obfuscated HTTP helper library (c.t.a.a.*): callback that saves the body to
// new File(destDir, destName), reporting progress on the main thread; a(1.0f, ...) comes once, at the end.
package c.t.a.a.c;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class b_2 extends a_2<File> {
    private final String destDir;
    private final String destName;

    public b_2(String destDir, String destName) {
        this.destDir = destDir;
        this.destName = destName;
    }

    @Override
    public File f(Response response, int id) throws IOException {
        Handler main = new Handler(Looper.getMainLooper());
        ResponseBody body = response.body();
        long total = body.contentLength();
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, destName);
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            long read = 0;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                read += n;
                float progress = read * 1.0f / total;
                if (total > 0 && progress < 1.0f) {
                    main.post(() -> a(progress, total, id));
                }
            }
        }
        main.post(() -> a(1.0f, total, id));
        return file;
    }
}
