/*
 * Sets up the app-wide instance and the ad manager when the process starts. Screens are then
 * served through statics and the AppHelper front over them: connectivity, a snackbar, a loading
 * dialog, content URIs, and one shared list that a screen fills before opening a full-screen
 * viewer. helper and appHelper are the same object. Every static that reads instance needs
 * onCreate to have run first.
 */
package com.velrabex.app.Application

import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.velrabex.app.R
import com.velrabex.app.Utils.AppOpenManager
import com.velrabex.app.config.RemoteConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The application: holds the state the screens share (the helper, the list handed to a
 * full-screen viewer) and starts the app-open ad manager.
 */
class MyApplication : Application() {

    private var loader: ProgressDialog? = null

    /** Shows an app-open ad each time the app comes to the foreground. */
    lateinit var appOpenManager: AppOpenManager
        private set

    override fun onCreate() {
        super.onCreate()
        // Set first, because the manager and every static accessor read it; reading the lateinit
        // before this throws.
        instance = this
        appOpenManager = AppOpenManager(this)
    }

    fun showLoader(activity: Activity) {
        // Dismisses any dialog still showing, so at most one loader is held at a time.
        hideLoader()
        loader = ProgressDialog.show(activity, "", activity.getString(R.string.loading), true)
    }

    fun hideLoader() {
        loader?.dismiss()
        loader = null
    }

    /** A content URI for a file of ours, through the app's FileProvider. */
    fun uriFor(path: String): Uri = FileProvider.getUriForFile(this, "$packageName.provider", File(path))

    /** Helpers the screens share. */
    class AppHelper {
        fun getApp(): MyApplication = instance

        fun isNetworkAvailable(): Boolean = isConnected()

        fun showError(activity: Activity, view: View, message: String) = showSnackbar(activity, view, message)

        // Quotes, stories, quoteList and getList all read and write the one list field, so setting
        // stories replaces the quotes, and the reverse.
        fun getQuotes(): ArrayList<Any>? = list

        fun setQuotes(quotes: ArrayList<Any>?) {
            list = quotes
        }

        fun getStories(): ArrayList<Any>? = list

        fun setStories(stories: ArrayList<Any>?) {
            list = stories
        }

        // The extension is cut from a file URI and lowercased before lookup: "/a/Clip.MP4" gives
        // "mp4", then "video/mp4". An extension the map does not know gives null.
        fun getMimeType(path: String): String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString()).lowercase())

        fun showView(view: View) {
            view.visibility = View.VISIBLE
        }

        fun hideView(view: View) {
            view.visibility = View.GONE
        }

        // Uses the device's locale and time zone, giving a two-digit day, a short month name and a
        // four-digit year.
        fun formatDate(time: Long): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(time))

        fun setRefreshNeeded(refreshNeeded: Boolean) {
            RemoteConfig.refreshNeeded = refreshNeeded
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: MyApplication
            private set

        @JvmField
        val helper = AppHelper()

        @JvmField
        val appHelper = helper

        /** Set when a cleaner's delete was confirmed. */
        @JvmField
        var enabled = false

        /** The list a full-screen viewer pages over, filled by the screen that opens it. */
        private var list: ArrayList<Any>? = null

        var quoteList: ArrayList<Any>?
            get() = list
            set(value) {
                list = value
            }

        @JvmStatic
        fun getList(): ArrayList<Any>? = list

        @JvmStatic
        fun getApplication(): MyApplication? = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        @JvmStatic
        fun isConnected(): Boolean {
            val manager = instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null active network yields null here, which is not equal to true, so the result is
            // false.
            return manager.activeNetworkInfo?.isConnected == true
        }

        @JvmStatic
        fun showSnackbar(activity: Activity, view: View, message: String) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }

        @JvmStatic
        fun fileExists(path: String): Boolean = File(path).exists()
    }
}
