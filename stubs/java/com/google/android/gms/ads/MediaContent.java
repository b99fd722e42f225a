// Stand-in for Google Mobile Ads (not served at a version with these calls): only the members the
// app calls; no ad ever fills.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
