/*
 * Exposes the root of a gallery ad page as a NativeAdView. The layout's root must be one, or the
 * cast throws ClassCastException.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.nativead.NativeAdView;

/** Binding of gallery_adunified: a native ad page of the full-screen gallery. */
public class GalleryAdUnifiedBinding extends LayoutBinding {
    public final NativeAdView nativeadview;

    public GalleryAdUnifiedBinding(DataBindingComponent component, View root) {
        super(component, root);
        nativeadview = (NativeAdView) root;
    }
}
