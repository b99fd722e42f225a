/*
 * holder keeps one shared instance for the whole process; its uri stays null until a screen stores
 * the picked video.
 */
package media

import android.net.Uri
import java.util.concurrent.atomic.AtomicReference

/** Hands the video picked on the splitter screen to the screen that splits it. */
class MediaPicker {
    var uri: Uri? = null

    companion object {
        @JvmField
        val holder = AtomicReference(MediaPicker())
    }
}
