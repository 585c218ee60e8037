/*
 * Checks that bridge features wait behind the privacy dialog until the user agrees. With consent
 * switched off for these tests, a guarded call opens PrivacyDialog instead of acting; agreeing
 * stores the choice, creates quickLogin, closes the dialog and runs the deferred job, while
 * declining closes it and leaves everything blocked.
 */
package com.seldario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import app.core.dialog.PrivacyDialog;
import app.core.util.PrefUtil;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PrivacyTest extends BridgeTestBase {

    /**
     * Starts each test with consent not yet given, so the bridge has to show the dialog.
     */
    @Override
    protected boolean privacyAgreed() {
        return false;
    }

    private void click(Dialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches by containment, and 同意 is also inside 不同意, so only a view
        // whose text equals the label exactly is clicked.
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (text.equals(((android.widget.TextView) view).getText().toString())) {
                view.performClick();
            }
        }
        idle();
    }

    @Test
    public void guardedJobsWaitForConsentThenRun() {
        assertFalse(MyWebApplication.getInstance().privacyAgreed);
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        bridge.openLive("rtmp://localhost/live", "acc1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        // Nothing is started while consent is still pending.
        assertEquals(null, nextStarted());
        assertTrue(bridge.showPrivateDialogIfNeed());

        click(dialog, "同意");
        assertTrue(MyWebApplication.getInstance().privacyAgreed);
        assertTrue(PrefUtil.getBoolean(app, "privacyAgreed"));
        assertNotNull(MyWebApplication.getInstance().quickLogin);
        assertFalse(dialog.isShowing());
        Intent live = nextStarted(); // the deferred job ran
        assertEquals(MediaStore.INTENT_ACTION_VIDEO_CAMERA, live.getAction());
        assertEquals("javascript:userAllowClause()", lastJs());
        assertFalse(bridge.showPrivateDialogIfNeed());
    }

    @Test
    public void declineKeepsJobsBlocked() {
        bridge.getCoor();
        // While blocked, the location request is reported to the page as configAuthSate(1,0).
        assertEquals("javascript:configAuthSate(1,0)", lastJs());
        click(ShadowDialog.getLatestDialog(), "不同意");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(MyWebApplication.getInstance().privacyAgreed);
        assertTrue(bridge.showPrivateDialogIfNeed());
    }
}
