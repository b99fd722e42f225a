/*
 * Holds the video splitter screen's ad container and layout, its action buttons and its back
 * button, found by id under the root when the binding is built. Both inflate methods build it for
 * activity_videosplitter through DataBindingUtil, the short one with no parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.velrabex.app.R;

/** Binding of activity_videosplitter, the video splitter. */
public class VideoSplitterBinding extends LayoutBinding {
    public final FrameLayout adContainer;
    public final RelativeLayout adRelativeLayout;
    public final Button addVideoButton;
    public final ImageButton backButton;
    public final Button viewVideosButton;

    public VideoSplitterBinding(DataBindingComponent component, View root) {
        super(component, root);
        adContainer = root.findViewById(R.id.ad_container);
        adRelativeLayout = root.findViewById(R.id.ad_layout);
        // Field names differ from the ids: addVideoButton is btnaddvideo, viewVideosButton is
        // viewsplittedvideobtn, and adRelativeLayout is ad_layout.
        addVideoButton = root.findViewById(R.id.btnaddvideo);
        backButton = root.findViewById(R.id.backbtn);
        viewVideosButton = root.findViewById(R.id.viewsplittedvideobtn);
    }

    public static VideoSplitterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoSplitterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_videosplitter, parent, attachToParent);
    }
}
