/*
 * Binding for the sent-media fragment: it looks up the grid and the no-data text by id and assigns
 * them to the fragment. The lookup throws when a view is missing or has the wrong class.
 */
package com.velrabex.app.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrabex.app.R;

public class ImageSentFragment_ViewBinding implements Unbinder {
  private ImageSentFragment target;

  public ImageSentFragment_ViewBinding(ImageSentFragment target, View source) {
    this.target = target;

    target.rvImagecleaner = Utils.findRequiredViewAsType(source, R.id.rv_imagecleaner, "field 'rvImagecleaner'", RecyclerView.class);
    target.nodatafoundtxt = Utils.findRequiredViewAsType(source, R.id.nodatafoundtxt, "field 'nodatafoundtxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageSentFragment target = this.target;
    // Guards against a double unbind, since the target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImagecleaner = null;
    target.nodatafoundtxt = null;
  }
}
