/*
 * Ad listener given to the native quote ad loader in QuoteListActivity; it overrides only the
 * load-failure callback.
 */
package com.velrabex.app;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

final class QuoteAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Load failures are ignored.
    }
}
