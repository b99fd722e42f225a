/*
 * Connects HelpActivity's ad container field and routes back and tutorial clicks to its
 * onViewClicked. It keeps both clicked views so unbind can detach their listeners. unbind nulls
 * the target first, so a second call throws.
 */
package com.velrabex.app;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View backbtnView;

  private View watchtutorialView;

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adViewContainer'", FrameLayout.class);
    // Neither button has a field on the activity, so these kept views are the only handles for
    // removing their listeners.
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'onViewClicked'");
    backbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.watchtutorial, "method 'onViewClicked'");
    watchtutorialView = view;
    // The debouncing listener base class suppresses near-simultaneous repeat clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adViewContainer = null;

    backbtnView.setOnClickListener(null);
    backbtnView = null;
    watchtutorialView.setOnClickListener(null);
    watchtutorialView = null;
  }
}
