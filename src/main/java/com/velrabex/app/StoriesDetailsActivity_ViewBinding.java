/*
 * Binds StoriesDetailsActivity's views from an inflated layout and routes their clicks, then
 * undoes both on unbind. The share and delete buttons are looked up once, cast into their fields
 * and given listeners that call the activity's onViewClicked(View), which tells them apart by id.
 * The back button calls the no-argument onViewClicked instead. unbind nulls every field the
 * constructor set and may run only once.
 */
package com.velrabex.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;

public class StoriesDetailsActivity_ViewBinding implements Unbinder {
  private StoriesDetailsActivity target;

  /**
   * The three View fields keep the clicked views so unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View fabShareView;

  private View fabDeleteView;

  private View backButton;

  public StoriesDetailsActivity_ViewBinding(final StoriesDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.floatingMenu = Utils.findRequiredViewAsType(source, R.id.floating_menu, "field 'floatingMenu'", FloatingActionMenu.class);
    // The view is fetched once as a plain View for the listener and then cast for the field;
    // castView throws if it is not a FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.fab_share, "field 'fabShare' and method 'onViewClicked'");
    target.fabShare = Utils.castView(view, R.id.fab_share, "field 'fabShare'", FloatingActionButton.class);
    fabShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through so the activity can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_delete, "field 'fabDelete' and method 'onViewClicked'");
    target.fabDelete = Utils.castView(view, R.id.fab_delete, "field 'fabDelete'", FloatingActionButton.class);
    fabDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPictureStories = Utils.findRequiredViewAsType(source, R.id.rv_picture_stories, "field 'rvPictureStories'", RecyclerView.class);
    target.rvVideoStories = Utils.findRequiredViewAsType(source, R.id.rv_video_stories, "field 'rvVideoStories'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", RelativeLayout.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoriesDetailsActivity target = this.target;
    // Calling unbind twice throws instead of clearing an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatingMenu = null;
    target.fabShare = null;
    target.fabDelete = null;
    target.rvPictureStories = null;
    target.rvVideoStories = null;
    target.tabLayout = null;
    target.title = null;
    target.bottomlayout = null;
    target.adViewContainer = null;

    // The listeners capture target, so removing them stops the views from reaching the activity
    // after unbind.
    fabShareView.setOnClickListener(null);
    fabShareView = null;
    fabDeleteView.setOnClickListener(null);
    fabDeleteView = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
