/*
 * Starts HelpActivity fresh in each test and checks which intents its buttons start and whether
 * its banner container holds an ad.
 */
package com.velrabex.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.velrabex.app.config.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private HelpActivity start() {
        return Robolectric.buildActivity(HelpActivity.class).setup().get();
    }

    private static void click(HelpActivity activity, int id) {
        TestFiles.click(activity.findViewById(id));
    }

    @Test
    public void tutorialOpensTheVideoAppThenBackCloses() {
        HelpActivity activity = start();
        click(activity, R.id.watchtutorial);
        // The first intent uses the video app's own URI scheme and carries the video id as its
        // data.
        assertEquals("vnd.youtube:Y40dPhMgVZA", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.backbtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tutorialFallsBackToTheWebPageWhenNoVideoAppTakesIt() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=Y40dPhMgVZA"));
        // Registering a handler for the web form of the same video changes which intent the
        // tutorial button starts.
        TestFiles.addBrowserFor(web);
        HelpActivity activity = start();
        click(activity, R.id.watchtutorial);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void bannerFollowsTheAdSetting() {
        HelpActivity shown = start();
        assertTrue(shown.adViewContainer.getChildAt(0) instanceof AdView);
        // The setting is checked on a second, newly started activity; the first one is not
        // inspected again.
        RemoteConfig.putString("adlibsaba", "off");
        assertEquals(View.GONE, start().adViewContainer.getVisibility());
    }
}
