/*
 * Looks up the ad holder's NativeAdView by ID when constructed and clears it in unbind; target is
 * nulled first, so a second unbind throws IllegalStateException.
 */
package com.velrabex.app.Adapter

import android.view.View

import butterknife.Unbinder
import butterknife.internal.Utils

import com.google.android.gms.ads.nativead.NativeAdView
import com.velrabex.app.R

class `WhatsGalleryAdapter$ViewHolderAds_ViewBinding`(target: WhatsGalleryAdapter.ViewHolderAds, source: View) : Unbinder {

    private var target: WhatsGalleryAdapter.ViewHolderAds? = target

    init {
        // The lookup is optional, so a layout without this ID leaves the field null.
        this.target!!.nativeadview = Utils.findOptionalViewAsType(source, R.id.nativeadview, "field 'nativeadview'", NativeAdView::class.java)
    }

    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.nativeadview = null
    }
}
