/*
 * Drives the bridge through calling and sharing under Robolectric and checks the services and
 * activities it starts, the toasts it shows and the javascript: URLs it hands back to the page.
 * The call test follows one session: logging in starts CallService, each call opens its own
 * calling screen whose lifecycle is reported to the page, and logging out stops the service. The
 * share test moves from no client installed, to WeChat, to WeChat and QQ, where a chooser panel
 * appears, and ends with a WeChat mini-program share, so each step relies on packages installed by
 * the steps before it.
 */
package com.seldario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.seldario.rtccall.CallService;
import com.tencent.liteav.trtccalling.ui.audiocall.TRTCAudioCallActivity;
import com.tencent.liteav.trtccalling.ui.videocall.TRTCVideoCallActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CallShareTest extends BridgeTestBase {

    /**
     * A one-element JSON array; the audio call screen is expected to show this userName among its
     * invitees.
     */
    private static final String INVITEES = "[{\"id\":\"u2\",\"userName\":\"李四\",\"avatar\":\"\"}]";

    @Test
    public void callsShowInviteesAndReportStatus() {
        bridge.loginWithUser("u1");
        // Login is checked only by the service it starts; logout at the end is checked by that
        // same service being stopped.
        assertEquals(CallService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        bridge.audioCall(INVITEES);
        Intent audio = nextStarted();
        assertEquals(TRTCAudioCallActivity.class.getName(), audio.getComponent().getClassName());
        // setup() runs the screen through create, start and resume, after which the page must have
        // status 1; destroy() below must turn it back to 0.
        ActivityController<TRTCAudioCallActivity> call = Robolectric.buildActivity(TRTCAudioCallActivity.class, audio).setup();
        assertEquals("javascript:audioCallStatus(1)", lastJs());
        // The invitee names are read from the first child of the content root's first child, so
        // this lookup breaks if the call layout moves that view.
        TextView names = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) call.get()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(names.getText().toString().contains("李四"));
        call.destroy();
        assertEquals("javascript:audioCallStatus(0)", lastJs());

        bridge.videoCall(INVITEES);
        Intent video = nextStarted();
        assertEquals(TRTCVideoCallActivity.class.getName(), video.getComponent().getClassName());
        Robolectric.buildActivity(TRTCVideoCallActivity.class, video).setup();
        assertEquals("javascript:videoCallStatus(1)", lastJs());

        bridge.logout();
        assertEquals(CallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void shareToAPlatformOrThroughThePanel() {
        // The last argument picks the platform, and 3 leads to WeChat; with WeChat absent the
        // share ends in a failure toast rather than an intent.
        bridge.shareTitleTextUrlOneUrlTwo("内容", "标题", "http://localhost/p.png", "http://localhost/a", "http://localhost/b", "100", 3);
        idle();
        assertEquals("分享失败：微信未安装", ShadowToast.getTextOfLatestToast());

        install("com.tencent.mm");
        bridge.shareTitleTextUrlOneUrlTwo("内容", "标题", "http://localhost/p.png", "http://localhost/a", "http://localhost/b", "100", 3);
        Intent send = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mm", send.getPackage());
        // The share text is the content, one space and the first URL, while the image URL travels
        // separately in the thumb extra.
        assertEquals("内容 http://localhost/a", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://localhost/p.png", send.getStringExtra("thumb"));
        answer(activity, Activity.RESULT_OK, null);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        install("com.tencent.mobileqq");
        // Without the platform argument the bridge shows a panel; with both clients installed its
        // third entry is QQ, and clicking it sends to that package.
        bridge.shareTitleTextUrlOneUrlTwo("内容", "标题", "http://localhost/p.png", "http://localhost/a", "http://localhost/b", "100");
        idle();
        ShadowAlertDialog panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("QQ", panel.getItems()[2].toString());
        panel.clickOnItem(2);
        idle();
        assertEquals("com.tencent.mobileqq", shadowOf(activity).getNextStartedActivityForResult().intent.getPackage());

        bridge.shareMinWeChat("http://localhost/w", "小程序", "描述", "pages/index", "gh_1", "http://localhost/t.png");
        idle();
        Intent min = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mm", min.getPackage());
        assertEquals("pages/index", min.getStringExtra("path"));
        assertEquals("gh_1", min.getStringExtra("userName"));
    }
}
