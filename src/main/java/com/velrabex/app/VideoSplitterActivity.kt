/*
 * Lets the user pick one video from the device and hand it to VideoSplitterProcessActivity, and
 * also opens the list of split videos. Tapping add video checks the read storage permission and
 * asks through Dexter when it is missing. It then empties a temp folder and launches a pick
 * intent. The chosen URI returns through onActivityResult and is passed on in the shared
 * MediaPicker holder, not as an intent extra. RemoteConfig.appInForeground is set false before
 * leaving for the picker and back to true in onResume, and a banner ad is added only when a remote
 * config value allows it.
 */
package com.velrabex.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdView
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.velrabex.app.config.RemoteConfig
import media.MediaPicker
import databinding.VideoSplitterBinding
import java.io.File
import widgets.ClickGroup

class VideoSplitterActivity : BaseActivity() {
    private lateinit var binding: VideoSplitterBinding

    // Store selected video URI
    private var selectedVideoUri: Uri? = null
    /**
     * onActivityResult compares results against this value, so a result with any other request
     * code is ignored.
     */
    private val requestCode = 100  // Request code for video selection

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.btnaddvideo -> {
                // Only READ is checked here, while requestStoragePermissions asks for both read
                // and write and opens the picker itself once all are granted.
                if (ContextCompat.checkSelfPermission(
                        this@VideoSplitterActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestStoragePermissions()
                } else {
                    openVideoPicker()
                }
            }

            R.id.viewsplittedvideobtn -> {
                // Handle view videos button click
                startActivity(
                    Intent(
                        this@VideoSplitterActivity,
                        ViewsplittedvideosActivity::class.java
                    )
                )
            }

        }
    }

    private fun openVideoPicker() {
        RemoteConfig.appInForeground = false
        // The resulting path is the external storage root plus /Android/media/, the package name,
        // the app name and /temp/; for an app named X it ends in .../X/temp/.
        val videoFolder = "${resources.getString(R.string.app_name)}/temp/"

        val paths = Environment.getExternalStorageDirectory()
            .toString() + "/Android/media/" + packageName +
                "/" + videoFolder



        val file = File(paths)
        if (file.isDirectory) {
            // Each entry is deleted, and its path is then sent to the media scanner so the media
            // store drops its record.
            val list = file.list()
            for (i in list.indices) {
                File(file, list[i]).delete()
                this.scanMediaFile(File(file, list[i]).absolutePath)
            }
        }
        //  start video picker intent
        try {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            intent.setTypeAndNormalize("video/*")
            // If no installed app handles a video ACTION_PICK, the launch throws and the catch
            // shows a short toast instead.
            startActivityForResult(intent, requestCode)
        } catch (ex: Exception) {
            Toast.makeText(this, "No Activity found to handle Intent", Toast.LENGTH_SHORT).show()
        }
    }

    private fun scanMediaFile(path: String) {
        val uri = Uri.fromFile(File(path))
        // ACTION_MEDIA_SCANNER_SCAN_FILE asks the system scanner to re-read that path, so the
        // media store reflects the deletion.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
        this.sendBroadcast(intent)

    }

    private fun requestStoragePermissions() {
        Dexter.withActivity(this).withPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

            ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                // The picker opens only when every requested permission is granted; any denial
                // leaves the screen unchanged with no message.
                if (report != null && report.areAllPermissionsGranted()) {
                    openVideoPicker()

                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest?>?, token: PermissionToken?
            ) {
                if (token != null) {
                    // Continuing without showing a rationale lets the system permission dialog
                    // appear again.
                    token.continuePermissionRequest()
                }
            }
        }).withErrorListener { }.check()
    }

    override fun onBackPressed() {
        // The back button in the layout also routes through here, so the ads are destroyed on both
        // paths before the default back handling runs.
        destroyAds()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoSplitterBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        ClickGroup.of(
            binding.addVideoButton,
            binding.viewVideosButton,

            ).setListener {
            handleClick(it!!)
        }

        // The banner is built only when the remote string for this key equals the second argument,
        // ignoring case; otherwise every child of the ad area is removed.
        if (RemoteConfig.getString(
                "adlibsaba", "fefggbr"
            ).equals("fefggbr", ignoreCase = true)
        ) {
            // setAdView stores the new view so getAdView returns it; the unit id is set before
            // loadBannerAd is called.
            setAdView(AdView(this))
            val adView = getAdView()!!
            adView.adUnitId = getString(R.string.videosplit_banner_ad_unit_id)

// Add the ad view to your view hierarchy.
            val adContainer = binding.adContainer
            adContainer.addView(getAdView())

            loadBannerAd()
        } else {
            binding.adRelativeLayout.removeAllViews()

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handle result
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            handleVideoResult(resultCode, data)

        }
    }

    private fun handleVideoResult(resultCode: Int, data: Intent?) {
        // Handle the result of video selection
        if (resultCode == RESULT_OK) {
            // The URI is written to the shared holder first and then read back into
            // selectedVideoUri; VideoSplitterProcessActivity is started with no extras.
            MediaPicker.holder.get().uri = data!!.data
            selectedVideoUri = MediaPicker.holder.get().uri!!


            if (selectedVideoUri != null) {

                startActivity(
                    Intent(
                        this@VideoSplitterActivity,
                        VideoSplitterProcessActivity::class.java
                    )
                )
            }
        } else {
            MediaPicker.holder.get().uri = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the flag cleared in openVideoPicker whenever the screen returns to the
        // foreground, whether from the picker or from any other screen.
        RemoteConfig.appInForeground = true
    }
}
