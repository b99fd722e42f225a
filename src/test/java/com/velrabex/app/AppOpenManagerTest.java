/*
 * Exercises the AppOpenManager held by MyApplication by calling its lifecycle hook and callbacks
 * directly and by reading or writing its fields, some through reflection. Robolectric builds a
 * fresh application for each test, so no ad or load time carries over between tests.
 */
package com.velrabex.app;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velrabex.app.Application.MyApplication;
import com.velrabex.app.Utils.AppOpenManager;

import org.junit.Test;

import java.lang.reflect.Field;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void comingToTheForegroundAsksForAnAdAndGoesOnWhenNoneFills() {
        // A started activity is needed so the manager has a current activity to show on, and so
        // the test can check afterwards that it stays open.
        Activity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Idling first clears work queued during startup, so the later isIdle check sees only the
        // ad request.
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenManager manager = MyApplication.getInstance().getAppOpenManager();
        // What ProcessLifecycleOwner calls when the app comes to the foreground; Robolectric
        // starts none of the manifest's providers, so nothing else calls it here.
        manager.onStart();
        // The request is out: the stand-in's no-fill answer waits on the main looper.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        // After the no-fill answer runs, no ad is held, nothing is showing and the activity stays
        // open.
        assertNull(manager.appOpenAd);
        assertTrue(!manager.isShowing && !activity.isFinishing());
    }

    @Test
    public void anAdThatArrivesHoursAfterTheAppStartedIsFresh() throws Exception {
        AppOpenManager manager = MyApplication.getInstance().getAppOpenManager();
        // The process has been up for five hours when the SDK hands over an ad.
        Field loadTime = AppOpenManager.class.getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        loadTime.setLong(manager, System.currentTimeMillis() - 5 * 3600000L);
        // The manager's own load callback is given an ad whose show does nothing; the test passes
        // only if availability is judged from this arrival, not from the old loadTime set above.
        Field callback = AppOpenManager.class.getDeclaredField("loadCallback");
        callback.setAccessible(true);
        ((AppOpenAd.AppOpenAdLoadCallback) callback.get(manager)).onAppOpenAdLoaded(new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback callback) {
            }
        });
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void aHeldAdShowsOnTheCurrentActivity() {
        Activity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        AppOpenManager manager = MyApplication.getInstance().getAppOpenManager();
        Activity[] shownOn = new Activity[1];
        // Setting the field directly makes the manager hold an ad without any request; show
        // records the activity and reports the ad as shown, which must raise isShowing.
        manager.appOpenAd = new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback callback) {
                shownOn[0] = activity;
                callback.onAdShowedFullScreenContent();
            }
        };
        // What ProcessLifecycleOwner calls when the app comes to the foreground.
        manager.onStart();
        assertSame(activity, shownOn[0]);
        assertTrue(manager.isShowing);
    }
}
