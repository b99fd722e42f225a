/*
 * Binds DirectChatActivity's views from a root view and clears them in unbind. Every field except
 * the back button is looked up as optional, so a layout without that id leaves the field null
 * instead of failing. The back button is required, and a click on it calls both onViewClicked
 * overloads, the no-argument one first. unbind nulls each field and removes the back listener, and
 * throws if called a second time.
 */
package com.velrabex.app;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;

public final class DirectChatActivity_ViewBinding implements Unbinder {
  private DirectChatActivity target;

  private View backbtnView;

  public DirectChatActivity_ViewBinding(final DirectChatActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent, so this field and the ones bound
    // the same way can be null in the activity.
    target.adslayout = Utils.findOptionalViewAsType(source, R.id.adslayout, "field 'adslayout'", RelativeLayout.class);
    // The label names the method twice because two onViewClicked overloads are bound to this id;
    // it appears only in the error for a missing view.
    View view = Utils.findRequiredView(source, R.id.backbtn, "method 'onViewClicked' and method 'onViewClicked'");
    target.backbtn = Utils.castView(view, R.id.backbtn, "field 'backbtn'", ImageButton.class);
    backbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each debounced click runs both overloads in this order, and the View overload receives
        // the clicked back button.
        target.onViewClicked();
        target.onViewClicked(clicked);
      }
    });
    target.ccp = Utils.findOptionalViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.coordinatorlayout = Utils.findOptionalViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.phonenumberedttxt = Utils.findOptionalViewAsType(source, R.id.phonenumberedttxt, "field 'phonenumberedttxt'", EditText.class);
    target.radio_whatsapp = Utils.findOptionalViewAsType(source, R.id.radio_whatsapp, "field 'radio_whatsapp'", RadioButton.class);
    target.radio_whatsappbusiness = Utils.findOptionalViewAsType(source, R.id.radio_whatsappbusiness, "field 'radio_whatsappbusiness'", RadioButton.class);
    target.sendbtn = Utils.findOptionalViewAsType(source, R.id.sendbtn, "field 'sendbtn'", TextView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.whatsappmsg = Utils.findOptionalViewAsType(source, R.id.whatsappmsg, "field 'whatsappmsg'", EditText.class);
  }

  @Override
  public void unbind() {
    DirectChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adslayout = null;
    target.backbtn = null;
    target.ccp = null;
    target.coordinatorlayout = null;
    target.phonenumberedttxt = null;
    target.radio_whatsapp = null;
    target.radio_whatsappbusiness = null;
    target.sendbtn = null;
    target.title = null;
    target.toolbar = null;
    target.whatsappmsg = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
