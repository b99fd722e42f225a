/*
 * Ad listener for native ad loading whose failure callback does nothing, so a failed load is not
 * retried.
 */
package com.velrabex.app;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailureListener extends AdListener {
    AdFailureListener() {}

    // Load failures are ignored
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
