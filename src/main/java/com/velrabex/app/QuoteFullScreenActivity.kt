/*
 * Shows the shared list of quotes and native ads as full-screen pages, with copy, share and back
 * buttons and an optional banner. onCreate binds the layout, wires each button to its handler,
 * reads the shared list and the "position" extra, and attaches a pager that builds a QuoteFragment
 * for each item. onPageSelected keeps position in step with the visible page and hides copy and
 * share on ad pages. Share may be replaced by a premium dialog once a click count passes a limit;
 * otherwise it renders the visible layout to a JPEG in the public Pictures folder and sends that
 * file.
 */
package com.velrabex.app

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.velrabex.app.Application.MyApplication

import fragments.QuoteFragment
import com.velrabex.app.config.RemoteConfig
import databinding.QuoteFullScreenBinding
import model.QuoteItem
import widgets.ClickGroup

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class QuoteFullScreenActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * Starts as the "position" extra, then follows onPageSelected; copy reads the quote at this
     * index.
     */
    private var position = 0
    private var pagerAdapter: QuotePagerAdapter? = null
    lateinit var binding: QuoteFullScreenBinding
    lateinit var quoteslist: ArrayList<Any>
    /**
     * Assigned by saveQuoteImage before it calls shareImage; reading it any earlier throws,
     * because it is lateinit.
     */
    lateinit var file: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuoteFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The group first gets a no-op listener, then each button gets its own handler through
        // setOnClickListener.
        ClickGroup.of(binding.copybtn, binding.sharebtn, binding.backbtn).setListener(this::onEmptyClick)
        binding.copybtn.setOnClickListener(this::onCopyClick)
        binding.backbtn.setOnClickListener(this::onBackClick)
        binding.sharebtn.setOnClickListener(this::onShareClick)

        // Uses the shared list directly and does not copy it; a null shared list throws here.
        quoteslist = MyApplication.getList()!!
        position = intent.getIntExtra("position",0)

        setupViewPager()
        // The banner is shown only when RemoteConfig returns its fallback string, ignoring case;
        // otherwise the ad layout is emptied.
        if (RemoteConfig.getString("adlibsaba","fefggbr").equals("fefggbr", true)) {
          // Create an ad view
            setAdView(AdView(this))
            getAdView()!!.adUnitId = getString(R.string.quotes_banner_ad_unit_id)
            binding.adViewContainer.addView(getAdView())
            loadBannerAd()
        } else {
            binding.adLayout.removeAllViews()
        }
    }

    private fun setupViewPager() {
        binding.viewPager.visibility = View.VISIBLE
        pagerAdapter = QuotePagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        binding.viewPager.currentItem = position
    }

    override fun onBackPressed() {
        destroyAds()
        super.onBackPressed()
    }

    inner class QuotePagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {

        override fun getCount(): Int {
            return quoteslist.size
        }

        /**
         * Anything that is not a QuoteItem is cast to NativeAd.
         */
        override fun getItem(position: Int): Fragment {
            return when (quoteslist[position]) {
                is QuoteItem -> {
                    QuoteFragment(text = (quoteslist[position] as QuoteItem).text)
                }
                else -> {
                    QuoteFragment(quoteslist[position] as NativeAd )
                }
            }
        }
    }

    private fun copyQuoteToClipboard() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Works only on quote pages; onPageSelected hides the copy button on ad pages.
        clipboard.text = (quoteslist[position] as QuoteItem).text
        Toast.makeText(this, "text copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        // Hiding copy and share on ad pages keeps their handlers away from NativeAd items.
        when {
            quoteslist[position] is QuoteItem -> {
                binding.copybtn.visibility = View.VISIBLE
                binding.sharebtn.visibility = View.VISIBLE
            }
            else -> {
                binding.copybtn.visibility = View.INVISIBLE
                binding.sharebtn.visibility = View.INVISIBLE
            }
        }
    }
    private fun onEmptyClick(view: View) {}

    private fun onCopyClick(view: View) {
        copyQuoteToClipboard()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * With the banner enabled and an interstitial loaded, share shows the premium dialog once
     * clickCount exceeds clickLimit, and the count stops growing; starting from 0 with a limit of
     * 3, four shares go through and the fifth click gets the dialog.
     */
    private fun onShareClick(view: View) {
        if (RemoteConfig.getString("adlibsaba","fefggbr").equals("fefggbr", true)){
            if(adHelper.interstitial !=null && adHelper.clickCount > adHelper.clickLimit ){
                showPremiumDialog(
                    title = getString(R.string.quotes),
                    text = getString(R.string.watch_quotes),
                )
                return
            }
        }

        adHelper.clickCount++
        saveQuoteImage()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * The image and its type are attached only if the saved file exists; otherwise only the text
     * is sent. Any failure to start the share ends in a toast.
     */
    private fun shareImage() {

        try {
            RemoteConfig.appInForeground = false
           val intent = Intent()

            intent.action = (Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_with_link))

            val path = file.absolutePath

            if (MyApplication.fileExists(path)) {
                intent.type = ("image/*")

                intent.putExtra(Intent.EXTRA_STREAM, MyApplication
                    .getApplication()!!
                    .uriFor(path))
            }
            startActivity(intent)

        } catch (e: Exception) {
            Toast.makeText(applicationContext, "No intent found to share file", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Captures the layout's drawing cache as a JPEG at quality 100 in memory, writes it to a
     * folder under Pictures named from the package name and app name, and shares it only if the
     * write succeeds.
     */
    private fun saveQuoteImage() {
        binding.fullscreenlayout.isDrawingCacheEnabled = true
        binding.fullscreenlayout.buildDrawingCache()
        val bm = binding.fullscreenlayout.drawingCache
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)

        val folder = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ), applicationContext.packageName+ getString(R.string.app_name)).toString()

        if (!File(folder).exists()) {

            File(folder).mkdirs()

        }

        // Produces names like "quote_<millis>image.jpg", so each save creates a new file.
        val fileName = "quote_" + System.currentTimeMillis() + "image.jpg"

        file = File(folder, fileName)
        try {
            file.createNewFile()
            FileOutputStream(file).use { it.write(baos.toByteArray()) }
            shareImage()
        } catch (e: IOException) {
            // On an IOException the error is logged and no share starts.
            Log.d("pdferror", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * Restores the foreground flag that shareImage cleared.
     */
    override fun onResume() {
        super.onResume()
        RemoteConfig.appInForeground = true
    }
}
