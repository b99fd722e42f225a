/*
 * Binds GalleryFullScreenActivity's layout views into its fields and wires three buttons (back,
 * save-or-delete and share) to one onViewClicked(View) method. That method receives the clicked
 * view, so it can tell the buttons apart. Each of the three buttons is required: it is looked up,
 * cast to ImageButton, and stored both in the target field and in a private reference used later
 * to detach its listener. The other six views are optional and stay null when the layout lacks
 * them. unbind clears every field and listener and may run only once.
 */
package com.velrabex.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GalleryFullScreenActivity_ViewBinding implements Unbinder {
  private GalleryFullScreenActivity target;

  private View backbtnView;

  private View saveordeletebtnView;

  private View sharebtnView;

  public GalleryFullScreenActivity_ViewBinding(final GalleryFullScreenActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'onViewClicked'");
    // castView throws if the found view is not an ImageButton, and the message names the field.
    target.backbtn = Utils.castView(view, R.id.backbtn, "field 'backbtn'", ImageButton.class);
    backbtnView = view;
    // Each listener is a debouncing one, so a rapid repeat tap is dropped until the earlier click
    // has been handled, instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookups return null when the id is absent from the layout. Activity code that uses
    // toolbar or the optional views below must allow for null.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.saveordeletebtn, "method 'onViewClicked'");
    target.saveordeletebtn = Utils.castView(view, R.id.saveordeletebtn, "field 'saveordeletebtn'", ImageButton.class);
    saveordeletebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharebtn, "method 'onViewClicked'");
    target.sharebtn = Utils.castView(view, R.id.sharebtn, "field 'sharebtn'", ImageButton.class);
    sharebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomlayoout = Utils.findOptionalViewAsType(source, R.id.bottomlayoout, "field 'bottomlayoout'", LinearLayout.class);
    target.coordinatorlayout = Utils.findOptionalViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bottombtnlayout = Utils.findOptionalViewAsType(source, R.id.bottombtnlayout, "field 'bottombtnlayout'", LinearLayout.class);
    target.adViewContainer = Utils.findOptionalViewAsType(source, R.id.ad_view_container, "field 'adViewContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GalleryFullScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backbtn = null;
    target.toolbar = null;
    target.saveordeletebtn = null;
    target.sharebtn = null;
    target.bottomlayoout = null;
    target.coordinatorlayout = null;
    target.title = null;
    target.viewPager = null;
    target.bottombtnlayout = null;
    target.adViewContainer = null;

    // Listeners are detached through the saved views because the matching target fields have just
    // been set to null.
    backbtnView.setOnClickListener(null);
    backbtnView = null;
    saveordeletebtnView.setOnClickListener(null);
    saveordeletebtnView = null;
    sharebtnView.setOnClickListener(null);
    sharebtnView = null;
  }
}
