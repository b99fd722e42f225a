/*
 * Feeds a RecyclerView a mixed list where each element is either a quote or a loaded native ad.
 * getItemViewType picks the row kind from the element's runtime type, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then either fills the quote text and click
 * handler or passes the ad to populateAdView. The row count comes from a separately set counter,
 * not from the list, and the list is held by reference. Callers that change either one must keep
 * the two in step.
 */
package com.velrabex.app.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.velrabex.app.R
import listeners.ItemClickListener
import model.QuoteItem

class QuoteAdapter(
    mActivity: Context,
    private val cellClickListener: ItemClickListener,
    private val itemList: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view type ids only need to differ, because onCreateViewHolder treats any id other
     * than adViewType as a quote row.
     */
    private val quoteViewType = 1
    private val adViewType = 2
    /**
     * Independent of itemList.size; starts at 21 and changes only through setItemCount. Every
     * position below it is read from itemList, so its callers keep it within the list's size.
     */
    private var itemCount = 21
    fun setItemCount(count: Int) {
        this.itemCount = count
    }



    override fun getItemCount(): Int = itemCount

    override fun getItemViewType(position: Int): Int {
        // Any element that is not a NativeAd becomes a quote row, even one that is not a
        // QuoteItem; onBindViewHolder then leaves that row unfilled because its QuoteItem check
        // fails.
        return when (itemList[position]) {
            is NativeAd -> {
                adViewType
            }
            else -> {
                quoteViewType
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuoteViewHolder) {
            val item = itemList[position]
            if (item is QuoteItem) {
                holder.quoteText.text = item.text
                holder.mainLayout?.setOnClickListener {
                    // Passes the position this row was bound with, so the listener maps it back
                    // into itemList itself; ad rows never get this listener.
                    cellClickListener.onItemClick(position)
                }

            }
        } else if (holder is ViewHolderAds) {
            // The cast holds because this holder type is created only for positions whose element
            // is a NativeAd.
            val nativeAds = itemList[position] as NativeAd

            populateAdView(nativeAds, holder.nativeadview!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            adViewType -> {
                val adView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.custom_quote_ad_unified, parent, false)
                ViewHolderAds(adView)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.custom_quotes_list, parent, false)
                QuoteViewHolder(itemView)
            }
        }
    }

    class QuoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val quoteText: TextView = itemView.findViewById(R.id.quote)!!
        val mainLayout: ConstraintLayout? = itemView.findViewById(R.id.mainlayout)
    }

    /**
     * ButterKnife fills nativeadview through the generated binding class; the field stays null if
     * the inflated layout has no view with that id.
     */
    inner class ViewHolderAds(view: View?) : RecyclerView.ViewHolder(
        view!!
    ) {
        @JvmField
        @BindView(R.id.nativeadview)
        var nativeadview: NativeAdView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Registers each asset view of the inflated ad layout with the NativeAdView. It fills the
     * assets the ad provides and hides the rest, then calls setNativeAd so the SDK links the ad to
     * these views.
     */
    fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the media view.
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)!!
        adView.mediaView = mediaView

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline
        // An exception while filling the optional assets is discarded; the assets after the
        // failing one stay untouched, but setNativeAd below still runs.
        try {
            // Optional assets are checked before they are displayed.
            if (nativeAd.body == null) {
                // INVISIBLE keeps the empty body's space in the layout; only the icon uses GONE,
                // which collapses its space.
                adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                adView.callToActionView!!.visibility = View.INVISIBLE
            } else {
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                adView.iconView!!.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon!!.drawable
                )
                adView.iconView!!.visibility = View.VISIBLE
            }
            if (nativeAd.advertiser == null) {
                adView.advertiserView!!.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }

        // Register the populated view with this native ad.
        adView.setNativeAd(nativeAd)

        val mediaContent: MediaContent? = nativeAd.mediaContent
        // Only video content changes the scale type; image content keeps the MediaView's default.
        if (mediaContent!!.hasVideoContent()) {
            // Crop video content to fill the media view.
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        }
    }
}
