/*
 * Binds WhatsCleanerActivity to its layout by filling 26 view fields and giving the back button a
 * debounced listener that calls onViewClicked with no argument. Nine categories each have a size
 * TextView and a RippleView. The remaining fields are three total labels, three RelativeLayouts, a
 * divider and the ad container. This class attaches no listener to any of these fields. unbind
 * clears all 26 fields and the listener, and throws if called a second time.
 */
package com.velrabex.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;

public class WhatsCleanerActivity_ViewBinding implements Unbinder {
  private WhatsCleanerActivity target;

  /**
   * The only view kept besides the activity's fields, so unbind can detach its listener.
   */
  private View backbtnView;

  public WhatsCleanerActivity_ViewBinding(final WhatsCleanerActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order and stop at the first missing or mistyped id, naming the field in
    // the exception, so a layout change fails at bind time.
    target.totalmemorytxt = Utils.findRequiredViewAsType(source, R.id.totalmemorytxt, "field 'totalmemorytxt'", TextView.class);
    target.totalmemorytypetxt = Utils.findRequiredViewAsType(source, R.id.totalmemorytypetxt, "field 'totalmemorytypetxt'", TextView.class);
    target.totalfilestxt = Utils.findRequiredViewAsType(source, R.id.totalfilestxt, "field 'totalfilestxt'", TextView.class);
    target.imagesize = Utils.findRequiredViewAsType(source, R.id.imagesize, "field 'imagesize'", TextView.class);
    target.imagerippleview = Utils.findRequiredViewAsType(source, R.id.imagerippleview, "field 'imagerippleview'", RippleView.class);
    target.videosize = Utils.findRequiredViewAsType(source, R.id.videosize, "field 'videosize'", TextView.class);
    target.videorippleview = Utils.findRequiredViewAsType(source, R.id.videorippleview, "field 'videorippleview'", RippleView.class);
    target.audiosize = Utils.findRequiredViewAsType(source, R.id.audiosize, "field 'audiosize'", TextView.class);
    target.audiorippleview = Utils.findRequiredViewAsType(source, R.id.audiorippleview, "field 'audiorippleview'", RippleView.class);
    // voicerippleview is bound before its size label voicesize, which comes near the end; order
    // has no effect because each lookup only reads the source view.
    target.voicerippleview = Utils.findRequiredViewAsType(source, R.id.voicerippleview, "field 'voicerippleview'", RippleView.class);
    target.documentsize = Utils.findRequiredViewAsType(source, R.id.documentsize, "field 'documentsize'", TextView.class);
    target.documentrippleview = Utils.findRequiredViewAsType(source, R.id.documentrippleview, "field 'documentrippleview'", RippleView.class);
    target.databasesize = Utils.findRequiredViewAsType(source, R.id.databasesize, "field 'databasesize'", TextView.class);
    target.databaserippleview = Utils.findRequiredViewAsType(source, R.id.databaserippleview, "field 'databaserippleview'", RippleView.class);
    target.gifsize = Utils.findRequiredViewAsType(source, R.id.gifsize, "field 'gifsize'", TextView.class);
    target.gifrippleview = Utils.findRequiredViewAsType(source, R.id.gifrippleview, "field 'gifrippleview'", RippleView.class);
    target.profilephotosize = Utils.findRequiredViewAsType(source, R.id.profilephotosize, "field 'profilephotosize'", TextView.class);
    target.profilephotorippleview = Utils.findRequiredViewAsType(source, R.id.profilephotorippleview, "field 'profilephotorippleview'", RippleView.class);
    target.wallpapersize = Utils.findRequiredViewAsType(source, R.id.wallpapersize, "field 'wallpapersize'", TextView.class);
    target.wallpaperrippleview = Utils.findRequiredViewAsType(source, R.id.wallpaperrippleview, "field 'wallpaperrippleview'", RippleView.class);
    target.voicesize = Utils.findRequiredViewAsType(source, R.id.voicesize, "field 'voicesize'", TextView.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", RelativeLayout.class);
    // adsdivider1 is taken as a plain View with no type check, so a view of any type with this id
    // is accepted.
    target.adsdivider1 = Utils.findRequiredView(source, R.id.adsdivider1, "field 'adsdivider1'");
    target.adslayout1 = Utils.findRequiredViewAsType(source, R.id.adslayout1, "field 'adslayout1'", RelativeLayout.class);
    target.imagelayout = Utils.findRequiredViewAsType(source, R.id.imagelayout, "field 'imagelayout'", RelativeLayout.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'onViewClicked'");
    backbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Back is the only click bound here, so this handler takes no view argument, unlike the
        // cleaner screens' handlers.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WhatsCleanerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind throws instead of repeating the work.
    this.target = null;

    // The same 26 fields set in the constructor are nulled here; a field added above needs a
    // matching line here, or the activity keeps a view reference after unbind.
    target.totalmemorytxt = null;
    target.totalmemorytypetxt = null;
    target.totalfilestxt = null;
    target.imagesize = null;
    target.imagerippleview = null;
    target.videosize = null;
    target.videorippleview = null;
    target.audiosize = null;
    target.audiorippleview = null;
    target.voicerippleview = null;
    target.documentsize = null;
    target.documentrippleview = null;
    target.databasesize = null;
    target.databaserippleview = null;
    target.gifsize = null;
    target.gifrippleview = null;
    target.profilephotosize = null;
    target.profilephotorippleview = null;
    target.wallpapersize = null;
    target.wallpaperrippleview = null;
    target.voicesize = null;
    target.bottomlayout = null;
    target.adsdivider1 = null;
    target.adslayout1 = null;
    target.imagelayout = null;
    target.adViewContainer = null;

    // The listener captures target, so detaching it drops the link from the back button to the
    // activity.
    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
