/*
 * Shows saved media files as rows in a RecyclerView and lets the user open them or pick several at
 * once. The adapter keeps the row list and one adapter-wide selection-mode flag. updateItems
 * replaces both, and a long press switches the flag on. Taps in selection mode flip isSelected on
 * the StatusStoryWrapper objects themselves, so whoever holds the same list sees the choices.
 * Outside selection mode a tap opens the file in another app through an ACTION_VIEW intent, typed
 * by the file's extension.
 */
package com.velrabex.app.Adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.velrabex.app.AudioCleanerActivity
import com.velrabex.app.R
import com.velrabex.app.Utils.SquareImageView
import com.velrabex.app.Utils.ThumbnailLoader
import com.velrabex.app.VoiceCleanerActivity
import com.velrabex.app.Wrapper.StatusStoryWrapper

import java.io.File
import java.text.DecimalFormat

/**
 * activity may be null. The open-file path dereferences it with !!, and the long-press path only
 * uses it after a null check.
 */
class SavedMediaAdapter(private val activity: Activity?, storyModelList: List<StatusStoryWrapper>) : RecyclerView.Adapter<SavedMediaAdapter.ViewHolder>() {
    /**
     * When true, rows show a checkbox and taps toggle selection instead of opening the file.
     */
    private var selectionMode = false
    /**
     * Holds the caller's list by reference, not a copy, so selection flags written here land in
     * the caller's objects.
     */
    private var items: List<StatusStoryWrapper> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Redraws every row, since either the list or the flag may have changed.
     */
    fun updateItems(storyModelList: List<StatusStoryWrapper>,
                    selectionMode: Boolean) {
        items = storyModelList
        this.selectionMode = selectionMode
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both checkbox visibility and checkbox image are set on every bind, because a recycled
        // row still carries the previous item's state.
        if (selectionMode) {
            holder.ibCheck!!.visibility = View.VISIBLE
        } else {
            holder.ibCheck!!.visibility = View.GONE
        }
        if (items[position].isSelected) {
            holder.ibCheck!!.setBackgroundResource(R.mipmap.checkbox_select)
        } else {
            holder.ibCheck!!.setBackgroundResource(R.mipmap.checkbox_unselect)
        }
        // The match is case-sensitive: "clip.mp4" gets the video icon but "clip.MP4" does not.
        if (items[position].filePath.endsWith(".mp4")) {
            holder.ivIconVideo!!.visibility = View.VISIBLE
        } else {
            holder.ivIconVideo!!.visibility = View.GONE
        }
        holder.filesize!!.text = formatSize(File(items[position].filePath).length().toDouble())
        // ".mp3" and ".pdf" get a fixed icon, and every other file gets a loaded thumbnail. Both
        // image views are switched each time so a recycled row never shows both.
        if (items[position].filePath.endsWith(".mp3")) {
            holder.ivThumb!!.visibility = View.GONE
            holder.ivThumbFixed!!.visibility = View.VISIBLE
            holder.ivThumbFixed!!.setImageResource(R.mipmap.mp3)
        } else if (items[position].filePath.endsWith(".pdf")) {
            holder.ivThumb!!.visibility = View.GONE
            holder.ivThumbFixed!!.visibility = View.VISIBLE
            holder.ivThumbFixed!!.setImageResource(R.mipmap.pdf)
        } else {
            holder.ivThumb!!.visibility = View.VISIBLE
            holder.ivThumbFixed!!.visibility = View.GONE
            ThumbnailLoader.loadThumbnail(activity, File(items[position].filePath), holder.ivThumb)
        }
        holder.filesize!!.text = formatSize(File(items[position].filePath).length().toDouble())
        // Shows the file name, replacing the size text set above
        holder.filesize!!.text = items[position].filePath.substring(items[position].filePath.lastIndexOf("/") + 1)
        // Outside selection mode the checkbox is GONE and a click on it does nothing.
        holder.ibCheck!!.setOnClickListener { view ->
            if (selectionMode) {
                items[position].isSelected = !items[position].isSelected
                notifyDataSetChanged()
            }
        }
        // Enters selection mode with this item selected. Returns true, so the long press is
        // consumed and no click follows it.
        holder.itemView.setOnLongClickListener {
            selectionMode = true
            items[position].isSelected = true
            notifyDataSetChanged()
            if (activity != null && activity is AudioCleanerActivity) {
                val floatingMenu = activity.floatingMenu
                floatingMenu!!.t(true)
            } else if (activity != null && activity is VoiceCleanerActivity) {
                val floatingMenu = activity.floatingMenu
                floatingMenu!!.t(true)
            }
            true
        }
        // In selection mode a tap toggles the item, the same as the checkbox. Otherwise it opens
        // the file.
        holder.itemView.setOnClickListener { view ->
            if (selectionMode) {
                items[position].isSelected = !items[position].isSelected
                notifyDataSetChanged()
            } else {
                val file = File(items[position].filePath)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val apkURI = FileProvider.getUriForFile(activity!!,
                            "com.velrabex.app.provider", file)
                    intent.setDataAndType(apkURI, getMimeType(file.absolutePath))
                    // startActivity throws when no app handles the Uri and MIME type. The
                    // exception is caught and a toast is shown instead.
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(activity, "No intent found",
                                Toast.LENGTH_SHORT).show()
                    }
                } else {
                    intent.setDataAndType(Uri.fromFile(file),
                            getMimeType(file.absolutePath))
                    try {
                        activity!!.startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(activity, "No intent found",
                                Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Every row uses the same layout, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_audiocleaner, parent, false)
        return ViewHolder(v)
    }

    /**
     * ButterKnife fills the nullable view fields in init, and onBindViewHolder reads them with !!.
     */
    inner class ViewHolder(holder: View?) : RecyclerView.ViewHolder(holder!!) {
        @JvmField
        @BindView(R.id.iv_thumb)
        var ivThumb: SquareImageView? = null

        @JvmField
        @BindView(R.id.iv_thumb_fixed)
        var ivThumbFixed: ImageView? = null

        @JvmField
        @BindView(R.id.ib_check)
        var ibCheck: ImageButton? = null

        @JvmField
        @BindView(R.id.filesize)
        var filesize: TextView? = null

        @JvmField
        @BindView(R.id.iv_icon_video)
        var ivIconVideo: ImageView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Picks the largest 1024-based unit that keeps the value at 1 or more, then formats it with at
     * most two decimals. For example, 1536.0 gives "1.5 KB" and 500.0 gives "500 bytes".
     */
    private fun formatSize(d: Double): String {
        var suffix: String? = null
        var size = 0.0
        if (d < 1024) {
            suffix = "bytes"
            size = d
        } else if (d >= 1024 && d < 1024 * 1024) {
            suffix = "KB"
            size = d / 1024
        } else if (d >= 1024 * 1024 && d < 1024 * 1024 * 1024) {
            suffix = "MB"
            size = d / (1024 * 1024)
        } else {
            suffix = "GB"
            size = d / (1024 * 1024 * 1024)
        }
        val resultBuffer = StringBuilder(DecimalFormat("##.##").format(size))
                .append(" ").append(suffix)
        return resultBuffer.toString()
    }

    /**
     * Takes the text after the last dot as the extension, so "/a/song.mp3" gives "mp3". A path
     * with no dot passes the whole path, for which the map usually returns null.
     */
    private fun getMimeType(url: String): String? {
        var type: String? = null
        val parts = url.split(".").toTypedArray()
        val extension = parts[parts.size - 1]
        if (extension != null) {
            val mime = MimeTypeMap.getSingleton()
            type = mime.getMimeTypeFromExtension(extension)
        }
        return type
    }

    /**
     * Runs after the property initializers, so the constructor list replaces the empty ArrayList.
     */
    init {
        items = storyModelList
    }
}
