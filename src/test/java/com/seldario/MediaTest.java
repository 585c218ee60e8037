/*
 * Exercises the bridge's camera, gallery, recording, playback, face-check and download features,
 * driving each screen under Robolectric and reading back what the page is told. Picked or captured
 * media reaches the page as Base64 or as file paths, with a small content provider resolving
 * content URIs to paths through a _data column. Remote files come from local servers started by
 * serve, and background work is waited on with await until the expected javascript: URL or toast
 * appears. Several tests chain steps whose later checks depend on state left by earlier ones, such
 * as registered providers and granted permissions.
 */
package com.seldario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.dueeeke.player.VideoActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.seldario.camera.ScanCaptureActivity;
import com.webank.facelight.ui.FaceVerifyActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MediaTest extends BridgeTestBase {

    /** Stands in for the media store: content://media-test/<path> has that path as its _data. */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and sort order are ignored, so any query yields exactly one row;
         * insert, update and delete change nothing and return null or 0.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes the bytes into the app's files directory, replacing any file of that name, and
     * returns it so a test can pass its path or file URI.
     */
    private File file(String name, byte[] bytes) throws Exception {
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * NO_WRAP keeps the Base64 on a single line, the form the expected JS strings are compared
     * against.
     */
    private static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    @Test
    public void scanDecodesAQrCodeFromThePreview() throws Exception {
        grant(Manifest.permission.CAMERA);
        bridge.scan();
        idle();
        Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(ScanCaptureActivity.class.getName(), intent.getComponent().getClassName());
        ScanCaptureActivity scan = Robolectric.buildActivity(ScanCaptureActivity.class, intent).setup().get();
        SurfaceView surface = (SurfaceView) ((android.view.ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow surface never calls back on its own, so each registered callback is told the
        // surface exists before the test reads scan.camera.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        android.hardware.Camera.Size size = scan.camera.getParameters().getPreviewSize();
        // The code is drawn at the preview size, so the frame needs no scaling.
        BitMatrix qr = new QRCodeWriter().encode("https://localhost/p?id=7", BarcodeFormat.QR_CODE, size.width, size.height);
        // A 4:2:0 preview frame holds width×height luma bytes plus half as many chroma bytes; a
        // 640×480 preview gives 307,200 + 153,600 = 460,800. Only the luma plane is filled, 0
        // where the code is set and 255 elsewhere.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(scan.camera).invokePreviewCallback(frame);
        // A single decoded frame finishes the scan screen, and its result code and intent are
        // handed to the bridge's activity as if that screen had returned.
        assertTrue(scan.isFinishing());
        answer(activity, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("javascript:scanResult('https://localhost/p?id=7')", lastJs());
    }

    @Test
    public void imagesAreSavedAndDownloaded() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 4×4 PNG sent as a data URL is enough to exercise decoding and saving; exactly
        // one file must then be in the public Pictures folder.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        bridge.downBase64Image("data:image/png;base64," + b64(png.toByteArray()));
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);

        String base = serve("/img/a.jpg", 200, new byte[]{1, 2, 3});
        // The downloaded image is saved under Download with the last URL segment as its name, so
        // the served bytes must appear in Download/a.jpg.
        bridge.downImage(new String[]{base + "/img/a.jpg"});
        await(() -> "下载完成".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/a.jpg");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void photosArePassedOnOneByOne() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registers the provider under the media-test authority so the content URI below resolves
        // through its _data column.
        Robolectric.setupContentProvider(MediaProvider.class, "media-test");
        File a = file("a.jpg", new byte[]{1});
        File b = file("b.jpg", new byte[]{2});
        // Three picks against a limit of two: the first is a content URI and the second a file
        // URI, and the page is told the total is 2.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://media-test" + a.getPath()));
        clip.addItem(new ClipData.Item(Uri.fromFile(b)));
        clip.addItem(new ClipData.Item(Uri.fromFile(file("c.jpg", new byte[]{3}))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        bridge.selectPhotos(2);
        answer(activity, Activity.RESULT_OK, picked);
        // Photos go out through evaluateJavascript as selectPhotoAt(index, total, base64), one
        // call at a time.
        assertEquals("javascript:selectPhotoAt( 0, 2, '" + b64(new byte[]{1}) + "')", shadowOf(activity.webView).getLastEvaluatedJavascript());
        // Firing the callback of the previous call is what releases the next photo, so index 1
        // appears only after this.
        shadowOf(activity.webView).getLastEvaluatedJavascriptCallback().onReceiveValue(null);
        idle();
        assertEquals("javascript:selectPhotoAt( 1, 2, '" + b64(new byte[]{2}) + "')", shadowOf(activity.webView).getLastEvaluatedJavascript());

        bridge.takeCamera();
        idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).peekNextStartedActivityForResult().intent.getAction());
        // The camera result carries only a bitmap in the data extra, sent on as photo 0 of 1.
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().startsWith("javascript:selectPhotoAt( 0, 1, '"));
    }

    @Test
    public void videoIsPlayedShotAndRecorded() throws Exception {
        bridge.playVideo("http://localhost/v.mp4", "1", "1", "0");
        Intent play = nextStarted();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://localhost/v.mp4", play.getStringExtra("url"));
        Robolectric.buildActivity(VideoActivity.class, play).setup();

        Robolectric.setupContentProvider(MediaProvider.class, "media-test");
        bridge.shootVideo();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(activity).peekNextStartedActivityForResult().intent.getAction());
        // The recorded video comes back as a content URI, and the page gets the path MediaProvider
        // resolves it to.
        answer(activity, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media-test/sdcard/DCIM/v1.mp4")));
        assertEquals("javascript:shootVideoResult('/sdcard/DCIM/v1.mp4')", lastJs());

        bridge.shortVideoRecord("http://localhost/info");
        Intent start = nextStarted();
        AlivcSvideoRecordActivity recorder = Robolectric.buildActivity(AlivcSvideoRecordActivity.class, start).setup().get();
        // The recorder returns the clip as a file URI; the bridge copies it to a
        // record_<digits>.mp4 file and passes that new path on.
        answer(recorder, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("clip.mp4", new byte[]{9, 9}))));
        String js = lastJs();
        assertTrue(js, js.matches("javascript:shortVideoResult\\('/.*/record_\\d+\\.mp4'\\)"));
        // The path starts at offset 29, the length of javascript:shortVideoResult(' (11 + 16 + 2
        // characters), and stops two characters early to drop the closing quote and bracket.
        assertArrayEquals(new byte[]{9, 9}, Files.readAllBytes(new File(js.substring(29, js.length() - 2)).toPath()));
        assertTrue(recorder.isFinishing());
    }

    @Test
    public void liveOpensTheCamera() {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        bridge.openLive("rtmp://localhost/live", "acc1");
        Intent camera = nextStarted();
        // Going live opens the video camera action with the stream URL and account as extras.
        assertEquals(MediaStore.INTENT_ACTION_VIDEO_CAMERA, camera.getAction());
        assertEquals("rtmp://localhost/live", camera.getStringExtra("url"));
        assertEquals("acc1", camera.getStringExtra("account"));
    }

    @Test
    public void audioRecordNeedsPermissionAndEndsAsBase64() throws Exception {
        bridge.startRecord();
        // Refusing the permission prompt is reported to the page as a recordError rather than a
        // toast.
        answerPermissions(false);
        assertEquals("javascript:recordError('请打开录音权限/文件存储权限')", lastJs());
        // Stopping when nothing was recorded also ends in a recordError.
        bridge.stopRecord();
        assertEquals("javascript:recordError('录音失败')", lastJs());

        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bridge.startRecord();
        idle();
        // Once the start job has run, recording is on and recordPath names the file that
        // stopRecord reads back.
        assertTrue(bridge.recording);
        Files.write(new File(bridge.recordPath).toPath(), new byte[]{7, 8}); // what the microphone gave
        bridge.stopRecord();
        // The file's bytes reach the page Base64 encoded through finishRecord.
        assertEquals("javascript:finishRecord('" + b64(new byte[]{7, 8}) + "')", lastJs());
        bridge.cancleRecord();
    }

    @Test
    public void faceCheckPassesOnlyWithACapturedPhoto() {
        // An object without the required fields fails at once with faceResult(0) and a toast.
        bridge.face("{}");
        assertEquals("javascript:faceResult(0)", lastJs());
        assertEquals("人脸核身参数不完整", ShadowToast.getTextOfLatestToast());

        // With faceId, orderNo, appid, apiVersion, nonceStr, userId, sign and keyLicence all
        // present, the face check screen is started.
        bridge.face("{\"faceId\":\"f\",\"orderNo\":\"o\",\"appid\":\"a\",\"apiVersion\":\"1.0.0\","
                + "\"nonceStr\":\"n\",\"userId\":\"u\",\"sign\":\"s\",\"keyLicence\":\"k\"}");
        Intent check = nextStarted();
        assertEquals(FaceVerifyActivity.class.getName(), check.getComponent().getClassName());
        FaceVerifyActivity face = Robolectric.buildActivity(FaceVerifyActivity.class, check).setup().get();
        // A result carrying a bitmap in the data extra is reported to the page as faceResult(1).
        answer(face, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertEquals("javascript:faceResult(1)", lastJs());
    }

    @Test
    public void downloadsReportProgressResultAndErrors() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 200,000 bytes with a nonzero last byte, so a download cut short would fail the array
        // comparison.
        byte[] video = new byte[200_000];
        video[199_999] = 5;
        String url = serve("/v/clip.mp4", 200, video) + "/v/clip.mp4";
        bridge.downVideo(url);
        await(() -> lastJs().startsWith("javascript:downVideoResult"));
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/clip.mp4");
        // The result lists the URL, the saved path and an empty error string.
        assertEquals("javascript:downVideoResult('" + url + "','" + saved.getPath() + "','')", lastJs());
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));

        String base = url.substring(0, url.indexOf("/v/"));
        // A URL ending in .. yields no usable file name and is answered synchronously, as the
        // check right after the call shows.
        bridge.downloadFile(base + "/..");
        assertEquals("javascript:downFileResult('" + base + "/..','','文件名无效')", lastJs());
        bridge.downloadFile(base + "/none.pdf");
        await(() -> lastJs().startsWith("javascript:downFileResult('" + base + "/none.pdf'"));
        // A missing file is reported with an empty path and its HTTP status as the error.
        assertEquals("javascript:downFileResult('" + base + "/none.pdf','','HTTP 404')", lastJs());

        List<String> js = new ArrayList<>(); // all that a second download of the clip tells the page
        // The page's WebView is swapped for one that records every loadUrl, so all messages of the
        // next download are kept in order instead of only the last.
        bridge.webView = new WebView(activity) {
            @Override
            public void loadUrl(String url) {
                js.add(url);
            }
        };
        bridge.downVideo(url);
        await(() -> js.stream().anyMatch(s -> s.startsWith("javascript:downVideoResult")));
        // The first message of a download is a progress report starting at 0.0.
        assertTrue(js.toString(), js.get(0).startsWith("javascript:downVideoProgress('" + url + "',0.0"));
    }
}
