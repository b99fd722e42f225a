/*
 * A page is built either from a story or from a native ad, never both, since each public
 * constructor fixes the other one to null. onCreateView returns early with the ad layout when an
 * ad is set. Otherwise it inflates the layout that holds both an image view and a video view.
 * GalleryActivity's isImageFile check on the story's file path then decides which of the two stays
 * visible.
 */
package fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.nativead.NativeAd
import com.velrabex.app.GalleryFullScreenActivity
import com.velrabex.app.R
import com.velrabex.app.Utils.MediaFileUtils
import com.velrabex.app.Wrapper.StatusStoryWrapper
import databinding.GalleryAdUnifiedBinding
import java.io.File

/**
 * One page of the full-screen gallery: an image, a video that plays, or a native ad.
 */
class StoryFragment private constructor(
    private val story: StatusStoryWrapper?,
    private val nativeAd: NativeAd?,
    val type: Int
) : Fragment() {

    constructor(story: StatusStoryWrapper, type: Int) : this(story, null, type)

    constructor(nativeAd: NativeAd, type: Int) : this(null, nativeAd, type)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (nativeAd != null) {
            val binding: GalleryAdUnifiedBinding = DataBindingUtil.inflate(inflater, R.layout.gallery_adunified, container, false)
            binding.nativeadview.setNativeAd(nativeAd)
            return binding.root
        }
        val root = inflater.inflate(R.layout.pager_item_video, container, false)
        // Both views must exist in pager_item_video, or these not-null assertions throw.
        val imageView = root.findViewById<ImageView>(R.id.imageView)!!
        val videoView = root.findViewById<VideoView>(R.id.videoView)!!
        // story is non-null on this path because nativeAd is null only when the story constructor
        // was used.
        if (GalleryFullScreenActivity.isImageFile(story!!.filePath)) {
            videoView.visibility = View.GONE
            MediaFileUtils.loadImageFile(requireContext(), File(story.filePath), imageView)
        } else {
            imageView.visibility = View.GONE
            val controller = MediaController(requireContext())
            controller.setAnchorView(videoView)
            videoView.setMediaController(controller)
            videoView.setVideoURI(Uri.fromFile(File(story.filePath)))
            // Playback starts as soon as the video is prepared, with no tap needed; the attached
            // controller gives the user pause and seek.
            videoView.setOnPreparedListener { videoView.start() }
        }
        return root
    }
}
