/*
 * Holds the ad, back button, root and title views of a quote list layout, each looked up by id
 * once under the root. inflate with only an inflater gives a view with no parent, so its root
 * layout parameters are not applied. The other inflate lets DataBindingUtil attach it to a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.velrabex.app.R;

/** Binding of activity_quote_list, one list of quotes. */
public class ActivityQuoteListBinding extends LayoutBinding {
    public final FrameLayout adContainer;
    public final RelativeLayout adLayout;
    public final ImageButton backButton;
    public final CoordinatorLayout rootLayout;
    public final TextView titleText;

    public ActivityQuoteListBinding(DataBindingComponent component, View root) {
        super(component, root);
        adContainer = root.findViewById(R.id.ad_container);
        adLayout = root.findViewById(R.id.ad_layout);
        // The field backButton is the view with id backbtn.
        backButton = root.findViewById(R.id.backbtn);
        rootLayout = root.findViewById(R.id.root_layout);
        titleText = root.findViewById(R.id.title_text);
    }

    public static ActivityQuoteListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQuoteListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_quote_list, parent, attachToParent);
    }
}
