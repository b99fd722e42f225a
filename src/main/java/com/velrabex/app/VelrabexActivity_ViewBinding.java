/*
 * Holds the link between one VelrabexActivity and its inflated layout from construction until
 * unbind, which can succeed only once.
 */
package com.velrabex.app;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds only the back button of VelrabexActivity. No fields are set, so unbind just detaches the
 * listener.
 */
public class VelrabexActivity_ViewBinding implements Unbinder {
  private VelrabexActivity target;

  private View backbtnView;

  public VelrabexActivity_ViewBinding(final VelrabexActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this method name in the message if the layout has no backbtn, so a layout
    // without it fails here at construction.
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'onViewClicked'");
    backbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VelrabexActivity target = this.target;
    // A second unbind throws here, before any view is touched, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
