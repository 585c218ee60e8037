/*
 * File helpers for images and the cache directory. One helper saves a base64 image to the public
 * pictures folder. The others measure or delete a directory tree recursively.
 */
package app.core.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CacheUtil {

    /**
     * 保存 base64 图片到相册目录
     */
    public static boolean saveImage(Context context, String base64) {
        try {
            // Everything up to the first comma is dropped, so "data:image/png;base64,AAAA" decodes
            // "AAAA"; with no comma, indexOf gives -1 and the whole string is decoded.
            byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Null means the bytes are not in an image format that BitmapFactory can read; bad
            // base64 instead throws IllegalArgumentException, which also ends in false.
            if (bitmap == null) {
                return false;
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        } catch (IllegalArgumentException | IOException e) {
            return false;
        }
    }

    public static File getDir(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }

    public static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file and also for a missing or unreadable path, whose
        // length is 0.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * 递归删除，keepRoot 为 true 时只清空目录
     */
    public static void deleteRecursive(File file, boolean keepRoot) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are deleted first so that each directory is empty by the time it is
                // deleted; below the root, keepRoot is always false.
                deleteRecursive(child, false);
            }
        }
        if (!keepRoot) {
            file.delete();
        }
    }
}
