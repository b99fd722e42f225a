/*
 * Looks up the dialog's message text, its two buttons and a divider in the given root view, and
 * stores them in the dialog's fields. Clicks on both buttons go to the dialog's single
 * onViewClicked handler, which receives the clicked view to tell the buttons apart. unbind
 * reverses all of this once and refuses any later call.
 */
package com.velrabex.app.Dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrabex.app.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View updatebnView;

  private View remindmelaterbtnView;

  /**
   * Each lookup throws if its id is absent from source, and the error names the field, so the
   * layout must contain all four ids.
   */
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.messagebox = Utils.findRequiredViewAsType(source, R.id.message, "field 'messagebox'", TextView.class);
    // The raw view is kept so that unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.updatebn, "field 'updatebn' and method 'onViewClicked'");
    target.updatebn = Utils.castView(view, R.id.updatebn, "field 'updatebn'", TextView.class);
    updatebnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.laterdivider = Utils.findRequiredView(source, R.id.laterdivider, "field 'laterdivider'");
    view = Utils.findRequiredView(source, R.id.remindmelaterbtn, "field 'remindmelaterbtn' and method 'onViewClicked'");
    target.remindmelaterbtn = Utils.castView(view, R.id.remindmelaterbtn, "field 'remindmelaterbtn'", TextView.class);
    remindmelaterbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind fails here instead of writing to fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messagebox = null;
    target.updatebn = null;
    target.laterdivider = null;
    target.remindmelaterbtn = null;

    updatebnView.setOnClickListener(null);
    updatebnView = null;
    remindmelaterbtnView.setOnClickListener(null);
    remindmelaterbtnView = null;
  }
}
