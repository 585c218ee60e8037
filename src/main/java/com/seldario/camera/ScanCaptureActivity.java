/*
 * Full-screen QR scanner. The camera opens once the preview surface exists, and every preview
 * frame goes to a QR reader. The first decoded text ends the activity with RESULT_OK. The camera
 * is released when the surface goes away, whether or not anything was found.
 */
package com.seldario.camera;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import app.core.util.ToastUtil;

/**
 * 二维码扫描：解析相机预览帧，结果通过 "result" 返回
 */
public class ScanCaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public Camera camera;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        setContentView(surfaceView);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() without an id opens the first back-facing camera and throws
            // RuntimeException when none can be opened, which the catch below handles.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            ToastUtil.show(this, "相机打开失败");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before stopping so that no frame is delivered for a released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is read as luminance: in the default NV21 preview format, the first
        // width*height bytes are the Y plane.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Clearing the callback stops later frames from producing a second result while the
            // activity finishes.
            camera.setPreviewCallback(null);
            setResult(RESULT_OK, new Intent().putExtra("result", text));
            finish();
        } catch (ReaderException e) {
            // 本帧未识别，等待下一帧
        }
    }
}
