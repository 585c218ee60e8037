// Stand-in for the Tencent TRTC calling module (com.tencent.liteav.*): the video call screen (see BaseCallActivity).
package com.tencent.liteav.trtccalling.ui.videocall;

import android.content.Context;

import com.tencent.liteav.trtccalling.ui.BaseCallActivity;

import java.util.List;

public class TRTCVideoCallActivity extends BaseCallActivity {
    public static CallInterface callInterface;

    public static void startCallSomeone(Context context, UserInfo self, List<UserInfo> invitees) {
        start(context, TRTCVideoCallActivity.class, self, invitees);
    }

    @Override
    protected CallInterface getCallInterface() {
        return callInterface;
    }
}
