/*
 * Holds the quote text and native ad view of one quote page, found by id under the root when the
 * binding is built. The inflate methods build it for fragment_quote_full_view through
 * DataBindingUtil, with no parent unless one and its attachment are given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velrabex.app.R;

/** Binding of fragment_quote_full_view, one quote page. */
public class FragmentQuoteFullViewBinding extends LayoutBinding {
    public final TextView quoteText;
    public final NativeAdView nativeadview;

    public FragmentQuoteFullViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        quoteText = root.findViewById(R.id.quote_text);
        // The native ad view is an element inside this layout, unlike the gallery ad binding,
        // whose root is the ad view itself.
        nativeadview = root.findViewById(R.id.nativeadview);
    }

    public static FragmentQuoteFullViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQuoteFullViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_quote_full_view, parent, attachToParent);
    }
}
