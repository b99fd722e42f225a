/*
 * Fills the gallery holder's four view fields by ID when constructed and sets them back to null in
 * unbind, so the holder stops referencing those views. The target reference is cleared before the
 * fields, which makes a second unbind throw IllegalStateException.
 */
package com.velrabex.app.Adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import butterknife.Unbinder
import butterknife.internal.Utils

import com.velrabex.app.R

class `WhatsGalleryAdapter$ViewHolder_ViewBinding`(target: WhatsGalleryAdapter.ViewHolder, source: View) : Unbinder {

    private var target: WhatsGalleryAdapter.ViewHolder? = target

    init {
        // Each lookup is optional, so an ID absent from the inflated layout leaves its field null
        // instead of failing here.
        this.target!!.ivThumb = Utils.findOptionalViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView::class.java)
        this.target!!.selectionlayout = Utils.findOptionalViewAsType(source, R.id.selectionlayout, "field 'selectionlayout'", RelativeLayout::class.java)
        this.target!!.ibCheck = Utils.findOptionalViewAsType(source, R.id.ib_check, "field 'ibCheck'", ImageView::class.java)
        this.target!!.ivIconVideo = Utils.findOptionalViewAsType(source, R.id.iv_icon_video, "field 'ivIconVideo'", ImageView::class.java)
    }

    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.ivThumb = null
        target.selectionlayout = null
        target.ibCheck = null
        target.ivIconVideo = null
    }
}
