/*
 * Binds SettingsActivity's keyboardswitch and adslayout1 fields and sends back-button clicks to
 * its onViewClicked through a debounced listener; unbind reverses both and throws if called twice.
 */
package com.velrabex.app;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View backbtnView;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.keyboardswitch = Utils.findRequiredViewAsType(source, R.id.keyboardswitch, "field 'keyboardswitch'", Switch.class);
    target.adslayout1 = Utils.findRequiredViewAsType(source, R.id.adslayout1, "field 'adslayout1'", RelativeLayout.class);
    // backbtn has no field on the activity. The view is kept only in backbtnView so unbind can
    // remove the listener, which is why the error text names just the method.
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'onViewClicked'");
    backbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboardswitch = null;
    target.adslayout1 = null;

    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
