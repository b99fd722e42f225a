/*
 * Holds the quote pager screen's views: its buttons, the ViewPager, the ad layouts and the
 * full-screen layout, each found by id under the root once. The inflate methods build it for
 * activity_quote_full_screen through DataBindingUtil. Called with only an inflater, the view has
 * no parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.velrabex.app.R;

/** Binding of activity_quote_full_screen, the quote pager. */
public class QuoteFullScreenBinding extends LayoutBinding {
    public final RelativeLayout adLayout;
    public final FrameLayout adViewContainer;
    public final ImageButton backbtn;
    public final ImageButton copybtn;
    public final RelativeLayout fullscreenlayout;
    public final ImageButton sharebtn;
    /**
     * A classic ViewPager, not ViewPager2 as in the quotes home, so it takes a PagerAdapter.
     */
    public final ViewPager viewPager;

    public QuoteFullScreenBinding(DataBindingComponent component, View root) {
        super(component, root);
        adLayout = root.findViewById(R.id.ad_layout);
        adViewContainer = root.findViewById(R.id.ad_view_container);
        backbtn = root.findViewById(R.id.backbtn);
        copybtn = root.findViewById(R.id.copybtn);
        fullscreenlayout = root.findViewById(R.id.fullscreenlayout);
        sharebtn = root.findViewById(R.id.sharebtn);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static QuoteFullScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuoteFullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_quote_full_screen, parent, attachToParent);
    }
}
