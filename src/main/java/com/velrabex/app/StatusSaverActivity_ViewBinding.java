/*
 * Binds StatusSaverActivity's views from an inflated layout and wires its back button, then
 * releases both on unbind. The constructor fills the activity's fields and attaches one click
 * listener. unbind may run only once, and it nulls the same fields and detaches that listener.
 */
package com.velrabex.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;

public class StatusSaverActivity_ViewBinding implements Unbinder {
  private StatusSaverActivity target;

  /**
   * Kept only so unbind can later detach the click listener from the back button.
   */
  private View backButton;

  public StatusSaverActivity_ViewBinding(final StatusSaverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so a mismatched layout fails here at bind time.
    target.rvStories = Utils.findRequiredViewAsType(source, R.id.rv_stories, "field 'rvStories'", RecyclerView.class);
    target.recentbtnrippleview = Utils.findRequiredViewAsType(source, R.id.recentbtnrippleview, "field 'recentbtnrippleview'", RippleView.class);
    target.savedbtnrippleview = Utils.findRequiredViewAsType(source, R.id.savedbtnrippleview, "field 'savedbtnrippleview'", RippleView.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", RelativeLayout.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'onViewClicked'");
    backButton = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StatusSaverActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStories = null;
    target.recentbtnrippleview = null;
    target.savedbtnrippleview = null;
    target.bottomlayout = null;
    target.adViewContainer = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
