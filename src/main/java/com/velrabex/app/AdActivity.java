/*
 * Base activity whose static fields hold ad state shared by every subclass instance. While the
 * foreground flag is false, onCreate initialises StartApp and, if the remote setting allows it,
 * creates and loads an AdMob interstitial and a rewarded video that reload themselves after
 * closing. onResume then sets the flag, so later onCreate calls only count screens and show an ad
 * on configured intervals. onStop clears the flag when another app is on top, so the next onCreate
 * initialises again instead of showing an ad.
 */
package com.velrabex.app;

import android.app.ActivityManager;
import android.os.Bundle;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.velrabex.app.config.RemoteConfig;

import java.util.List;

public class AdActivity extends LocalizationActivity {

    public static StartAppAd startAppAd;
    static InterstitialAd interstitialAd;
    /**
     * False only before the first onResume and after onStop has seen another app on top; it
     * decides which branch onCreate takes.
     */
    static Boolean inForeground = false;
    /**
     * Both counters start at -1 and rise together in each onCreate, so they always hold the same
     * value. The first onCreate brings them to 0 in the initialisation branch, which shows
     * nothing.
     */
    static int interstitialCounter = -1;
    static int rewardCounter = -1;
    private static RewardedVideoAd rewardedVideoAd;
    AdRequest videoAdRequest;
    AdRequest interstitialAdRequest;


    /**
     * Loads one rewarded video, then sets a listener whose only action is to reload it with the
     * same request when it closes, so another one is pending after each viewing.
     */
    private void loadRewardedVideoAd() {
        videoAdRequest = new AdRequest.Builder().build();
        rewardedVideoAd.loadAd(getResources().getString(R.string.video_ad_unit_id), videoAdRequest);

        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                rewardedVideoAd.loadAd(getResources().getString(R.string.video_ad_unit_id), videoAdRequest);

            }

            @Override
            public void onRewarded(RewardItem reward) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    /**
     * Uses the same pattern as the rewarded video: it loads now, and reloads with the stored
     * request whenever the shown interstitial closes.
     */
    private void loadInterstitialAd() {
        interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd.loadAd(interstitialAdRequest);
            }

        });
    }

    /**
     * Reads the single most recent task and returns true only when one exists and its top
     * activity's package differs from this app's package.
     */
    public boolean isOtherAppForeground() {
        List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) this.getSystemService(ACTIVITY_SERVICE))
                .getRunningTasks(1);
        return !tasks.isEmpty() && !tasks.get(0).topActivity.getPackageName().equals(this.getPackageName());
    }

    /**
     * Shows the AdMob interstitial ad, or the StartApp one when none is loaded.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            StartAppAd.showAd(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialCounter++;
        rewardCounter++;
        if (!inForeground) {
            // StartApp's splash and automatic interstitials are turned off here, so StartApp ads
            // appear only through the explicit showAd calls below and in showInterstitialAd.
            StartAppSDK.init(this, getString(R.string.startapp_appid), false);
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
            StartAppSDK.setUserConsent(this,
                    "pas",
                    System.currentTimeMillis(),
                    true);
            startAppAd = new StartAppAd(this);
            // The AdMob ads are created only when this setting equals "fefggbr", ignoring case.
            // The showing branch below checks the same setting and shows nothing at all when it
            // does not match.
            if (RemoteConfig.getString("adlibsaba", "fefggbr").equalsIgnoreCase("fefggbr")) {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
                loadInterstitialAd();

                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
                loadRewardedVideoAd();
            }

        } else {
            if (RemoteConfig.getString("adlibsaba", "fefggbr").equalsIgnoreCase("fefggbr")) {
                try {
                    // The interstitial test runs first. With intervals 7 and 9, a counter of 7
                    // shows an interstitial or a StartApp ad, 9 shows a rewarded video if one is
                    // loaded, and 63 shows only the interstitial.
                    if (interstitialCounter % RemoteConfig.getInt("Interstitialadsclick", 7) == 0) {
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            StartAppAd.showAd(this);
                        }
                    } else if (rewardCounter % RemoteConfig.getInt("RewardsAdsClick", 9) == 0) {
                        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                            rewardedVideoAd.show();
                        }
                    }
                } catch (ArithmeticException e) {
                    // a configured click interval of zero falls back to the defaults
                    if (interstitialCounter % 7 == 0) {
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            StartAppAd.showAd(this);
                        }
                    } else if (rewardCounter % 9 == 0) {
                        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                            rewardedVideoAd.show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!inForeground) {
            inForeground = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Moving to another screen of this app keeps the flag set; only leaving for another app
        // clears it.
        if (isOtherAppForeground()) {
            inForeground = false;
        }
    }

}
