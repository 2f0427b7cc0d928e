/*
 * Covers LauncherActivity's consent flow through the PermissionsDialog read from ShadowDialog. A
 * link in the message opens the privacy page. Agreeing stores consent, starts MainActivity and
 * finishes the launcher. Refusing finishes it with nothing started and no consent stored. Because
 * PrivacyStateUtils keeps the agreement, a second launch in the same test skips the dialog.
 */
package com.seldelix.new_tool_16.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lekebang.gyjyf.TestSupport;
import com.seldelix.new_tool_16.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacyStateUtils;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @After
    public void tearDown() {
        // Clears utilcode's cached preferences and the database singletons, so consent stored by
        // one test does not leak into the next.
        TestSupport.reset();
    }

    private static PermissionsDialog consentDialog() {
        // The cast also checks that the launcher's dialog is a PermissionsDialog, and assertTrue
        // fails if it was shown and then dismissed.
        PermissionsDialog dialog = (PermissionsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstStartAsksConsentAgreeingOpensMainAndLaterStartsSkipTheDialog() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        PermissionsDialog dialog = consentDialog();

        TextView message = dialog.findViewById(android.R.id.message);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // The second ClickableSpan in the message is the privacy link; calling its onClick
        // directly takes the place of a tap at the span's position.
        links[1].onClick(message);
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work posted by the click before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertTrue(PrivacyStateUtils.isAgreed(launcher));

        // Clears the recorded dialogs, so getLatestDialog returns null unless the second launcher
        // shows one.
        ShadowDialog.reset();
        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingClosesTheAppWithoutOpeningMain() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AlertDialog dialog = consentDialog();

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Null means the launcher started no activity at all.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
        assertFalse(PrivacyStateUtils.isAgreed(RuntimeEnvironment.getApplication()));
    }
}
