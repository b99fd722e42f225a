/*
 * Holds the back button, progress bar and progress text of the splitting screen, found by id under
 * the root when the binding is built. VideoSplitterProcessActivity sets the text and the bar's
 * progress through these fields. The short inflate it calls gives a view with no parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.velrabex.app.R;

/** Binding of activity_video_splitter_process, the splitting in progress. */
public class VideoSplitterProcessBinding extends LayoutBinding {
    public final ImageButton backButton;
    public final ProgressBar progressBar;
    public final TextView progressText;

    public VideoSplitterProcessBinding(DataBindingComponent component, View root) {
        super(component, root);
        backButton = root.findViewById(R.id.backbtn);
        // progressBar is the view with id progressbar.
        progressBar = root.findViewById(R.id.progressbar);
        progressText = root.findViewById(R.id.progress_text);
    }

    public static VideoSplitterProcessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoSplitterProcessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_video_splitter_process, parent, attachToParent);
    }
}
