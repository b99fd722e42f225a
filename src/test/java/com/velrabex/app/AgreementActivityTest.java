/*
 * Drives AgreementActivity in Robolectric through its public button fields and checks, from the
 * intents it starts, where each button leads. start sets whether the package manager reports the
 * WebView feature before the activity is built, so the activity already sees that value while it
 * is created.
 */
package com.velrabex.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    private AgreementActivity start(boolean webViewPresent) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.software.webview", webViewPresent);
        return Robolectric.buildActivity(AgreementActivity.class).setup().get();
    }

    @Test
    public void continueOpensTheWebScreenAndFinishes() {
        AgreementActivity activity = start(true);
        // continuebtn, termsofusebtn and privacypolicybtn are read straight from the activity, so
        // renaming those fields breaks these tests.
        activity.continuebtn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VelrabexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void termsAndPrivacyOpenTheirOwnPages() {
        AgreementActivity activity = start(true);
        activity.termsofusebtn.performClick();
        // Each getNextStartedActivity call removes the intent it returns, so the two clicks'
        // intents come back in click order.
        Intent terms = shadowOf(activity).getNextStartedActivity();
        activity.privacypolicybtn.performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("http://policy.example/velrabex/terms_whats_web.html", terms.getStringExtra("policyUrl"));
        assertEquals("http://policy.example/velrabex/whats_web_privacy_policy.html", privacy.getStringExtra("policyUrl"));
    }

    @Test
    public void withoutWebViewTheInstallDialogShowsInstead() {
        AgreementActivity activity = start(false);
        activity.continuebtn.performClick();
        // Runs the work waiting on the main looper so that the dialog is showing before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Without the WebView feature no screen is started, and the install dialog's message must
        // match the string resource.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.install_webview_message), message.getText().toString());
    }
}
