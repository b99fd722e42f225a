/*
 * Connects SavedMediaAdapter.ViewHolder's five view fields to views in a row layout for
 * ButterKnife. The constructor looks each view up by id in source. Optional lookups leave a field
 * null instead of failing when the id is absent. unbind clears the fields again.
 */
package com.velrabex.app.Adapter

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.velrabex.app.R
import com.velrabex.app.Utils.SquareImageView

class `SavedMediaAdapter$ViewHolder_ViewBinding`(target: SavedMediaAdapter.ViewHolder, source: View) : Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the binding as cleared.
     */
    private var target: SavedMediaAdapter.ViewHolder?

    init {
        this.target = target
        target.filesize = Utils.findOptionalViewAsType(source, R.id.filesize, "field 'filesize'", TextView::class.java)
        target.ibCheck = Utils.findOptionalViewAsType(source, R.id.ib_check, "field 'ibCheck'", ImageButton::class.java)
        target.ivIconVideo = Utils.findOptionalViewAsType(source, R.id.iv_icon_video, "field 'ivIconVideo'", ImageView::class.java)
        target.ivThumb = Utils.findOptionalViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", SquareImageView::class.java)
        target.ivThumbFixed = Utils.findOptionalViewAsType(source, R.id.iv_thumb_fixed, "field 'ivThumbFixed'", ImageView::class.java)
    }

    override fun unbind() {
        val target = this.target
        // A second call to unbind throws, because the first call has already cleared target.
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.filesize = null
        target.ibCheck = null
        target.ivIconVideo = null
        target.ivThumb = null
        target.ivThumbFixed = null
    }
}
