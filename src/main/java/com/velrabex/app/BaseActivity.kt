package com.velrabex.app

import android.util.DisplayMetrics
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView

/**
 * The screens' common base: the banner ad each screen may show, and the WebView checks of the
 * agreement screen.
 */
open class BaseActivity : AdActivity() {

    var isWebViewInstalled = false
    var isWebViewEnabled = false

    private var adView: BaseAdView? = null

    fun getAdView(): BaseAdView? = adView

    fun setAdView(view: BaseAdView?) {
        adView = view
    }

    /** An adaptive banner as wide as the screen, in dp. */
    val adSize: AdSize
        get() {
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /** The ad size has to be set before the ad is loaded. */
    open fun loadBannerAd() {
        adView?.setAdSize(adSize)
        adView?.loadAd(AdRequest.Builder().build())
    }

    /** Releases the banner before the screen leaves. */
    fun destroyAds() {
        adView?.destroy()
        adView = null
    }
}
