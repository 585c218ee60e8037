// Stand-in for the Tencent TRTC calling module (com.tencent.liteav.*): the audio call screen (see BaseCallActivity).
package com.tencent.liteav.trtccalling.ui.audiocall;

import android.content.Context;

import com.tencent.liteav.trtccalling.ui.BaseCallActivity;

import java.util.List;

public class TRTCAudioCallActivity extends BaseCallActivity {
    public static CallInterface callInterface;

    public static void startCallSomeone(Context context, UserInfo self, List<UserInfo> invitees) {
        start(context, TRTCAudioCallActivity.class, self, invitees);
    }

    @Override
    protected CallInterface getCallInterface() {
        return callInterface;
    }
}
