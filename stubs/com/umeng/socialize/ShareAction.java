// Stand-in for the Umeng share SDK (com.umeng.socialize.*): shares through the platform's app with ACTION_SEND;
// open() shows the platform panel. Both run on the UI thread, as the page calls them from the bridge thread.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMMin;

/**
 * Hands the text and link to the platform app as a plain ACTION_SEND intent, unlike Umeng, which
 * shares through each platform's own SDK, so mini program fields travel only as intent extras
 * here.
 */
public class ShareAction {
    private final Activity activity;
    private String text;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        activity.runOnUiThread(this::send);
    }

    private void send() {
        if (!UMShareAPI.isInstalled(activity, platform)) {
            if (callback != null) {
                callback.onError(platform, new Exception(platform.getLabel() + "未安装"));
            }
            return;
        }
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.getPackageName());
        String body = text;
        if (media != null) {
            if (media.getUrl() != null) {
                body = body == null ? media.getUrl() : body + " " + media.getUrl();
            }
            intent.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
            if (media.getThumb() != null) {
                intent.putExtra("thumb", media.getThumb().getUrl());
            }
            if (media instanceof UMMin) {
                UMMin min = (UMMin) media;
                if (min.getPath() != null) {
                    intent.putExtra("path", min.getPath());
                }
                if (min.getUserName() != null) {
                    intent.putExtra("userName", min.getUserName());
                }
            }
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        UMShareAPI.get(activity).waitShare(platform, callback);
        activity.startActivityForResult(intent, UMShareAPI.REQUEST_SHARE);
    }

    public void open() {
        activity.runOnUiThread(this::showPanel);
    }

    /**
     * A plain list dialog of labels stands in for Umeng's share board panel.
     */
    private void showPanel() {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            labels[i] = displayList[i].getLabel();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, (dialog, which) -> {
                    platform = displayList[which];
                    share();
                })
                .show();
    }
}
