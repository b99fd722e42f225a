/*
 * Binds the fragment's grid and no-data views from the inflated root, and throws if either id is
 * missing from the layout. unbind clears both fields and may run only once per binding.
 */
package com.velrabex.app.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrabex.app.R;

public class GalleryImageFragment_ViewBinding implements Unbinder {
  private GalleryImageFragment target;

  public GalleryImageFragment_ViewBinding(GalleryImageFragment target, View source) {
    this.target = target;

    target.rvImagecleaner = Utils.findRequiredViewAsType(source, R.id.rv_imagecleaner, "field 'rvImagecleaner'", RecyclerView.class);
    target.nodatafoundtxt = Utils.findRequiredViewAsType(source, R.id.nodatafoundtxt, "field 'nodatafoundtxt'", TextView.class);
  }

  @Override
  public void unbind() {
    GalleryImageFragment target = this.target;
    // A repeated unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImagecleaner = null;
    target.nodatafoundtxt = null;
  }
}
