/*
 * Shows an AdMob app-open ad when the app's process comes to the foreground. The constructor
 * registers for activity callbacks, which keep currentActivity as the latest started or resumed
 * activity. It also registers for process lifecycle events, whose ON_START calls
 * showAdIfAvailable. A held ad is shown if it is fresh and none is on screen; otherwise a load is
 * started. Dismissing a shown ad clears it and loads the next one. Showing and loading both happen
 * only while the remote config value for "adlibsaba" equals, ignoring case, the default passed in.
 */
package com.velrabex.app.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velrabex.app.Application.MyApplication;
import com.velrabex.app.config.RemoteConfig;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks{
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private Activity currentActivity;

    private final MyApplication application;
    public AppOpenAd appOpenAd = null;
    private long loadTime = 0;
    /**
     * Prevents overlapping requests. It is set when a load starts and cleared by both the loaded
     * and the failed callback.
     */
    private boolean isLoading = false;


    /**
     * Set while the ad is on screen and cleared on dismissal, so an ON_START during an ad does not
     * show a second one.
     */
    public boolean isShowing = false;


    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The load callback sets loadTime again, so the four-hour freshness window counts from
        // the latest ad's arrival.
        loadTime = (new Date()).getTime();

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        isLoading = false;
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        isLoading = false;

                    }
                };

    }

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }


    /**
     * True only for an ad loaded less than 4 hours, or 14,400,000 ms, ago. An ad loaded at 0 ms is
     * stale from 14,400,000 ms on, because the comparison is strict.
     */
    public boolean isAdAvailable() {

        boolean isLoadTimeLessThanNHoursAgo = wasLoadedWithinHours(4);
        return appOpenAd != null && isLoadTimeLessThanNHoursAgo;
    }

    private boolean wasLoadedWithinHours(long hours) {
        // 3600000 ms per hour.
        return (new Date()).getTime() - loadTime < hours * 3600000;
    }

    public void loadAd() {
// Returns at once if a fresh ad is held or a request is pending. The result of a request arrives
// through loadCallback.
if (!isAdAvailable()) {
    if (!this.isLoading) {
        this.isLoading = true;
        AdRequest adRequest = buildAdRequest();
        AppOpenAd.load(this.application, "ca-app-pub-0000000000000000/0000000000", adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);

    }
}




    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    public void showAdIfAvailable() {


        if (!isShowing && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The used ad is dropped before loadAd is called. Otherwise
                            // isAdAvailable would still report it as fresh, and the load would be
                            // skipped.
                            appOpenAd = null;
                            isShowing = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowing = true;
                        }
                    };
            if (RemoteConfig.getString("adlibsaba", "fefggbr").equalsIgnoreCase("fefggbr")) {

                // currentActivity comes from the activity callbacks and is set to null by
                // onActivityDestroyed.
                appOpenAd.show(currentActivity, fullScreenContentCallback);

            }

        } else {
            if (RemoteConfig.getString("adlibsaba", "fefggbr").equalsIgnoreCase("fefggbr")) {

                loadAd();
            }
        }

    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared here so a destroyed activity is not kept. The next start or resume sets it
        // again.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }


}
