/*
 * Holds the ad, button, pager, grid and layout views of the quotes home, plus a coordinator layout
 * kept as a snackbar anchor. The constructor finds each by id once under the root, so the fields
 * stay fixed for the binding's life. Both inflate methods go through DataBindingUtil with the
 * activity_quotes layout, and the short one inflates with no parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velrabex.app.R;

/** Binding of activity_quotes, the quotes home. */
public class ActivityQuotesBinding extends LayoutBinding {
    /**
     * Here adContainer is a RelativeLayout and adFrame a FrameLayout, unlike the list bindings,
     * where adContainer is the FrameLayout.
     */
    public final RelativeLayout adContainer;
    public final FrameLayout adFrame;
    public final Button allButton;
    public final ImageButton backButton;
    public final ViewPager2 bannerPager;
    public final Button categoriesButton;
    public final LinearLayout contentLayout;
    public final Button newButton;
    public final RecyclerView quotesGrid;
    public final CoordinatorLayout snackbarAnchor;
    public final Button topButton;

    public ActivityQuotesBinding(DataBindingComponent component, View root) {
        super(component, root);
        adContainer = root.findViewById(R.id.ad_container);
        adFrame = root.findViewById(R.id.ad_frame);
        allButton = root.findViewById(R.id.all_button);
        backButton = root.findViewById(R.id.backbtn);
        // bannerPager is the view with id banner_quotes; backButton likewise uses backbtn.
        bannerPager = root.findViewById(R.id.banner_quotes);
        categoriesButton = root.findViewById(R.id.categories_button);
        contentLayout = root.findViewById(R.id.content_layout);
        newButton = root.findViewById(R.id.new_button);
        quotesGrid = root.findViewById(R.id.quotes_grid);
        snackbarAnchor = root.findViewById(R.id.snackbar_anchor);
        topButton = root.findViewById(R.id.top_button);
    }

    public static ActivityQuotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQuotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_quotes, parent, attachToParent);
    }
}
