/*
 * Binds AgreementActivity's layout views into its fields and wires the back button to
 * onViewClicked through a debouncing listener; unbind undoes both. The five field views are
 * optional and stay null if the layout lacks them. The back button is required, and construction
 * throws if it is missing.
 */
package com.velrabex.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View backbtnView;

  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.privacypolicybtn = Utils.findOptionalViewAsType(source, R.id.privacypolicybtn, "field 'privacypolicybtn'", TextView.class);
    target.termsofusebtn = Utils.findOptionalViewAsType(source, R.id.termsofusebtn, "field 'termsofusebtn'", TextView.class);
    target.continuebtn = Utils.findOptionalViewAsType(source, R.id.continuebtn, "field 'continuebtn'", ImageButton.class);
    target.bottomlayout = Utils.findOptionalViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", RelativeLayout.class);
    target.adViewContainer = Utils.findOptionalViewAsType(source, R.id.ad_view_container, "field 'adViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'onViewClicked'");
    // The back button view is kept here because the target has no field for it, and unbind needs
    // it to detach the listener.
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
    AgreementActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacypolicybtn = null;
    target.termsofusebtn = null;
    target.continuebtn = null;
    target.bottomlayout = null;
    target.adViewContainer = null;

    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
