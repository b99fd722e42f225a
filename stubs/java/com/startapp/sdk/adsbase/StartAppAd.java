// Stand-in for the StartApp SDK (no version served): only the members the app calls; no ad ever
// shows.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static boolean showAd(Context context) {
        return false;
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }
}
