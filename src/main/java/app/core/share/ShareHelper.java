/*
 * Shares a web link through the Umeng SDK, either from a panel of four platforms or straight to
 * one platform. Both paths build the same ShareAction from the current ShareParams, so setParams
 * must be called first. Both report back through this object's listener methods as short toasts.
 */
package app.core.share;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.core.util.ToastUtil;

/**
 * 友盟分享：share() 弹出分享面板，shareTo() 直接分享到指定平台
 */
public class ShareHelper implements UMShareListener {

    private final Context context;
    private final Activity activity;
    private ShareParams params;

    public ShareHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void setParams(ShareParams params) {
        this.params = params;
    }

    public void share() {
        buildAction().setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).open();
    }

    public void shareTo(SHARE_MEDIA platform) {
        buildAction().setPlatform(platform).share();
    }

    /**
     * Reads only content, picUrl and urlA: urlA is the link, picUrl is its thumbnail and content
     * is the accompanying text.
     */
    private ShareAction buildAction() {
        UMWeb web = new UMWeb(params.urlA);
        web.setThumb(new UMImage(activity, params.picUrl));
        return new ShareAction(activity).withText(params.content).withMedia(web).setCallback(this);
    }

    /**
     * No feedback when sharing begins; only the outcome is toasted.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtil.show(context, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtil.show(context, "分享失败：" + t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.show(context, "分享取消");
    }
}
