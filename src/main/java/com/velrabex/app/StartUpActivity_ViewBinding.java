/*
 * Fills StartUpActivity's view fields from its layout: the action ripple rows, the toolbar,
 * several ad containers and four numbered adslayout groups. Unlike the other bindings, it attaches
 * no click listeners, so unbind has only fields to clear. Every lookup is required, so a layout
 * missing any of these ids fails when binding.
 */
package com.velrabex.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;

public class StartUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value means this binding has already been released.
   */
  private StartUpActivity target;

  public StartUpActivity_ViewBinding(StartUpActivity target, View source) {
    this.target = target;

    // Lookups run in this order. The first missing or mistyped id throws with its field
    // description, and every field after it stays unassigned.
    target.whatswebbtnrippleview = Utils.findRequiredViewAsType(source, R.id.whatswebbtnrippleview, "field 'whatswebbtnrippleview'", RippleView.class);
    target.statussaverbtnrippleview = Utils.findRequiredViewAsType(source, R.id.statussaverbtnrippleview, "field 'statussaverbtnrippleview'", RippleView.class);
    target.whatscleanerbtnrippleview = Utils.findRequiredViewAsType(source, R.id.whatscleanerbtnrippleview, "field 'whatscleanerbtnrippleview'", RippleView.class);
    target.gallerybtnrippleview = Utils.findRequiredViewAsType(source, R.id.gallerybtnrippleview, "field 'gallerybtnrippleview'", RippleView.class);
    target.rateusbtnrippleview = Utils.findRequiredViewAsType(source, R.id.rateusbtnrippleview, "field 'rateusbtnrippleview'", RippleView.class);
    target.sharebtnrippleview = Utils.findRequiredViewAsType(source, R.id.sharebtnrippleview, "field 'sharebtnrippleview'", RippleView.class);
    target.removeadsbtnrippleview = Utils.findRequiredViewAsType(source, R.id.removeadsbtnrippleview, "field 'removeadsbtnrippleview'", RippleView.class);
    target.removeadslayout = Utils.findRequiredViewAsType(source, R.id.removeadslayout, "field 'removeadslayout'", RelativeLayout.class);
    // Field names do not always match their ids: adViewContainer reads ad_view_container, and
    // drawerLayout reads drawer_layout cast to CoordinatorLayout. Renaming such an id or changing
    // its view type means editing this line and the activity field together.
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adViewContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.directchatbtnrippleview = Utils.findRequiredViewAsType(source, R.id.directchatbtnrippleview, "field 'directchatbtnrippleview'", RippleView.class);
    target.rateusbtn = Utils.findRequiredViewAsType(source, R.id.rateusbtn, "field 'rateusbtn'", CardView.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", CoordinatorLayout.class);
    target.adslayout1 = Utils.findRequiredViewAsType(source, R.id.adslayout1, "field 'adslayout1'", RelativeLayout.class);
    target.nativeadscardview = Utils.findRequiredViewAsType(source, R.id.nativeadscardview, "field 'nativeadscardview'", CardView.class);
    // Slots 1 to 4 each follow the same pattern of image, name and ripple row, and adstoplayout
    // and adsbottomlayout are bound alongside them.
    target.adslayout1appimg = Utils.findRequiredViewAsType(source, R.id.adslayout1appimg, "field 'adslayout1appimg'", ImageView.class);
    target.adslayout1appname = Utils.findRequiredViewAsType(source, R.id.adslayout1appname, "field 'adslayout1appname'", TextView.class);
    target.adslayout1rippleview = Utils.findRequiredViewAsType(source, R.id.adslayout1rippleview, "field 'adslayout1rippleview'", RippleView.class);
    target.adslayout2appimg = Utils.findRequiredViewAsType(source, R.id.adslayout2appimg, "field 'adslayout2appimg'", ImageView.class);
    target.adslayout2appname = Utils.findRequiredViewAsType(source, R.id.adslayout2appname, "field 'adslayout2appname'", TextView.class);
    target.adslayout2rippleview = Utils.findRequiredViewAsType(source, R.id.adslayout2rippleview, "field 'adslayout2rippleview'", RippleView.class);
    target.adstoplayout = Utils.findRequiredViewAsType(source, R.id.adstoplayout, "field 'adstoplayout'", LinearLayout.class);
    target.adslayout3appimg = Utils.findRequiredViewAsType(source, R.id.adslayout3appimg, "field 'adslayout3appimg'", ImageView.class);
    target.adslayout3appname = Utils.findRequiredViewAsType(source, R.id.adslayout3appname, "field 'adslayout3appname'", TextView.class);
    target.adslayout3rippleview = Utils.findRequiredViewAsType(source, R.id.adslayout3rippleview, "field 'adslayout3rippleview'", RippleView.class);
    target.adslayout4appimg = Utils.findRequiredViewAsType(source, R.id.adslayout4appimg, "field 'adslayout4appimg'", ImageView.class);
    target.adslayout4appname = Utils.findRequiredViewAsType(source, R.id.adslayout4appname, "field 'adslayout4appname'", TextView.class);
    target.adslayout4rippleview = Utils.findRequiredViewAsType(source, R.id.adslayout4rippleview, "field 'adslayout4rippleview'", RippleView.class);
    target.adsbottomlayout = Utils.findRequiredViewAsType(source, R.id.adsbottomlayout, "field 'adsbottomlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StartUpActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here, since the constructor attached no listeners. After this the
    // activity's view fields are null and must not be used.
    target.whatswebbtnrippleview = null;
    target.statussaverbtnrippleview = null;
    target.whatscleanerbtnrippleview = null;
    target.gallerybtnrippleview = null;
    target.rateusbtnrippleview = null;
    target.sharebtnrippleview = null;
    target.removeadsbtnrippleview = null;
    target.removeadslayout = null;
    target.adViewContainer = null;
    target.toolbar = null;
    target.directchatbtnrippleview = null;
    target.rateusbtn = null;
    target.bottomlayout = null;
    target.drawerLayout = null;
    target.adslayout1 = null;
    target.nativeadscardview = null;
    target.adslayout1appimg = null;
    target.adslayout1appname = null;
    target.adslayout1rippleview = null;
    target.adslayout2appimg = null;
    target.adslayout2appname = null;
    target.adslayout2rippleview = null;
    target.adstoplayout = null;
    target.adslayout3appimg = null;
    target.adslayout3appname = null;
    target.adslayout3rippleview = null;
    target.adslayout4appimg = null;
    target.adslayout4appname = null;
    target.adslayout4rippleview = null;
    target.adsbottomlayout = null;
  }
}
