// Stand-in for Google Mobile Ads (not served at a version with these calls): only the members the
// app calls; no ad ever fills.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    static final LoadAdError NO_FILL = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
