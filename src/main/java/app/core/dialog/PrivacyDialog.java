/*
 * Privacy consent dialog built in code: showDialog assembles the text and two buttons, sets them
 * as the content and shows the dialog. Agreeing only forwards the click to confirmListener, which
 * has to close the dialog itself if that is wanted; disagreeing just dismisses it.
 */
package app.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 隐私条款弹窗：同意执行 confirmListener，不同意关闭弹窗
 */
public class PrivacyDialog extends Dialog {

    /**
     * Read at click time, so it may be set before or after showDialog; while it is null the agree
     * button does nothing.
     */
    public View.OnClickListener confirmListener;

    public PrivacyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void showDialog() {
        setTitle("用户协议与隐私政策");
        TextView text = new TextView(getContext());
        text.setText("请您务必审慎阅读并充分理解《用户协议》与《隐私政策》。定位、相机、存储、电话等权限和第三方服务仅在您同意后使用。");
        Button agree = new Button(getContext());
        agree.setText("同意");
        agree.setOnClickListener(view -> {
            if (confirmListener != null) {
                confirmListener.onClick(view);
            }
        });
        Button disagree = new Button(getContext());
        disagree.setText("不同意");
        disagree.setOnClickListener(view -> dismiss());
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding here is in pixels, not dp.
        layout.setPadding(48, 48, 48, 48);
        layout.addView(text);
        layout.addView(agree);
        layout.addView(disagree);
        setContentView(layout);
        show();
    }
}
