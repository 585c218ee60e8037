// Stand-in for the Aliyun short video recorder (com.aliyun.svideo.recorder.*): records with the camera app,
// copies the clip into the app's files and hands its path to sFinishListener.
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AlivcSvideoRecordActivity extends Activity {
    public static final String EXTRA_INFO_URL = "infoUrl";
    private static final int REQUEST_VIDEO = 1;

    public static RecordFinishActivityListener sFinishListener;

    public interface RecordFinishActivityListener {
        void recordDidFinish(String recordPath, Activity recordActivity, Activity self);
    }

    public static void startRecord(Context context, AlivcRecordInputParam param) {
        Intent intent = new Intent(context, AlivcSvideoRecordActivity.class);
        intent.putExtra(EXTRA_INFO_URL, param.getInfoUrl());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getFilesDir();
        }
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            finish();
            return;
        }
        sFinishListener.recordDidFinish(file.getAbsolutePath(), this, this);
    }
}
