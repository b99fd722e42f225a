/*
 * Backs a RecyclerView grid of status image or video files that can have native ads mixed in, with
 * items held as one untyped list. getItemViewType routes a NativeAd to the ad layout only while
 * ads are enabled, onCreateViewHolder inflates the matching layout, and onBindViewHolder either
 * fills a gallery tile from a StatusStoryWrapper or hands the ad to populateNativeAd. Selection
 * state lives in two places, the adapter's selectionMode flag and each wrapper's isSelected, and
 * every change to either is followed by a full notifyDataSetChanged. Outside selection mode a tap
 * copies the whole list into MyApplication.appHelper.tempList and opens GalleryFullScreenActivity
 * at the tapped position.
 */
package com.velrabex.app.Adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.velrabex.app.Application.MyApplication
import com.velrabex.app.GalleryActivity
import com.velrabex.app.GalleryFullScreenActivity
import com.velrabex.app.ImageCleanerActivity
import com.velrabex.app.R
import com.velrabex.app.ViewsplittedvideosActivity
import com.velrabex.app.Wrapper.StatusStoryWrapper

import utils.ImageLoader

import java.io.File

/**
 * videoMode is fixed for the adapter's lifetime and decides both the video badge on every tile and
 * the title and type sent to the full-screen viewer.
 */
