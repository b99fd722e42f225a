/*
 * Gives each screen an adaptive banner sized to the display width, and a premium dialog that
 * trades an action for an interstitial. It also releases the banner when back is pressed. The
 * share counter in AdHelper is a single object, so every screen counts against the same total, and
 * the dialog's watch button resets it for all of them.
 */
package com.velrabex.app

import android.app.Dialog
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.velrabex.app.config.RemoteConfig
import databinding.CustomDialogScreenBinding

/**
 * The screens' common base: the banner ad each screen may show, and the WebView checks of the
 * agreement screen.
 */
open class BaseActivity : AdActivity() {

    var isWebViewInstalled = false
    var isWebViewEnabled = false

    private var adView: BaseAdView? = null

    /** The native ad a screen shows, released before another replaces it. */
    var nativeAd: NativeAd? = null

    /** The interstitial and the count of shares it allows before the premium dialog. */
    val adHelper get() = AdHelper

    fun getAdView(): BaseAdView? = adView

    fun setAdView(view: BaseAdView?) {
        adView = view
    }

    /** An adaptive banner as wide as the screen, in dp. */
    val adSize: AdSize
        get() {
            val outMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(outMetrics)
            // Pixels divided by density gives the width in dp, cut to an integer: 1080 px at
            // density 2.625 is 411 dp.
            val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /** Shows the adaptive banner in the container while ads are on, else hides the container. */
    fun showBanner(container: ViewGroup) {
        // The banner appears only when the remote setting, compared ignoring case, equals the same
        // literal passed as its default. Otherwise the container is hidden and no AdView is made.
        if (RemoteConfig.getString("adlibsaba", "fefggbr").equals("fefggbr", ignoreCase = true)) {
            adView = AdView(this).also { it.adUnitId = getString(R.string.adaptive_banner_ad_unit_id) }
            // The view goes into the container before loadBannerAd sets its size and loads it.
            container.addView(adView)
            loadBannerAd()
        } else {
            container.visibility = View.GONE
        }
    }

    /** The ad size has to be set before the ad is loaded. */
    open fun loadBannerAd() {
        adView?.setAdSize(adSize)
        adView?.loadAd(AdRequest.Builder().build())
    }

    /**
     * Offers an interstitial in place of the action the user asked for: watching it shows the
     * held interstitial and starts the share count again.
     */
    fun showPremiumDialog(title: String, text: String) {
        val dialog = Dialog(this)
        val binding = CustomDialogScreenBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.title.text = title
        binding.text.text = text
        binding.watchButton.setOnClickListener {
            dialog.dismiss()
            // The count restarts at zero before the interstitial is shown, so later shares count
            // toward clickLimit afresh.
            AdHelper.clickCount = 0
            showInterstitialAd()
        }
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    object AdHelper {
        val interstitial get() = AdActivity.interstitialAd
        var clickCount = 0
        const val clickLimit = 3
    }

    /** Releases the banner before the screen leaves. */
    fun destroyAds() {
        adView?.destroy()
        adView = null
    }

    override fun onBackPressed() {
        // Runs before super, so the banner is destroyed while the screen still holds it.
        // Subclasses that override back still reach this by calling super.
        destroyAds()
        super.onBackPressed()
    }
}
