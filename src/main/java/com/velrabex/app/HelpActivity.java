/*
 * Shows a help screen with a back button, a button that opens a tutorial video, and an optional
 * adaptive banner ad. onCreate inflates the layout and binds the views, then uses a remote config
 * value to decide whether to create the banner or hide its container. Clicks arrive through
 * onViewClicked, which dispatches by view id.
 */
package com.velrabex.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velrabex.app.config.RemoteConfig;

public class HelpActivity extends AdActivity {

    /**
     * Video id passed to playYoutubeVideo when the tutorial button is tapped.
     */
    String videoId = "Y40dPhMgVZA";

    @BindView(R.id.ad_view_container)
    FrameLayout adViewContainer;

    public static void playYoutubeVideo(Context context, String url) {
        // The app scheme is tried first. If no installed activity handles it, startActivity throws
        // ActivityNotFoundException and the same id is opened as a web watch URL. A failure of
        // that second launch is not caught.
        Intent appIntent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + url));
        Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + url));
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);

        // The banner is shown only when the config value for this key matches, ignoring case, the
        // same literal passed as the second argument.
        if (RemoteConfig.getString("adlibsaba", "fefggbr").equalsIgnoreCase("fefggbr")) {
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
            adViewContainer.addView(adView);
            loadAd();
        } else {
            adViewContainer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.backbtn, R.id.watchtutorial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backbtn:
                onBackPressed();
                break;
            case R.id.watchtutorial:
                playYoutubeVideo(HelpActivity.this, videoId);
                break;
        }
    }
    /**
     * Stays null when the banner is disabled; loadAd must only run after it has been assigned.
     */
    AdView adView;
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to a density-independent width and truncates it: 1080 px at density
        // 2.625 gives 411.43, so 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Determine the adaptive banner size from the screen width.
        AdSize adSize = buildAdSize();

        // Set the adSize on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
}