class WhatsGalleryAdapter(
        private val activity: Activity?,
        private var items: List<Any>, private val videoMode: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When true, tiles show their check layout and taps toggle selection instead of opening the
     * viewer; it is switched on by a long press or set through updateItems.
     */
    private var selectionMode = false
    /**
     * Starts false, so NativeAd entries are bound as hidden gallery tiles until
     * setadsEnabled(true) is called.
     */
    private var adsEnabled = false
    /**
     * onCreateViewHolder tests only for this value, so any other type number inflates a gallery
     * tile.
     */
    private val adViewType = 2
    private val galleryViewType = 1

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @JvmField
        @BindView(R.id.iv_thumb)
        var ivThumb: ImageView? = null

        @JvmField
        @BindView(R.id.ib_check)
        var ibCheck: ImageView? = null

        @JvmField
        @BindView(R.id.iv_icon_video)
        var ivIconVideo: ImageView? = null

        @JvmField
        @BindView(R.id.selectionlayout)
        var selectionlayout: RelativeLayout? = null

        init {
            // Binding in init fills the view fields before onBindViewHolder dereferences them with
            // !!.
            ButterKnife.bind(this, itemView)
        }
    }

    inner class ViewHolderAds(view: View) : RecyclerView.ViewHolder(view) {

        @JvmField
        @BindView(R.id.nativeadview)
        var nativeadview: NativeAdView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * The given list is stored as the new items reference, and everything is rebound because
     * positions, view types and the check layout can all change at once.
     */
    fun updateItems(storyModelList: List<Any>, selectionMode: Boolean) {
        this.items = storyModelList
        this.selectionMode = selectionMode
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A NativeAd gets the ad layout only while ads are enabled. Otherwise it gets a gallery holder
     * that onBindViewHolder hides, since it is not a StatusStoryWrapper.
     */
    override fun getItemViewType(i: Int): Int {
        if (adsEnabled && items[i] is NativeAd)
            return adViewType
        return galleryViewType
    }

    /**
     * Flipping the flag changes the view type returned for every NativeAd item, so all rows are
     * rebound to get the right holder.
     */
    fun setadsEnabled(adsEnabled: Boolean) {
        this.adsEnabled = adsEnabled
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {

        if (i == adViewType) {
            return ViewHolderAds(LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.custom_ad_unified, viewGroup, false))
        } else {
            return ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.custom_gallery, viewGroup, false))
        }
    }

    /**
     * Registers the ad's asset views on the NativeAdView, fills them from the ad, then attaches
     * the ad; registration has to come before setNativeAd, which ties the ad to whichever views
     * are registered at that point.
     */
    fun populateNativeAd(nativeAd: NativeAd, nativeAdView: NativeAdView) {
        val mediaView = nativeAdView.findViewById<MediaView>(R.id.ad_media)

        nativeAdView.mediaView = mediaView
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
        nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)

        (nativeAdView.headlineView as TextView).text = nativeAd.headline

        // A missing body, call to action or advertiser becomes INVISIBLE and keeps its space,
        // while a missing icon becomes GONE and collapses; an exception thrown in this block is
        // caught and ignored, so setNativeAd below still runs.
        try {
            if (nativeAd.body == null) {
                nativeAdView.bodyView!!.visibility = View.INVISIBLE
            } else {
                nativeAdView.bodyView!!.visibility = View.VISIBLE
                (nativeAdView.bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                nativeAdView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                nativeAdView.callToActionView!!.visibility = View.VISIBLE
                (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                nativeAdView.iconView!!.visibility = View.GONE
            } else {
                (nativeAdView.iconView as ImageView).setImageDrawable(
                        nativeAd.icon!!.drawable)
                nativeAdView.iconView!!.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                nativeAdView.advertiserView!!.visibility = View.INVISIBLE
            } else {
                (nativeAdView.advertiserView as TextView).text = nativeAd.advertiser
                nativeAdView.advertiserView!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }

        // Assign native ad object to the native view.
        nativeAdView.setNativeAd(nativeAd)

        // mediaContent is asserted non-null; only when it carries video is the media view's image
        // scale type set to CENTER_CROP.
        val mediaContent = nativeAd.mediaContent

        if (mediaContent!!.hasVideoContent()) {
            val imageScaleType = ImageView.ScaleType.CENTER_CROP
            mediaView.setImageScaleType(imageScaleType)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {

        if (viewHolder is ViewHolder) {

            val item = items[i]
            // A hidden tile shows no recycled thumbnail and takes no taps.
            viewHolder.itemView.visibility = if (item is StatusStoryWrapper) View.VISIBLE else View.INVISIBLE

            // Tiles whose item is not a wrapper are made invisible above and skip all of this,
            // keeping whatever listeners a recycled holder already had.
            if (item is StatusStoryWrapper) {
                val statusStoryWrapper = item

                // The check overlay follows the adapter-wide mode, so toggling selectionMode alone
                // updates every visible tile after a refresh.
                if (selectionMode) {
                    viewHolder.selectionlayout!!.visibility = View.VISIBLE
                } else {
                    viewHolder.selectionlayout!!.visibility = View.GONE
                }
                if (videoMode) {
                    viewHolder.ivIconVideo!!.visibility = View.VISIBLE
                } else {
                    viewHolder.ivIconVideo!!.visibility = View.GONE
                }

                // The check icon is redrawn from isSelected on each bind, which is why every
                // toggle below ends with notifyDataSetChanged.
                if (statusStoryWrapper.isSelected) {
                    viewHolder.ibCheck!!.setImageResource(R.mipmap.selected_videos)
                } else {
                    viewHolder.ibCheck!!.setImageResource(R.mipmap.not_selected)
                }

                // The same file-based thumbnail load is used for images and videos; videoMode only
                // adds the badge.
                ImageLoader.instance.loadImage(activity, File(statusStoryWrapper.filePath), viewHolder.ivThumb)
                // Listeners are set again on each bind because holders are recycled; each lambda
                // captures this bind's wrapper and its position i, which stays current since every
                // change rebinds the whole list.
                viewHolder.itemView.setOnLongClickListener { v -> onItemLongClick(this, statusStoryWrapper, v) }
                viewHolder.ibCheck!!.setOnClickListener { v -> onSelectionCheckClick(this, statusStoryWrapper, v) }
                viewHolder.itemView.setOnClickListener { v -> onItemClick(this, statusStoryWrapper, i, v) }
            }

        } else if (viewHolder is ViewHolderAds) {
            // Only items that are NativeAd while ads are enabled get the ad view type, so this
            // cast matches the item at position i.
            val ads = items[i] as NativeAd
            val adview = viewHolder.nativeadview
            populateNativeAd(ads, adview!!)
        }

    }

    /**
     * Long press enters selection mode and selects the pressed item. Returning true consumes the
     * long click, so no click follows it.
     */
    private fun onItemLongClick(wsgalleryAdapter: WhatsGalleryAdapter, statusStoryWrapper: StatusStoryWrapper, view: View): Boolean {
        // A long press both enables selection mode and selects the pressed tile in one step, so
        // the first item is already checked when the overlay appears.
        wsgalleryAdapter.selectionMode = true
        statusStoryWrapper.isSelected = true
        notifyDataSetChanged()
        // Each known host activity has its own buttonlayout, which is shown through appHelper; any
        // other host gets selection mode without it.
        if (activity is ImageCleanerActivity) {
            wsgalleryAdapter.selectionMode = true
            notifyDataSetChanged()
            MyApplication.appHelper.showButtonLayout(activity.buttonlayout!!)
        } else if (activity is GalleryActivity) {
            MyApplication.appHelper.showButtonLayout(activity.buttonlayout!!)
        } else if (activity is ViewsplittedvideosActivity) {
            MyApplication.appHelper.showButtonLayout(activity.buttonlayout!!)
        }
        return true
    }

    /**
     * A check tap toggles only in selection mode; at other times it does nothing.
     */
    private fun onSelectionCheckClick(wsgalleryAdapter: WhatsGalleryAdapter, statusStoryWrapper: StatusStoryWrapper, view: View) {
        if (wsgalleryAdapter.selectionMode) {
            statusStoryWrapper.isSelected = !statusStoryWrapper.isSelected
            notifyDataSetChanged()
        }
    }

    private fun onItemClick(wsgalleryAdapter: WhatsGalleryAdapter, statusStoryWrapper: StatusStoryWrapper, i: Int, view: View) {
        if (wsgalleryAdapter.selectionMode) {
            statusStoryWrapper.isSelected = !statusStoryWrapper.isSelected
            notifyDataSetChanged()
        } else {
            // Hand the current list over to the full screen viewer
            MyApplication.appHelper.tempList = ArrayList()
            MyApplication.appHelper.tempList.addAll(wsgalleryAdapter.items as ArrayList<Any>)
            // Videos open with title "Videos" and type 2, images with "Images" and type 1; both
            // use request code 101, so the result returns to the host activity's onActivityResult.
            if (wsgalleryAdapter.videoMode){
                wsgalleryAdapter.activity!!.startActivityForResult(Intent(wsgalleryAdapter.activity, GalleryFullScreenActivity::class.java)
                        .putExtra("title", "Videos")
                        .putExtra("position", i)
                        .putExtra("type", 2),101)
            }
            else{
                wsgalleryAdapter.activity!!.startActivityForResult(Intent(wsgalleryAdapter.activity, GalleryFullScreenActivity::class.java)
                        .putExtra("title", "Images")
                        .putExtra("position", i)
                        .putExtra("type", 1),101)
            }
        }
    }
}
