/*
 * Holds the four views of the quote categories layout, each found once by id under the root when
 * the binding is built. The one-argument inflate makes a copy with no parent. The three-argument
 * one passes parent and attachment on to DataBindingUtil, which builds this class for the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.app.R;

/** Binding of activity_qcategories, the quote categories. */
public class ActivityQcategoriesBinding extends LayoutBinding {
    public final FrameLayout adContainer;
    public final RelativeLayout adLayout;
    public final RecyclerView categoriesRecycler;
    public final CoordinatorLayout rootLayout;

    public ActivityQcategoriesBinding(DataBindingComponent component, View root) {
        super(component, root);
        // An id absent from the layout leaves its field null; nothing here checks.
        adContainer = root.findViewById(R.id.ad_container);
        adLayout = root.findViewById(R.id.ad_layout);
        categoriesRecycler = root.findViewById(R.id.categories_recycler);
        rootLayout = root.findViewById(R.id.root_layout);
    }

    public static ActivityQcategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQcategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_qcategories, parent, attachToParent);
    }
}
