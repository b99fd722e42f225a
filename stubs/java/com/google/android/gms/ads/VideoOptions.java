// Stand-in for Google Mobile Ads (not served at a version with these calls): only the members the
// app calls; no ad ever fills.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        /**
         * Ignored here; the SDK keeps the flag.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
