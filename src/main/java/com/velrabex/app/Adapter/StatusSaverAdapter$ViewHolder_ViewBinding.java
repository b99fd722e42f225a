/*
 * Fills the thumbnail and video-badge fields of a StatusSaverAdapter.ViewHolder from the item
 * view's views with matching ids, and nulls them on unbind.
 */
package com.velrabex.app.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrabex.app.R;
import com.velrabex.app.Utils.SquareImageView;

public class StatusSaverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatusSaverAdapter.ViewHolder target;

  public StatusSaverAdapter$ViewHolder_ViewBinding(StatusSaverAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view's type differs; the quoted text names the field.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", SquareImageView.class);
    target.ivIconVideo = Utils.findRequiredViewAsType(source, R.id.iv_icon_video, "field 'ivIconVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    StatusSaverAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.ivIconVideo = null;
  }
}
