/*
 * Links the views of an inflated SavedMediaActivity layout to the activity's fields. It also
 * routes clicks on the back, save-or-delete and share buttons to the activity's onViewClicked
 * method. The constructor does every lookup in one pass and keeps the three button views, so their
 * listeners can be removed later. unbind reverses this: it nulls each activity field and detaches
 * the listeners, and it may run only once per binding.
 */
package com.velrabex.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SavedMediaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it for null to detect a second call.
   */
  private SavedMediaActivity activity;

  /**
   * This and the two button fields below are kept only so unbind can remove their click listeners.
   */
  private View backButtonView;

  private View saveOrDeleteButtonView;

  private View shareButtonView;

  /**
   * Views found with findOptionalViewAsType become null when absent from the layout, and the
   * activity must allow for that. The three buttons are required, so if one is missing,
   * findRequiredView throws and binding fails.
   */
  public SavedMediaActivity_ViewBinding(SavedMediaActivity activity, View view) {
    this.activity = activity;
    activity.toolbar = Utils.findOptionalViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.coordinatorlayout = Utils.findOptionalViewAsType(view, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    View backButton = Utils.findRequiredView(view, R.id.backbtn, "method 'onViewClicked'");
    activity.backbtn = Utils.castView(backButton, R.id.backbtn, "field 'backbtn'", ImageButton.class);
    backButtonView = backButton;
    // The debouncing listener ignores a repeat click until the main thread has moved on, so a
    // double tap calls onViewClicked once. All three buttons share onViewClicked, so the activity
    // must tell them apart by the view passed in.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    View saveOrDeleteButton = Utils.findRequiredView(view, R.id.saveordeletebtn, "method 'onViewClicked'");
    activity.saveordeletebtn = Utils.castView(saveOrDeleteButton, R.id.saveordeletebtn, "field 'saveordeletebtn'", ImageButton.class);
    saveOrDeleteButtonView = saveOrDeleteButton;
    saveOrDeleteButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    View shareButton = Utils.findRequiredView(view, R.id.sharebtn, "method 'onViewClicked'");
    activity.sharebtn = Utils.castView(shareButton, R.id.sharebtn, "field 'sharebtn'", ImageButton.class);
    shareButtonView = shareButton;
    shareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.buttonlayout = Utils.findOptionalViewAsType(view, R.id.buttonlayout, "field 'buttonlayout'", LinearLayout.class);
    activity.progressbar = Utils.findOptionalViewAsType(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    activity.adViewContainer = Utils.findOptionalViewAsType(view, R.id.ad_view_container, "field 'adViewContainer'", FrameLayout.class);
    activity.recyclerView = Utils.findOptionalViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.optionbtn = Utils.findOptionalViewAsType(view, R.id.optionbtn, "field 'optionbtn'", ImageButton.class);
    activity.nostories = Utils.findOptionalViewAsType(view, R.id.nostories, "field 'nostories'", ImageView.class);
  }

  /**
   * Clears every field this binding set and detaches the three listeners, so the views no longer
   * hold a path back to the activity.
   */
  @Override
  public void unbind() {
    SavedMediaActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later call fails the null check above.
    this.activity = null;
    activity.toolbar = null;
    activity.coordinatorlayout = null;
    activity.backbtn = null;
    activity.saveordeletebtn = null;
    activity.sharebtn = null;
    activity.buttonlayout = null;
    activity.progressbar = null;
    activity.adViewContainer = null;
    activity.recyclerView = null;
    activity.optionbtn = null;
    activity.nostories = null;
    // The stored button views are never null here, because the constructor required all three.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    saveOrDeleteButtonView.setOnClickListener(null);
    saveOrDeleteButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
