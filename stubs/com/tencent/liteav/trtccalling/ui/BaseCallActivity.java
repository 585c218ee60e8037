// Stand-in for the Tencent TRTC calling module (com.tencent.liteav.*): the call screen shared by the audio
// and video calls: who is being called and a hang-up button; reports 1 when shown, 0 when gone.
package com.tencent.liteav.trtccalling.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only lists the invitees' names with a hang-up button and opens no audio or video stream, while
 * the TRTC calling screens place and run the real call.
 */
public abstract class BaseCallActivity extends Activity {
    public static final String EXTRA_SELF = "self";
    public static final String EXTRA_INVITEES = "invitees";

    public static class UserInfo implements Serializable {
        public String userId;
        public String userAvatar;
        public String userName;
    }

    public interface CallInterface {
        void onStatus(Integer status);
    }

    protected static void start(Context context, Class<?> cls, UserInfo self, List<UserInfo> invitees) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_SELF, self);
        intent.putExtra(EXTRA_INVITEES, new ArrayList<>(invitees));
        context.startActivity(intent);
    }

    protected abstract CallInterface getCallInterface();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<UserInfo> invitees = (List<UserInfo>) getIntent().getSerializableExtra(EXTRA_INVITEES);
        List<String> names = new ArrayList<>();
        for (UserInfo info : invitees) {
            names.add(info.userName);
        }
        TextView text = new TextView(this);
        text.setText("正在呼叫：" + String.join("、", names));
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> finish());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(hangUp);
        setContentView(layout);
        if (getCallInterface() != null) {
            getCallInterface().onStatus(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getCallInterface() != null) {
            getCallInterface().onStatus(0);
        }
    }
}
