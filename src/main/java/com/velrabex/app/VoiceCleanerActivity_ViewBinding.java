/*
 * Wires a VoiceCleanerActivity to its layout. The constructor finds eight views by resource id and
 * stores each in the matching activity field. It also attaches debounced click listeners to the
 * share, delete and back buttons, and all three call onViewClicked with the clicked view. unbind
 * reverses this once, clearing those fields and detaching the listeners.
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

public class VoiceCleanerActivity_ViewBinding implements Unbinder {
  private VoiceCleanerActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners; backbtn has no
   * activity field, so this is its only reference.
   */
  private View backbtnView;

  private View fabDeleteView;

  private View fabShareView;

  public VoiceCleanerActivity_ViewBinding(final VoiceCleanerActivity target, View source) {
    this.target = target;

    View view;
    target.floatingMenu = Utils.findRequiredViewAsType(source, R.id.floating_menu, "field 'floatingMenu'", FloatingActionMenu.class);
    // fab_share is both a field and a click source: it is looked up once as a plain View for the
    // listener, then castView checks that it is a FloatingActionButton before storing it.
    view = Utils.findRequiredView(source, R.id.fab_share, "field 'fabShare' and method 'onViewClicked'");
    target.fabShare = Utils.castView(view, R.id.fab_share, "field 'fabShare'", FloatingActionButton.class);
    fabShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, so the activity tells the buttons apart by the
        // view's id.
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
    target.rvWallpapercleaner = Utils.findRequiredViewAsType(source, R.id.rv_wallpapercleaner, "field 'rvWallpapercleaner'", RecyclerView.class);
    target.nodatafoundtxt = Utils.findRequiredViewAsType(source, R.id.nodatafoundtxt, "field 'nodatafoundtxt'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", RelativeLayout.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'onViewClicked'");
    backbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceCleanerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above rather
    // than null the fields again.
    this.target = null;

    target.floatingMenu = null;
    target.fabShare = null;
    target.fabDelete = null;
    target.rvWallpapercleaner = null;
    target.nodatafoundtxt = null;
    target.title = null;
    target.bottomlayout = null;
    target.adViewContainer = null;

    fabShareView.setOnClickListener(null);
    fabShareView = null;
    fabDeleteView.setOnClickListener(null);
    fabDeleteView = null;
    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
