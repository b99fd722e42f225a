/*
 * Shows a list of stories and native ads as full-screen swipeable pages, with delete and share
 * actions for story pages and an optional banner ad. onCreate reads the "type", "position", "list"
 * and "title" extras, binds the views and attaches a ViewPager whose inner adapter builds a
 * StoryFragment for each list item. onPageSelected records currentPosition, and the delete and
 * share buttons use it to pick the story they act on. A confirmed delete removes the file, writes
 * the shortened list to the shared store and relaunches this activity on a nearby page. shareStory
 * clears RemoteConfig.appInForeground before leaving the app, and onResume sets it back.
 */
package com.velrabex.app

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.velrabex.app.Application.MyApplication
import com.velrabex.app.Wrapper.StatusStoryWrapper

import fragments.StoryFragment
import com.velrabex.app.config.RemoteConfig

import java.io.File

class GalleryFullScreenActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * Mixed list of NativeAd and StatusStoryWrapper items that the adapter and the click handlers
     * index into; only this class can replace it.
     */
    var list: ArrayList<Any>? = null
        private set
    /**
     * Index of the page last reported by onPageSelected, starting at 0; delete and share both read
     * the list item at this index.
     */
    private var currentPosition: Int = 0
    /**
     * Start page taken from the "position" extra, used only when the pager is first set up.
     */
    private var position: Int = 0
    /**
     * The "type" extra, passed unchanged to every StoryFragment.
     */
    var type: Int = 0
        private set
    private var titleText: String? = ""
    private var pagerAdapter: FullScreenPagerAdapter? = null

    /**
     * ButterKnife assigns these fields in onCreate, so every later !! access depends on bind
     * having run first.
     */
    @JvmField
    @BindView(R.id.view_pager)
    var viewPager: ViewPager? = null

    @JvmField
    @BindView(R.id.backbtn)
    var backbtn: ImageButton? = null

    @JvmField
    @BindView(R.id.saveordeletebtn)
    var saveordeletebtn: ImageButton? = null

    @JvmField
    @BindView(R.id.sharebtn)
    var sharebtn: ImageButton? = null

    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.title)
    var title: TextView? = null

    @JvmField
    @BindView(R.id.bottombtnlayout)
    var bottombtnlayout: LinearLayout? = null

    @JvmField
    @BindView(R.id.bottomlayoout)
    var bottomlayoout: LinearLayout? = null

    @JvmField
    @BindView(R.id.coordinatorlayout)
    var coordinatorlayout: CoordinatorLayout? = null

    @JvmField
    @BindView(R.id.ad_view_container)
    var adViewContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_storyfullscreen)

        // Must follow setContentView, because binding looks up ids in the inflated layout.
        ButterKnife.bind(this)

        type = intent.getIntExtra("type", 0)
        position = intent.getIntExtra("position", 0)

        // The list comes from the "list" extra if there is one. Otherwise it is a new ArrayList
        // filled from MyApplication.getList(); deleteStoryFile hands its shortened copy back there
        // before reopening the viewer. A null shared list gives an empty pager.
        if (intent.hasExtra("list")) {
            list = intent.getSerializableExtra("list") as ArrayList<Any>?
        } else {
            list = ArrayList()
            MyApplication.getList()?.let { list!!.addAll(it) }
        }


        titleText = intent.getStringExtra("title")
        title!!.text = titleText

        // The button always shows the delete icon, and its click handler always deletes.
        saveordeletebtn!!.setImageResource(R.mipmap.delete_icon_offlinegallery_white)

        setupViewPager()

        // The banner is created only when RemoteConfig returns the same string passed as the
        // fallback; otherwise its container is hidden.
        if (RemoteConfig.getString("adlibsaba","fefggbr") == "fefggbr") {
                // Create an ad view
                setAdView(AdView(this))

                // The unit id is set before the view is added and loaded, because AdView needs it
                // before loadAd.
                getAdView()!!.adUnitId = getString(R.string.adaptive_banner_ad_unit_id)
                adViewContainer!!.addView(getAdView())
                loadBannerAd()
        } else {
            // Hide the container if ads shouldn't be shown
            adViewContainer!!.visibility = View.GONE
        }

    }

    /**
     * The adapter is attached before currentItem is set so that the requested index refers to an
     * existing page.
     */
    private fun setupViewPager() {

        viewPager!!.visibility = View.VISIBLE

        pagerAdapter = FullScreenPagerAdapter(supportFragmentManager)
        viewPager!!.adapter = pagerAdapter

        viewPager!!.addOnPageChangeListener(this)

        // ViewPager clamps an index past the end to the last page and a negative one to 0.
        viewPager!!.currentItem = position
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * On ad pages the bottom buttons are hidden, so delete and share cannot run there and cast a
     * NativeAd to StatusStoryWrapper; the banner is toggled only if it was created.
     */
    override fun onPageSelected(position: Int) {

        currentPosition = position

        when {
            list!![position] is NativeAd -> {
                bottombtnlayout!!.visibility = View.INVISIBLE
                if (RemoteConfig.getString("adlibsaba","fefggbr") == "fefggbr"){
                    adViewContainer!!.visibility = View.INVISIBLE
                }
            }
            else -> {
                bottombtnlayout!!.visibility = View.VISIBLE
                if (RemoteConfig.getString("adlibsaba","fefggbr") == "fefggbr"){
                    adViewContainer!!.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * The page count follows the list size, so the list must not change while the adapter is
     * attached.
     */
    inner class FullScreenPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {

        override fun getCount(): Int {
            return list!!.size
        }

        /**
         * Any item that is not a NativeAd is cast to StatusStoryWrapper, so the list must hold
         * only these two types.
         */
        override fun getItem(position: Int): Fragment {
            when {
                list!![position] is NativeAd -> {
                    return StoryFragment(list!![position] as NativeAd, type)
                }
                else -> {
                    return StoryFragment((list!![position] as StatusStoryWrapper), type)
                }
            }
        }
    }

    /**
     * One handler serves all three buttons and dispatches on the clicked view id.
     */
    @OnClick(R.id.backbtn, R.id.saveordeletebtn, R.id.sharebtn)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.backbtn -> {
                onBackPressed()
            }

            R.id.saveordeletebtn -> {

                // Reads the path of the visible story; the delete itself waits for the dialog's
                // Yes.
                val filePath = (list!![currentPosition] as StatusStoryWrapper).filePath
                showDeleteDialog(filePath)

            }

            R.id.sharebtn -> {

                shareStory()
            }
        }
    }


    /**
     * appInForeground is cleared before the chooser opens, and onResume sets it back to true.
     */
    private fun shareStory() {
        RemoteConfig.appInForeground = false
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_with_link))
        val story = list!![currentPosition] as StatusStoryWrapper
        if (isImageFile(story.filePath)) {
            shareIntent.type = "image/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, getImageUri(story.filePath))
        } else {
            shareIntent.type = "video/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, getVideoUri(story.filePath))
        }
        startActivity(shareIntent)
    }

    /**
     * Only the Yes button deletes; No closes the dialog and leaves the list untouched.
     */
    private fun showDeleteDialog(filepath: String) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(resources.getString(R.string.app_name))
        alertDialog.setMessage("Are you sure you want to delete?")
        alertDialog.setPositiveButton(R.string.yes) { dialog, which ->
                deleteStoryFile(filepath)
        }

        alertDialog.setNegativeButton(R.string.no) { dialog, which ->
            // ignore
        }
        val alert = alertDialog.create()
        alert.show()
    }


    /**
     * The return value of File.delete is ignored, so the item leaves the list even if the file
     * remains. The activity then relaunches itself over the shortened list, put in the shared
     * list, with the same extras but "list" and a new "position" so the pager is rebuilt. For
     * example, deleting index 3 reopens at 2, and deleting index 0 reopens at 0.
     */
    private fun deleteStoryFile(filepath: String) {
        File(filepath).delete()
        // The flag is set whether or not the file was actually removed.
        RemoteConfig.refreshNeeded = true
        (list as ArrayList<StatusStoryWrapper>).removeAt(currentPosition)
        MyApplication.helper.setStories(list)
        // Without "list", the relaunched instance takes the else branch in onCreate and copies the
        // shared list set just above.
        intent.removeExtra("list")

        // An empty list closes the viewer without relaunching it.
        if (list!!.size == 0) {
            finish()
        } else if (currentPosition-1 >= 0) {
            // Reuses the current extras, so "type" and "title" carry over to the new instance.
            val bundle = intent.extras!!
            bundle.putInt("position", currentPosition-1)
            startActivity(
                Intent(this@GalleryFullScreenActivity, GalleryFullScreenActivity::class.java).putExtras(
                    bundle
                )
            )
            finish()
        } else {
            val bundle = intent.extras!!
            bundle.putInt("position", 0)
            startActivity(
                Intent(this@GalleryFullScreenActivity, GalleryFullScreenActivity::class.java).putExtras(
                    bundle
                )
            )
            finish()
        }

    }

    /**
     * From Android N onward this returns a content URI through the FileProvider authority; earlier
     * versions get a file URI. getVideoUri does the same.
     */
    fun getImageUri(path: String): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "com.velrabex.app.provider", File(path))
        } else Uri.fromFile(File(path))
    }

    fun getVideoUri(path: String): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                this, "com.velrabex.app.provider",
                File(path)
            )
        } else Uri.fromFile(File(path))
    }

    companion object {
        /**
         * Checks the lowercased file name for each extension as a substring anywhere in the name;
         * "IMG_1.PNG" returns true and "clip.mp4" returns false.
         */
        fun isImageFile(path: String): Boolean {
            val extensions = arrayOf("jpg", "png", "gif", "jpeg")
            for (extension in extensions) {
                if (File(path).name.lowercase().contains(extension)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Uses adSize from the base class; the size must be set before loadAd.
     */
    override fun loadBannerAd() {
        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Set the ad size.
        getAdView()!!.setAdSize(adSize!!)

        // Start loading the ad in the background.
        getAdView()!!.loadAd(adRequest)
    }

    /**
     * Releases the ads before the default back handling closes the activity.
     */
    override fun onBackPressed() {
        destroyAds()
        super.onBackPressed()
    }

    /**
     * Landscape hides the toolbar and the bottom buttons; portrait shows both again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
           toolbar!!.visibility = View.GONE
            bottombtnlayout!!.visibility = View.GONE
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
             toolbar!!.visibility = View.VISIBLE
            bottombtnlayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Restores the foreground flag that shareStory cleared.
     */
    override fun onResume() {
        super.onResume()

        RemoteConfig.appInForeground = true
    }
}
