/*
 * Fills the thumbnail, checkbox and video-badge fields of an ImageCleanerAdapter.ViewHolder from
 * the item view's views with matching ids, and nulls them again on unbind.
 */
package com.velrabex.app.Adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrabex.app.R;
import com.velrabex.app.Utils.SquareImageView;

public class ImageCleanerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageCleanerAdapter.ViewHolder target;

  public ImageCleanerAdapter$ViewHolder_ViewBinding(ImageCleanerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", SquareImageView.class);
    target.ibCheck = Utils.findRequiredViewAsType(source, R.id.ib_check, "field 'ibCheck'", ImageButton.class);
    target.ivIconVideo = Utils.findRequiredViewAsType(source, R.id.iv_icon_video, "field 'ivIconVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageCleanerAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.ibCheck = null;
    target.ivIconVideo = null;
  }
}
