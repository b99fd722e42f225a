/*
 * Binds the split-videos screen to its layout: it looks up each view in the given root, stores it
 * in the activity's fields, and routes clicks on the back, delete and share buttons to
 * onViewClicked through debounced listeners. unbind reverses this by clearing those fields and
 * listeners and may be called only once.
 */
package com.velrabex.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ViewsplittedvideosActivity_ViewBinding implements Unbinder {
  private ViewsplittedvideosActivity target;

  /**
   * Kept so unbind can detach the listeners; the back button has no field on the activity.
   */
  private View viewBackbtn;

  private View viewSaveordeletebtn;

  private View viewSharebtn;

  public ViewsplittedvideosActivity_ViewBinding(ViewsplittedvideosActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is absent from the layout, naming the method or field in
    // the message.
    view = Utils.findRequiredView(source, R.id.saveordeletebtn, "method 'onViewClicked'");
    target.saveordeletebtn = Utils.castView(view, R.id.saveordeletebtn, "field 'saveordeletebtn'", ImageButton.class);
    viewSaveordeletebtn = view;
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap doesn't run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharebtn, "method 'onViewClicked'");
    target.sharebtn = Utils.castView(view, R.id.sharebtn, "field 'sharebtn'", ImageButton.class);
    viewSharebtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookups leave the field null when the layout lacks that id, rather than throwing.
    target.buttonlayout = Utils.findOptionalViewAsType(source, R.id.buttonlayout, "field 'buttonlayout'", LinearLayout.class);
    target.optionbtn = Utils.findOptionalViewAsType(source, R.id.optionbtn, "field 'optionbtn'", ImageButton.class);
    target.rvWallpapercleaner = Utils.findOptionalViewAsType(source, R.id.rv_wallpapercleaner, "field 'rvWallpapercleaner'", RecyclerView.class);
    target.nodatafoundtxt = Utils.findOptionalViewAsType(source, R.id.nodatafoundtxt, "field 'nodatafoundtxt'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bottomlayout = Utils.findOptionalViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", RelativeLayout.class);
    target.adViewContainer = Utils.findOptionalViewAsType(source, R.id.ad_view_container, "field 'adViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'onViewClicked'");
    viewBackbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ViewsplittedvideosActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveordeletebtn = null;
    target.sharebtn = null;
    target.buttonlayout = null;
    target.optionbtn = null;
    target.rvWallpapercleaner = null;
    target.nodatafoundtxt = null;
    target.title = null;
    target.bottomlayout = null;
    target.adViewContainer = null;

    // Detaching listeners stops the anonymous listeners from holding on to the activity after
    // unbinding.
    viewSaveordeletebtn.setOnClickListener(null);
    viewSaveordeletebtn = null;
    viewSharebtn.setOnClickListener(null);
    viewSharebtn = null;
    viewBackbtn.setOnClickListener(null);
    viewBackbtn = null;
  }
}
