/*
 * Binds AudioCleanerActivity's view fields and click handlers from a root view and undoes both in
 * unbind. The constructor looks up each required view by id and assigns it to its activity field.
 * Clicks on the share, delete and back views go to onViewClicked through debouncing listeners.
 * These three clickable views are kept in fields so unbind can remove their listeners after
 * nulling the activity's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.velrabex.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;

public class AudioCleanerActivity_ViewBinding implements Unbinder {
  private AudioCleanerActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the back button has no activity field.
   */
  private View backbtnView;

  private View fabShareView;

  private View fabDeleteView;

  public AudioCleanerActivity_ViewBinding(final AudioCleanerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.floatingMenu = Utils.findRequiredViewAsType(source, R.id.floating_menu, "field 'floatingMenu'", FloatingActionMenu.class);
    // The view is looked up once and reused for both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.fab_share, "field 'fabShare' and method 'onViewClicked'");
    target.fabShare = Utils.castView(view, R.id.fab_share, "field 'fabShare'", FloatingActionButton.class);
    fabShareView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap triggers the
    // share action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_delete, "field 'fabDelete' and method 'onViewClicked'");
    target.fabDelete = Utils.castView(view, R.id.fab_delete, "field 'fabDelete'", FloatingActionButton.class);
    fabDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", RelativeLayout.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adViewContainer'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'onViewClicked'");
    backbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AudioCleanerActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.floatingMenu = null;
    target.fabShare = null;
    target.fabDelete = null;
    target.bottomlayout = null;
    target.adViewContainer = null;
    target.title = null;

    fabShareView.setOnClickListener(null);
    fabShareView = null;
    fabDeleteView.setOnClickListener(null);
    fabDeleteView = null;
    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
