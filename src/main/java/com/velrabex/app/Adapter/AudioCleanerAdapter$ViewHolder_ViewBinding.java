/*
 * Fills the thumbnail, checkbox and size fields of an AudioCleanerAdapter.ViewHolder from the item
 * view's views with matching ids, and nulls them again on unbind.
 */
package com.velrabex.app.Adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrabex.app.R;
import com.velrabex.app.Utils.SquareImageView;

public class AudioCleanerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudioCleanerAdapter.ViewHolder target;

  public AudioCleanerAdapter$ViewHolder_ViewBinding(AudioCleanerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", SquareImageView.class);
    target.ibCheck = Utils.findRequiredViewAsType(source, R.id.ib_check, "field 'ibCheck'", ImageButton.class);
    target.filesize = Utils.findRequiredViewAsType(source, R.id.filesize, "field 'filesize'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioCleanerAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.ibCheck = null;
    target.filesize = null;
  }
}
