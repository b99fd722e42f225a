/*
 * Binds ViewHolderAds' nativeadview field from the holder's root view on construction and clears
 * it on unbind; the optional lookup leaves the field null when the id is absent.
 */
package com.velrabex.app.Adapter

import android.view.View
import butterknife.Unbinder
import butterknife.internal.Utils
import com.google.android.gms.ads.nativead.NativeAdView
import com.velrabex.app.R

// ButterKnife looks this class up by the binary name of ViewHolderAds plus "_ViewBinding".
class `QuoteAdapter$ViewHolderAds_ViewBinding`(
    target: QuoteAdapter.ViewHolderAds,
    source: View
) : Unbinder {
    private var target: QuoteAdapter.ViewHolderAds? = target

    init {
        target.nativeadview = Utils.findOptionalViewAsType(
            source,
            R.id.nativeadview,
            "field 'nativeadview'",
            NativeAdView::class.java
        )
    }

    override fun unbind() {
        // A second unbind throws, because the first one set target to null.
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.nativeadview = null
    }

}
